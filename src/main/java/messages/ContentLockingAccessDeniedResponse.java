/*
 * Carries a single int level id under the message name ContentLockingAccessDeniedResponse, with no
 * other state.
 */
package messages;

import common.Message;

public class ContentLockingAccessDeniedResponse extends Message {

	private final static String MESSAGE_NAME = "ContentLockingAccessDeniedResponse";

	private int levelId;

	public ContentLockingAccessDeniedResponse() {
		super();
	}

	/**
	 * Relies on the implicit Message() call for the message number. This form and the two-argument
	 * one differ only in that.
	 */
	public ContentLockingAccessDeniedResponse(int iLevelId) {
		this.levelId = iLevelId;
	}

	public ContentLockingAccessDeniedResponse(int iMessageNumber, int iLevelId) {
		super(iMessageNumber);
		this.levelId = iLevelId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the levelId.
	 */
	public int getLevelId() {
		return levelId;
	}

	/**
	 * @param iLevelId
	 *            The levelId to set.
	 */
	public void setLevelId(int iLevelId) {
		this.levelId = iLevelId;
	}

	public String toString() {
		// Level id 4 prints as |lI-4 after the name and message number.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|lI-").append(levelId)
				.toString();
	}
}

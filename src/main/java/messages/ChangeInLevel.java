/*
 * Carries a single int level under the message name ChangeInLevel, with a getter, a setter and a
 * pipe-delimited toString.
 */
package messages;

import common.Message;

public class ChangeInLevel extends Message {

	private final static String MESSAGE_NAME = "ChangeInLevel";

	private int level;

	public ChangeInLevel() {
		super();
	}

	/**
	 * Leaves the message number to Message's implicit no-argument constructor. Level 3 then prints
	 * as |MN-ChangeInLevel|mN-<number>|l-3.
	 */
	public ChangeInLevel(int iLevel) {
		this.level = iLevel;
	}

	public ChangeInLevel(int iMessageNumber, int iLevel) {
		super(iMessageNumber);
		this.level = iLevel;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the level.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @param iLevel
	 *            The level to set.
	 */
	public void setLevel(int iLevel) {
		this.level = iLevel;
	}

	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|l-").append(level)
				.toString();
	}
}

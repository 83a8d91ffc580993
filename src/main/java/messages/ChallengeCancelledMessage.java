/*
 * Holds a challengeId, a tableId and a StringEx text for one ChallengeCancelledMessage; the fields
 * are set by constructor or setter and read back unchanged.
 */
package messages;

import common.Message;
import common.StringEx;

public class ChallengeCancelledMessage extends Message {

	private static final String MESSAGE_NAME = "ChallengeCancelledMessage";

	private int challengeId;
	private int tableId;
	private StringEx message;

	public ChallengeCancelledMessage() {
	}

	public ChallengeCancelledMessage(int msgNumber, int challengeId, int tableId, StringEx message) {
		super(msgNumber);
		this.challengeId = challengeId;
		this.tableId = tableId;
		this.message = message;
	}

	/**
	 * Leaves msgNumber to the superclass's no-argument constructor, unlike the constructor above,
	 * which passes it on.
	 */
	public ChallengeCancelledMessage(int challengeId, int tableId, StringEx message) {
		this.challengeId = challengeId;
		this.tableId = tableId;
		this.message = message;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getChallengeId() {
		return challengeId;
	}

	public StringEx getMessage() {
		return message;
	}

	public int getTableId() {
		return tableId;
	}

	public void setChallengeId(int challengeId) {
		this.challengeId = challengeId;
	}

	public void setMessage(StringEx message) {
		this.message = message;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/**
	 * Prints the three fields after the name and msgNumber; a message that was never set prints as
	 * null.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|cI-").append(challengeId).append("|tI-").append(tableId).append("|m-").append(message).toString();
	}

}

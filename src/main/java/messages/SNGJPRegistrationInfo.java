/*
 * Describes one registration: the sngJackpotID, the instance and table it belongs to, a
 * participant number and an int status. All five values are stored as given, with no range checks.
 * The getters and setters expose them, and toString lists them in declaration order for logging.
 */
package messages;

import common.Message;

public class SNGJPRegistrationInfo extends Message {

	private static final String MESSAGE_NAME = "SNGJPRegistrationInfo";

	private int sngJackpotID;

	private int sngJPInstanceID;

	private int tableId;

	private int participantNo;

	private int status;

	public SNGJPRegistrationInfo() {
	}

	/**
	 * The argument order is jackpot, instance, table, participant, status. All five are ints, so a
	 * swapped pair compiles silently. SNGJPUnRegistrationRequest takes tableId before the instance
	 * id, so take care when copying values between the two.
	 */
	public SNGJPRegistrationInfo(int sngJackpotID, int sngJPInstanceID, int tableId, int participantNo, int status) {
		this.sngJackpotID = sngJackpotID;
		this.sngJPInstanceID = sngJPInstanceID;
		this.tableId = tableId;
		this.participantNo = participantNo;
		this.status = status;
	}

	/**
	 * Takes the same fields plus msgNumber, which is forwarded to the Message constructor. The
	 * form without msgNumber leaves it to Message's default.
	 */
	public SNGJPRegistrationInfo(int msgNumber, int sngJackpotID, int sngJPInstanceID, int tableId, int participantNo,
			int status) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.sngJPInstanceID = sngJPInstanceID;
		this.tableId = tableId;
		this.participantNo = participantNo;
		this.status = status;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getParticipantNo() {
		return this.participantNo;
	}

	public int getSngJPInstanceID() {
		return this.sngJPInstanceID;
	}

	public int getSngJackpotID() {
		return this.sngJackpotID;
	}

	public int getStatus() {
		return this.status;
	}

	public int getTableId() {
		return this.tableId;
	}

	public void setParticipantNo(int participantNo) {
		this.participantNo = participantNo;
	}

	public void setSngJPInstanceID(int sngJPInstanceID) {
		this.sngJPInstanceID = sngJPInstanceID;
	}

	public void setSngJackpotID(int sngJackpotID) {
		this.sngJackpotID = sngJackpotID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	@Override
	public String toString() {
		// Tags follow the field order. For example, msgNumber 5, jackpot 9, instance 40, table 3,
		// participant 2 and status 1 give
		// |MN-SNGJPRegistrationInfo|mN-5|sJID-9|sJPIID-40|tI-3|pN-2|s-1.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sJID-")
				.append(this.sngJackpotID).append("|sJPIID-").append(this.sngJPInstanceID).append("|tI-")
				.append(this.tableId).append("|pN-").append(this.participantNo).append("|s-").append(this.status);

		return (retString.toString());
	}
}

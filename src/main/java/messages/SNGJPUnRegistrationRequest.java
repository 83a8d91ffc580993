/*
 * Requests withdrawal of one registration, identified by sngJackpotID, table id, instance id and
 * participant number, with a conversationId for the exchange. Like SNGJPRegistrationRequest, it
 * reports isPrivileged as true. Every value is stored as given and exposed through getters,
 * setters and toString.
 */
package messages;

import common.Message;

public class SNGJPUnRegistrationRequest extends Message {

	private static final String MESSAGE_NAME = "SNGJPUnRegistrationRequest";

	private int sngJackpotID;

	private int tableId;

	private int sngJPInstanceID;

	private int participantNo;

	private long conversationId;

	public SNGJPUnRegistrationRequest() {
	}

	/**
	 * The argument order is jackpot, table, instance, participant, the reverse of
	 * SNGJPRegistrationInfo's constructor for table and instance. All four are ints, so copying
	 * values across in the wrong order compiles without error. msgNumber is forwarded to Message.
	 */
	public SNGJPUnRegistrationRequest(int msgNumber, int sngJackpotID, int tableId, int sngJPInstanceID, int participantNo, long conversationId) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.tableId = tableId;
		this.sngJPInstanceID = sngJPInstanceID;
		this.participantNo = participantNo;
		this.conversationId = conversationId;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor, which Java calls implicitly.
	 */
	public SNGJPUnRegistrationRequest(int sngJackpotID, int tableId, int sngJPInstanceID, int participantNo, long conversationId) {
		this.sngJackpotID = sngJackpotID;
		this.tableId = tableId;
		this.sngJPInstanceID = sngJPInstanceID;
		this.participantNo = participantNo;
		this.conversationId = conversationId;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return this.conversationId;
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

	public int getTableId() {
		return this.tableId;
	}

	/**
	 * Returns true for every instance, the same as SNGJPRegistrationRequest.
	 */
	@Override
	public boolean isPrivileged() {
		return (true);
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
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

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	@Override
	public String toString() {
		// Tags follow the constructor's order, with table before instance. For example, jackpot 9,
		// table 3, instance 40, participant 2 and conversation 1001 give
		// |sJID-9|tI-3|sJPIID-40|pN-2|cI-1001 after the name and msgNumber.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sJID-").append(this.sngJackpotID).append("|tI-")
				.append(this.tableId).append("|sJPIID-").append(this.sngJPInstanceID).append("|pN-").append(this.participantNo).append("|cI-").append(this.conversationId);

		return (retString.toString());
	}
}

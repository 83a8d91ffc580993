/*
 * Requests registration for one sngJackpotID. It carries the number of entries, a ticketsToUse
 * count, a byte source type and a conversationId, a field that SNGJPRegistrationResponse also
 * carries. The class overrides isPrivileged to return true. Otherwise it is a plain holder whose
 * values are set by a constructor or the setters and printed by toString.
 */
package messages;

import common.Message;

public class SNGJPRegistrationRequest extends Message {

	private static final String MESSAGE_NAME = "SNGJPRegistrationRequest";

	private int sngJackpotID;

	private int entries;

	private int ticketsToUse;

	private long conversationId;

	private byte sourceType;

	public SNGJPRegistrationRequest() {
	}

	/**
	 * entries and ticketsToUse are adjacent ints, so swapping them compiles without error. The
	 * constructor accepts any values, including zero or negative counts, and forwards msgNumber to
	 * Message.
	 */
	public SNGJPRegistrationRequest(int msgNumber, int sngJackpotID, int entries, int ticketsToUse,
			long conversationId, byte sourceType) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.entries = entries;
		this.ticketsToUse = ticketsToUse;
		this.conversationId = conversationId;
		this.sourceType = sourceType;
	}

	/**
	 * Takes the same arguments without msgNumber, which is left to Message's implicit no-argument
	 * constructor.
	 */
	public SNGJPRegistrationRequest(int sngJackpotID, int entries, int ticketsToUse, long conversationId,
			byte sourceType) {
		this.sngJackpotID = sngJackpotID;
		this.entries = entries;
		this.ticketsToUse = ticketsToUse;
		this.conversationId = conversationId;
		this.sourceType = sourceType;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return this.conversationId;
	}

	public int getEntries() {
		return this.entries;
	}

	public int getSngJackpotID() {
		return this.sngJackpotID;
	}

	public byte getSourceType() {
		return this.sourceType;
	}

	public int getTicketsToUse() {
		return this.ticketsToUse;
	}

	/**
	 * Returns true for every instance of this class, overriding Message's isPrivileged.
	 */
	@Override
	public boolean isPrivileged() {
		return (true);
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public void setEntries(int entries) {
		this.entries = entries;
	}

	public void setSngJackpotID(int sngJackpotID) {
		this.sngJackpotID = sngJackpotID;
	}

	public void setSourceType(byte sourceType) {
		this.sourceType = sourceType;
	}

	public void setTicketsToUse(int ticketsToUse) {
		this.ticketsToUse = ticketsToUse;
	}

	@Override
	public String toString() {
		// sourceType is a byte and prints as a decimal int. For example, jackpot 9, entries 2,
		// tickets 1, conversation 1001 and source 3 end the line with
		// |sJID-9|e-2|tTU-1|cI-1001|sT-3.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sJID-")
				.append(this.sngJackpotID).append("|e-").append(this.entries).append("|tTU-").append(this.ticketsToUse)
				.append("|cI-").append(this.conversationId).append("|sT-").append(this.sourceType);

		return (retString.toString());
	}
}

package messages;

import common.Message;

public class RequestLeaveTable extends Message {
	private static final String MESSAGE_NAME = "RequestLeaveTable";


	/**
	 * A 64-bit id, unlike the int table ids in the other requests here. Narrowing it to int would
	 * lose values beyond int range.
	 */
	private long conversationId;

	/*
	 * 
	 * The byte is internal representation of table type.
	 */
	private byte tableCategory;

	/**
	 * Empty constructor
	 */
	public RequestLeaveTable() {

	}

	/**
	 * Constructor with a message number
	 * @param msgNumber
	 * @param conversationId
	 * @param tableCategory
	 */
	public RequestLeaveTable(int msgNumber, long conversationId,
			byte tableCategory) {
		super(msgNumber);
		this.conversationId = conversationId;
		this.tableCategory = tableCategory;
	}

	/**
	 * Constructor that does not take a message number
	 * @param conversationId
	 * @param tableCategory
	 */
	public RequestLeaveTable(long conversationId, byte tableCategory) {
		// A plain int passed for tableCategory needs a (byte) cast, which keeps only the low eight
		// bits, e.g. 300 becomes 44.
		super();
		this.conversationId = conversationId;
		this.tableCategory = tableCategory;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return conversationId;
	}

	public byte getTableCategory() {
		return tableCategory;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public void setTableCategory(byte tableCategory) {
		this.tableCategory = tableCategory;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|cI-").append(conversationId)
				.append("|tC-").append(tableCategory).toString();
	}

	

}

package messages;

import common.Message;

/**
 * The Class STTReplayRequest.
 */
public class STTReplayRequest extends Message {
	
	/**
	 * Instantiates a new sTT replay request.
	 */
	public STTReplayRequest() {
	}

	

	/**
	 * Instantiates a new sTT replay request.
	 * 
	 * @param msgNumber the msg number
	 * @param tableInfoId the table info id
	 */
	public STTReplayRequest(int msgNumber, int tableInfoId) {
		// Passes msgNumber to Message before setting the only field.
		super(msgNumber);
		this.tableInfoId = tableInfoId;
	}

	
	/**
	 * Instantiates a new sTT replay request.
	 * 
	 * @param tableInfoId the table info id
	 */
	public STTReplayRequest(int tableInfoId) {

		// There is no super(msgNumber) here, so Java runs Message's no-argument constructor and
		// the message number is whatever that constructor leaves.
		this.tableInfoId = tableInfoId;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the table info id.
	 * 
	 * @return the table info id
	 */
	public int getTableInfoId() {
		return tableInfoId;
	}
	
	/**
	 * Sets the table info id.
	 * 
	 * @param tableInfoId the new table info id
	 */
	public void setTableInfoId(int tableInfoId) {
		this.tableInfoId = tableInfoId;
	}
	

	private static final String MESSAGE_NAME = "STTReplayRequest";

	private int tableInfoId;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// Prints the name, the inherited message number and tableInfoId under "tII", in that
		// order.
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|tII-").append(tableInfoId)
			.toString();

	}

}

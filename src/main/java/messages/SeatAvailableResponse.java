package messages;

import common.Message;

/**
 * The Class SeatAvailableResponse.
 */
public class SeatAvailableResponse extends Message {
	
	/**
	 * Instantiates a new seat available response.
	 */
	public SeatAvailableResponse() {
	}

	

	/**
	 * Instantiates a new seat available response.
	 * 
	 * @param msgNumber the msg number
	 * @param tableId the table id
	 * @param serverPeerId the server peer id
	 * @param responseId the response id
	 */
	public SeatAvailableResponse(int msgNumber, int tableId, int serverPeerId, int responseId) {
		// msgNumber goes to Message first; the three ids are stored as given with no range check.
		super(msgNumber);
		this.tableId = tableId;
		this.serverPeerId = serverPeerId;
		this.responseId = responseId;
	}

	
	/**
	 * Instantiates a new seat available response.
	 * 
	 * @param tableId the table id
	 * @param serverPeerId the server peer id
	 * @param responseId the response id
	 */
	public SeatAvailableResponse(int tableId, int serverPeerId, int responseId) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves.
		this.tableId = tableId;
		this.serverPeerId = serverPeerId;
		this.responseId = responseId;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the response id.
	 * 
	 * @return the response id
	 */
	public int getResponseId() {
		return responseId;
	}

	/**
	 * Gets the server peer id.
	 * 
	 * @return the server peer id
	 */
	public int getServerPeerId() {
		return serverPeerId;
	}

	/**
	 * Gets the table id.
	 * 
	 * @return the table id
	 */
	public int getTableId() {
		return tableId;
	}

	/**
	 * Sets the response id.
	 * 
	 * @param responseId the new response id
	 */
	public void setResponseId(int responseId) {
		this.responseId = responseId;
	}

	/**
	 * Sets the server peer id.
	 * 
	 * @param serverPeerId the new server peer id
	 */
	public void setServerPeerId(int serverPeerId) {
		this.serverPeerId = serverPeerId;
	}

	/**
	 * Sets the table id.
	 * 
	 * @param tableId the new table id
	 */
	public void setTableId(int tableId) {
		this.tableId = tableId;
	}


	

	private static final String MESSAGE_NAME = "SeatAvailableResponse";

	/**
	 * With the no-argument constructor and no setters called, all three ids stay 0, and toString
	 * prints them as 0.
	 */
	private int tableId;
	private int serverPeerId;
	private int responseId;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// Prints tableId, serverPeerId and responseId under "tI", "sPI" and "rI", after the name
		// and the message number.
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|tI-").append(tableId)
			.append("|sPI-").append(serverPeerId)
			.append("|rI-").append(responseId)
			.toString();

	}

}

package messages;

import common.Message;
import common.StringEx;

/**
 * The Class STTReplayResponse.
 */
public class STTReplayResponse extends Message {
	
	/**
	 * Instantiates a new sTT replay response.
	 */
	public STTReplayResponse() {
	}

	

	/**
	 * Instantiates a new sTT replay response.
	 * 
	 * @param msgNumber the msg number
	 * @param accountName the account name
	 * @param tableId the table id
	 * @param seatNo the seat no
	 * @param status the status
	 * @param peerId the peer id
	 * @param tableName the table name
	 */
	public STTReplayResponse(int msgNumber, String accountName, int tableId, int seatNo, int status, int peerId, StringEx tableName) {
		// msgNumber goes to Message first. The other six values are stored as given, so a null
		// accountName or tableName is accepted and kept.
		super(msgNumber);
		this.accountName = accountName;
		this.tableId = tableId;
		this.seatNo = seatNo;
		this.status = status;
		this.peerId = peerId;
		this.tableName = tableName;
	}

	
	/**
	 * Instantiates a new sTT replay response.
	 * 
	 * @param accountName the account name
	 * @param tableId the table id
	 * @param seatNo the seat no
	 * @param status the status
	 * @param peerId the peer id
	 * @param tableName the table name
	 */
	public STTReplayResponse(String accountName, int tableId, int seatNo, int status, int peerId, StringEx tableName) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves.
		this.accountName = accountName;
		this.tableId = tableId;
		this.seatNo = seatNo;
		this.status = status;
		this.peerId = peerId;
		this.tableName = tableName;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the account name.
	 * 
	 * @return the account name
	 */
	public String getAccountName() {
		return accountName;
	}
	
	/**
	 * Gets the peer id.
	 * 
	 * @return the peer id
	 */
	public int getPeerId() {
		return peerId;
	}

	/**
	 * Gets the seat no.
	 * 
	 * @return the seat no
	 */
	public int getSeatNo() {
		return seatNo;
	}

	/**
	 * Gets the status.
	 * 
	 * @return the status
	 */
	public int getStatus() {
		return status;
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
	 * Gets the table name.
	 * 
	 * @return the table name
	 */
	public StringEx getTableName() {
		return tableName;
	}

	/**
	 * Sets the account name.
	 * 
	 * @param accountName the new account name
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Sets the peer id.
	 * 
	 * @param peerId the new peer id
	 */
	public void setPeerId(int peerId) {
		this.peerId = peerId;
	}

	/**
	 * Sets the seat no.
	 * 
	 * @param seatNo the new seat no
	 */
	public void setSeatNo(int seatNo) {
		this.seatNo = seatNo;
	}

	/**
	 * Sets the status.
	 * 
	 * @param status the new status
	 */
	public void setStatus(int status) {
		this.status = status;
	}


	/**
	 * Sets the table id.
	 * 
	 * @param tableId the new table id
	 */
	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/**
	 * Sets the table name.
	 * 
	 * @param tableName the new table name
	 */
	public void setTableName(StringEx tableName) {
		this.tableName = tableName;
	}
	

	private static final String MESSAGE_NAME = "STTReplayResponse";

	/**
	 * accountName is a plain String while tableName is a StringEx; both are held by reference.
	 */
	private String accountName;
	private int tableId;
	private int seatNo;
	private int status;
	private int peerId;
	private StringEx tableName;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// Keys follow the constructor parameter order. "s" is status and "sN" is seatNo, so the
		// two keys differ only by the trailing N. Null strings print as "null".
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|aN-").append(accountName)
			.append("|tI-").append(tableId)
			.append("|sN-").append(seatNo)
			.append("|s-").append(status)
			.append("|pI-").append(peerId)
			.append("|tN-").append(tableName)
			.toString();

	}

}

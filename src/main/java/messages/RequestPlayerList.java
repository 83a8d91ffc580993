/*
 * Holds a request for one table, carrying only its tableId. Only the two-argument constructor
 * passes msgNumber to Message. toString formats the id as a pipe-delimited trace.
 */
package messages;

import common.Message;

public class RequestPlayerList extends Message {
	
	private int tableId;
	
	public RequestPlayerList() {
			
	}
	
	/**
	 * Without super(msgNumber), msgNumber is whatever the Message no-arg constructor sets.
	 */
	public RequestPlayerList(int tableId) {
		
		this.tableId = tableId;
	}  
	
	public RequestPlayerList(int msgNumber, int tableId) {
		super(msgNumber);
		this.tableId = tableId;
	} 
	
	private static final String MESSAGE_NAME = "RequestPlayerList";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	public int getTableId() {
		return tableId;
	}
	
	public void setTableId(int tableId) {
		this.tableId = tableId;
	}
	
	/**
	 * For msgNumber 4 and tableId 21 the result is |MN-RequestPlayerList|mN-4|tI-21.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|tI-");
		buf.append(tableId);
		return buf.toString();
	}
	
}

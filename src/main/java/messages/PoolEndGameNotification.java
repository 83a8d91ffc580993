/*
 * Reports, under a fixed message name, that a pool entry's game has ended at a table, carrying
 * only the entry id and the table id. Both are plain values set by a constructor or setter.
 * toString writes them as tagged, pipe-separated pairs after the message number.
 */
package messages;

import common.Message;

public class PoolEndGameNotification extends Message{
	private static final String MESSAGE_NAME = "PoolEndGameNotification";
	private long entryId;
	private int	tableId;

	public PoolEndGameNotification(){
	}

	public PoolEndGameNotification(int messageNumber, long entryId, int tableId){
		super(messageNumber);

		this.entryId = entryId;
		this.tableId = tableId;
	}

	public PoolEndGameNotification(long entryId, int tableId){
		super();

		this.entryId = entryId;
		this.tableId = tableId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getEntryId(){
		return entryId;
	}

	public int getTableId(){
		return tableId;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public void setTableId(int tableId){
		this.tableId = tableId;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|eI-").append(entryId);
		sb.append("|tI-").append(tableId);

		return sb.toString();
	}
}

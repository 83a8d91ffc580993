/*
 * Asks for a user balance for one pool entry id, under a fixed message name. toString prints the
 * name, number and entry id as tagged, pipe-separated pairs.
 */
package messages;

import common.Message;

public class PoolRequestUserBalance extends Message{
	private static final String MESSAGE_NAME = "PoolRequestUserBalance";
	/**
	 * Stays 0 when the no-argument constructor is used and no setter is called.
	 */
	private long entryId;

	public PoolRequestUserBalance(){
	}

	public PoolRequestUserBalance(int messageNumber, long entryId){
		super(messageNumber);

		this.entryId = entryId;
	}

	public PoolRequestUserBalance(long entryId){
		super();

		this.entryId = entryId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getEntryId(){
		return entryId;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|eI-").append(entryId);

		return sb.toString();
	}
}

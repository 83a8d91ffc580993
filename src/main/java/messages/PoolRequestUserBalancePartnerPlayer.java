/*
 * Asks for the balance of a partner player, identified only by a pool entry id. Its fields,
 * constructors and toString match the plain balance request except for the message name.
 */
package messages;

import common.Message;

public class PoolRequestUserBalancePartnerPlayer extends Message{
	private static final String MESSAGE_NAME = "PoolRequestUserBalancePartnerPlayer";
	/**
	 * Stays zero until set when the object is built with the no-argument constructor.
	 */
	private long entryId;

	public PoolRequestUserBalancePartnerPlayer(){
	}

	public PoolRequestUserBalancePartnerPlayer(int messageNumber, long entryId){
		super(messageNumber);

		this.entryId = entryId;
	}

	public PoolRequestUserBalancePartnerPlayer(long entryId){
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

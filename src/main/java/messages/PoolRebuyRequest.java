/*
 * Requests a rebuy of an amount for one pool entry, tagged with a conversation id, under a fixed
 * message name. The amount, entry id and conversation id are longs stored without checks, so zero
 * or negative amounts pass through unchanged.
 */
package messages;

import common.Message;

public class PoolRebuyRequest extends Message{
	private static final String MESSAGE_NAME = "PoolRebuyRequest";
	private long amount;
	private long entryId;
	private long conversationId;

	public PoolRebuyRequest(){
	}

	public PoolRebuyRequest(int messageNumber, long amount, long entryId, long conversationId){
		super(messageNumber);

		this.amount = amount;
		this.entryId = entryId;
		this.conversationId = conversationId;
	}

	/**
	 * All three parameters are long, so passing them out of the order amount, entryId,
	 * conversationId still compiles. The message number comes from the no-argument Message
	 * constructor.
	 */
	public PoolRebuyRequest(long amount, long entryId, long conversationId){
		super();

		this.amount = amount;
		this.entryId = entryId;
		this.conversationId = conversationId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getAmount(){
		return amount;
	}

	public long getConversationId(){
		return conversationId;
	}

	public long getEntryId(){
		return entryId;
	}

	public void setAmount(long amount){
		this.amount = amount;
	}

	public void setConversationId(long conversationId){
		this.conversationId = conversationId;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|a-").append(amount);
		sb.append("|eI-").append(entryId);
		sb.append("|cI-").append(conversationId);

		return sb.toString();
	}
}

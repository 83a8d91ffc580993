/*
 * Asks for a rebuy of a given amount for a pool entry, with a byte flag for including a partner
 * wallet and a conversation id. All four values are plain fields set through either constructor or
 * the setters. toString lists them in declaration order after the message name and number.
 */
package messages;

import common.Message;

public class PoolPartnerRebuyRequest extends Message{
	private static final String MESSAGE_NAME = "PoolPartnerRebuyRequest";
	private long	amount;
	private long	entryId;
	/**
	 * A byte flag rather than a boolean. Nothing here limits it to 0 or 1, and toString prints the
	 * raw number.
	 */
	private byte	includePartnerWallet;
	private long	conversationId;

	public PoolPartnerRebuyRequest(){
	}

	/**
	 * Arguments go amount, entryId, flag, conversationId. Amount and entryId are both long, so
	 * swapping them still compiles.
	 */
	public PoolPartnerRebuyRequest(int messageNumber, long amount, long entryId, byte includePartnerWallet, long conversationId){
		super(messageNumber);

		this.amount = amount;
		this.entryId = entryId;
		this.includePartnerWallet = includePartnerWallet;
		this.conversationId = conversationId;
	}

	public PoolPartnerRebuyRequest(long amount, long entryId, byte includePartnerWallet, long conversationId){
		super();

		this.amount = amount;
		this.entryId = entryId;
		this.includePartnerWallet = includePartnerWallet;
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

	public byte getIncludePartnerWallet(){
		return includePartnerWallet;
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

	public void setIncludePartnerWallet(byte includePartnerWallet){
		this.includePartnerWallet = includePartnerWallet;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|a-").append(amount);
		sb.append("|eI-").append(entryId);
		sb.append("|iPW-").append(includePartnerWallet);
		sb.append("|cI-").append(conversationId);

		return sb.toString();
	}
}

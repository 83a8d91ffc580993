/*
 * Tells a pool entry it has been kicked out, carrying the entry id and a StringEx text for the
 * client. Construction, accessors and toString follow the same pattern as the other pool messages,
 * and the text is rendered by its own toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class PoolKickoutNotification extends Message{
	private static final String MESSAGE_NAME = "PoolKickoutNotification";
	private long		entryId;
	/**
	 * Held by reference. A null value is accepted and prints as null in toString.
	 */
	private StringEx	messageToClient;

	public PoolKickoutNotification(){
	}

	public PoolKickoutNotification(int messageNumber, long entryId, StringEx messageToClient){
		super(messageNumber);

		this.entryId = entryId;
		this.messageToClient = messageToClient;
	}

	public PoolKickoutNotification(long entryId, StringEx messageToClient){
		super();

		this.entryId = entryId;
		this.messageToClient = messageToClient;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getEntryId(){
		return entryId;
	}

	public StringEx getMessageToClient(){
		return messageToClient;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public void setMessageToClient(StringEx messageToClient){
		this.messageToClient = messageToClient;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|eI-").append(entryId);
		sb.append("|mTC-").append(messageToClient);

		return sb.toString();
	}
}

/*
 * Wraps a single entry id in a message named for a fraud kickout. One constructor takes a message
 * number and another leaves it to the Message default. toString prints the name, number and entry
 * id.
 */
package messages;

import common.Message;

public class PoolFraudPlayerKickoutNotification extends Message{
	private static final String MESSAGE_NAME = "PoolFraudPlayerKickoutNotification";
	private long entryId;

	public PoolFraudPlayerKickoutNotification(){
	}

	public PoolFraudPlayerKickoutNotification(int messageNumber, long entryId){
		super(messageNumber);

		this.entryId = entryId;
	}

	public PoolFraudPlayerKickoutNotification(long entryId){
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

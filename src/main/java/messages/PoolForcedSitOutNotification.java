/*
 * Reports a forced sit-out for one pool entry. It carries the entry id and a one-byte reason code
 * that is not interpreted here. toString writes both after the message name and number.
 */
package messages;

import common.Message;

public class PoolForcedSitOutNotification extends Message{
	private static final String MESSAGE_NAME = "PoolForcedSitOutNotification";
	private long	entryId;
	/**
	 * A byte, so codes run from -128 to 127. toString prints it as a signed decimal number.
	 */
	private byte	reasonId;

	public PoolForcedSitOutNotification(){
	}

	public PoolForcedSitOutNotification(int messageNumber, long entryId, byte reasonId){
		super(messageNumber);

		this.entryId = entryId;
		this.reasonId = reasonId;
	}

	public PoolForcedSitOutNotification(long entryId, byte reasonId){
		super();

		this.entryId = entryId;
		this.reasonId = reasonId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getEntryId(){
		return entryId;
	}

	public byte getReasonId(){
		return reasonId;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public void setReasonId(byte reasonId){
		this.reasonId = reasonId;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|eI-").append(entryId);
		sb.append("|rI-").append(reasonId);

		return sb.toString();
	}
}

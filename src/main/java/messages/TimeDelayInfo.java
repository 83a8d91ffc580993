/*
 * Holds a delay in milliseconds and a one-byte type code as a Message, with getters, setters and a
 * pipe-separated toString.
 */
package messages;

import common.Message;

public class TimeDelayInfo extends Message {
	
	private static final String MESSAGE_NAME = "TimeDelayInfo";
	
	/**
	 * Stored as an int, so the largest delay is Integer.MAX_VALUE milliseconds, about 24.8 days;
	 * nothing here rejects negative values.
	 */
	private int delayInMillis;
	
	private byte type;

	public TimeDelayInfo() {}

	public TimeDelayInfo(int delayInMillis, byte type) {
		this.delayInMillis = delayInMillis;
		this.type = type;
	}

	public TimeDelayInfo(int messageNumber, int delayInMillis, byte type) {
		super(messageNumber);
		this.delayInMillis = delayInMillis;
		this.type = type;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getDelayInMillis() {
		return delayInMillis;
	}

	public byte getType() {
		return type;
	}

	public void setDelayInMillis(int delayInMillis) {
		this.delayInMillis = delayInMillis;
	}

	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * For example, msgNumber 7, delay 500 and type 2 give "|MN-TimeDelayInfo|mN-7|dIM-500|t-2".
	 */
	public String toString() {
		return "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|dIM-"+delayInMillis+"|t-"+type;
	}
}

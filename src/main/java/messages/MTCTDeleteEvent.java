/*
 * Names one item to delete by its int mtctId, carried in a Message; toString prints the id as a
 * |mI- segment after the message number.
 */
package messages;

import common.Message;

public class MTCTDeleteEvent extends Message {
	private static final String MESSAGE_NAME = "MTCTDeleteEvent";

	private int mtctId;

	public MTCTDeleteEvent() {
	}

	public MTCTDeleteEvent(int mtctId) {
		this.mtctId = mtctId;
	}

	/**
	 * Sends messageNumber to Message first, then stores the id.
	 */
	public MTCTDeleteEvent(int messageNumber, int mtctId) {
		super(messageNumber);
		this.mtctId = mtctId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getMtctId() {
		return this.mtctId;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("MTCTDeleteEvent")
				.append("|mN-").append(this.msgNumber).append("|mI-").append(
						this.mtctId).toString();
	}
}

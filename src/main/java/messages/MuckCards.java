/*
 * Names one seat by its byte number as a message, with accessors and a pipe-delimited toString.
 */
package messages;

import common.Message;

public class MuckCards extends Message {

	private static final String MESSAGE_NAME = "MuckCards";

	/**
	 * seatNo is a signed byte, so it holds values from -128 to 127, and it is 0 after the
	 * no-argument constructor.
	 */
	private byte seatNo;

	public MuckCards() {
	}

	public MuckCards(byte seatNo) {
		this.seatNo = seatNo;
	}

	public MuckCards(int msgNo, byte seatNo) {
		super(msgNo);
		this.seatNo = seatNo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(byte seatNo) {
		this.seatNo = seatNo;
	}

	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|sN-").append(seatNo)
			  .toString();
	}
}

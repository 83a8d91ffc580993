/*
 * Pairs a boolean chat indicator with a byte seat number under the message name ChatOffMessage.
 */
package messages;

import common.Message;

public class ChatOffMessage extends Message {

	private final static String MESSAGE_NAME = "ChatOffMessage";

	/**
	 * Defaults to false with the no-argument constructor, since Java zeroes fields. Its getter is
	 * named getChatIndicator rather than isChatIndicator.
	 */
	private boolean chatIndicator;

	private byte seatNo;

	public ChatOffMessage() {
		super();
	}

	public ChatOffMessage(int iMessageNumber, boolean iChatIndicator,
			byte iSeatNo) {
		super(iMessageNumber);
		this.chatIndicator = iChatIndicator;
		this.seatNo = iSeatNo;
	}

	public ChatOffMessage(boolean iChatIndicator, byte iSeatNo) {
		this.chatIndicator = iChatIndicator;
		this.seatNo = iSeatNo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the chatIndicator.
	 */
	public boolean getChatIndicator() {
		return chatIndicator;
	}

	/**
	 * @return Returns the seatNo.
	 */
	public byte getSeatNo() {
		return seatNo;
	}

	/**
	 * @param iChatIndicator
	 *            The chatIndicator to set.
	 */
	public void setChatIndicator(boolean iChatIndicator) {
		this.chatIndicator = iChatIndicator;
	}

	/**
	 * @param iSeatNo
	 *            The seatNo to set.
	 */
	public void setSeatNo(byte iSeatNo) {
		this.seatNo = iSeatNo;
	}

	public String toString() {
		// The boolean prints as true or false, so an indicator of true at seat 5 gives
		// |cI-true|sN-5 after the name and message number.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|cI-").append(chatIndicator)
				.append("|sN-").append(seatNo).toString();
	}
}

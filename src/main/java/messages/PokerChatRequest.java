package messages;

import common.Message;

/**
 * A chat text plus a one-byte msgType. Both are null or 0 after the default constructor.
 */
public class PokerChatRequest extends Message {

	private static final String MESSAGE_NAME = "PokerChatRequest";
	/* Instance variables */

	/** Attribute messageBody */
	private String messageBody;
	/** Attribute msgType */
	private byte msgType;

	/** Default constructor */
	public PokerChatRequest() {

	}

	/** All Attribute Constructor */
	public PokerChatRequest(int msgNum_,

	final String messageBody_, final byte msgType_) {
		// Sets the msgNumber that toString prints.
		super(msgNum_);

		messageBody = messageBody_;
		msgType = msgType_;
	}

	/** All Attribute Constructor */
	public PokerChatRequest(

	final String messageBody_, final byte msgType_) {
		messageBody = messageBody_;
		msgType = msgType_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for messageBody */
	public String getMessageBody() {
		return messageBody;
	}

	/** Getter for msgType */
	public byte getMsgType() {
		return msgType;
	}

	/** Setter for messageBody */
	public void setMessageBody(final String messageBody_) {
		messageBody = messageBody_;
	}

	/** Setter for msgType */
	public void setMsgType(final byte msgType_) {
		msgType = msgType_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// The body is appended as is. A '|' inside it is not escaped, so splitting the output on
		// '|' can break it apart.
		sb.append("|mB-").append(messageBody);
		sb.append("|mT-").append(msgType);

		return sb.toString();
	}

}

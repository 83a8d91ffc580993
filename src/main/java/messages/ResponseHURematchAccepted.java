/*
 * A Message with no fields of its own, so the receiver tells it apart only by its class or its
 * fixed name.
 */
package messages;

import common.Message;

public class ResponseHURematchAccepted extends Message {
	private static final String MESSAGE_NAME = "ResponseHURematchAccepted";

	public ResponseHURematchAccepted() {
	}

	public ResponseHURematchAccepted(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
		// msgNumber 5 yields |MN-ResponseHURematchAccepted|mN-5, because nothing else is appended.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.toString();
	}
}

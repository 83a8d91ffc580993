/*
 * A Message with no fields of its own, so the receiver tells it apart only by its class or its
 * fixed reported name.
 */
package messages;

import common.Message;

public class ResponseChatRequestPermissionDenied extends Message {
	private static final String MESSAGE_NAME = "ResponseChatRequestPermissionDenied";

	public ResponseChatRequestPermissionDenied() {
	}

	public ResponseChatRequestPermissionDenied(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
		// The output is just the name and msgNumber, so msgNumber 8 gives
		// |MN-ResponseChatRequestPermissionDenied|mN-8.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.toString();
	}
}

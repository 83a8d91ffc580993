/*
 * A message with no payload of its own, so only the msgNumber optionally passed to Message tells
 * instances apart. toString prints the fixed name plus that number, e.g.
 * "|MN-RequestJoinTableWaitlist|mN-3".
 */
package messages;

import common.Message;

public class RequestJoinTableWaitlist extends Message {
	private static final String MESSAGE_NAME = "RequestJoinTableWaitlist";
	
	public RequestJoinTableWaitlist() {
	}

	public RequestJoinTableWaitlist(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}


	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).toString();
	}


}

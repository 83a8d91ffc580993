/*
 * A message with no fields of its own. The msgNumber constructor hands its number to Message, and
 * toString prints the name and number, such as "|MN-RequestKillGametableSilently|mN-7" for number
 * 7.
 */
package messages;

import common.Message;

public class RequestKillGametableSilently extends Message {
	private static final String MESSAGE_NAME = "RequestKillGametableSilently";
	
	public RequestKillGametableSilently() {
	}

	public RequestKillGametableSilently(int msgNumber) {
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

/*
 * A request with no fields of its own, so only msgNumber, if given, varies between instances.
 * toString prints it after the name, as in "|MN-RequestLobbyUnSubscribe|mN-9" for number 9.
 */
package messages;

import common.Message;

public class RequestLobbyUnSubscribe extends Message {
	private static final String MESSAGE_NAME = "RequestLobbyUnSubscribe";
	
	public RequestLobbyUnSubscribe() {
	}

	public RequestLobbyUnSubscribe(int msgNumber) {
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

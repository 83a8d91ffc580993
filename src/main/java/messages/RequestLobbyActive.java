/*
 * Wraps one boolean, active, for the message layer. It stays false after the no-arg constructor
 * until a setter or another constructor supplies a value.
 */
package messages;

import common.Message;

public class RequestLobbyActive extends Message {
	private static final String MESSAGE_NAME = "RequestLobbyActive";

	private boolean active;
	
	public RequestLobbyActive() {
	}

	public RequestLobbyActive(int msgNumber, boolean active) {
		super(msgNumber);
		this.active = active;
	}

	public RequestLobbyActive(boolean active) {
		super();
		this.active = active;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Prints the flag literally, e.g. msgNumber 6 with active true gives
	 * "|MN-RequestLobbyActive|mN-6|a-true".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|a-").append(active).toString();
	}


}

/*
 * Holds a request with no fields of its own, identified by its name and the msgNumber that its
 * one-argument constructor forwards to Message.
 */
package messages;

import common.Message;

public class RequestMuckLosingHandOff extends Message {

	public RequestMuckLosingHandOff() {
		
	}
	
	public RequestMuckLosingHandOff(int msgNumber) {
		super(msgNumber);
	}

	private static final String MESSAGE_NAME = "RequestMuckLosingHandOff";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * For msgNumber 2 the trace is |MN-RequestMuckLosingHandOff|mN-2.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		return buf.toString();
	}
}

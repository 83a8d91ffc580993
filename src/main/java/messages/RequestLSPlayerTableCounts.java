/*
 * Wraps one boolean flag, subscribed, for the message layer. The no-arg constructor leaves it
 * false, and toString appends it as "true" or "false", e.g.
 * "|MN-RequestLSPlayerTableCounts|mN-2|s-true".
 */
package messages;

import common.Message;

public class RequestLSPlayerTableCounts extends Message {
	private static final String MESSAGE_NAME = "RequestLSPlayerTableCounts";

	private boolean subscribed;
	
	public RequestLSPlayerTableCounts() {
	}

	/**
	 * Unlike the boolean-only constructor, this one forwards msgNumber to Message, so that number
	 * is what toString shows under mN.
	 */
	public RequestLSPlayerTableCounts(int msgNumber, boolean subscribed) {
		super(msgNumber);
		this.subscribed = subscribed;
	}

	public RequestLSPlayerTableCounts(boolean subscribed) {
		super();
		this.subscribed = subscribed;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public boolean getSubscribed() {
		return subscribed;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}

	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|s-").append(subscribed).toString();
	}


}

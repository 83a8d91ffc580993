/*
 * Carries a single int, timeLeft, inside a Message. It is set by constructor or setter, returned
 * unchanged by getTimeLeft, and printed by toString as a |tL- segment.
 */
package messages;

import common.Message;

public class LoginSessionTimeoutIntimation extends Message {
	private static final String MESSAGE_NAME = "LoginSessionTimeoutIntimation";

	private int timeLeft;

	public LoginSessionTimeoutIntimation() {
	}

	public LoginSessionTimeoutIntimation(int timeLeft) {
		this.timeLeft = timeLeft;
	}

	/**
	 * Forwards messageNumber to Message before storing timeLeft; the one-argument form leaves the
	 * number to Message's default constructor.
	 */
	public LoginSessionTimeoutIntimation(int messageNumber, int timeLeft) {
		super(messageNumber);
		this.timeLeft = timeLeft;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getTimeLeft() {
		return this.timeLeft;
	}

	public void setTimeLeft(int timeLeft) {
		this.timeLeft = timeLeft;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"LoginSessionTimeoutIntimation").append("|mN-").append(this.msgNumber)
				.append("|tL-").append(this.timeLeft).toString();
	}
}

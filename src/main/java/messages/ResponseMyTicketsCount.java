/*
 * Carries one int count, given at construction or through setCount, and prints it after the |c-
 * tag.
 */
package messages;

import common.Message;

public class ResponseMyTicketsCount extends Message {
	private int count;

	public ResponseMyTicketsCount() {
	}

	/**
	 * Takes only the count, so the message number stays at Message's no-argument default; the
	 * two-int overload below puts msgNo first.
	 */
	public ResponseMyTicketsCount(int count) {
		this.count = count;
	}

	public ResponseMyTicketsCount(int msgNo, int count) {
		super(msgNo);
		this.count = count;
	}

	public final String _getMessageName() {
		return "ResponseMyTicketsCount";
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"ResponseMyTicketsCount").append("|mN-").append(this.msgNumber)
				.append("|c-").append(this.count).toString();
	}
}

/*
 * A Message with no payload beyond the inherited msgNumber, so its meaning comes wholly from its
 * class and the fixed name it reports.
 */
package messages;

import common.Message;

public class ResponseBuyMoreChipsSessiontimeExpired extends Message {
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsSessiontimeExpired";

	public ResponseBuyMoreChipsSessiontimeExpired() {
	}

	public ResponseBuyMoreChipsSessiontimeExpired(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
		// The parts are |MN-, the name, |mN- and msgNumber, so msgNumber 3 gives
		// |MN-ResponseBuyMoreChipsSessiontimeExpired|mN-3.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.toString();
	}
}

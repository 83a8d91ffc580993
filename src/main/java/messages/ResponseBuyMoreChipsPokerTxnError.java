/*
 * Carries one StringEx error text as a Message subtype. The type is identified by a fixed name,
 * which _getMessageName returns and toString prints first.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseBuyMoreChipsPokerTxnError extends Message {
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsPokerTxnError";

	/**
	 * Stays null after the no-argument constructor until setErrorMessageToShow is called, and
	 * toString then prints the word null.
	 */
	private StringEx errorMessageToShow;

	public ResponseBuyMoreChipsPokerTxnError() {
	}

	public ResponseBuyMoreChipsPokerTxnError(StringEx errorMessageToShow) {
		super();
		this.errorMessageToShow = errorMessageToShow;
	}

	public ResponseBuyMoreChipsPokerTxnError(int msgNumber, StringEx errorMessageToShow) {
		super(msgNumber);
		this.errorMessageToShow = errorMessageToShow;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public StringEx getErrorMessageToShow() {
		return errorMessageToShow;
	}

	public void setErrorMessageToShow(StringEx errorMessageToShow) {
		this.errorMessageToShow = errorMessageToShow;
	}

	public String toString() {
		// With msgNumber 5 and a StringEx whose toString gives x, the result is
		// |MN-ResponseBuyMoreChipsPokerTxnError|mN-5|eMTS-x.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append(
				"|eMTS-").append(errorMessageToShow).toString();
	}
}

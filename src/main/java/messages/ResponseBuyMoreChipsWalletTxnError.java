/*
 * Carries one StringEx error text as a Message subtype. The type's fixed name is returned by
 * _getMessageName and leads the output of toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseBuyMoreChipsWalletTxnError extends Message {
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsWalletTxnError";

	/**
	 * Null until a constructor or setter supplies it, and in that case toString prints null rather
	 * than throwing.
	 */
	private StringEx errorMessageToShow;

	public ResponseBuyMoreChipsWalletTxnError() {
	}

	public ResponseBuyMoreChipsWalletTxnError(StringEx errorMessageToShow) {
		super();
		this.errorMessageToShow = errorMessageToShow;
	}

	public ResponseBuyMoreChipsWalletTxnError(int msgNumber, StringEx errorMessageToShow) {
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
		// With msgNumber 4 and a StringEx whose toString gives y, the result is
		// |MN-ResponseBuyMoreChipsWalletTxnError|mN-4|eMTS-y.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append(
				"|eMTS-").append(errorMessageToShow).toString();
	}
}

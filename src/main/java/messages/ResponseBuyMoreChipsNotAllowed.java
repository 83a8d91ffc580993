/*
 * Response carrying one StringEx message text, held in errorMessageToShow, next to the inherited
 * message number. The text is set at construction or through the setter. toString tags it as
 * "eMTS" after the name and number.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseBuyMoreChipsNotAllowed extends Message
{
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsNotAllowed";
	private StringEx errorMessageToShow;

	public ResponseBuyMoreChipsNotAllowed()
	{		
	}
		
	public ResponseBuyMoreChipsNotAllowed(int msgNumber, StringEx errorMessageToShow)
	{
		super(msgNumber);
		this.errorMessageToShow = errorMessageToShow;
	}

	/**
	 * Skips the message number, which the parent's no-argument constructor then supplies.
	 */
	public ResponseBuyMoreChipsNotAllowed(StringEx errorMessageToShow)
	{
		this.errorMessageToShow = errorMessageToShow;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public StringEx getErrorMessageToShow() {
		return errorMessageToShow;
	}

	public void setErrorMessageToShow(StringEx aErrorMessageToShow) {
		errorMessageToShow = aErrorMessageToShow;
	}

	/**
	 * For example, message 8 prints "|MN-ResponseBuyMoreChipsNotAllowed|mN-8|eMTS-" followed by
	 * the text's toString, or "null" when the text is unset.
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBuyMoreChipsNotAllowed");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|eMTS-").append(this.errorMessageToShow);

		return sb.toString();
	}
}

/*
 * Payload-free response identified by a constant name; toString emits the name tag and then the
 * inherited message number, pipe-delimited like its sibling messages.
 */
package messages;

import common.Message;

public class ResponseBuyMoreChipsNotAvailable extends Message
{
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsNotAvailable";

	public ResponseBuyMoreChipsNotAvailable()
	{		
	}
		
	public ResponseBuyMoreChipsNotAvailable(int msgNumber)
	{
		super(msgNumber);
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBuyMoreChipsNotAvailable");
		sb.append("|mN-").append(this.msgNumber);

		return sb.toString();
	}
}

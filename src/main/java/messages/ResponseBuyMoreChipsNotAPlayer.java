/*
 * Payload-free response identified by a constant name; toString emits the name tag and the
 * inherited message number, using the same pipe-delimited layout as its siblings.
 */
package messages;

import common.Message;

public class ResponseBuyMoreChipsNotAPlayer extends Message
{
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsNotAPlayer";

	public ResponseBuyMoreChipsNotAPlayer()
	{		
	}
		
	public ResponseBuyMoreChipsNotAPlayer(int msgNumber)
	{
		super(msgNumber);
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBuyMoreChipsNotAPlayer");
		sb.append("|mN-").append(this.msgNumber);

		return sb.toString();
	}
}

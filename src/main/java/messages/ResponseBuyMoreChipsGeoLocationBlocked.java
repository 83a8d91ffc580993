/*
 * Payload-free response carrying only the inherited message number; its name comes from a
 * constant, and toString prints "|MN-ResponseBuyMoreChipsGeoLocationBlocked|mN-" followed by that
 * number.
 */
package messages;

import common.Message;

public class ResponseBuyMoreChipsGeoLocationBlocked extends Message
{
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsGeoLocationBlocked";

	public ResponseBuyMoreChipsGeoLocationBlocked()
	{		
	}
		
	public ResponseBuyMoreChipsGeoLocationBlocked(int msgNumber)
	{
		super(msgNumber);
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBuyMoreChipsGeoLocationBlocked");
		sb.append("|mN-").append(this.msgNumber);

		return sb.toString();
	}
}

/*
 * Response carrying a single StringEx description next to the inherited message number; toString
 * prints name, number and description as tagged pipe-separated fields.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseBuyMoreChipsAllowedAmount extends Message
{
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsAllowedAmount";
	private StringEx desc;

	public ResponseBuyMoreChipsAllowedAmount()
	{		
	}
		
	public ResponseBuyMoreChipsAllowedAmount(int msgNumber, StringEx desc)
	{
		super(msgNumber);
		this.desc = desc;
	}

	/**
	 * Skips the message number, which the parent's no-argument constructor then supplies.
	 */
	public ResponseBuyMoreChipsAllowedAmount(StringEx desc)
	{
		this.desc = desc;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public StringEx getDesc() {
		return desc;
	}

	public void setDesc(StringEx aDesc) {
		desc = aDesc;
	}

	/**
	 * The description is appended as an Object, so a null one prints as "null".
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBuyMoreChipsAllowedAmount");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|d-").append(this.desc);

		return sb.toString();
	}
}

/*
 * Response carrying a single StringEx description alongside the inherited message number, built
 * either with or without that number and printed as tagged pipe-separated fields.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseAddonFailureAddonExceeded extends Message
{
	private static final String MESSAGE_NAME = "ResponseAddonFailureAddonExceeded";
	private StringEx desc;

	public ResponseAddonFailureAddonExceeded()
	{		
	}
		
	public ResponseAddonFailureAddonExceeded(int msgNumber, StringEx desc)
	{
		super(msgNumber);
		this.desc = desc;
	}

	/**
	 * Skips the message number, so the parent's no-argument constructor decides its value.
	 */
	public ResponseAddonFailureAddonExceeded(StringEx desc)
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
	 * The description goes through StringBuffer.append(Object), so it shows StringEx's toString,
	 * or "null" when unset.
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseAddonFailureAddonExceeded");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|d-").append(this.desc);

		return sb.toString();
	}
}

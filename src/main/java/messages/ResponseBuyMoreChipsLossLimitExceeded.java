/*
 * Response holding an int error code and a StringEx description. Either constructor sets both
 * fields, and setters can change them later. toString prints them after the name and the message
 * number.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseBuyMoreChipsLossLimitExceeded extends Message
{
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsLossLimitExceeded";
	private int errorCode;
	private StringEx desc;

	public ResponseBuyMoreChipsLossLimitExceeded()
	{		
	}
		
	public ResponseBuyMoreChipsLossLimitExceeded(int msgNumber, int errorCode, StringEx desc)
	{
		super(msgNumber);
		this.errorCode = errorCode;
		this.desc = desc;
	}

	/**
	 * Sets only the payload; the message number comes from the parent's no-argument constructor.
	 */
	public ResponseBuyMoreChipsLossLimitExceeded(int errorCode, StringEx desc)
	{
		this.errorCode = errorCode;
		this.desc = desc;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public StringEx getDesc() {
		return desc;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setDesc(StringEx aDesc) {
		desc = aDesc;
	}

	public void setErrorCode(int aErrorCode) {
		errorCode = aErrorCode;
	}

	/**
	 * For example, message 6 with code 2 prints
	 * "|MN-ResponseBuyMoreChipsLossLimitExceeded|mN-6|eC-2|d-" followed by the description's
	 * toString, or "null" when no description is set.
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseBuyMoreChipsLossLimitExceeded");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|eC-").append(this.errorCode);
		sb.append("|d-").append(this.desc);

		return sb.toString();
	}
}

/*
 * Holds one payout option for a deal as a Message: a StringEx title, a raw list of payouts and a
 * byte id. Each value is set through a constructor or setter and returned unchanged.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class DealMakingPayoutData extends Message
{
	private StringEx payoutTitle; // Name of the Payout Type
	private List payouts; // List of the payout Data
	private byte payoutId;
	private static final String MESSAGE_NAME = "DealMakingPayoutData";

	public DealMakingPayoutData()
	{

	}

	/**
	 * Passes msgNumber to Message. The three-argument constructor below leaves it to Message's
	 * default.
	 */
	public DealMakingPayoutData(int msgNumber,StringEx payoutTitle,List payouts,byte payoutId)
	{
		super(msgNumber);
		this.payoutTitle = payoutTitle;
		this.payouts = payouts;
		this.payoutId = payoutId;
	}

	public DealMakingPayoutData(StringEx payoutTitle,List payouts,byte payoutId)
	{
		this.payoutTitle = payoutTitle;
		this.payouts = payouts;
		this.payoutId = payoutId;
	}

	public byte getPayoutId()
	{
		return payoutId;
	}

	public StringEx getPayoutTitle()
	{
		return payoutTitle;
	}

	public List getPayouts()
	{
		return payouts;
	}

	public void setPayoutId(byte payoutId)
	{
		this.payoutId = payoutId;
	}

	public void setPayoutTitle(StringEx payoutTitle)
	{
		this.payoutTitle = payoutTitle;
	}

	public void setPayouts(List payouts)
	{
		this.payouts = payouts;
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * payoutTitle is appended through its own toString, or as null when unset. The buffer starts
	 * at 300 characters and grows if the list text runs longer.
	 */
	public String toString()
	{
		return new StringBuffer(300)
			.append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(this.msgNumber)
			.append("|pT-")
			.append(payoutTitle)
			.append("|p-")
			.append(payouts)
			.append("|pI-")
			.append(payoutId).toString();
	}
}

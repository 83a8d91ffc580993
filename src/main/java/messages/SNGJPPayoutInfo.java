/*
 * Describes one payout result: identifiers and type of the jackpot instance, a long totalPrize, a
 * raw List of prize entries, a nested SNGJPBountyInfo and a payoutType byte. SNGJPPayoutAnimation
 * embeds an instance of this class, and its toString prints this one's toString inline. Values are
 * stored as passed and returned unchanged by the getters; no constructor or setter validates them.
 */
package messages;

import common.Message;

import java.util.List;

public class SNGJPPayoutInfo  extends Message
{
	private static  final String messageName = "SNGJPPayoutInfo";
	private int sngJackpotID;
	private int sngJPInstanceID;
	private byte sngJPType;
	/**
	 * Nothing here ties totalPrize to the entries in prizesInfo; the total is stored as given, not
	 * summed from the list.
	 */
	private long totalPrize;
	/**
	 * Raw List kept by reference, so a caller that later mutates its list changes this message's
	 * contents too.
	 */
	private List prizesInfo;
	private messages.SNGJPBountyInfo sngJPBountyInfo;
	private byte payoutType;
	
	public SNGJPPayoutInfo()
	{
	}
			
	public SNGJPPayoutInfo (
		int msgNumber,
		int sngJackpotID ,
		int sngJPInstanceID ,
		byte sngJPType ,
		long totalPrize ,
		List prizesInfo ,
		messages.SNGJPBountyInfo sngJPBountyInfo ,
		byte payoutType
		)
	{
		super (msgNumber) ;
		this.sngJackpotID  = sngJackpotID;
		this.sngJPInstanceID  = sngJPInstanceID;
		this.sngJPType  = sngJPType;
		this.totalPrize  = totalPrize;
		this.prizesInfo  = prizesInfo;
		this.sngJPBountyInfo  = sngJPBountyInfo;
		this.payoutType  = payoutType;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor, which runs implicitly before the
	 * seven fields are copied.
	 */
	public SNGJPPayoutInfo (
		int sngJackpotID ,
		int sngJPInstanceID ,
		byte sngJPType ,
		long totalPrize ,
		List prizesInfo ,
		messages.SNGJPBountyInfo sngJPBountyInfo ,
		byte payoutType
		)
	{
		this.sngJackpotID  = sngJackpotID;
		this.sngJPInstanceID  = sngJPInstanceID;
		this.sngJPType  = sngJPType;
		this.totalPrize  = totalPrize;
		this.prizesInfo  = prizesInfo;
		this.sngJPBountyInfo  = sngJPBountyInfo;
		this.payoutType  = payoutType;
	}

	public final String _getMessageName()
	{
		return messageName;
	}

	public byte getPayoutType() 
	{
		return payoutType;	
	}
	public List getPrizesInfo() 
	{
		return prizesInfo;	
	}
	public messages.SNGJPBountyInfo getSngJPBountyInfo() 
	{
		return sngJPBountyInfo;	
	}
	public int getSngJPInstanceID() 
	{
		return sngJPInstanceID;	
	}
	public byte getSngJPType() 
	{
		return sngJPType;	
	}
	public int getSngJackpotID() 
	{
		return sngJackpotID;	
	}
	public long getTotalPrize() 
	{
		return totalPrize;	
	}
	public void setPayoutType(byte payoutType) 
	{
		this.payoutType = payoutType;
	}
	public void setPrizesInfo(List prizesInfo) 
	{
		this.prizesInfo = prizesInfo;
	}
	public void setSngJPBountyInfo(messages.SNGJPBountyInfo sngJPBountyInfo) 
	{
		this.sngJPBountyInfo = sngJPBountyInfo;
	}
	public void setSngJPInstanceID(int sngJPInstanceID) 
	{
		this.sngJPInstanceID = sngJPInstanceID;
	}
	public void setSngJPType(byte sngJPType) 
	{
		this.sngJPType = sngJPType;
	}
	public void setSngJackpotID(int sngJackpotID) 
	{
		this.sngJackpotID = sngJackpotID;
	}
	public void setTotalPrize(long totalPrize) 
	{
		this.totalPrize = totalPrize;
	}
	/**
	 * Prints fields in declaration order; prizesInfo and sngJPBountyInfo appear through their own
	 * toString methods, or as null when unset.
	 */
	public String toString()
	{
		return new StringBuffer().append("|MN-")
			.append(messageName).append("|mN-")
			.append(msgNumber)
			.append("|sJID-")
			.append(sngJackpotID)
			.append("|sJPIID-")
			.append(sngJPInstanceID)
			.append("|sJPT-")
			.append(sngJPType)
			.append("|tP-")
			.append(totalPrize)
			.append("|pI-")
			.append(prizesInfo)
			.append("|sJPBI-")
			.append(sngJPBountyInfo)
			.append("|pT-")
			.append(payoutType).toString();
	}
}

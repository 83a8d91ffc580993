/*
 * Carries one deal-making confirmation as a Message: a payout type, a confirmed-player count, a
 * nested DealMakingDetails, two raw payout lists and a responded flag. Constructors and setters
 * store the given references as they are, and getters return those same references, so changing a
 * list obtained from a getter changes the message. toString flattens every field, including the
 * nested details, into one pipe-tagged line.
 */
package messages;

import common.Message;

import java.util.List;

public class DealMakingConfirmData extends Message
{

	private byte payoutType;
	private byte confirmedPlayers; //number of confirmed Players
	private DealMakingDetails dealMakingDetails;
	private List customPayout;
	private List postDealPayout;
	private boolean hasResponded;
	private static final String MESSAGE_NAME = "DealMakingConfirmData";

	/**
	 * Leaves every field at its Java default (0, false, null) until the setters fill it.
	 */
	public DealMakingConfirmData()
	{
		
	}

	/**
	 * Takes no message number, so msgNumber keeps whatever Message's no-argument constructor gives
	 * it.
	 */
	public DealMakingConfirmData(byte payoutType,byte confirmedPlayers,DealMakingDetails dealMakingDetails,List customPayout,List postDealPayout,boolean hasResponded) 
	{
		this.payoutType = payoutType;
	 	this.confirmedPlayers = confirmedPlayers;
	 	this.dealMakingDetails = dealMakingDetails;
	 	this.customPayout = customPayout;
	 	this.postDealPayout = postDealPayout;
	 	this.hasResponded = hasResponded;
	}

	/**
	 * Same as the constructor above, except that msgNumber goes to the Message superclass before
	 * the fields are set.
	 */
	public DealMakingConfirmData(int msgNumber,byte payoutType,byte confirmedPlayers,DealMakingDetails dealMakingDetails,List customPayout,List postDealPayout,boolean hasResponded) 
			{
				super(msgNumber);
				this.payoutType = payoutType;
				this.confirmedPlayers = confirmedPlayers;
				this.dealMakingDetails = dealMakingDetails;
				this.customPayout = customPayout;
				this.postDealPayout = postDealPayout;
				this.hasResponded = hasResponded;
			}
	public byte getConfirmedPlayers()
	{
		return confirmedPlayers;
	}

	public List getCustomPayout()
	{
		return customPayout;
	}

	public DealMakingDetails getDealMakingDetails()
	{
		return dealMakingDetails;
	}

	public boolean getHasResponded()
	{
		return hasResponded;
	}

	public byte getPayoutType()
	{
		return payoutType;
	}

	public List getPostDealPayout()
	{
		return postDealPayout;
	}

	public void setConfirmedPlayers(byte confirmedPlayers)
	{
		this.confirmedPlayers = confirmedPlayers;
	}

	public void setCustomPayout(List customPayout)
	{
		this.customPayout = customPayout;
	}

	public void setDealMakingDetails(DealMakingDetails dealMakingDetails)
	{
		this.dealMakingDetails = dealMakingDetails;
	}

	public void setHasResponded(boolean hasResponded)
	{
		this.hasResponded = hasResponded;
	}

	public void setPayoutType(byte payoutType)
	{
		this.payoutType = payoutType;
	}

	public void setPostDealPayout(List postDealPayout)
	{
		this.postDealPayout = postDealPayout;
	}

	/**
	 * Final, so no subclass can change the name, which is the class's simple name.
	 */
	public final String _getMessageName()
	{
		   return MESSAGE_NAME;
	}


	/**
	 * Fields print in declaration order, and a null details or list prints as null.
	 * confirmedPlayers and customPayout share the tag |cP-, so only their position tells them
	 * apart. For example, a count of 3 with empty lists and no details gives
	 * |pT-0|cP-3|dMD-null|cP-[]|pDP-[]|hR-false after the name and number tags.
	 */
	public String toString() 
	{
		return new StringBuffer(500).append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(this.msgNumber)
			.append("|pT-")
			.append(payoutType)
			.append("|cP-")
			.append(confirmedPlayers)
			.append("|dMD-")
			.append(dealMakingDetails)
			.append("|cP-")
			.append(customPayout)
			.append("|pDP-")
			.append(postDealPayout)
			.append("|hR-")
			.append(hasResponded).toString();
	}
}

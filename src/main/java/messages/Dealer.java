/*
 * Names a dealer and a seating position as a Message, a String id and an int, set by constructor
 * or setter and read back as given.
 */
package messages;

import common.Message;

public class Dealer extends Message
{
	private String dealerId;
	private int seatingPosition;
	private static final String MESSAGE_NAME = "Dealer";

	public Dealer()
	{

	}

	/**
	 * Passes msgNumber to Message. The two-argument form below leaves the number to Message's
	 * default.
	 */
	public Dealer(int msgNumber,String dealerId, int seatingPosition)
	{
		super(msgNumber);
		this.dealerId = dealerId;
		this.seatingPosition = seatingPosition;
	}

	/**
	 * The id is stored as given, and a null is kept as null.
	 */
	public Dealer(String dealerId, int seatingPosition)
	{
		this.dealerId = dealerId;
		this.seatingPosition = seatingPosition;
	}

	public String getDealerId()
	{
		return dealerId;
	}

	public int getSeatingPosition()
	{
		return seatingPosition;
	}

	public void setDealerId(String dealerId)
	{
		this.dealerId = dealerId;
	}

	public void setSeatingPosition(int seatingPosition)
	{
		this.seatingPosition = seatingPosition;
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * A null dealerId prints as |dI-null, so an unset id still produces a full line. A seat of 4
	 * ends the line with |sP-4.
	 */
	public String toString()
	{    return new StringBuffer(150)
	                            .append("|MN-")
	                            .append(MESSAGE_NAME)
	                            .append("|mN-")
	                            .append(this.msgNumber)
	                            .append("|dI-")
	                            .append(dealerId)
	                            .append("|sP-")
	                            .append(seatingPosition)
	                            .toString();
	}
}

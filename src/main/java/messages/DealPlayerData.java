/*
 * Holds one player's figures in a deal as a Message: seat number, chip count, and a game payout in
 * both cents and percent. The two payout forms are stored separately and are never derived from
 * each other or from the chip count.
 */
package messages;

import common.Message;

public class DealPlayerData extends Message
{
    /**
     * A short, wider than the byte seat numbers used in DealMakingDetails and
     * DisconnectedPlayersList.
     */
    private short seatNo;
    private long chipCount;
    private long gamePayoutinCents;
    private short gamePayoutInPercent;
	private static final String MESSAGE_NAME = "DealPlayerData";

    public DealPlayerData()
    {
    }


	/**
	 * seatNo and gamePayoutInPercent are short, so int literals need a cast when calling this.
	 * msgNumber goes to Message.
	 */
	public DealPlayerData(int msgNumber,short seatNo,long chipCount,long gamePayoutinCents,short gamePayoutInPercent)
	{
		super(msgNumber);
		this.seatNo = seatNo;
		this.chipCount = chipCount;
		this.gamePayoutinCents = gamePayoutinCents;
		this.gamePayoutInPercent = gamePayoutInPercent;
	}

	/**
	 * Takes no msgNumber, so the number is whatever Message's no-argument constructor leaves.
	 */
	public DealPlayerData(short seatNo,long chipCount,long gamePayoutinCents,short gamePayoutInPercent)
	{
		this.seatNo = seatNo;
		this.chipCount = chipCount;
		this.gamePayoutinCents = gamePayoutinCents;
		this.gamePayoutInPercent = gamePayoutInPercent;
	}

	public long getChipCount()
	{
		return chipCount;
	}

	public short getGamePayoutInPercent()
	{
		return gamePayoutInPercent;
	}

	public long getGamePayoutinCents()
	{
		return gamePayoutinCents;
	}

	public short getSeatNo()
	{
		return seatNo;
	}

	public void setChipCount(long chipCount)
	{
		this.chipCount = chipCount;
	}

	public void setGamePayoutInPercent(short gamePayoutInPercent)
	{
		this.gamePayoutInPercent = gamePayoutInPercent;
	}

	public void setGamePayoutinCents(long gamePayoutinCents)
	{
		this.gamePayoutinCents = gamePayoutinCents;
	}

	public void setSeatNo(short seatNo)
	{
		this.seatNo = seatNo;
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * Prints in field order: |sN- for the seat, |cC- for chips, |gPC- for the cents payout and
	 * |gPIP- for the percent payout.
	 */
	public String toString()
	{
		return new StringBuffer(300)
			.append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(this.msgNumber)
			.append("|sN-")
			.append(seatNo)
			.append("|cC-")
			.append(chipCount)
			.append("|gPC-")
			.append(gamePayoutinCents)
			.append("|gPIP-")
			.append(gamePayoutInPercent)
			.toString();
	}

}

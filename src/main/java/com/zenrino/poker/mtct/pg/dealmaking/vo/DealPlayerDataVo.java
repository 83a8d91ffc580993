/*
 * Holds one seated player's deal data: seat number, chip count, and game payout in cents and in
 * percent, all set by the constructor. Player name and rotated seat number are not constructor
 * arguments, so they stay null and 0 until their setters run. The percentage is stored as a short
 * and widened to float by its getter, so 25 comes back as 25.0. The setter takes only a short, so
 * fractional percentages cannot be stored.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

public class DealPlayerDataVo
{
	private String playerName;
	/**
	 * Kept apart from seatNo; nothing in this class derives either value from the other.
	 */
	private int rotatedSeatNumber;
	private short seatNo;
	private long chipCount;
	private long gamePayoutinCents;
	private short gamePayoutInPercent;

	public int getRotatedSeatNumber()
	{
		return rotatedSeatNumber;
	}
	public void setRotatedSeatNumber(int rotatedSeatNumber)
	{
		this.rotatedSeatNumber = rotatedSeatNumber;
	}
	public String getPlayerName()
	{
		return playerName;
	}
	public void setPlayerName(String playerName)
	{
		this.playerName = playerName;
	}
	
	public DealPlayerDataVo(short seatNo, long chipCount, long gamePayoutinCents, short gamePayoutInPercent) {
		this.seatNo = seatNo;
		this.chipCount = chipCount;
		this.gamePayoutinCents = gamePayoutinCents;
		this.gamePayoutInPercent = gamePayoutInPercent;
	}
	public short getSeatNo()
	{
		return this.seatNo;
	}
	public void setSeatNo(short seatNo)
	{
		this.seatNo = seatNo;
	}
	public long getChipCount()
	{
		return this.chipCount;
	}
	public void setChipCount(long chipCount)
	{
		this.chipCount = chipCount;
	}
	public long getGamePayoutinCents()
	{
		return this.gamePayoutinCents;
	}
	public void setGamePayoutinCents(long gamePayoutinCents)
	{
		this.gamePayoutinCents = gamePayoutinCents;
	}
	public float getGamePayoutInPercent()
	{
		return this.gamePayoutInPercent;
	}
	public void setGamePayoutInPercent(short gamePayoutInPercent)
	{
		this.gamePayoutInPercent = gamePayoutInPercent;
	}
	
	private float conversion(long coins)
	{
		return coins / 100;
	}

}

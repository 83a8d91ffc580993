/*
 * Payout for one seat, kept both as a float percentage and as a long amount in cents. The
 * constructor stores both values separately, so changing one through its setter leaves the other
 * as it was. Instances make up the payout lists held by DealMakingPayoutDataVo and the three
 * payout lists of DealMakingDetailsVo.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

public class DealMakingPayoutVo
{
	private short seatNo;
	private float payoutInPercentage;
	private long payoutInCents;

	public DealMakingPayoutVo(short seatNo, float payoutInPercentage, long payoutInCents) {
		this.seatNo = seatNo;
		this.payoutInPercentage = payoutInPercentage;
		this.payoutInCents = payoutInCents;
	}

	public short getSeatNo()
	{
		return seatNo;
	}
	public void setSeatNo(short seatNo)
	{
		this.seatNo = seatNo;
	}
	public float getPayoutInPercentage()
	{
		return payoutInPercentage;
	}
	public void setPayoutInPercentage(float payoutInPercentage)
	{
		this.payoutInPercentage = payoutInPercentage;
	}
	public long getPayoutInCents()
	{
		return payoutInCents;
	}
	public void setPayoutInCents(long payoutInCents)
	{
		this.payoutInCents = payoutInCents;
	}

	private float conversion(long coins)
	{
		return coins / 100;
	}

}

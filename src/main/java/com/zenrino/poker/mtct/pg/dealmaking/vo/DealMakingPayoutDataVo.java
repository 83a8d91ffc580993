/*
 * Groups one payout option: a title, its per-seat payout list and a byte id. The constructor and
 * setPayouts take a raw List, so element types are not checked when the list is stored. A wrong
 * element only shows up as a cast failure when the getPayouts result is iterated.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

import common.StringEx;

import java.util.List;

public class DealMakingPayoutDataVo
{
	private StringEx payoutTitle;
	private List<DealMakingPayoutVo> payouts;
	private byte payoutId;


	public DealMakingPayoutDataVo(StringEx payoutTitle, List payouts, byte payoutId) {
		this.payoutTitle = payoutTitle;
		this.payouts = payouts;
		this.payoutId = payoutId;
	}

	public StringEx getPayoutTitle()
	{
		return payoutTitle;
	}
	public void setPayoutTitle(StringEx payoutTitle)
	{
		this.payoutTitle = payoutTitle;
	}
	public List<DealMakingPayoutVo> getPayouts()
	{
		return payouts;
	}
	public void setPayouts(List payouts)
	{
		this.payouts = payouts;
	}
	public byte getPayoutId()
	{
		return payoutId;
	}
	public void setPayoutId(byte payoutId)
	{
		this.payoutId = payoutId;
	}


}

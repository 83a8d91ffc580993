/*
 * Holds one payout summary: an array of per-position prize entries, a total prize, a bounty
 * record, a payout type and a background image name. Everything is fixed in the constructor and
 * read through public final fields, with the two nested classes serving as plain value records
 * built by the caller.
 */
package com.zenrino.poker.sngjp.pg.vo;

import com.zenrino.lobby.vo.MtctPayOutType;

public class SngJpBountyPayoutInfoVo {
	
	public static class PricePoolEntry {
		public final int pos;
		
		public final long price;
		public final MtctPayOutType payOutType;
		
		public PricePoolEntry(int pos, long price, MtctPayOutType payOutType) {
			this.pos = pos;
			this.price = price;
			this.payOutType = payOutType;
		}
	}
	
	public static class BountyInfo {
		public final String bountyPlayerScrName;
		public final long bountyAmount;
		
		public BountyInfo(String bountyPlayerScrName, long bountyAmount) {
			this.bountyPlayerScrName = bountyPlayerScrName;
			this.bountyAmount = bountyAmount;
		}		
	}
	
	
	public final PricePoolEntry[] prizesInfo;
	public final long totalPrize;
	public final BountyInfo bountyInfo;
	public final String tableBackgroundImage;
	public final MtctPayOutType payOutType;
	
	public SngJpBountyPayoutInfoVo(long totalPrize,
								   PricePoolEntry[] prizesInfo,
								   BountyInfo bountyInfo,
								   MtctPayOutType payOutType, String tableBackgroundImageNamePrefix) {
		this.totalPrize = totalPrize;
		// The array is kept by reference, so later writes the caller makes to it show through this
		// object.
		this.prizesInfo = prizesInfo; 
		this.bountyInfo = bountyInfo;
		this.payOutType = payOutType;		
		// The background field receives the prefix argument unchanged; no suffix or lookup is
		// added here.
		this.tableBackgroundImage = tableBackgroundImageNamePrefix;
	}

}

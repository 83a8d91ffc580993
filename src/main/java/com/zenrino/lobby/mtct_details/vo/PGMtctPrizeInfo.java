/*
 * Holds a tournament's total prize pool, its prize-pool message lines and a flag read through
 * shouldUseLRCloseConfig.
 */
package com.zenrino.lobby.mtct_details.vo;

import java.util.List;

public class PGMtctPrizeInfo {
	private long totalPrizePool;
	private List<String> prizePoolMessages;
	private boolean useLRCloseConfig;

	public PGMtctPrizeInfo() {
	}

	public PGMtctPrizeInfo(long totalPrizePool, List<String> prizePoolMessages, boolean useLRCloseConfig) {
		this.totalPrizePool = totalPrizePool;
		this.prizePoolMessages = prizePoolMessages;
		this.useLRCloseConfig = useLRCloseConfig;
	}

	/**
	 * The copy shares the message list with the source. The no-argument constructor leaves the
	 * list null, the pool at 0 and the flag false.
	 */
	public PGMtctPrizeInfo(PGMtctPrizeInfo other) {
		this.totalPrizePool = other.totalPrizePool;
		this.prizePoolMessages = other.prizePoolMessages;
		this.useLRCloseConfig = other.useLRCloseConfig;
	}

	public long getTotalPrizePool() {
		return totalPrizePool;
	}

	public List<String> getPrizePoolMessages() {
		return prizePoolMessages;
	}

	public boolean shouldUseLRCloseConfig() {
		return useLRCloseConfig;
	}
}

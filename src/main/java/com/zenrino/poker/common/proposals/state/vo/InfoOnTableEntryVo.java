/*
 * Snapshot of the figures shown when a table is entered: blind-level data (LevelVo), sit-and-go
 * jackpot data (SngJpVo), ready-made strings for players, hand number and tournament info, and a
 * final-table flag. Each object is filled only through its constructor and read only through
 * getters. There are no setters, so an instance stays as built.
 */
package com.zenrino.poker.common.proposals.state.vo;

public class InfoOnTableEntryVo {
	/**
	 * Holds the blinds and ante of the current level and of the next one as longs, plus the level
	 * number and a blind-level type. All fields are final.
	 */
	public static class LevelVo  {
		private final int currentLevel;
		private final long lowStake;
		private final long highStake;
		private final long ante;
		private final long nextLevelLowStake;
		private final long nextLevelHighStake;
		private final long nextLevelAnte;
		private final long nextLevelValue;
		private final int blindLevelType;

		public LevelVo(int currentLevel, long lowStake, long highStake, long ante, long nextLevelLowStake, long nextLevelHighStake, long nextLevelAnte, long nextLevelValue, int blindLevelType) {
			this.currentLevel = currentLevel;
			this.lowStake = lowStake;
			this.highStake = highStake;
			this.ante = ante;
			this.nextLevelLowStake = nextLevelLowStake;
			this.nextLevelHighStake = nextLevelHighStake;
			this.nextLevelAnte = nextLevelAnte;
			this.nextLevelValue = nextLevelValue;
			this.blindLevelType = blindLevelType;
		}

		public int getCurrentLevel() {
			return currentLevel;
		}

		public long getLowStake() {
			return lowStake;
		}

		public long getHighStake() {
			return highStake;
		}

		public long getAnte() {
			return ante;
		}

		public long getNextLevelLowStake() {
			return nextLevelLowStake;
		}

		public long getNextLevelHighStake() {
			return nextLevelHighStake;
		}

		public long getNextLevelAnte() {
			return nextLevelAnte;
		}

		public long getNextLevelValue() {
			return nextLevelValue;
		}

		/**
		 * The field is an int but this returns a long. The value is widened unchanged, so a type
		 * of 2 still reads as 2.
		 */
		public long getBlindLevelType() {
			return blindLevelType;
		}
	}


	/**
	 * Prize and bounty arrive already formatted as strings. The fields are not final but have no
	 * setters, so they keep their constructor values.
	 */
	public static class SngJpVo  {
		private String totalPrize;
		private String bountyAmount;
		private int seatCount;

		/**
		 * The totalSeat argument is stored in seatCount and read back through getTotalSeat.
		 */
		public SngJpVo(String totalPrize, String bountyAmount, int totalSeat) {
			this.totalPrize = totalPrize;
			this.bountyAmount = bountyAmount;
			this.seatCount = totalSeat;
		}

		public String getTotalPrize() {
			return totalPrize;
		}

		public String getBountyAmount() {
			return bountyAmount;
		}

		public int getTotalSeat() {
			return seatCount;
		}
	}

	private LevelVo levelVo;
	private SngJpVo sngJpVo;
	private String players;
	private String handNumber;
	private String tournamentInfo;
	private boolean isFinalTable;

	/**
	 * Arguments are not checked, so each getter returns exactly what was passed here, including
	 * null.
	 */
	public InfoOnTableEntryVo(LevelVo levelVo, SngJpVo sngJpVo, String players, String handNumber, String tournamentInfo, boolean finalTable) {
		this.levelVo = levelVo;
		this.sngJpVo = sngJpVo;
		this.players = players;
		this.handNumber = handNumber;
		this.tournamentInfo = tournamentInfo;
		isFinalTable = finalTable;
	}

	public LevelVo getLevelVo() {
		return levelVo;
	}

	public SngJpVo getSngJpVo() {
		return sngJpVo;
	}

	public String getPlayers() {
		return players;
	}

	public String getHandNumber() {
		return handNumber;
	}

	public String getTournamentInfo() {
		return tournamentInfo;
	}

	public boolean isFinalTable() {
		return isFinalTable;
	}
}

/*
 * Holds six int values for one level: a levelId, a levelStructId, a game count, a duration and a
 * minimum and maximum bet, all set through constructors or setters. No method checks that minBet
 * is at most maxBet or that any value is positive.
 */
package messages;

import common.Message;

public class CasinoTrnyLevelInfo extends Message {

	private static final String MESSAGE_NAME = "CasinoTrnyLevelInfo";

	private int levelId;
	private int gamesCount;
	private int duration;
	private int minBet;
	private int maxBet;
	private int levelStructId;

	public CasinoTrnyLevelInfo() {
	}

	public CasinoTrnyLevelInfo(int levelId, int gamesCount, int duration, int minBet, int maxBet, int levelStructId) {
		this.levelId = levelId;
		this.gamesCount = gamesCount;
		this.duration = duration;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.levelStructId = levelStructId;
	}

	/**
	 * Same as the constructor above, except that msgNumber is first passed to the superclass,
	 * where toString reads it.
	 */
	public CasinoTrnyLevelInfo(int msgNumber, int levelId, int gamesCount, int duration, int minBet, int maxBet, int levelStructId) {
		super(msgNumber);
		this.levelId = levelId;
		this.gamesCount = gamesCount;
		this.duration = duration;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.levelStructId = levelStructId;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getDuration() {
		return duration;
	}

	public int getGamesCount() {
		return gamesCount;
	}

	public int getLevelId() {
		return levelId;
	}

	public int getLevelStructId() {
		return levelStructId;
	}

	public int getMaxBet() {
		return maxBet;
	}

	public int getMinBet() {
		return minBet;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setGamesCount(int gamesCount) {
		this.gamesCount = gamesCount;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public void setLevelStructId(int levelStructId) {
		this.levelStructId = levelStructId;
	}

	public void setMaxBet(int maxBet) {
		this.maxBet = maxBet;
	}

	public void setMinBet(int minBet) {
		this.minBet = minBet;
	}

	/**
	 * Both minBet and maxBet print under the key mB-, so only their order tells them apart. For
	 * example, msgNumber 5, levelId 2, gamesCount 10, duration 300, minBet 1, maxBet 50 and
	 * levelStructId 7 give |MN-CasinoTrnyLevelInfo|mN-5|lI-2|gC-10|d-300|mB-1|mB-50|lSI-7.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|lI-").append(levelId).append("|gC-").append(gamesCount).append("|d-").append(duration).append("|mB-").append(minBet).append("|mB-").append(maxBet).append("|lSI-").append(levelStructId).toString();
	}

}

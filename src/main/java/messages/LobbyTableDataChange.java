/*
 * Reports one table's lobby statistics, keyed by tableId, as a Message. Average pot is a long and
 * waiting count an int, while hands per hour, tournament game status, player count, average flop
 * seen and reserved count are each one signed byte. The object only stores these values: getters
 * and setters copy them in and out unchanged, and toString lists them in field order behind short
 * tags.
 */
package messages;

import common.Message;

public class LobbyTableDataChange extends Message {
	private static final String MESSAGE_NAME = "LobbyTableDataChange";

	private int tableId;
	/**
	 * The only long field; every other statistic is an int or a byte.
	 */
	private long avgPot;
	/**
	 * Byte fields hold -128 to 127, so a value such as 130 cast to byte wraps to -126. Callers
	 * must keep these counts within that range.
	 */
	private byte handsPerHour;
	private int waitingCount;
	private byte tourneyGameStatus;
	private byte playerCount;
	private byte avgFlopSeen;
	private byte reservedCnt;

	public LobbyTableDataChange() {
	}

	/**
	 * Argument order matches the field-only constructor below apart from the leading
	 * messageNumber, which goes to the Message constructor first.
	 */
	public LobbyTableDataChange(int messageNumber, int tableId, long avgPot,
			byte handsPerHour, int waitingCount, byte tourneyGameStatus,
			byte playerCount, byte avgFlopSeen, byte reservedCnt) {
		super(messageNumber);
		this.tableId = tableId;
		this.avgPot = avgPot;
		this.handsPerHour = handsPerHour;
		this.waitingCount = waitingCount;
		this.tourneyGameStatus = tourneyGameStatus;
		this.playerCount = playerCount;
		this.avgFlopSeen = avgFlopSeen;
		this.reservedCnt = reservedCnt;
	}

	public LobbyTableDataChange(int tableId, long avgPot, byte handsPerHour,
			int waitingCount, byte tourneyGameStatus, byte playerCount,
			byte avgFlopSeen, byte reservedCnt) {
		this.tableId = tableId;
		this.avgPot = avgPot;
		this.handsPerHour = handsPerHour;
		this.waitingCount = waitingCount;
		this.tourneyGameStatus = tourneyGameStatus;
		this.playerCount = playerCount;
		this.avgFlopSeen = avgFlopSeen;
		this.reservedCnt = reservedCnt;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte getAvgFlopSeen() {
		return this.avgFlopSeen;
	}

	public long getAvgPot() {
		return this.avgPot;
	}

	public byte getHandsPerHour() {
		return this.handsPerHour;
	}

	public byte getPlayerCount() {
		return this.playerCount;
	}

	public byte getReservedCnt() {
		return this.reservedCnt;
	}

	public int getTableId() {
		return this.tableId;
	}

	public byte getTourneyGameStatus() {
		return this.tourneyGameStatus;
	}

	public int getWaitingCount() {
		return this.waitingCount;
	}

	public void setAvgFlopSeen(byte avgFlopSeen) {
		this.avgFlopSeen = avgFlopSeen;
	}

	public void setAvgPot(long avgPot) {
		this.avgPot = avgPot;
	}

	public void setHandsPerHour(byte handsPerHour) {
		this.handsPerHour = handsPerHour;
	}

	public void setPlayerCount(byte playerCount) {
		this.playerCount = playerCount;
	}

	public void setReservedCnt(byte reservedCnt) {
		this.reservedCnt = reservedCnt;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTourneyGameStatus(byte tourneyGameStatus) {
		this.tourneyGameStatus = tourneyGameStatus;
	}

	public void setWaitingCount(int waitingCount) {
		this.waitingCount = waitingCount;
	}

	/**
	 * Prints tags in field order; byte fields print as signed decimals, so a wrapped byte shows up
	 * here as a negative number.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append("LobbyTableDataChange")
				.append("|mN-").append(this.msgNumber).append("|tI-").append(
						this.tableId).append("|aP-").append(this.avgPot).append(
						"|hPH-").append(this.handsPerHour).append("|wC-")
				.append(this.waitingCount).append("|tGS-").append(
						this.tourneyGameStatus).append("|pC-").append(
						this.playerCount).append("|aFS-")
				.append(this.avgFlopSeen).append("|rC-").append(
						this.reservedCnt).toString();
	}
}

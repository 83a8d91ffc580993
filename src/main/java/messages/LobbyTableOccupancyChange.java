/*
 * Carries a table's occupancy as a Message: the table id plus player and reserved counts, each
 * count held in one signed byte. Fields are set by constructor or setter, read by getter, and
 * printed by toString after the message number.
 */
package messages;

import common.Message;

public class LobbyTableOccupancyChange extends Message {
	private static final String MESSAGE_NAME = "LobbyTableOccupancyChange";

	private int tableId;
	/**
	 * Signed byte, so counts above 127 wrap to negative values; 128 would read back as -128.
	 */
	private byte playerCount;
	private byte reservedCount;

	public LobbyTableOccupancyChange() {
	}

	public LobbyTableOccupancyChange(int tableId, byte playerCount,
			byte reservedCount) {
		this.tableId = tableId;
		this.playerCount = playerCount;
		this.reservedCount = reservedCount;
	}

	/**
	 * Hands messageNumber to Message before storing the three values.
	 */
	public LobbyTableOccupancyChange(int messageNumber, int tableId,
			byte playerCount, byte reservedCount) {
		super(messageNumber);
		this.tableId = tableId;
		this.playerCount = playerCount;
		this.reservedCount = reservedCount;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte getPlayerCount() {
		return this.playerCount;
	}

	public byte getReservedCount() {
		return this.reservedCount;
	}

	public int getTableId() {
		return this.tableId;
	}

	public void setPlayerCount(byte playerCount) {
		this.playerCount = playerCount;
	}

	public void setReservedCount(byte reservedCount) {
		this.reservedCount = reservedCount;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/**
	 * The tags |tI-, |pC- and |rC- match the ones LobbyTableDataChange prints for its table id,
	 * player count and reserved count.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"LobbyTableOccupancyChange").append("|mN-").append(
				this.msgNumber).append("|tI-").append(this.tableId).append(
				"|pC-").append(this.playerCount).append("|rC-").append(
				this.reservedCount).toString();
	}
}

/*
 * Carries two int counts, tables and players, in a Message. Constructors or setters fill them,
 * getters read them, and toString prints them after the message number as |tC- and |pC- segments.
 */
package messages;

import common.Message;

public class LobbyPlayerTableCounts extends Message {
	private static final String MESSAGE_NAME = "LobbyPlayerTableCounts";

	private int tableCount;
	private int playerCount;

	public LobbyPlayerTableCounts() {
	}

	public LobbyPlayerTableCounts(int tableCount, int playerCount) {
		this.tableCount = tableCount;
		this.playerCount = playerCount;
	}

	/**
	 * Passes messageNumber up to Message before storing the counts; the two-argument form above
	 * skips this and relies on Message's no-argument constructor.
	 */
	public LobbyPlayerTableCounts(int messageNumber, int tableCount,
			int playerCount) {
		super(messageNumber);
		this.tableCount = tableCount;
		this.playerCount = playerCount;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getPlayerCount() {
		return this.playerCount;
	}

	public int getTableCount() {
		return this.tableCount;
	}

	public void setPlayerCount(int playerCount) {
		this.playerCount = playerCount;
	}

	public void setTableCount(int tableCount) {
		this.tableCount = tableCount;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("LobbyPlayerTableCounts")
				.append("|mN-").append(this.msgNumber).append("|tC-").append(
						this.tableCount).append("|pC-").append(this.playerCount)
				.toString();
	}
}

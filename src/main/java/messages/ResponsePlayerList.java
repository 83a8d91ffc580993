/*
 * Groups a table id, a raw list of players and an LSDealerBlindPositions object into one Message.
 * Each value is stored as passed and returned by the getters, and toString prints all three after
 * short tags.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponsePlayerList extends Message {
	private int tableId;

	private List players;

	private LSDealerBlindPositions dealerBlindPositions;

	public ResponsePlayerList() {
	}

	/**
	 * The positions parameter fills the dealerBlindPositions field; msgNo goes to Message.
	 */
	public ResponsePlayerList(int msgNo, int tableId, List players,
			LSDealerBlindPositions positions) {
		super(msgNo);
		this.tableId = tableId;
		this.players = players;
		this.dealerBlindPositions = positions;
	}
    
	/**
	 * Without msgNo, the message number stays at Message's no-argument default.
	 */
	public ResponsePlayerList(int tableId, List players,
			LSDealerBlindPositions positions) {
		this.tableId = tableId;
		this.players = players;
		this.dealerBlindPositions = positions;
	}

	public final String _getMessageName() {
		return "ResponsePlayerList";
	}

	public LSDealerBlindPositions getDealerBlindPositions() {
		return dealerBlindPositions;
	}

	public List getPlayers() {
		return players;
	}

	public int getTableId() {
		return tableId;
	}

	public void setDealerBlindPositions(LSDealerBlindPositions positions) {
		this.dealerBlindPositions = positions;
	}

	public void setPlayers(List players) {
		this.players = players;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponsePlayerList")
				.append("|mN-").append(this.msgNumber).append("|tI-").append(
						this.tableId).append("|p-").append(this.players).append(
						"|dBP-").append(this.dealerBlindPositions).toString();
	}
}

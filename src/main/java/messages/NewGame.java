/*
 * Pairs a long game id with a byte seat number as a named message, built either with or without a
 * message number passed to Message.
 */
package messages;

import common.Message;

public class NewGame extends Message {

	private static final String MESSAGE_NAME = "NewGame";

	private long gameId;
	private byte seatNo;

	public NewGame() {
	}

	public NewGame(long gameId, byte seatNo) {
		this.gameId = gameId;
		this.seatNo = seatNo;
	}

	public NewGame(int msgNo, long gameId, byte seatNo) {
		super(msgNo);
		this.gameId = gameId;
		this.seatNo = seatNo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getGameId() {
		return gameId;
	}

	public byte getSeatNo() {
		return seatNo;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public void setSeatNo(byte seatNo) {
		this.seatNo = seatNo;
	}

	/**
	 * For game 42 at seat 3, the part after the name and number is |gI-42|sN-3.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|gI-").append(gameId)
			  .append("|sN-").append(seatNo)
			  .toString();
	}
}

/*
 * Carries a long mtctId, a long chip count and an int position that are set through the
 * constructors or setters and read back unchanged. toString prints them after short tags.
 */
package messages;

import common.Message;

public class ResponsePlayerTrackInfo extends Message {
	private long mtctId;

	/**
	 * A long, so chip totals beyond the int range still fit.
	 */
	private long chipsInPlay;

	private int playerCurrentPosition;

	public ResponsePlayerTrackInfo() {
	}

	/**
	 * The gameId parameter is stored in the mtctId field, so getMtctId returns whatever was passed
	 * as gameId; msgNo goes to Message.
	 */
	public ResponsePlayerTrackInfo(int msgNo, long gameId, long chipsInPlay,
			int playerCurrentPosition) {
		super(msgNo);
		this.mtctId = gameId;
		this.chipsInPlay = chipsInPlay;
		this.playerCurrentPosition = playerCurrentPosition;
	}
    
	public ResponsePlayerTrackInfo(long gameId, long chipsInPlay,
			int playerCurrentPosition) {
		this.mtctId = gameId;
		this.chipsInPlay = chipsInPlay;
		this.playerCurrentPosition = playerCurrentPosition;
	}

	public final String _getMessageName() {
		return "ResponsePlayerTrackInfo";
	}

	public long getChipsInPlay() {
		return chipsInPlay;
	}

	public long getMtctId() {
		return mtctId;
	}

	public int getPlayerCurrentPosition() {
		return playerCurrentPosition;
	}

	public void setChipsInPlay(long chipsInPlay) {
		this.chipsInPlay = chipsInPlay;
	}

	/**
	 * Also takes a parameter named gameId and writes it to mtctId.
	 */
	public void setMtctId(long gameId) {
		this.mtctId = gameId;
	}

	public void setPlayerCurrentPosition(int playerCurrentPosition) {
		this.playerCurrentPosition = playerCurrentPosition;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponsePlayerTrackInfo")
				.append("|mN-").append(this.msgNumber).append("|mI-").append(
						this.mtctId).append("|cIP-").append(this.chipsInPlay)
				.append("|pCP-").append(this.playerCurrentPosition).toString();
	}
}

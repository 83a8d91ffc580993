package messages;

import common.Message;

/**
 * Message sent when a SNG Tournment Jackpot game is about to start.
 */
public class SNGJPGameAboutToStart extends Message {

	private static final String MESSAGE_NAME = "SNGJPGameAboutToStart";

	/** ID of Tournment Jackpot SNG game. */
	private int sngJackpotID;

	/** ID of the table to play the Tournment Jackpot SNG game. */
	private int tableId;

	/** SNG Tournment Jackpot instance ID of the current tournment instance. */
	private int sngJPInstanceID;

	/**
	 * The game start time.
	 */
	private String gamePlayStartTime;

	/**
	 * SNG Jackpot payout info object.
	 */
	private SNGJPPayoutInfo sngJackpotPayoutInfo;

	/** Default constructor */
	public SNGJPGameAboutToStart() {
		super();
	}

	/**
	 * sngJackpotID names the jackpot game and sngJPInstanceID the instance that is starting. They
	 * sit next to tableId as three int parameters, so the compiler cannot catch a swap.
	 */
	public SNGJPGameAboutToStart(int msgNumber, int sngJackpotID, int tableId,
			int sngJPInstanceID, String gamePlayStartTime,
			SNGJPPayoutInfo sngJackpotPayoutInfo) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.tableId = tableId;
		this.sngJPInstanceID = sngJPInstanceID;
		this.gamePlayStartTime = gamePlayStartTime;
		this.sngJackpotPayoutInfo = sngJackpotPayoutInfo;
	}

	/**
	 * Calls Message's no-argument constructor, so the message number is left at Message's default.
	 */
	public SNGJPGameAboutToStart(int sngJackpotID, int tableId, int sngJPInstanceID,
			String gamePlayStartTime, SNGJPPayoutInfo sngJackpotPayoutInfo) {
		super();
		this.sngJackpotID = sngJackpotID;
		this.tableId = tableId;
		this.sngJPInstanceID = sngJPInstanceID;
		this.gamePlayStartTime = gamePlayStartTime;
		this.sngJackpotPayoutInfo = sngJackpotPayoutInfo;
	}

	/** Returns message name */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * The start time is carried as text and is never parsed here; its format is whatever the
	 * sender wrote.
	 */
	public String getGamePlayStartTime() {
		return gamePlayStartTime;
	}

	public int getSngJPInstanceID() {
		return sngJPInstanceID;
	}

	public int getSngJackpotID() {
		return sngJackpotID;
	}

	public SNGJPPayoutInfo getSngJackpotPayoutInfo() {
		return sngJackpotPayoutInfo;
	}

	public int getTableId() {
		return tableId;
	}

	public void setGamePlayStartTime(String gamePlayStartTime) {
		this.gamePlayStartTime = gamePlayStartTime;
	}

	public void setSngJPInstanceID(int sngJPInstanceID) {
		this.sngJPInstanceID = sngJPInstanceID;
	}

	public void setSngJackpotID(int sngJackpotID) {
		this.sngJackpotID = sngJackpotID;
	}

	public void setSngJackpotPayoutInfo(SNGJPPayoutInfo sngJackpotPayoutInfo) {
		this.sngJackpotPayoutInfo = sngJackpotPayoutInfo;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/** Returns String representation */
	public String toString() {
		// The "|sJPI-" tag here prints the payout info object, while in SNGJPCard the same tag
		// prints sngJPId, so log lines must be read by message name first. The payout info prints
		// through its own toString, or as "null".
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|sJID-").append(sngJackpotID)
				.append("|tI-").append(tableId).append("|sJPIID-").append(
						sngJPInstanceID).append("|gPST-").append(gamePlayStartTime)
				.append("|sJPI-").append(sngJackpotPayoutInfo).toString();
	}

}

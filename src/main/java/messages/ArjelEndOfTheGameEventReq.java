package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Carries a hand's identifiers, its stake pair and a table of round data. Every value is stored as
 * given, with no checks between them.
 */
public class ArjelEndOfTheGameEventReq extends Message {

	private static final String MESSAGE_NAME = "ArjelEndOfTheGameEventReq";

	private long conversationId;

	/**
	 * Only -128 to 127 fit in a byte. An int code such as 200 cast to byte arrives here as -56.
	 */
	private byte gameType;

	private long lowerStake;

	private long upperStake;

	/**
	 * tournId is an int while handNumber and conversationId are longs, so tournament ids above
	 * 2147483647 cannot be held.
	 */
	private int tournId;

	private long handNumber;

	private Hashtable roundsInfo;

	public ArjelEndOfTheGameEventReq() {

	}

	public ArjelEndOfTheGameEventReq(int msgNumber, long conversationId,
			byte gameType, long lowerStake, long upperStake, int tournId,
			long handNumber, Hashtable roundsInfo) {
		super(msgNumber);
		this.conversationId = conversationId;
		this.gameType = gameType;
		this.lowerStake = lowerStake;
		this.upperStake = upperStake;
		this.tournId = tournId;
		this.handNumber = handNumber;
		this.roundsInfo = roundsInfo;
	}

	/**
	 * msgNumber is not set here; it keeps whatever Message's no-argument constructor gives it.
	 */
	public ArjelEndOfTheGameEventReq(long conversationId, byte gameType,
			long lowerStake, long upperStake, int tournId, long handNumber,
			Hashtable roundsInfo) {
		this.conversationId = conversationId;
		this.gameType = gameType;
		this.lowerStake = lowerStake;
		this.upperStake = upperStake;
		this.tournId = tournId;
		this.handNumber = handNumber;
		this.roundsInfo = roundsInfo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the conversationId.
	 */
	public long getConversationId() {
		return conversationId;
	}

	/**
	 * @return Returns the gameType.
	 */
	public byte getGameType() {
		return gameType;
	}

	/**
	 * @return Returns the handNumber.
	 */
	public long getHandNumber() {
		return handNumber;
	}

	/**
	 * @return Returns the lowerStake.
	 */
	public long getLowerStake() {
		return lowerStake;
	}

	/**
	 * @return Returns the roundsInfo.
	 */
	public Hashtable getRoundsInfo() {
		return roundsInfo;
	}

	/**
	 * @return Returns the tournId.
	 */
	public int getTournId() {
		return tournId;
	}

	/**
	 * @return Returns the upperStake.
	 */
	public long getUpperStake() {
		return upperStake;
	}

	/**
	 * @param conversationId
	 *            The conversationId to set.
	 */
	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	/**
	 * @param gameType
	 *            The gameType to set.
	 */
	public void setGameType(byte gameType) {
		this.gameType = gameType;
	}

	/**
	 * @param handNumber
	 *            The handNumber to set.
	 */
	public void setHandNumber(long handNumber) {
		this.handNumber = handNumber;
	}

	/**
	 * @param lowerStake
	 *            The lowerStake to set.
	 */
	public void setLowerStake(long lowerStake) {
		this.lowerStake = lowerStake;
	}

	/**
	 * @param roundsInfo
	 *            The roundsInfo to set.
	 */
	public void setRoundsInfo(Hashtable roundsInfo) {
		this.roundsInfo = roundsInfo;
	}

	/**
	 * @param tournId
	 *            The tournId to set.
	 */
	public void setTournId(int tournId) {
		this.tournId = tournId;
	}

	/**
	 * @param upperStake
	 *            The upperStake to set.
	 */
	public void setUpperStake(long upperStake) {
		this.upperStake = upperStake;
	}

	public String toString() {
		StringBuffer builder = new StringBuffer();
		builder.append("|MN-").append(MESSAGE_NAME);
		builder.append("|mN-").append(msgNumber);
		builder.append("|cI-").append(conversationId);
		// The byte prints as a signed decimal, so a code cast in from 200 prints as "|gT--56".
		builder.append("|gT-").append(gameType);
		builder.append("|lS-").append(lowerStake);
		builder.append("|uS-").append(upperStake);
		builder.append("|tI-").append(tournId);
		builder.append("|hN-").append(handNumber);
		// Printed through Hashtable.toString, with entries in hash order.
		builder.append("|rI-").append(roundsInfo);
		return builder.toString();
	}
}

/*
 * Bundles a conversation id, a hand number and a Hashtable of player entries into one Message.
 * Both field-setting constructors take the table under the parameter name players and store it in
 * playersInfo, which the getter, the setter and toString then use.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class ArjelEndOfTheGameSeatData extends Message {

	private static final String MESSAGE_NAME = "ArjelEndOfTheGameSeatData";

	private long conversationId;

	private long handNumber;

	/**
	 * Held by reference as given; a null table is accepted and prints as null in toString.
	 */
	private Hashtable playersInfo;

	public ArjelEndOfTheGameSeatData() {
	}

	/**
	 * Forwards msgNumber to Message; the no-argument and three-argument forms do not.
	 */
	public ArjelEndOfTheGameSeatData(int msgNumber, long conversationId,
			long handNumber, Hashtable players) {
		super(msgNumber);
		this.conversationId = conversationId;
		this.handNumber = handNumber;
		this.playersInfo = players;
	}

	public ArjelEndOfTheGameSeatData(long conversationId, long handNumber,
			Hashtable players) {
		this.conversationId = conversationId;
		this.handNumber = handNumber;
		this.playersInfo = players;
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
	 * @return Returns the handNumber.
	 */
	public long getHandNumber() {
		return handNumber;
	}

	/**
	 * @return Returns the playersInfo.
	 */
	public Hashtable getPlayersInfo() {
		return playersInfo;
	}

	/**
	 * @param conversationId
	 *            The conversationId to set.
	 */
	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	/**
	 * @param handNumber
	 *            The handNumber to set.
	 */
	public void setHandNumber(long handNumber) {
		this.handNumber = handNumber;
	}

	/**
	 * @param players
	 *            The playersInfo to set.
	 */
	public void setPlayersInfo(Hashtable players) {
		this.playersInfo = players;
	}

	public String toString() {
		StringBuffer builder = new StringBuffer();
		builder.append("|MN-").append(MESSAGE_NAME);
		builder.append("|mN-").append(msgNumber);
		builder.append("|cI-").append(conversationId);
		builder.append("|hN-").append(handNumber);
		// Prints the whole Hashtable through its toString, so the output grows with the number of
		// entries it holds.
		builder.append("|pI-").append(playersInfo);
		return builder.toString();
	}

}

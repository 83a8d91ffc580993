/*
 * Returns the outcome of an end-of-game request as a Message: a conversation id, a validity flag,
 * three maps of details and an ArjelPlayerCards value. The constructors fill all six fields at
 * once, with or without passing a message number to Message. The getters and setters then expose
 * each field separately. toString writes every field after the message name and number, so the
 * whole response appears on one line.
 */
package messages;

import common.Message;

import java.util.Map;

public class ArjelEndOfTheGameEventRes extends Message {

	private static final String MESSAGE_NAME = "ArjelEndOfTheGameEventRes";

	/**
	 * The no-argument constructor leaves this at 0 and the flag below at false, so a response
	 * built that way and never filled in reads as conversation 0 with invalid data.
	 */
	private long conversationId;

	private boolean isValidGameData;

	/**
	 * The three maps are raw and held by reference, so changes the caller makes after handing them
	 * in show up in this message and in its toString.
	 */
	private Map rakeDetails;

	private Map showCardsDetails;

	private Map tourneySessionids;

	private ArjelPlayerCards allPlayersCards;

	public ArjelEndOfTheGameEventRes() {
	}

	/**
	 * The only constructor that forwards msgNumber to Message; the six-argument form below leaves
	 * it to Message's no-argument constructor.
	 */
	public ArjelEndOfTheGameEventRes(int msgNumber, long conversationId,
			boolean isValidGameData, Map rakeDetails, Map showCardsDetails,
			Map tourneySessionids, ArjelPlayerCards allPlayersCards) {
		super(msgNumber);
		this.conversationId = conversationId;
		this.isValidGameData = isValidGameData;
		this.rakeDetails = rakeDetails;
		this.showCardsDetails = showCardsDetails;
		this.tourneySessionids = tourneySessionids;
		this.allPlayersCards = allPlayersCards;
	}

	public ArjelEndOfTheGameEventRes(long conversationId,
			boolean isValidGameData, Map rakeDetails, Map showCardsDetails,
			Map tourneySessionids, ArjelPlayerCards allPlayersCards) {
		this.conversationId = conversationId;
		this.isValidGameData = isValidGameData;
		this.rakeDetails = rakeDetails;
		this.showCardsDetails = showCardsDetails;
		this.tourneySessionids = tourneySessionids;
		this.allPlayersCards = allPlayersCards;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the allPlayersCards.
	 */
	public ArjelPlayerCards getAllPlayersCards() {
		return allPlayersCards;
	}

	/**
	 * @return Returns the conversationId.
	 */
	public long getConversationId() {
		return conversationId;
	}

	/**
	 * @return Returns the isValidGameData.
	 */
	public boolean getIsValidGameData() {
		return isValidGameData;
	}

	/**
	 * @return Returns the rakeDetails.
	 */
	public Map getRakeDetails() {
		return rakeDetails;
	}

	/**
	 * @return Returns the showCardsDetails.
	 */
	public Map getShowCardsDetails() {
		return showCardsDetails;
	}

	/**
	 * @return Returns the tourneySessionids.
	 */
	public Map getTourneySessionids() {
		return tourneySessionids;
	}

	/**
	 * @param allPlayersCards
	 *            The allPlayersCards to set.
	 */
	public void setAllPlayersCards(ArjelPlayerCards allPlayersCards) {
		this.allPlayersCards = allPlayersCards;
	}

	/**
	 * @param conversationId
	 *            The conversationId to set.
	 */
	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	/**
	 * @param isValidGameData
	 *            The isValidGameData to set.
	 */
	public void setIsValidGameData(boolean isValidGameData) {
		this.isValidGameData = isValidGameData;
	}

	/**
	 * @param rakeDetails
	 *            The rakeDetails to set.
	 */
	public void setRakeDetails(Map rakeDetails) {
		this.rakeDetails = rakeDetails;
	}

	/**
	 * @param showCardsDetails
	 *            The showCardsDetails to set.
	 */
	public void setShowCardsDetails(Map showCardsDetails) {
		this.showCardsDetails = showCardsDetails;
	}

	/**
	 * @param tourneySessionids
	 *            The tourneySessionids to set.
	 */
	public void setTourneySessionids(Map tourneySessionids) {
		this.tourneySessionids = tourneySessionids;
	}

	/**
	 * Example: id 12, valid data, three empty HashMaps, no cards and number 3 gives
	 * |MN-ArjelEndOfTheGameEventRes|mN-3|cI-12|iVGD-true|rD-{}|sCD-{}|tS-{}|aPC-null.
	 */
	public String toString() {
		StringBuffer builder = new StringBuffer();
		builder.append("|MN-").append(MESSAGE_NAME);
		builder.append("|mN-").append(msgNumber);
		builder.append("|cI-").append(conversationId);
		builder.append("|iVGD-").append(isValidGameData);
		builder.append("|rD-").append(rakeDetails);
		builder.append("|sCD-").append(showCardsDetails);
		builder.append("|tS-").append(tourneySessionids);
		// allPlayersCards is written through its own toString, or as null when unset.
		builder.append("|aPC-").append(allPlayersCards);
		return builder.toString();
	}
}

package messages;

import common.Message;

import java.util.List;

/**
 * Carries one player's card and tracker fields as a Message. Both list fields are raw List, so
 * nothing here checks their element types. The default constructor leaves the ints at 0 and the
 * list and name fields null.
 */
public class PlayerLobbyToGameplayTrackerInfo extends Message {

	/**
	 * Returned by _getMessageName and written first by toString. It matches the class's simple
	 * name.
	 */
	private static final String MESSAGE_NAME = "PlayerLobbyToGameplayTrackerInfo";
	/* Instance variables */

	/** PlayerTracking Attribute cardId */
	private int cardId;
	/** PlayerTracking Attribute lobbyType */
	private int lobbyType;
	/** PlayerTracking Attribute originalCardPosition */
	private int originalCardPosition;
	/** PlayerTracking Attribute currentCardPosition */
	private int currentCardPosition;
	/** PlayerTracking Attribute trackerIdList */
	private List trackerIdList;
	/** PlayerTracking Attribute filterUsedByPlayer */
	private int filterUsedByPlayer;
	/** PlayerTracking Attribute cardType */
	private int cardType;
	/** PlayerTracking Attribute tourneyId */
	private int tourneyId;
	/** PlayerTracking Attribute playerAccountName */
	private String playerAccountName;
	/** PlayerTracking Attribute tag */
	private int tag;
	/** PlayerTracking Attribute topCardIds */
	private List topCardIds;

	/** Default constructor */
	public PlayerLobbyToGameplayTrackerInfo() {

	}

	/** All Attribute Constructor */
	public PlayerLobbyToGameplayTrackerInfo(int msgNum_,

	final int cardId_, final int lobbyType_, final int originalCardPosition_, final int currentCardPosition_,
			final List trackerIdList_, final int filterUsedByPlayer_, final int cardType_, final int tourneyId_,
			final String playerAccountName_, final int tag_, final List topCardIds_) {
		// Handing msgNum_ to Message sets the msgNumber that toString prints as "|mN-".
		super(msgNum_);

		cardId = cardId_;
		lobbyType = lobbyType_;
		originalCardPosition = originalCardPosition_;
		currentCardPosition = currentCardPosition_;
		// The caller's list is kept by reference, not copied, so later changes to it show up in
		// this message.
		trackerIdList = trackerIdList_;
		filterUsedByPlayer = filterUsedByPlayer_;
		cardType = cardType_;
		tourneyId = tourneyId_;
		playerAccountName = playerAccountName_;
		tag = tag_;
		topCardIds = topCardIds_;
	}

	/** All Attribute Constructor */
	public PlayerLobbyToGameplayTrackerInfo(

	final int cardId_, final int lobbyType_, final int originalCardPosition_, final int currentCardPosition_,
			final List trackerIdList_, final int filterUsedByPlayer_, final int cardType_, final int tourneyId_,
			final String playerAccountName_, final int tag_, final List topCardIds_) {
		// This constructor does not call super(msgNum_), so msgNumber stays as Message's
		// no-argument constructor leaves it.
		cardId = cardId_;
		lobbyType = lobbyType_;
		originalCardPosition = originalCardPosition_;
		currentCardPosition = currentCardPosition_;
		trackerIdList = trackerIdList_;
		filterUsedByPlayer = filterUsedByPlayer_;
		cardType = cardType_;
		tourneyId = tourneyId_;
		playerAccountName = playerAccountName_;
		tag = tag_;
		topCardIds = topCardIds_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for cardId */
	public int getCardId() {
		return cardId;
	}

	/** Getter for cardType */
	public int getCardType() {
		return cardType;
	}

	/** Getter for currentCardPosition */
	public int getCurrentCardPosition() {
		return currentCardPosition;
	}

	/** Getter for filterUsedByPlayer */
	public int getFilterUsedByPlayer() {
		return filterUsedByPlayer;
	}

	/** Getter for lobbyType */
	public int getLobbyType() {
		return lobbyType;
	}

	/** Getter for originalCardPosition */
	public int getOriginalCardPosition() {
		return originalCardPosition;
	}

	/** Getter for playerAccountName */
	public String getPlayerAccountName() {
		return playerAccountName;
	}

	/** Getter for tag */
	public int getTag() {
		return tag;
	}

	/** Getter for topCardIds */
	public List getTopCardIds() {
		// Returns the stored list itself, so changes through it alter this message.
		return topCardIds;
	}

	/** Getter for tourneyId */
	public int getTourneyId() {
		return tourneyId;
	}

	/** Getter for trackerIdList */
	public List getTrackerIdList() {
		// Returns the stored list itself, not a copy.
		return trackerIdList;
	}

	/** Setter for cardId */
	public void setCardId(final int cardId_) {
		cardId = cardId_;
	}

	/** Setter for cardType */
	public void setCardType(final int cardType_) {
		cardType = cardType_;
	}

	/** Setter for currentCardPosition */
	public void setCurrentCardPosition(final int currentCardPosition_) {
		currentCardPosition = currentCardPosition_;
	}

	/** Setter for filterUsedByPlayer */
	public void setFilterUsedByPlayer(final int filterUsedByPlayer_) {
		filterUsedByPlayer = filterUsedByPlayer_;
	}

	/** Setter for lobbyType */
	public void setLobbyType(final int lobbyType_) {
		lobbyType = lobbyType_;
	}

	/** Setter for originalCardPosition */
	public void setOriginalCardPosition(final int originalCardPosition_) {
		originalCardPosition = originalCardPosition_;
	}

	/** Setter for playerAccountName */
	public void setPlayerAccountName(final String playerAccountName_) {
		playerAccountName = playerAccountName_;
	}

	/** Setter for tag */
	public void setTag(final int tag_) {
		tag = tag_;
	}

	/** Setter for topCardIds */
	public void setTopCardIds(final List topCardIds_) {
		topCardIds = topCardIds_;
	}

	/** Setter for tourneyId */
	public void setTourneyId(final int tourneyId_) {
		tourneyId = tourneyId_;
	}

	/** Setter for trackerIdList */
	public void setTrackerIdList(final List trackerIdList_) {
		trackerIdList = trackerIdList_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		// The format is "|MN-" plus the name, "|mN-" plus msgNumber, then one "|key-value" per
		// field in declaration order. Example:
		// "|MN-PlayerLobbyToGameplayTrackerInfo|mN-5|cI-12|lT-0|...|tCI-[3, 7]". Unset lists and
		// names print as "null".
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		sb.append("|cI-").append(cardId);
		sb.append("|lT-").append(lobbyType);
		sb.append("|oCP-").append(originalCardPosition);
		sb.append("|cCP-").append(currentCardPosition);
		sb.append("|tIL-").append(trackerIdList);
		sb.append("|fUBP-").append(filterUsedByPlayer);
		sb.append("|cT-").append(cardType);
		sb.append("|tI-").append(tourneyId);
		sb.append("|pAN-").append(playerAccountName);
		sb.append("|t-").append(tag);
		sb.append("|tCI-").append(topCardIds);

		return sb.toString();
	}

}

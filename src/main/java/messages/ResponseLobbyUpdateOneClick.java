/*
 * Holds one lobby update as a plain value object: a map of cards, two ordering lists, a list of
 * deleted card ids, a snapshot time, a lobby type, two boolean flags and a ticket-card list.
 * Either constructor or the setters fill the fields, and the getters read them back. Nothing is
 * validated, copied or derived, so the caller's collections are stored and returned by reference.
 * toString lists every field after a short tag.
 */
package messages;

import common.Message;

import java.util.List;
import java.util.Map;

public class ResponseLobbyUpdateOneClick extends Message {
	/**
	 * Raw Map, so key and value types are not checked here; the code that fills it fixes them, and
	 * readers must cast what they take out.
	 */
	private Map allCardsMap;

	private List allCardsOrder;

	private List topCardsOrder;

	private int lobbyType;

	private long snapShotTimeInNanos;

	private boolean isFullUpdate;

	private List deletedCardIds;

	private boolean clearAllOneClickUpdate;

	private List tourneyTicketCards;

	/**
	 * Leaves every field at its Java default (null, 0 or false) until the setters are called.
	 */
	public ResponseLobbyUpdateOneClick() {
	}

	/**
	 * Forwards msgNo to the Message constructor, then stores each argument unchanged; later
	 * changes to the passed collections show through the getters.
	 */
	public ResponseLobbyUpdateOneClick(int msgNo, Map allCardsMap, List allCardsOrder,
			List topCardsOrder, int lobbyType, long snapShotTimeInNanos,
			boolean isFullUpdate, List deletedCardIds,
			boolean clearAllOneClickUpdate, List tourneyTicketCards) {
		super(msgNo);
		this.allCardsMap = allCardsMap;
		this.allCardsOrder = allCardsOrder;
		this.topCardsOrder = topCardsOrder;
		this.lobbyType = lobbyType;
		this.snapShotTimeInNanos = snapShotTimeInNanos;
		this.isFullUpdate = isFullUpdate;
		this.deletedCardIds = deletedCardIds;
		this.clearAllOneClickUpdate = clearAllOneClickUpdate;
		this.tourneyTicketCards = tourneyTicketCards;
	}
    
	/**
	 * Same as the constructor above but without msgNo, so the message number is whatever Message's
	 * no-argument constructor leaves in place.
	 */
	public ResponseLobbyUpdateOneClick(Map allCardsMap, List allCardsOrder,
			List topCardsOrder, int lobbyType, long snapShotTimeInNanos,
			boolean isFullUpdate, List deletedCardIds,
			boolean clearAllOneClickUpdate, List tourneyTicketCards) {
		this.allCardsMap = allCardsMap;
		this.allCardsOrder = allCardsOrder;
		this.topCardsOrder = topCardsOrder;
		this.lobbyType = lobbyType;
		this.snapShotTimeInNanos = snapShotTimeInNanos;
		this.isFullUpdate = isFullUpdate;
		this.deletedCardIds = deletedCardIds;
		this.clearAllOneClickUpdate = clearAllOneClickUpdate;
		this.tourneyTicketCards = tourneyTicketCards;
	}

	/**
	 * Returns a fixed name equal to the class name; final, so a subclass cannot change the name
	 * this message reports.
	 */
	public final String _getMessageName() {
		return "ResponseLobbyUpdateOneClick";
	}

	public Map getAllCardsMap() {
		return allCardsMap;
	}

	public List getAllCardsOrder() {
		return allCardsOrder;
	}

	public boolean getClearAllOneClickUpdate() {
		return clearAllOneClickUpdate;
	}

	public List getDeletedCardIds() {
		return deletedCardIds;
	}

	public boolean getIsFullUpdate() {
		return isFullUpdate;
	}

	public int getLobbyType() {
		return lobbyType;
	}

	public long getSnapShotTimeInNanos() {
		return snapShotTimeInNanos;
	}

	public List getTopCardsOrder() {
		return topCardsOrder;
	}

	public List getTourneyTicketCards() {
		return tourneyTicketCards;
	}

	public void setAllCardsMap(Map allCardsMap) {
		this.allCardsMap = allCardsMap;
	}

	public void setAllCardsOrder(List allCardsOrder) {
		this.allCardsOrder = allCardsOrder;
	}

	public void setClearAllOneClickUpdate(boolean clearAllOneClickUpdate) {
		this.clearAllOneClickUpdate = clearAllOneClickUpdate;
	}

	public void setDeletedCardIds(List deletedCardIds) {
		this.deletedCardIds = deletedCardIds;
	}

	public void setIsFullUpdate(boolean isFullUpdate) {
		this.isFullUpdate = isFullUpdate;
	}

	public void setLobbyType(int lobbyType) {
		this.lobbyType = lobbyType;
	}

	public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
		this.snapShotTimeInNanos = snapShotTimeInNanos;
	}

	public void setTopCardsOrder(List topCardsOrder) {
		this.topCardsOrder = topCardsOrder;
	}

	public void setTourneyTicketCards(List tourneyTicketCards) {
		this.tourneyTicketCards = tourneyTicketCards;
	}

	/**
	 * Builds a pipe-separated line with abbreviated tags (|lT- for lobbyType, |iFU- for
	 * isFullUpdate). Collections print through their own toString, and a null field appears as the
	 * text null.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponseLobbyUpdateOneClick").append("|mN-").append(
				this.msgNumber).append("|aCM-").append(this.allCardsMap)
				.append("|aCO-").append(this.allCardsOrder).append("|tCO-")
				.append(this.topCardsOrder).append("|lT-").append(
						this.lobbyType).append("|sSTIN-").append(
						this.snapShotTimeInNanos).append("|iFU-").append(
						this.isFullUpdate).append("|dCI-").append(
						this.deletedCardIds).append("|cAOCU-").append(
						this.clearAllOneClickUpdate).append("|tTC-").append(
						this.tourneyTicketCards).toString();
	}
}

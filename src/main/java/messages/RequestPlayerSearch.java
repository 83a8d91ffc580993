/*
 * Holds a request that carries a raw List of player ids to look up. The list is stored and
 * returned by reference, so the object and its caller share one list. Only the two-argument
 * constructor sends msgNumber to Message.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestPlayerSearch extends Message {
	
	/**
	 * The list is not copied on the way in or out, so later changes by the caller appear in this
	 * request. The element type is not enforced.
	 */
	private List playerIdsToSearch;
	
	public RequestPlayerSearch() {
			
	}
	public RequestPlayerSearch(int msgNumber, List playerIdsToSearch) {
		super(msgNumber);
		this.playerIdsToSearch = playerIdsToSearch;
	}
	
	public RequestPlayerSearch(List playerIdsToSearch) {
 
		this.playerIdsToSearch = playerIdsToSearch;
	}
	private static final String MESSAGE_NAME = "RequestPlayerSearch";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	public List getPlayerIdsToSearch() {
		return playerIdsToSearch;
	} 
	
	public void setPlayerIdsToSearch(List playerIdsToSearch) {
		this.playerIdsToSearch = playerIdsToSearch;
	}
	
	/**
	 * The list is appended through its own toString, so ids 3 and 8 in an ArrayList give |pITS-[3,
	 * 8], and a null list gives |pITS-null.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|pITS-");
		buf.append(playerIdsToSearch);
		return buf.toString();
	}
}

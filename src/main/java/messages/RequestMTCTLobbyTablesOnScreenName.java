/*
 * Holds a request for the tables of the tournament given by mtctId, located by a player's
 * screenName rather than a page. Alongside it travel tournamentCategory and a
 * keepPlayerSubscription flag. Fields are filled by a constructor or setters and read through
 * getters. Only the five-argument constructor forwards msgNumber to Message. toString renders all
 * fields as a pipe-delimited trace.
 */
package messages;

import common.Message;

public class RequestMTCTLobbyTablesOnScreenName extends Message {
	
	private int mtctId;
	/**
	 * Kept as the reference supplied; neither constructors nor setScreenName reject null or empty
	 * text.
	 */
	private String screenName;
	private int tournamentCategory;
	private boolean keepPlayerSubscription;
	
	public RequestMTCTLobbyTablesOnScreenName() {
			
	}
	
	public RequestMTCTLobbyTablesOnScreenName(int msgNumber, int mtctId, String screenName, int tournamentCategory, boolean keepPlayerSubscription) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.screenName = screenName;
		this.tournamentCategory = tournamentCategory;
		this.keepPlayerSubscription = keepPlayerSubscription;
	}
	
	/**
	 * msgNumber is left to Message's no-arg constructor, because super(msgNumber) is not invoked.
	 */
	public RequestMTCTLobbyTablesOnScreenName(int mtctId, String screenName, int tournamentCategory, boolean keepPlayerSubscription) {
 
		this.mtctId = mtctId;
		this.screenName = screenName;
		this.tournamentCategory = tournamentCategory;
		this.keepPlayerSubscription = keepPlayerSubscription;
	}
	
	private static final String MESSAGE_NAME = "RequestMTCTLobbyTablesOnScreenName";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getKeepPlayerSubscription() {
		return keepPlayerSubscription;
	} 
	
	public int getMtctId() {
		return mtctId;
	} 
	
	public String getScreenName() {
		return screenName;
	}
	
	public int getTournamentCategory() {
		return tournamentCategory;
	} 
	
	public void setKeepPlayerSubscription(boolean keepPlayerSubscription) {
		this.keepPlayerSubscription = keepPlayerSubscription;
	}
	
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}
	
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}
	
	public void setTournamentCategory(int tournamentCategory){
		this.tournamentCategory = tournamentCategory;
	}
	
	/**
	 * A null screenName prints as the word null via StringBuffer.append. For example, msgNumber 3,
	 * mtctId 8, screenName null, category 1 and true give
	 * |MN-RequestMTCTLobbyTablesOnScreenName|mN-3|mI-8|sN-null|tC-1|kPS-true.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|mI-");
		buf.append(mtctId);
		buf.append("|sN-");
		buf.append(screenName);
		buf.append("|tC-");
		buf.append(tournamentCategory);
		buf.append("|kPS-");
		buf.append(keepPlayerSubscription);
		return buf.toString();
	}
	
}

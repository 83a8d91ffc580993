/*
 * Holds a request for the grid of the tournament given by mtctId, located by a player's screenName
 * rather than by page number. It is a mutable holder whose fields are set through a constructor or
 * setters and read back through getters. Only the five-argument constructor passes msgNumber to
 * the Message superclass. toString writes every field as a pipe-delimited key-value trace for
 * logging.
 */
package messages;

import common.Message;

public class RequestMTCTLobbyGridOnScreenName extends Message {
	
	private int mtctId;
	/**
	 * Stored by reference as given; null is not rejected by any constructor or setter.
	 */
	private String screenName;
	private int tournamentCategory;
	private boolean keepTableSubscription;
	
	public RequestMTCTLobbyGridOnScreenName() {
			
	}
	
	public RequestMTCTLobbyGridOnScreenName(int msgNumber, int mtctId, String screenName, int tournamentCategory, boolean keepTableSubscription) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.screenName = screenName;
		this.tournamentCategory = tournamentCategory;
		this.keepTableSubscription = keepTableSubscription;
	}
	
	/**
	 * Without super(msgNumber), msgNumber keeps the value from Message's no-arg constructor.
	 */
	public RequestMTCTLobbyGridOnScreenName(int mtctId, String screenName, int tournamentCategory, boolean keepTableSubscription) {
 
		this.mtctId = mtctId;
		this.screenName = screenName;
		this.tournamentCategory = tournamentCategory;
		this.keepTableSubscription = keepTableSubscription;
	}
	
	private static final String MESSAGE_NAME = "RequestMTCTLobbyGridOnScreenName";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getKeepTableSubscription() {
		return keepTableSubscription;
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
	
	public void setKeepTableSubscription(boolean keepTableSubscription) {
		this.keepTableSubscription = keepTableSubscription;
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
	 * A null screenName is appended by StringBuffer as the text null, so the trace reads |sN-null
	 * instead of failing.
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
		buf.append("|kTS-");
		buf.append(keepTableSubscription);
		return buf.toString();
	}
	
}

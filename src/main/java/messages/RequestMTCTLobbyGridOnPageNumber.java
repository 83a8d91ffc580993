/*
 * Holds a request for one numbered page of a grid for the tournament given by mtctId, filtered by
 * tournamentCategory. The object is a mutable data holder that stores fields and formats them,
 * with no other behaviour. Callers build it with the five-argument constructor to pass msgNumber
 * to the Message superclass, or with the four-argument or empty ones and then set fields. toString
 * produces a pipe-delimited trace with fixed short keys.
 */
package messages;

import common.Message;

public class RequestMTCTLobbyGridOnPageNumber extends Message {
	
	private int mtctId;
	private int pageNumber;
	private int tournamentCategory;
	/**
	 * Carried to the receiver as given; nothing in this class reads or acts on this flag.
	 */
	private boolean keepTableSubscription;	
	public RequestMTCTLobbyGridOnPageNumber() {
			
	}
	/**
	 * The only constructor here that forwards msgNumber to Message; the other two leave it at
	 * whatever the superclass no-arg constructor sets.
	 */
	public RequestMTCTLobbyGridOnPageNumber(int msgNumber, int mtctId, int pageNumber, int tournamentCategory, boolean keepTableSubscription) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.pageNumber = pageNumber;
		this.tournamentCategory = tournamentCategory;
		this.keepTableSubscription = keepTableSubscription;
	}
	/**
	 * Any int is accepted for pageNumber, including zero or negative values; no range is enforced
	 * here.
	 */
	public RequestMTCTLobbyGridOnPageNumber(int mtctId, int pageNumber, int tournamentCategory, boolean keepTableSubscription) {
 
		this.mtctId = mtctId;
		this.pageNumber = pageNumber;
		this.tournamentCategory = tournamentCategory;
		this.keepTableSubscription = keepTableSubscription;
	}
	private static final String MESSAGE_NAME = "RequestMTCTLobbyGridOnPageNumber";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getKeepTableSubscription() {
		return keepTableSubscription;
	} 
	
	public int getMtctId() {
		return mtctId;
	} 
	
	public int getPageNumber() {
		return pageNumber;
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
	
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	
	public void setTournamentCategory(int tournamentCategory){
		this.tournamentCategory = tournamentCategory;
	}
	
	/**
	 * With msgNumber 7, mtctId 12, pageNumber 3, category 1 and true, the result is
	 * |MN-RequestMTCTLobbyGridOnPageNumber|mN-7|mI-12|pN-3|tC-1|kTS-true.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|mI-");
		buf.append(mtctId);
		buf.append("|pN-");
		buf.append(pageNumber);
		buf.append("|tC-");
		buf.append(tournamentCategory);
		buf.append("|kTS-");
		buf.append(keepTableSubscription);
		return buf.toString();
	}
}

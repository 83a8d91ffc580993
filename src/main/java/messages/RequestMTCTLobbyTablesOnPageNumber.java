/*
 * Holds a request for one numbered page of tables in the tournament given by mtctId and
 * tournamentCategory. It also carries a keepPlayerSubscription flag, where the grid page request
 * carries a table flag instead. It is a mutable holder: fields come from constructors or setters.
 * The five-argument constructor is the one that sends msgNumber to Message. toString emits a
 * pipe-delimited key-value trace.
 */
package messages;

import common.Message;

public class RequestMTCTLobbyTablesOnPageNumber extends Message {
	
	private int mtctId;
	private int pageNumber;
	private int tournamentCategory;
	/**
	 * Passed through untouched; this class assigns and returns it but never branches on it.
	 */
	private boolean keepPlayerSubscription;
	
	public RequestMTCTLobbyTablesOnPageNumber() {
			
	}
	public RequestMTCTLobbyTablesOnPageNumber(int msgNumber, int mtctId, int pageNumber, int tournamentCategory, boolean keepPlayerSubscription) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.pageNumber = pageNumber;
		this.tournamentCategory = tournamentCategory;
		this.keepPlayerSubscription = keepPlayerSubscription;
	}
	
	/**
	 * Does not call super(msgNumber), so msgNumber is whatever Message's no-arg constructor
	 * leaves.
	 */
	public RequestMTCTLobbyTablesOnPageNumber(int mtctId, int pageNumber, int tournamentCategory, boolean keepPlayerSubscription) {
 
		this.mtctId = mtctId;
		this.pageNumber = pageNumber;
		this.tournamentCategory = tournamentCategory;
		this.keepPlayerSubscription = keepPlayerSubscription;
	}
	
	private static final String MESSAGE_NAME = "RequestMTCTLobbyTablesOnPageNumber";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getKeepPlayerSubscription() {
		return keepPlayerSubscription;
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
	
	public void setKeepPlayerSubscription(boolean keepPlayerSubscription) {
		this.keepPlayerSubscription = keepPlayerSubscription;
	}
	
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}
	
	/**
	 * Stores any int without checks, so zero or negative page numbers reach the receiver
	 * unchanged.
	 */
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	
	public void setTournamentCategory(int tournamentCategory){
		this.tournamentCategory = tournamentCategory;
	}
	
	/**
	 * The flag is printed under key kPS, not kTS. With msgNumber 2, mtctId 5, pageNumber 1,
	 * category 3 and false the result is
	 * |MN-RequestMTCTLobbyTablesOnPageNumber|mN-2|mI-5|pN-1|tC-3|kPS-false.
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
		buf.append("|kPS-");
		buf.append(keepPlayerSubscription);
		return buf.toString();
	}	
	
}

/*
 * Holds a request pairing a tournament's mtctId with a searchString, with no tournamentCategory
 * field. Fields are set by a constructor or setters and read by getters. Only the three-argument
 * constructor hands msgNumber to Message. toString lists the fields as a pipe-delimited trace.
 */
package messages;

import common.Message;

public class RequestMTCTParticipantNamesOnSearchString extends Message {
	
	private int mtctId;
	/**
	 * Stored exactly as passed; null or empty strings are not checked here.
	 */
	private String searchString;
	
	public RequestMTCTParticipantNamesOnSearchString() {
			
	}
	
	public RequestMTCTParticipantNamesOnSearchString(int msgNumber, int mtctId, String searchString) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.searchString = searchString;
	}
	
	/**
	 * msgNumber stays at the Message no-arg constructor's value, as super(msgNumber) is not
	 * called.
	 */
	public RequestMTCTParticipantNamesOnSearchString(int mtctId, String searchString) {
		
		this.mtctId = mtctId;
		this.searchString = searchString;
	}
	
	private static final String MESSAGE_NAME = "RequestMTCTParticipantNamesOnSearchString";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getMtctId() {
		return mtctId;
	}
	
	public String getSearchString() {
		return searchString;
	}
	
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}
	
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}
	
	/**
	 * A null searchString shows as |sS-null because StringBuffer appends null as that text.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|mI-");
		buf.append(mtctId);
		buf.append("|sS-");
		buf.append(searchString);
		return buf.toString();
	}
	
}

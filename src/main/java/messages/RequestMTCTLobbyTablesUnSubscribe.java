/*
 * Holds a request that names a tournament by mtctId and tournamentCategory and has no other
 * fields. Values are set through a constructor or setters. The three-argument constructor is the
 * only one passing msgNumber to Message. toString gives a pipe-delimited trace of these values.
 */
package messages;

import common.Message;

public class RequestMTCTLobbyTablesUnSubscribe extends Message {
	
	private int mtctId;
	private int tournamentCategory;
	
	public RequestMTCTLobbyTablesUnSubscribe() {
			
	}

	/**
	 * Skips super(msgNumber), so msgNumber comes from the Message no-arg constructor.
	 */
	public RequestMTCTLobbyTablesUnSubscribe(int mtctId, int tournamentCategory) {
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
	}  
	
	public RequestMTCTLobbyTablesUnSubscribe(int msgNumber, int mtctId, int tournamentCategory) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
	}
	
	private static final String MESSAGE_NAME = "RequestMTCTLobbyTablesUnSubscribe";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getMtctId() {
		return mtctId;
	}
	
	public int getTournamentCategory() {
		return tournamentCategory;
	}
	
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}
	
	public void setTournamentCategory(int tournamentCategory) {
		this.tournamentCategory = tournamentCategory;
	}
	
	/**
	 * With msgNumber 6, mtctId 11 and category 2 this produces
	 * |MN-RequestMTCTLobbyTablesUnSubscribe|mN-6|mI-11|tC-2.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|mI-");
		buf.append(mtctId);
		buf.append("|tC-");
		buf.append(tournamentCategory);
		return buf.toString();
	}
	
}

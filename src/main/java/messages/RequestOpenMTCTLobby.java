/*
 * Holds a request that pairs a byte lobbyStatus with a tournament's mtctId and tournamentCategory.
 * Fields are set through a constructor or setters and read through getters. Only the four-argument
 * constructor passes msgNumber to the Message superclass. toString writes lobbyStatus first, then
 * the two ints, as a pipe-delimited trace.
 */
package messages;

import common.Message;

public class RequestOpenMTCTLobby extends Message {
	
	/**
	 * A signed byte, so values range from -128 to 127; callers passing an int literal must cast
	 * it.
	 */
	private byte lobbyStatus;
	private int mtctId;
	private int tournamentCategory;
	
	public RequestOpenMTCTLobby() {
			
	}
	
	/**
	 * msgNumber is left to Message's no-arg constructor, since super(msgNumber) is not called.
	 */
	public RequestOpenMTCTLobby(byte lobbyStatus, int mtctId, int tournamentCategory) {
		 
		this.lobbyStatus = lobbyStatus;
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
	}  
	
	public RequestOpenMTCTLobby(int msgNumber, byte lobbyStatus, int mtctId, int tournamentCategory) {
		super(msgNumber);
		this.lobbyStatus = lobbyStatus;
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
	}
	
	private static final String MESSAGE_NAME = "RequestOpenMTCTLobby";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	public byte getLobbyStatus() {
		return lobbyStatus;
	}
		
	public int getMtctId() {
		return mtctId;
	}
	
	public int getTournamentCategory() {
		return tournamentCategory;
	}
	
	public void setLobbyStatus(byte lobbyStatus) {
		this.lobbyStatus = lobbyStatus;
	}
		
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}
	
	public void setTournamentCategory(int tournamentCategory) {
		this.tournamentCategory = tournamentCategory;
	}
	
	/**
	 * The byte is appended as a signed decimal, so (byte)200 prints as -56. With msgNumber 1,
	 * lobbyStatus 2, mtctId 7 and category 0 the result is
	 * |MN-RequestOpenMTCTLobby|mN-1|lS-2|mI-7|tC-0.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		buf.append("|lS-");
		buf.append(lobbyStatus);
		buf.append("|mI-");
		buf.append(mtctId);
		buf.append("|tC-");
		buf.append(tournamentCategory);
		return buf.toString();
	}	
}

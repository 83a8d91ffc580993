/*
 * Carries a tournament id, a category and a raw List of participant numbers. The list is stored
 * and returned by reference, never copied, so later changes by the caller show up both in the
 * message and in its toString output.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestLSMTCTParticipantNames extends Message {
	private static final String MESSAGE_NAME = "RequestLSMTCTParticipantNames";

	private int mtctId;
	/**
	 * Raw, untyped List: nothing here checks element types. It stays null after the no-arg
	 * constructor until setParticipantNos is called.
	 */
	private List participantNos;
	private int tournamentCategory;
	
	public RequestLSMTCTParticipantNames() {
	}

	public RequestLSMTCTParticipantNames(int msgNumber, int mtctId, List participantNos, int tournamentCategory) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.participantNos = participantNos;
		this.tournamentCategory = tournamentCategory;
	}

	public RequestLSMTCTParticipantNames(int mtctId, List participantNos, int tournamentCategory) {
		super();
		this.mtctId = mtctId;
		this.participantNos = participantNos;
		this.tournamentCategory = tournamentCategory;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public int getMtctId() {
		return mtctId;
	}

	public List getParticipantNos() {
		return participantNos;
	}

	public int getTournamentCategory() {
		return tournamentCategory;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setParticipantNos(List participantNos) {
		this.participantNos = participantNos;
	}

	public void setTournamentCategory(int tournamentCategory) {
		this.tournamentCategory = tournamentCategory;
	}

	/**
	 * The list prints through its own toString, so a null list shows as "null" and an ArrayList
	 * holding 3 and 9 shows as "[3, 9]".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|mI-").append(mtctId).append(
                "|pN-").append(participantNos).append(
                "|tC-").append(tournamentCategory).toString();
	}


}

/*
 * Holds a tournament id, a category and an untyped List of participant numbers, all passed through
 * unchanged. The List reference is shared with whoever supplied it, so mutating it after
 * construction changes what getParticipantNos and toString report.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestLSTourneyParticipantNames extends Message {
	private static final String MESSAGE_NAME = "RequestLSTourneyParticipantNames";

	private int mtctId;
	/**
	 * Null until set when the no-arg constructor is used; its element type is not enforced.
	 */
	private List participantNos;
	private int tournamentCategory;
	
	public RequestLSTourneyParticipantNames() {
	}

	public RequestLSTourneyParticipantNames(int msgNumber, int mtctId, List participantNos, int tournamentCategory) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.participantNos = participantNos;
		this.tournamentCategory = tournamentCategory;
	}

	public RequestLSTourneyParticipantNames(int mtctId, List participantNos, int tournamentCategory) {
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
	 * The keys use the field names' initials: mtctId 11, list [5] and category 0 print as
	 * "|mI-11|pN-[5]|tC-0" after the name and number.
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

/*
 * Holds two ints, mtctId and tournamentCategory, as a message payload with bean-style accessors.
 * The constructors set both at once, and only the msgNumber variant forwards a number to Message.
 * The no-arg constructor leaves both at 0 until the setters run.
 */
package messages;

import common.Message;

public class RequestLSHeadsUpTourenyPlayerSequence extends Message {
	private static final String MESSAGE_NAME = "RequestLSHeadsUpTourenyPlayerSequence";

	private int mtctId;
	private int tournamentCategory;
	
	public RequestLSHeadsUpTourenyPlayerSequence() {
	}

	public RequestLSHeadsUpTourenyPlayerSequence(int mtctId, int tournamentCategory) {
		super();
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
	}

	public RequestLSHeadsUpTourenyPlayerSequence(int msgNumber, int mtctId, int tournamentCategory) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
	}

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
	 * Fields appear in declaration order under short keys: msgNumber 1, mtctId 40 and category 2
	 * yield "|MN-RequestLSHeadsUpTourenyPlayerSequence|mN-1|mI-40|tC-2".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|mI-").append(mtctId).append(
                "|tC-").append(tournamentCategory).toString();
	}


}

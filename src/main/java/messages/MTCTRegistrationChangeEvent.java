/*
 * Reports a tournament's registration change as its id plus a participant count, with plain
 * accessors and a pipe-delimited toString.
 */
package messages;

import common.Message;

public class MTCTRegistrationChangeEvent extends Message {

	private static final String	MESSAGE_NAME	= "MTCTRegistrationChangeEvent";

	private int					mtctId;
	private int					noOfParticipants;

	/**
	 * Leaves both ints at 0 until setters run.
	 */
	public MTCTRegistrationChangeEvent() {
	}

	public MTCTRegistrationChangeEvent(int mtctId, int noOfParticipants) {
		super();
		this.mtctId = mtctId;
		this.noOfParticipants = noOfParticipants;
	}
	
	public MTCTRegistrationChangeEvent(int msgNumber,
			int mtctId,
			int noOfParticipants) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.noOfParticipants = noOfParticipants;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getMtctId() {
		return mtctId;
	}

	public int getNoOfParticipants() {
		return noOfParticipants;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setNoOfParticipants(int noOfParticipants) {
		this.noOfParticipants = noOfParticipants;
	}

	/**
	 * For mtctId 7 and 42 participants, the line ends |mI-7|nOP-42, after the name and msgNumber.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|mI-")
				.append(mtctId)
				.append("|nOP-")
				.append(noOfParticipants)
				.toString();
	}

}

/*
 * Carries no data beyond the message number and name, and toString shows only those two.
 */
package messages;

import common.Message;

public class TournamentBackendUnRegistrationsInfoAck extends Message {
	
	private static final String MESSAGE_NAME = "TournamentBackendUnRegistrationsInfoAck";

	public TournamentBackendUnRegistrationsInfoAck() {
	}

	public TournamentBackendUnRegistrationsInfoAck(int messageNumber) {
		super(messageNumber);
	}
	
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
	    return  "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber;
	}

}

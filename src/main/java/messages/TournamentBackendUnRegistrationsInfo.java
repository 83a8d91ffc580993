/*
 * Carries one raw List as a Message with the fixed name in MESSAGE_NAME; the list is kept by
 * reference and printed by toString through the list's own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class TournamentBackendUnRegistrationsInfo extends Message {
	
	private static final  String MESSAGE_NAME = "TournamentBackendUnRegistrationsInfo";
	
	private List unregistredMtcts;

	public TournamentBackendUnRegistrationsInfo() {
	}

	public TournamentBackendUnRegistrationsInfo(int messageNumber, List unregistredMtcts) {
		super(messageNumber);
		this.unregistredMtcts = unregistredMtcts;
	}

	public TournamentBackendUnRegistrationsInfo(List unregistredMtcts) {
		this.unregistredMtcts = unregistredMtcts;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public List getUnregistredMtcts() {
		return unregistredMtcts;
	}

	public void setUnregistredMtcts(List unregistredMtcts) {
		this.unregistredMtcts = unregistredMtcts;
	}

	/**
	 * A null list prints as "null" and an empty one as "[]".
	 */
	public String toString() {
		return "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|uM-"+unregistredMtcts;
	}
}

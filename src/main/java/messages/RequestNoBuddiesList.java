/*
 * Holds a request with no payload, identified by its name and by the msgNumber given to Message.
 * It differs from the other payload-free requests by reporting itself as privileged.
 */
package messages;

import common.Message;

public class RequestNoBuddiesList extends Message {
	
	public RequestNoBuddiesList() {
			
	}
	
public RequestNoBuddiesList(int msgNumber) {
		super(msgNumber);
	}
	
	private static final String MESSAGE_NAME = "RequestNoBuddiesList";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Returns true for every instance, independent of any state.
	 */
	public boolean isPrivileged() {
		return true;
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		return buf.toString();
	}
}

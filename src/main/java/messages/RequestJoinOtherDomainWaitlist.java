/*
 * Carries a single table id as a message payload. Either constructor stores the id, and the one
 * taking msgNumber also passes that number to Message. toString renders both as a pipe-delimited
 * string.
 */
package messages;

import common.Message;

public class RequestJoinOtherDomainWaitlist extends Message {
	private static final String MESSAGE_NAME = "RequestJoinOtherDomainWaitlist";

	private int tableid;
	
	public RequestJoinOtherDomainWaitlist() {
	}

	public RequestJoinOtherDomainWaitlist(int tableid) {
		super();
		this.tableid = tableid;
	}

	public RequestJoinOtherDomainWaitlist(int msgNumber, int tableid) {
		super(msgNumber);
		this.tableid = tableid;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public int getTableid() {
		return tableid;
	}

	public void setTableid(int tableid) {
		this.tableid = tableid;
	}

	/**
	 * Example: msgNumber 5 and tableid 12 give "|MN-RequestJoinOtherDomainWaitlist|mN-5|t-12".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|t-").append(tableid).toString();
	}


}

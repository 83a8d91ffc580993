/*
 * Carries a table id and an invitee string as a named message, and the accessors read and write
 * those two fields without checks.
 */
package messages;

import common.Message;

public class NotifyPrivateTableCreator extends Message {

	private static final String MESSAGE_NAME = "NotifyPrivateTableCreator";

	private int tableId;
	/**
	 * invitee may be null, as after the no-argument constructor, and toString then prints |i-null.
	 */
	private String invitee;

	public NotifyPrivateTableCreator() {
	}

	public NotifyPrivateTableCreator(int tableId, String invitee) {
		this.tableId = tableId;
		this.invitee = invitee;
	}

	/**
	 * msgNo comes before tableId and both are ints, so swapping the two arguments still compiles
	 * and silently stores the wrong values.
	 */
	public NotifyPrivateTableCreator(int msgNo, int tableId, String invitee) {
		super(msgNo);
		this.tableId = tableId;
		this.invitee = invitee;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getInvitee() {
		return invitee;
	}

	public int getTableId() {
		return tableId;
	}

	public void setInvitee(String invitee) {
		this.invitee = invitee;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|tI-").append(tableId)
			  .append("|i-").append(invitee)
			  .toString();
	}
}

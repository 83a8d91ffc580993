/*
 * A payload-free request that differs from the other number-only messages here only by
 * isPrivileged, which reports true for every instance.
 */
package messages;

import common.Message;

public class RequestListOfPVTTableTypes extends Message {
	private static final String MESSAGE_NAME = "RequestListOfPVTTableTypes";

	public RequestListOfPVTTableTypes() {
	}

	public RequestListOfPVTTableTypes(int msgNumber) {
		super(msgNumber);
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	/**
	 * The result is constant and does not depend on msgNumber or any other state.
	 */
	public boolean isPrivileged() {
		return true;
	}

	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).toString();
	}


}

/*
 * Has no fields of its own, so its fixed name and the inherited message number are all this class
 * adds to Message.
 */
package messages;

import common.Message;

public class ResponseNOBuddiesListSuccess extends Message {
	public ResponseNOBuddiesListSuccess() {
	}

	public ResponseNOBuddiesListSuccess(int msgNo) {
		super(msgNo);
	}

	public final String _getMessageName() {
		return "ResponseNOBuddiesListSuccess";
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"ResponseNOBuddiesListSuccess").append("|mN-").append(
				this.msgNumber).toString();
	}
}

/*
 * Holds a request with no payload: it is identified only by its name and the msgNumber forwarded
 * to Message by the one-argument constructor.
 */
package messages;

import common.Message;

public class RequestMtctRebuyDialogCancel extends Message {
	
	public RequestMtctRebuyDialogCancel() {
			
	}
	
	public RequestMtctRebuyDialogCancel(int msgNumber) {
		super(msgNumber);
	}
	
	private static final String MESSAGE_NAME = "RequestMtctRebuyDialogCancel";

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * With msgNumber 5 this returns |MN-RequestMtctRebuyDialogCancel|mN-5.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("|MN-");
		buf.append(MESSAGE_NAME);
		buf.append("|mN-");
		buf.append(msgNumber);
		return buf.toString();
	}
	
}

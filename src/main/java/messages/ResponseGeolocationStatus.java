/*
 * Carries a single int error code as a Message subtype, and toString prints it after the name and
 * msgNumber.
 */
package messages;

import common.Message;

public class ResponseGeolocationStatus extends Message {

	private static final String MESSAGE_NAME = "ResponseGeolocationStatus";

	/**
	 * Zero after the no-argument constructor. No range is checked, so any int is stored.
	 */
	private int errorCode;

	public ResponseGeolocationStatus() {
	}

	public ResponseGeolocationStatus(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	public ResponseGeolocationStatus(int msgNumber, int errorCode) {
		super(msgNumber);
		this.errorCode = errorCode;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String toString() {
		// msgNumber 7 and error code 3 give |MN-ResponseGeolocationStatus|mN-7|eC-3.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.append("|eC-").append(errorCode).toString();
	}
}

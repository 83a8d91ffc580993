/*
 * Pairs an int error code with a StringEx error message for one registration failure. It is a
 * mutable holder that is filled by a constructor or the setters, read through the getters and
 * printed by toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class SNGJPRegistrationFailureDetails extends Message {

	private static final String MESSAGE_NAME = "SNGJPRegistrationFailureDetails";

	private int errorCode;

	private StringEx errorMessage;

	public SNGJPRegistrationFailureDetails() {
	}

	public SNGJPRegistrationFailureDetails(int msgNumber, int errorCode, StringEx errorMessage) {
		super(msgNumber);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor, which Java calls implicitly. Use the
	 * other constructor when the message number matters.
	 */
	public SNGJPRegistrationFailureDetails(int errorCode, StringEx errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public StringEx getErrorMessage() {
		return this.errorMessage;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(StringEx errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		StringBuffer retString = new StringBuffer();

		// errorMessage is appended through its own toString, or as null when unset. For example,
		// msgNumber 4 and code 5 with no message give
		// |MN-SNGJPRegistrationFailureDetails|mN-4|eC-5|eM-null.
		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|eC-")
				.append(this.errorCode).append("|eM-").append(this.errorMessage);

		return (retString.toString());
	}
}

/*
 * Carries one event name with a boolean permission flag and a StringEx error code, under the
 * message name CountryBlockEventResponse. The event name is a plain String while the error code is
 * a StringEx. Nothing here ties the flag to the error code, so both are stored and printed exactly
 * as given.
 */
package messages;

import common.Message;
import common.StringEx;

public class CountryBlockEventResponse extends Message {

	private final static String MESSAGE_NAME = "CountryBlockEventResponse";

	private String eventName;

	/**
	 * False by default when built with the no-argument constructor, since Java zeroes boolean
	 * fields.
	 */
	private boolean permissionFlag;

	private StringEx errorCode;

	public CountryBlockEventResponse() {
		super();
	}

	public CountryBlockEventResponse(int iMessageNumber, String iEventName,
			boolean iPermissionFlag, StringEx iErrorCode) {
		super(iMessageNumber);
		this.eventName = iEventName;
		this.permissionFlag = iPermissionFlag;
		this.errorCode = iErrorCode;
	}

	public CountryBlockEventResponse(String iEventName,
			boolean iPermissionFlag, StringEx iErrorCode) {
		this.eventName = iEventName;
		this.permissionFlag = iPermissionFlag;
		this.errorCode = iErrorCode;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the errorCode.
	 */
	public StringEx getErrorCode() {
		return errorCode;
	}

	/**
	 * @return Returns the eventName.
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * @return Returns the permissionFlag.
	 */
	public boolean getPermissionFlag() {
		return permissionFlag;
	}

	/**
	 * @param iErrorCode
	 *            The errorCode to set.
	 */
	public void setErrorCode(StringEx iErrorCode) {
		this.errorCode = iErrorCode;
	}

	/**
	 * @param iEventName
	 *            The eventName to set.
	 */
	public void setEventName(String iEventName) {
		this.eventName = iEventName;
	}

	/**
	 * @param iPermissionFlag
	 *            The permissionFlag to set.
	 */
	public void setPermissionFlag(boolean iPermissionFlag) {
		this.permissionFlag = iPermissionFlag;
	}

	public String toString() {
		// Event e, flag true and a null error code print as |eN-e|pF-true|eC-null after the name
		// and message number.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|eN-").append(eventName)
				.append("|pF-").append(permissionFlag).append("|eC-").append(
						errorCode).toString();
	}
}

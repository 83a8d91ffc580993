/*
 * Carries one event name as a plain String under the message name CountryBlockEventRequest.
 */
package messages;

import common.Message;

public class CountryBlockEventRequest extends Message {

	private final static String MESSAGE_NAME = "CountryBlockEventRequest";

	/**
	 * This is a java.lang.String, not a StringEx. Null is accepted, and toString then prints
	 * |eN-null.
	 */
	private String eventName;

	public CountryBlockEventRequest() {
		super();
	}

	public CountryBlockEventRequest(int iMessageNumber, String iEventName) {
		super(iMessageNumber);
		this.eventName = iEventName;
	}

	/**
	 * Leaves the message number to Message's no-argument constructor through the implicit super()
	 * call.
	 */
	public CountryBlockEventRequest(String iEventName) {
		this.eventName = iEventName;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the eventName.
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * @param iEventName
	 *            The eventName to set.
	 */
	public void setEventName(String iEventName) {
		this.eventName = iEventName;
	}

	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|eN-").append(eventName)
				.toString();
	}
}

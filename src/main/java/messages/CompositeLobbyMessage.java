/*
 * Wraps one raw List under the message name CompositeLobbyMessage. The list is kept by reference
 * and printed through its own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class CompositeLobbyMessage extends Message {

	private final static String MESSAGE_NAME = "CompositeLobbyMessage";

	/**
	 * Element types are neither declared nor checked, so anything placed in the list travels with
	 * the message, and null is accepted.
	 */
	private List messages;

	public CompositeLobbyMessage() {
		super();
	}

	public CompositeLobbyMessage(int iMessageNumber, List iMessages) {
		super(iMessageNumber);
		this.messages = iMessages;
	}

	public CompositeLobbyMessage(List iMessages) {
		this.messages = iMessages;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the messages.
	 */
	public List getMessages() {
		return messages;
	}

	/**
	 * @param iMessages
	 *            The messages to set.
	 */
	public void setMessages(List iMessages) {
		this.messages = iMessages;
	}

	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|m-").append(messages)
				.toString();
	}
}

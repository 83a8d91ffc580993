/*
 * Carries one lobby type id under the message name ChangeTabRequest. The value is stored and
 * printed as given, with no range check.
 */
package messages;

import common.Message;

public class ChangeTabRequest extends Message {

	private final static String MESSAGE_NAME = "ChangeTabRequest";

	private int lobbyTypeId;

	public ChangeTabRequest() {
		super();
	}

	/**
	 * Does not pass a message number, so the implicit Message() call decides it. Id 2 prints as
	 * ...|lTI-2.
	 */
	public ChangeTabRequest(int iLobbyTypeId) {
		this.lobbyTypeId = iLobbyTypeId;
	}

	public ChangeTabRequest(int iMessageNumber, int iLobbyTypeId) {
		super(iMessageNumber);
		this.lobbyTypeId = iLobbyTypeId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the lobbyTypeId.
	 */
	public int getLobbyTypeId() {
		return lobbyTypeId;
	}

	/**
	 * @param iLobbyTypeId
	 *            The lobbyTypeId to set.
	 */
	public void setLobbyTypeId(int iLobbyTypeId) {
		this.lobbyTypeId = iLobbyTypeId;
	}

	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|lTI-").append(lobbyTypeId)
				.toString();
	}
}

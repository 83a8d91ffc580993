/*
 * Holds an int lobby type and a long value named for a snapshot time. Both constructors assign the
 * pair, and only the one taking msgNumber passes a number to Message.
 */
package messages;

import common.Message;

public class RequestLobbyUpdateOneClick extends Message {
	private static final String MESSAGE_NAME = "RequestLobbyUpdateOneClick";

	private int lobbyType;
	/**
	 * Kept as a long and printed as a plain decimal, so toString loses no precision even for
	 * values above the int range.
	 */
	private long snapShotTimeInNanos;
	
	
	public RequestLobbyUpdateOneClick() {
	}

	public RequestLobbyUpdateOneClick(int msgNumber, int lobbyType,
			long snapShotTimeInNanos) {
		super(msgNumber);
		this.lobbyType = lobbyType;
		this.snapShotTimeInNanos = snapShotTimeInNanos;
	}

	public RequestLobbyUpdateOneClick(int lobbyType, long snapShotTimeInNanos) {
		super();
		this.lobbyType = lobbyType;
		this.snapShotTimeInNanos = snapShotTimeInNanos;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public int getLobbyType() {
		return lobbyType;
	}

	public long getSnapShotTimeInNanos() {
		return snapShotTimeInNanos;
	}

	public void setLobbyType(int lobbyType) {
		this.lobbyType = lobbyType;
	}

	public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
		this.snapShotTimeInNanos = snapShotTimeInNanos;
	}

	/**
	 * Example: msgNumber 2, lobbyType 1 and value 500 yield
	 * "|MN-RequestLobbyUpdateOneClick|mN-2|lT-1|sSTIN-500".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|lT-").append(lobbyType).append(
                "|sSTIN-").append(snapShotTimeInNanos).toString();
	}


}

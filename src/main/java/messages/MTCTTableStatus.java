/*
 * Summarizes one table within a tournament: its id and number, seated player count, largest,
 * smallest and total chip stacks, and a server peer id. Fields are set together through either
 * constructor, or one at a time through setters. Nothing checks that the stacks agree with each
 * other or with the player count. toString prints all of them in one pipe-delimited line.
 */
package messages;

import common.Message;

public class MTCTTableStatus extends Message {

	private static final String	MESSAGE_NAME	= "MTCTTableStatus";

	private int					tableId;
	/**
	 * A byte, so the count is limited to -128..127; an int cast down to it wraps, so 130 becomes
	 * -126.
	 */
	private byte                playerCount;
	/**
	 * The three stacks are longs, while tableId and serverPeerId are ints; values are kept exactly
	 * as given.
	 */
	private long                largestStack;
	private long                smallestStack;
	private long                totalStack;
	private int					serverPeerId;
	/**
	 * A short, separate from the int tableId; neither is derived from the other.
	 */
	private short				tableNumber;

	/**
	 * Leaves every number at 0 until setters run.
	 */
	public MTCTTableStatus() {
	}
	
	public MTCTTableStatus(int tableId,
		byte playerCount,
		long largestStack,
		long smallestStack, 
		long totalStack, 
		int serverPeerId, 
		short tableNumber) {
		super();
		this.tableId = tableId;
		this.playerCount = playerCount;
		this.largestStack = largestStack;
		this.smallestStack = smallestStack;
		this.totalStack = totalStack;
		this.serverPeerId = serverPeerId;
		this.tableNumber = tableNumber;
	}

	public MTCTTableStatus(int msgNumber,
		int tableId,
		byte playerCount,
		long largestStack,
		long smallestStack, 
		long totalStack, 
		int serverPeerId, 
		short tableNumber) {
		super(msgNumber);
		this.tableId = tableId;
		this.playerCount = playerCount;
		this.largestStack = largestStack;
		this.smallestStack = smallestStack;
		this.totalStack = totalStack;
		this.serverPeerId = serverPeerId;
		this.tableNumber = tableNumber;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getLargestStack() {
		return largestStack;
	}

	public byte getPlayerCount() {
		return playerCount;
	}

	public int getServerPeerId() {
		return serverPeerId;
	}

	public long getSmallestStack() {
		return smallestStack;
	}

	public int getTableId() {
		return tableId;
	}

	public short getTableNumber() {
		return tableNumber;
	}

	public long getTotalStack() {
		return totalStack;
	}

	public void setLargestStack(long largestStack) {
		this.largestStack = largestStack;
	}

	public void setPlayerCount(byte playerCount) {
		this.playerCount = playerCount;
	}

	public void setServerPeerId(int serverPeerId) {
		this.serverPeerId = serverPeerId;
	}

	public void setSmallestStack(long smallestStack) {
		this.smallestStack = smallestStack;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTableNumber(short tableNumber) {
		this.tableNumber = tableNumber;
	}

	public void setTotalStack(long totalStack) {
		this.totalStack = totalStack;
	}

	/**
	 * Byte and short values print as plain decimals, so a playerCount of 6 and a tableNumber of 14
	 * give |pC-6 and |tN-14.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|tI-")
				.append(tableId)
				.append("|pC-")
				.append(playerCount)
				.append("|lS-")
				.append(largestStack)
				.append("|sS-")
				.append(smallestStack)
				.append("|tS-")
				.append(totalStack)
				.append("|sPI-")
				.append(serverPeerId)
				.append("|tN-")
				.append(tableNumber)
				.toString();
	}

}

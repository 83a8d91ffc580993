/*
 * Identifies one entry within a pool by an int pool id plus a long entry id, under the message
 * name ClosePoolEntry.
 */
package messages;

import common.Message;

public class ClosePoolEntry extends Message {

	private final static String MESSAGE_NAME = "ClosePoolEntry";

	private int poolId;

	/**
	 * Unlike the int pool id, this is a long, so entry ids beyond the int range fit without
	 * narrowing.
	 */
	private long entryId;

	public ClosePoolEntry() {
		super();
	}

	public ClosePoolEntry(int iMessageNumber, int iPoolId, long iEntryId) {
		super(iMessageNumber);
		this.poolId = iPoolId;
		this.entryId = iEntryId;
	}

	public ClosePoolEntry(int iPoolId, long iEntryId) {
		this.poolId = iPoolId;
		this.entryId = iEntryId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the entryId.
	 */
	public long getEntryId() {
		return entryId;
	}

	/**
	 * @return Returns the poolId.
	 */
	public int getPoolId() {
		return poolId;
	}

	/**
	 * @param iEntryId
	 *            The entryId to set.
	 */
	public void setEntryId(long iEntryId) {
		this.entryId = iEntryId;
	}

	/**
	 * @param iPoolId
	 *            The poolId to set.
	 */
	public void setPoolId(int iPoolId) {
		this.poolId = iPoolId;
	}

	public String toString() {
		// Pool 12 and entry 9000000000 print as |pI-12|eI-9000000000, with the long appended in
		// full.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|pI-").append(poolId).append(
				"|eI-").append(entryId).toString();
	}
}

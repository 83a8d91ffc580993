/*
 * Carries four int values (targetSNGId, rematchMTCTId, buyIn, domain) and a long fxSnapshotId.
 * Both full constructors set them all in the same order, while the no-argument constructor leaves
 * each at zero. toString prints every field after a short tag.
 */
package messages;

import common.Message;

public class ResponseHUSNGRematchAccepted extends Message {
	private static final String MESSAGE_NAME = "ResponseHUSNGRematchAccepted";

	private int targetSNGId;

	private int rematchMTCTId;

	/**
	 * An int, so any buyIn above 2147483647 cannot be held, and nothing here rejects negative
	 * values.
	 */
	private int buyIn;

	private int domain;

	/**
	 * The only long field, so it is the one value here that can exceed the int range.
	 */
	private long fxSnapshotId;

	public ResponseHUSNGRematchAccepted() {
	}

	public ResponseHUSNGRematchAccepted(int targetSNGId, int rematchMTCTId, int buyIn, int domain,
			long fxSnapshotId) {
		super();
		this.targetSNGId = targetSNGId;
		this.rematchMTCTId = rematchMTCTId;
		this.buyIn = buyIn;
		this.domain = domain;
		this.fxSnapshotId = fxSnapshotId;
	}

	/**
	 * The first four parameters after msgNumber are all ints, so passing them in the wrong order
	 * compiles and silently mixes up the ids, buyIn and domain.
	 */
	public ResponseHUSNGRematchAccepted(int msgNumber, int targetSNGId, int rematchMTCTId,
			int buyIn, int domain, long fxSnapshotId) {
		super(msgNumber);
		this.targetSNGId = targetSNGId;
		this.rematchMTCTId = rematchMTCTId;
		this.buyIn = buyIn;
		this.domain = domain;
		this.fxSnapshotId = fxSnapshotId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getBuyIn() {
		return buyIn;
	}

	public int getDomain() {
		return domain;
	}

	public long getFxSnapshotId() {
		return fxSnapshotId;
	}

	public int getRematchMTCTId() {
		return rematchMTCTId;
	}

	public int getTargetSNGId() {
		return targetSNGId;
	}

	public void setBuyIn(int buyIn) {
		this.buyIn = buyIn;
	}

	public void setDomain(int domain) {
		this.domain = domain;
	}

	public void setFxSnapshotId(long fxSnapshotId) {
		this.fxSnapshotId = fxSnapshotId;
	}

	public void setRematchMTCTId(int rematchMTCTId) {
		this.rematchMTCTId = rematchMTCTId;
	}

	public void setTargetSNGId(int targetSNGId) {
		this.targetSNGId = targetSNGId;
	}

	public String toString() {
		// msgNumber 1, ids 10 and 20, buyIn 500, domain 2 and snapshot 99 give
		// |MN-ResponseHUSNGRematchAccepted|mN-1|tSNGI-10|rMTCTI-20|bI-500|d-2|fSI-99.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.append("|tSNGI-").append(targetSNGId).append("|rMTCTI-").append(rematchMTCTId)
				.append("|bI-").append(buyIn).append("|d-").append(domain).append("|fSI-").append(
						fxSnapshotId).toString();
	}
}

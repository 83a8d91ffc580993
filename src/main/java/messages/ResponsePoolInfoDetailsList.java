/*
 * Describes one pool-info update: a snapshot time, a full-update flag, a list of pool infos, a
 * list of deleted pool infos and a clear-all flag. The class only stores and returns these values;
 * nothing here merges the two lists or acts on the flags. toString prints every field after a
 * short tag.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponsePoolInfoDetailsList extends Message {
	/**
	 * A long, printed by toString as a plain decimal; no unit conversion is done here.
	 */
	private long snapShotTimeInNanos;

	private boolean fullUpdate;

	/**
	 * Both lists are raw and held by reference; they stay null when the no-argument constructor is
	 * used and the setters are never called.
	 */
	private List poolInfos;

	private List deletedPoolInfos;

	private boolean clearAllTabIdSnapShots;

	public ResponsePoolInfoDetailsList() {
	}

	/**
	 * Argument order is snapshot time, fullUpdate, poolInfos, deletedPoolInfos, then the clear-all
	 * flag. The two lists share a type, so passing them in swapped order still compiles.
	 */
	public ResponsePoolInfoDetailsList(int msgNo, long snapShotTimeInNanos,
			boolean fullUpdate, List poolInfos, List deletedPoolInfos,
			boolean clearAllTabIdSnapShots) {
		super(msgNo);
		this.snapShotTimeInNanos = snapShotTimeInNanos;
		this.fullUpdate = fullUpdate;
		this.poolInfos = poolInfos;
		this.deletedPoolInfos = deletedPoolInfos;
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
	}
    
	/**
	 * Without msgNo, the inherited message number keeps Message's no-argument default.
	 */
	public ResponsePoolInfoDetailsList(long snapShotTimeInNanos,
			boolean fullUpdate, List poolInfos, List deletedPoolInfos,
			boolean clearAllTabIdSnapShots) {
		this.snapShotTimeInNanos = snapShotTimeInNanos;
		this.fullUpdate = fullUpdate;
		this.poolInfos = poolInfos;
		this.deletedPoolInfos = deletedPoolInfos;
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
	}

	public final String _getMessageName() {
		return "ResponsePoolInfoDetailsList";
	}

	public boolean getClearAllTabIdSnapShots() {
		return clearAllTabIdSnapShots;
	}

	public List getDeletedPoolInfos() {
		return deletedPoolInfos;
	}

	public boolean getFullUpdate() {
		return fullUpdate;
	}

	public List getPoolInfos() {
		return poolInfos;
	}

	public long getSnapShotTimeInNanos() {
		return snapShotTimeInNanos;
	}

	public void setClearAllTabIdSnapShots(boolean clearAllTabIdSnapShots) {
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
	}

	public void setDeletedPoolInfos(List deletedPoolInfos) {
		this.deletedPoolInfos = deletedPoolInfos;
	}

	public void setFullUpdate(boolean fullUpdate) {
		this.fullUpdate = fullUpdate;
	}

	public void setPoolInfos(List poolInfos) {
		this.poolInfos = poolInfos;
	}

	public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
		this.snapShotTimeInNanos = snapShotTimeInNanos;
	}

	/**
	 * Tags follow the constructor's field order: |sSTIN-, |fU-, |pI-, |dPI-, |cATISS-.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"ResponsePoolInfoDetailsList").append("|mN-").append(
				this.msgNumber).append("|sSTIN-").append(
				this.snapShotTimeInNanos).append("|fU-").append(
				this.fullUpdate).append("|pI-").append(this.poolInfos).append(
				"|dPI-").append(this.deletedPoolInfos).append("|cATISS-")
				.append(this.clearAllTabIdSnapShots).toString();
	}
}

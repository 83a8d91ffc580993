/*
 * Gathers six values into one message: an active flag, a table id, a request type, a long
 * timestamp-named value and two untyped lists. Both constructors take all six in the same order,
 * and one also forwards msgNumber to Message. Each getter and setter touches only one field and
 * checks nothing against the others. The lists are therefore shared by reference, and any
 * combination of values, including null lists, can be stored.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestLobbyUpdate extends Message {
	private static final String MESSAGE_NAME = "RequestLobbyUpdate";

	private boolean active;
	/**
	 * An untyped List held by reference, like ffTabSnapShotList; neither list is copied or checked
	 * for null.
	 */
	private List tabSnapshotTimeInNanosList;
    private int tableId;
    /**
     * Declared long, unlike tableId, so it keeps full 64-bit values instead of being narrowed to
     * an int range.
     */
    private long tableInfoSnapShotTimeInNanos;
	private int requestType;
	private List ffTabSnapShotList;
	
	
	
	
	
	public RequestLobbyUpdate() {
	}

	/**
	 * Parameter order is active, first list, tableId, long value, requestType, second list. An int
	 * passed where the long belongs widens without a compile error, so mixing up the neighbouring
	 * numeric arguments goes unnoticed.
	 */
	public RequestLobbyUpdate(int msgNumber, boolean active,
			List tabSnapshotTimeInNanosList, int tableId,
			long tableInfoSnapShotTimeInNanos, int requestType, List ffTabSnapShotList) {
		super(msgNumber);
		this.active = active;
		this.tabSnapshotTimeInNanosList = tabSnapshotTimeInNanosList;
		this.tableId = tableId;
		this.tableInfoSnapShotTimeInNanos = tableInfoSnapShotTimeInNanos;
		this.requestType = requestType;
		this.ffTabSnapShotList = ffTabSnapShotList;
	}

	public RequestLobbyUpdate(boolean active, List tabSnapshotTimeInNanosList,
			int tableId, long tableInfoSnapShotTimeInNanos, int requestType, List ffTabSnapShotList) {
		super();
		this.active = active;
		this.tabSnapshotTimeInNanosList = tabSnapshotTimeInNanosList;
		this.tableId = tableId;
		this.tableInfoSnapShotTimeInNanos = tableInfoSnapShotTimeInNanos;
		this.requestType = requestType;
		this.ffTabSnapShotList = ffTabSnapShotList;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public boolean getActive() {
		return active;
	}

	public List getFfTabSnapShotList() {
		return ffTabSnapShotList;
	}

	public int getRequestType() {
		return requestType;
	}

	public List getTabSnapshotTimeInNanosList() {
		return tabSnapshotTimeInNanosList;
	}

	public int getTableId() {
		return tableId;
	}

	public long getTableInfoSnapShotTimeInNanos() {
		return tableInfoSnapShotTimeInNanos;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setFfTabSnapShotList(List ffTabSnapShotList) {
		this.ffTabSnapShotList = ffTabSnapShotList;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setTabSnapshotTimeInNanosList(List tabSnapshotTimeInNanosList) {
		this.tabSnapshotTimeInNanosList = tabSnapshotTimeInNanosList;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTableInfoSnapShotTimeInNanos(long tableInfoSnapShotTimeInNanos) {
		this.tableInfoSnapShotTimeInNanos = tableInfoSnapShotTimeInNanos;
	}

	/**
	 * Lists all six fields in declaration order; with default values the output ends
	 * "|a-false|tSTINL-null|tI-0|tISSTIN-0|rT-0|fTSSL-null".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|a-").append(active).append(
                "|tSTINL-").append(tabSnapshotTimeInNanosList).append(
                "|tI-").append(tableId).append(
                "|tISSTIN-").append(tableInfoSnapShotTimeInNanos).append(
                "|rT-").append(requestType).append(
                "|fTSSL-").append(ffTabSnapShotList).toString();
	}


}

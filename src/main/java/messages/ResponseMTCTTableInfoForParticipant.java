/*
 * Holds four int identifiers (mtctId, table sequence number, table id and server peer id) that are
 * set by a constructor or setter and read back as given.
 */
package messages;

import common.Message;

public class ResponseMTCTTableInfoForParticipant extends Message {
	private int mtctId;

	private int tableSeqNumber;

	private int tableId;

	private int serverPeerId;

	public ResponseMTCTTableInfoForParticipant() {
	}

	/**
	 * Leaves the message number to Message's no-argument constructor; the overload below forwards
	 * msgNo. All four parameters are ints, so swapping two of them compiles without complaint.
	 */
	public ResponseMTCTTableInfoForParticipant(int mtctId, int tableSeqNumber,
			int tableId, int serverPeerId) {
		this.mtctId = mtctId;
		this.tableSeqNumber = tableSeqNumber;
		this.tableId = tableId;
		this.serverPeerId = serverPeerId;
	}

	/**
	 * Same four fields, preceded by msgNo, which goes to Message.
	 */
	public ResponseMTCTTableInfoForParticipant(int msgNo, int mtctId,
			int tableSeqNumber, int tableId, int serverPeerId) {
		super(msgNo);
		this.mtctId = mtctId;
		this.tableSeqNumber = tableSeqNumber;
		this.tableId = tableId;
		this.serverPeerId = serverPeerId;
	}

	public final String _getMessageName() {
		return "ResponseMTCTTableInfoForParticipant";
	}

	public int getMtctId() {
		return mtctId;
	}

	public int getServerPeerId() {
		return serverPeerId;
	}

	public int getTableId() {
		return tableId;
	}

	public int getTableSeqNumber() {
		return tableSeqNumber;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setServerPeerId(int serverPeerId) {
		this.serverPeerId = serverPeerId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTableSeqNumber(int tableSeqNumber) {
		this.tableSeqNumber = tableSeqNumber;
	}

	/**
	 * Prints the fields after |mI-, |tSN-, |tI- and |sPI-, in that order, each as a decimal int.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"ResponseMTCTTableInfoForParticipant").append("|mN-").append(
				this.msgNumber).append("|mI-").append(this.mtctId).append(
				"|tSN-").append(this.tableSeqNumber).append("|tI-").append(
				this.tableId).append("|sPI-").append(this.serverPeerId)
				.toString();
	}
}

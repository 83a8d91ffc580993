/*
 * Holds a request that names one table, tableNo, within the tournament given by mtctId and
 * tournamentCategory. It is a mutable holder filled through a constructor or setters. The
 * four-argument constructor alone passes msgNumber to the Message superclass. toString reports the
 * name, msgNumber and the three ints as a pipe-delimited trace.
 */
package messages;

import common.Message;

public class RequestMonitorMTCTTable extends Message {

	private int mtctId;
	/**
	 * Any int is accepted; no check ties tableNo to a valid table of mtctId.
	 */
	private int tableNo;
	private int tournamentCategory; 
	
public RequestMonitorMTCTTable() {
		
		}

/**
 * Does not call super(msgNumber), so msgNumber keeps the Message no-arg constructor's value.
 */
public RequestMonitorMTCTTable(int mtctId, int tableNo, int tournamentCategory) {
	
	this.mtctId = mtctId;
	this.tableNo = tableNo;
	this.tournamentCategory = tournamentCategory;
}  

public RequestMonitorMTCTTable(int msgNumber, int mtctId, int tableNo, int tournamentCategory) {
	super(msgNumber);
	this.mtctId = mtctId;
	this.tableNo = tableNo;
	this.tournamentCategory = tournamentCategory;
}

private static final String MESSAGE_NAME = "RequestMonitorMTCTTable";

public final String _getMessageName() {
	return MESSAGE_NAME;
}

public int getMtctId() {
	return mtctId;
}
public int getTableNo() {
	return tableNo;
}
public int getTournamentCategory() {
	return tournamentCategory;
}

public void setMtctId(int mtctId) {
	this.mtctId = mtctId;
}
public void setTableNo(int tableNo) {
	this.tableNo = tableNo;
}
public void setTournamentCategory(int tournamentCategory) {
	this.tournamentCategory = tournamentCategory;
}

/**
 * For msgNumber 9, mtctId 14, tableNo 2 and category 1 this yields
 * |MN-RequestMonitorMTCTTable|mN-9|mI-14|tN-2|tC-1.
 */
public String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("|MN-");
	buf.append(MESSAGE_NAME);
	buf.append("|mN-");
	buf.append(msgNumber);
	buf.append("|mI-");
	buf.append(mtctId);
	buf.append("|tN-");
	buf.append(tableNo);
	buf.append("|tC-");
	buf.append(tournamentCategory);
	return buf.toString();
}

}

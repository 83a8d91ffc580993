/*
 * Bundles a tournament id, a category, a screen name and a table id into one message. Both full
 * constructors assign all four fields, while each getter and setter touches only one. After the
 * no-arg constructor, an instance can therefore be partly filled, with the ints at 0 and
 * screenName null.
 */
package messages;

import common.Message;

public class RequestLSPlayerTourneyTabInfo extends Message {
	private static final String MESSAGE_NAME = "RequestLSPlayerTourneyTabInfo";

	private int mtctId;
	private int tournamentCategory;
	private String screenName;
	private int tableId;
	
	public RequestLSPlayerTourneyTabInfo() {
	}

	/**
	 * Argument order is mtctId, tournamentCategory, screenName, tableId. All three ids are ints,
	 * so swapping two of them still compiles and silently stores the wrong values.
	 */
	public RequestLSPlayerTourneyTabInfo(int msgNumber, int mtctId, int tournamentCategory, String screenName, int tableId) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
		this.screenName = screenName;
		this.tableId = tableId;
	}

	public RequestLSPlayerTourneyTabInfo(int mtctId, int tournamentCategory, String screenName, int tableId) {
		super();
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
		this.screenName = screenName;
		this.tableId = tableId;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public int getMtctId() {
		return mtctId;
	}

	public String getScreenName() {
		return screenName;
	}

	public int getTableId() {
		return tableId;
	}

	public int getTournamentCategory() {
		return tournamentCategory;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTournamentCategory(int tournamentCategory) {
		this.tournamentCategory = tournamentCategory;
	}

	/**
	 * A null screenName is rendered as "null". For example, ids 8, 1, "p1" and 4 with msgNumber 0
	 * give "|MN-RequestLSPlayerTourneyTabInfo|mN-0|mI-8|tC-1|sN-p1|tI-4".
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|mI-").append(mtctId).append(
                "|tC-").append(tournamentCategory).append(
                "|sN-").append(screenName).append(
                "|tI-").append(tableId).toString();
	}


}

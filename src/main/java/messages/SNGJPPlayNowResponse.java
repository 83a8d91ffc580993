/*
 * Carries the outcome of a play-now request for one sngJackpotID: a response code and StringEx
 * message, the entries requested versus available, the account balance, the ticket count, and an
 * FX snapshot id with its rate details. The class is a plain mutable holder. A constructor or the
 * setters fill the fields, the getters read them back, and toString renders them for logs. Nothing
 * is checked or derived, so any mix of values is kept exactly as given, including zero counts and
 * a null message or null FX details.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXRateDetails;

public class SNGJPPlayNowResponse extends Message {

	/**
	 * Returned by _getMessageName and also written as the MN- entry in toString, so both always
	 * report the same name.
	 */
	private static final String MESSAGE_NAME = "SNGJPPlayNowResponse";

	private int sngJackpotID;

	private int responseCode;

	private int requestedEntries;

	private int availableEntries;

	private StringEx responseMessage;

	private long accountBalance;

	private int availableTickets;

	private long fxSnapshotID;

	private FXRateDetails fxDetails;

	public SNGJPPlayNowResponse() {
	}

	/**
	 * Passes msgNumber to the Message constructor, then copies the rest in field order. Most
	 * arguments are ints, so swapping a pair such as requestedEntries and availableEntries still
	 * compiles.
	 */
	public SNGJPPlayNowResponse(int msgNumber, int sngJackpotID, int responseCode, int requestedEntries,
			int availableEntries, StringEx responseMessage, long accountBalance, int availableTickets,
			long fxSnapshotID, FXRateDetails fxDetails) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.responseCode = responseCode;
		this.requestedEntries = requestedEntries;
		this.availableEntries = availableEntries;
		this.responseMessage = responseMessage;
		this.accountBalance = accountBalance;
		this.availableTickets = availableTickets;
		this.fxSnapshotID = fxSnapshotID;
		this.fxDetails = fxDetails;
	}

	/**
	 * Sets the same fields without a msgNumber. Java inserts an implicit call to Message's
	 * no-argument constructor, so msgNumber keeps whatever value that constructor leaves.
	 */
	public SNGJPPlayNowResponse(int sngJackpotID, int responseCode, int requestedEntries, int availableEntries,
			StringEx responseMessage, long accountBalance, int availableTickets, long fxSnapshotID,
			FXRateDetails fxDetails) {
		this.sngJackpotID = sngJackpotID;
		this.responseCode = responseCode;
		this.requestedEntries = requestedEntries;
		this.availableEntries = availableEntries;
		this.responseMessage = responseMessage;
		this.accountBalance = accountBalance;
		this.availableTickets = availableTickets;
		this.fxSnapshotID = fxSnapshotID;
		this.fxDetails = fxDetails;
	}

	/**
	 * Declared final, so a subclass cannot report a different message name.
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAccountBalance() {
		return this.accountBalance;
	}

	public int getAvailableEntries() {
		return this.availableEntries;
	}

	public int getAvailableTickets() {
		return this.availableTickets;
	}

	public FXRateDetails getFxDetails() {
		return this.fxDetails;
	}

	public long getFxSnapshotID() {
		return this.fxSnapshotID;
	}

	public int getRequestedEntries() {
		return this.requestedEntries;
	}

	public int getResponseCode() {
		return this.responseCode;
	}

	public StringEx getResponseMessage() {
		return this.responseMessage;
	}

	public int getSngJackpotID() {
		return this.sngJackpotID;
	}

	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setAvailableEntries(int availableEntries) {
		this.availableEntries = availableEntries;
	}

	public void setAvailableTickets(int availableTickets) {
		this.availableTickets = availableTickets;
	}

	public void setFxDetails(FXRateDetails fxDetails) {
		this.fxDetails = fxDetails;
	}

	public void setFxSnapshotID(long fxSnapshotID) {
		this.fxSnapshotID = fxSnapshotID;
	}

	public void setRequestedEntries(int requestedEntries) {
		this.requestedEntries = requestedEntries;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(StringEx responseMessage) {
		this.responseMessage = responseMessage;
	}

	public void setSngJackpotID(int sngJackpotID) {
		this.sngJackpotID = sngJackpotID;
	}

	@Override
	public String toString() {
		// Writes a pipe-separated line of short tags and values in field order. For example,
		// msgNumber 3, sngJackpotID 12 and responseCode 0 begin the line as
		// |MN-SNGJPPlayNowResponse|mN-3|sJID-12|rC-0. StringBuffer prints a null responseMessage
		// or fxDetails as null, and any other object through its own toString.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sJID-")
				.append(this.sngJackpotID).append("|rC-").append(this.responseCode).append("|rE-")
				.append(this.requestedEntries).append("|aE-").append(this.availableEntries).append("|rM-")
				.append(this.responseMessage).append("|aB-").append(this.accountBalance).append("|aT-")
				.append(this.availableTickets).append("|fSID-").append(this.fxSnapshotID).append("|fD-")
				.append(this.fxDetails);

		return (retString.toString());
	}
}

/*
 * Reports one participant's result in a jackpot instance: rank, account balance, replay and ticket
 * flags, ticket type, and an FX snapshot id with rate details. It also holds four CurrencyAmount
 * values: win amount, bounty, ticket value and tournament tokens. All fifteen fields are set
 * together by either constructor or one by one through setters, and are read back through getters.
 * No field is validated or computed from another, and toString writes them all in declaration
 * order for logs.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

public class SNGJPTournamentRankInfo extends Message {

	private static final String MESSAGE_NAME = "SNGJPTournamentRankInfo";

	private int sngJackpotID;

	private int instanceID;

	private int participantNo;

	private int rank;

	/**
	 * Each of the four CurrencyAmount fields may be null, and toString prints a null one as null.
	 */
	private CurrencyAmount winAmount;

	private boolean replayAllowed;

	/**
	 * Unlike the CurrencyAmount fields, this is a bare long with no currency attached.
	 */
	private long accountBalance;

	private boolean ticketAvailable;

	/**
	 * fxSnapshotID and fxDetails are set independently, and nothing here ties the id to the
	 * details object.
	 */
	private long fxSnapshotID;

	private FXRateDetails fxDetails;

	private CurrencyAmount bountyAmount;

	private CurrencyAmount ticketValue;

	private CurrencyAmount tournamentTokens;

	/**
	 * A byte, so toString prints it as a decimal int.
	 */
	private byte ticketType;

	private boolean ticketOnly;

	public SNGJPTournamentRankInfo() {
	}

	/**
	 * Takes sixteen positional arguments with repeated types: four CurrencyAmount values and three
	 * booleans among many ints. A swapped pair, such as ticketValue and tournamentTokens, compiles
	 * silently. msgNumber is forwarded to Message.
	 */
	public SNGJPTournamentRankInfo(int msgNumber, int sngJackpotID, int instanceID, int participantNo, int rank,
			CurrencyAmount winAmount, boolean replayAllowed, long accountBalance, boolean ticketAvailable,
			long fxSnapshotID, FXRateDetails fxDetails, CurrencyAmount bountyAmount, CurrencyAmount ticketValue,
			CurrencyAmount tournamentTokens, byte ticketType, boolean ticketOnly) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.instanceID = instanceID;
		this.participantNo = participantNo;
		this.rank = rank;
		this.winAmount = winAmount;
		this.replayAllowed = replayAllowed;
		this.accountBalance = accountBalance;
		this.ticketAvailable = ticketAvailable;
		this.fxSnapshotID = fxSnapshotID;
		this.fxDetails = fxDetails;
		this.bountyAmount = bountyAmount;
		this.ticketValue = ticketValue;
		this.tournamentTokens = tournamentTokens;
		this.ticketType = ticketType;
		this.ticketOnly = ticketOnly;
	}

	/**
	 * Uses the same order without msgNumber, which is left to Message's implicit no-argument
	 * constructor.
	 */
	public SNGJPTournamentRankInfo(int sngJackpotID, int instanceID, int participantNo, int rank, CurrencyAmount winAmount, boolean replayAllowed, long accountBalance, boolean ticketAvailable, long fxSnapshotID, FXRateDetails fxDetails, CurrencyAmount bountyAmount, CurrencyAmount ticketValue, CurrencyAmount tournamentTokens, byte ticketType, boolean ticketOnly) {
		this.sngJackpotID = sngJackpotID;
		this.instanceID = instanceID;
		this.participantNo = participantNo;
		this.rank = rank;
		this.winAmount = winAmount;
		this.replayAllowed = replayAllowed;
		this.accountBalance = accountBalance;
		this.ticketAvailable = ticketAvailable;
		this.fxSnapshotID = fxSnapshotID;
		this.fxDetails = fxDetails;
		this.bountyAmount = bountyAmount;
		this.ticketValue = ticketValue;
		this.tournamentTokens = tournamentTokens;
		this.ticketType = ticketType;
		this.ticketOnly = ticketOnly;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAccountBalance() {
		return this.accountBalance;
	}

	public CurrencyAmount getBountyAmount() {
		return this.bountyAmount;
	}

	public FXRateDetails getFxDetails() {
		return this.fxDetails;
	}

	public long getFxSnapshotID() {
		return this.fxSnapshotID;
	}

	public int getInstanceID() {
		return this.instanceID;
	}

	public int getParticipantNo() {
		return this.participantNo;
	}

	public int getRank() {
		return this.rank;
	}

	public boolean getReplayAllowed() {
		return this.replayAllowed;
	}

	public int getSngJackpotID() {
		return this.sngJackpotID;
	}

	public boolean getTicketAvailable() {
		return this.ticketAvailable;
	}

	public boolean getTicketOnly() {
		return this.ticketOnly;
	}

	public byte getTicketType() {
		return this.ticketType;
	}

	public CurrencyAmount getTicketValue() {
		return this.ticketValue;
	}

	public CurrencyAmount getTournamentTokens() {
		return this.tournamentTokens;
	}

	public CurrencyAmount getWinAmount() {
		return this.winAmount;
	}

	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setBountyAmount(CurrencyAmount bountyAmount) {
		this.bountyAmount = bountyAmount;
	}

	public void setFxDetails(FXRateDetails fxDetails) {
		this.fxDetails = fxDetails;
	}

	public void setFxSnapshotID(long fxSnapshotID) {
		this.fxSnapshotID = fxSnapshotID;
	}

	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
	}

	public void setParticipantNo(int participantNo) {
		this.participantNo = participantNo;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setReplayAllowed(boolean replayAllowed) {
		this.replayAllowed = replayAllowed;
	}

	public void setSngJackpotID(int sngJackpotID) {
		this.sngJackpotID = sngJackpotID;
	}

	public void setTicketAvailable(boolean ticketAvailable) {
		this.ticketAvailable = ticketAvailable;
	}

	public void setTicketOnly(boolean ticketOnly) {
		this.ticketOnly = ticketOnly;
	}

	public void setTicketType(byte ticketType) {
		this.ticketType = ticketType;
	}

	public void setTicketValue(CurrencyAmount ticketValue) {
		this.ticketValue = ticketValue;
	}

	public void setTournamentTokens(CurrencyAmount tournamentTokens) {
		this.tournamentTokens = tournamentTokens;
	}

	public void setWinAmount(CurrencyAmount winAmount) {
		this.winAmount = winAmount;
	}

	@Override
	public String toString() {
		// Booleans print as true or false and ticketType as a decimal int. CurrencyAmount and
		// FXRateDetails use their own toString, or print null. tournamentTokens and ticketType
		// share the tag |tT-, so the first |tT- in a line is the tokens and the second is the
		// ticket type.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sJID-")
				.append(this.sngJackpotID).append("|iID-").append(this.instanceID).append("|pN-")
				.append(this.participantNo).append("|r-").append(this.rank).append("|wA-").append(this.winAmount)
				.append("|rA-").append(this.replayAllowed).append("|aB-").append(this.accountBalance).append("|tA-")
				.append(this.ticketAvailable).append("|fSID-").append(this.fxSnapshotID).append("|fD-")
				.append(this.fxDetails).append("|bA-").append(this.bountyAmount).append("|tV-").append(this.ticketValue)
				.append("|tT-").append(this.tournamentTokens).append("|tT-").append(this.ticketType).append("|tO-")
				.append(this.ticketOnly);

		return (retString.toString());
	}
}

/*
 * Bundles one participant's standing in a tournament into a single Message: ids, rank, a rank
 * list, four amounts, ticket details, name, buy-in, fee, balance and phase data. Both constructors
 * take the same twenty-one values in the same order and assign them one to one; the longer one
 * also hands a message number to Message. After construction, each field can be read or replaced
 * through its own getter and setter, with no checks or derived values between them. toString
 * writes every field into one pipe-separated line for logs.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

import java.util.List;

public class TournamentParticipantRankInfo extends Message {
	
	private static final  String MESSAGE_NAME = "TournamentParticipantRankInfo";
	
	private int mtctId;
	
	/**
	 * Stored as a signed byte, while TournamentRegisteredPlayerInfo keeps its tournamentCategory
	 * as an int. Copying from that class into this one needs a cast, which wraps values outside
	 * -128 to 127.
	 */
	private byte tournamentCategory;
	
	private int participantNo;
	
	private int rank;
	
	/**
	 * Raw List with no element type; kept by reference, so a caller that later changes the list
	 * changes this message too.
	 */
	private List rankInfo;
	
	private int dialogDisplayTimeInsSecs;
	
	private boolean reentryAllowed; 
	
	private int eliminatedPosition;
	
	/**
	 * The four CurrencyAmount fields are references that stay null after the no-argument
	 * constructor until a setter fills them; toString then prints "null" for them.
	 */
	private CurrencyAmount winAmount;
	
	private CurrencyAmount bountyAmount;
	
	private CurrencyAmount ticketValue;
	
	private CurrencyAmount tournamentTokens;
	
	/**
	 * Signed byte like tournamentCategory. An int above 127 cast to it wraps around; for example,
	 * 200 becomes -56.
	 */
	private byte ticketType;
	
	private StringEx name;

	/**
	 * buyIn and entryFee are ints while accountBalance is a long, and int arithmetic on them
	 * wraps. For example, 1,500,000,000 + 1,500,000,000 in int gives -1,294,967,296, so widen to
	 * long before comparing a sum with accountBalance.
	 */
	private int buyIn;
	
	private int entryFee;

	private long accountBalance;
	
	private boolean ticketAvailable; 
	
	private long fxSnapshotID;

	private int flightedNextPhaseNo; 
	
	private long qualifiedChips; 
	
	/**
	 * Leaves every field at its Java default: zeros, false, and null for the list, amounts and
	 * name. msgNumber is left to Message's no-argument constructor.
	 */
	public TournamentParticipantRankInfo() {
	}

	/**
	 * Several neighbouring parameters share a type: participantNo and rank, the four
	 * CurrencyAmount values, and buyIn and entryFee. Swapping any of them still compiles, so call
	 * sites must keep this exact order.
	 */
	public TournamentParticipantRankInfo(int mtctId, byte tournamentCategory,
			int participantNo, int rank, List rankInfo, int dialogDisplayTimeInsSecs, boolean reentryAllowed, 
			int eliminatedPosition, CurrencyAmount winAmount, CurrencyAmount bountyAmount, CurrencyAmount ticketValue, 
			CurrencyAmount tournamentTokens, byte ticketType, StringEx name, int buyIn, int entryFee, long accountBalance,
			boolean ticketAvailable, long fxSnapshotID, int flightedNextPhaseNo, long qualifiedChips) {
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
		this.participantNo = participantNo;
		this.rank = rank;
		this.rankInfo = rankInfo;
		this.dialogDisplayTimeInsSecs = dialogDisplayTimeInsSecs;
		this.reentryAllowed = reentryAllowed;
		this.eliminatedPosition = eliminatedPosition;
		this.winAmount = winAmount;
		this.bountyAmount = bountyAmount;
		this.ticketValue = ticketValue;
		this.tournamentTokens = tournamentTokens;
		this.ticketType = ticketType;
		this.name = name;
		this.buyIn = buyIn;
		this.entryFee = entryFee;
		this.accountBalance = accountBalance;
		this.ticketAvailable = ticketAvailable;
		this.fxSnapshotID = fxSnapshotID;
		this.flightedNextPhaseNo = flightedNextPhaseNo;
		this.qualifiedChips = qualifiedChips;	
	}

	/**
	 * Makes the same assignments as the constructor above, after passing messageNumber to Message.
	 * A field added to the class has to be added to both constructors.
	 */
	public TournamentParticipantRankInfo(int messageNumber, int mtctId, byte tournamentCategory, int participantNo,
			int rank, List rankInfo, int dialogDisplayTimeInsSecs, boolean reentryAllowed, int eliminatedPosition,
			CurrencyAmount winAmount, CurrencyAmount bountyAmount, CurrencyAmount ticketValue,
			CurrencyAmount tournamentTokens, byte ticketType, StringEx name, int buyIn, int entryFee,
			long accountBalance, boolean ticketAvailable, long fxSnapshotID, int flightedNextPhaseNo,
			long qualifiedChips) {
		super(messageNumber);
		this.mtctId = mtctId;
		this.tournamentCategory = tournamentCategory;
		this.participantNo = participantNo;
		this.rank = rank;
		this.rankInfo = rankInfo;
		this.dialogDisplayTimeInsSecs = dialogDisplayTimeInsSecs;
		this.reentryAllowed = reentryAllowed;
		this.eliminatedPosition = eliminatedPosition;
		this.winAmount = winAmount;
		this.bountyAmount = bountyAmount;
		this.ticketValue = ticketValue;
		this.tournamentTokens = tournamentTokens;
		this.ticketType = ticketType;
		this.name = name;
		this.buyIn = buyIn;
		this.entryFee = entryFee;
		this.accountBalance = accountBalance;
		this.ticketAvailable = ticketAvailable;
		this.fxSnapshotID = fxSnapshotID;
		this.flightedNextPhaseNo = flightedNextPhaseNo;
		this.qualifiedChips = qualifiedChips;	
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAccountBalance() {
		return accountBalance;
	}
	
	

	/**
	 * @return Returns the bountyAmount.
	 */
	public CurrencyAmount getBountyAmount() {
		return bountyAmount;
	}

	public int getBuyIn() {
		return buyIn;
	}

	public int getDialogDisplayTimeInsSecs() {
		return dialogDisplayTimeInsSecs;
	}

	/**
	 * @return Returns the eliminatedPosition.
	 */
	public int getEliminatedPosition() {
		return eliminatedPosition;
	}

	/**
	 * @return Returns the entryFee.
	 */
	public int getEntryFee() {
		return entryFee;
	}

	/**
	 * @return Returns the flightedNextPhaseNo.
	 */
	public int getFlightedNextPhaseNo() {
		return flightedNextPhaseNo;
	}

	/**
	 * @return Returns the fxSnapshotID.
	 */
	public long getFxSnapshotID() {
		return fxSnapshotID;
	}

	public int getMtctId() {
		return mtctId;
	}

	public StringEx getName() {
		return name;
	}

	public int getParticipantNo() {
		return participantNo;
	}

	/**
	 * @return Returns the qualifiedChips.
	 */
	public long getQualifiedChips() {
		return qualifiedChips;
	}

	public int getRank() {
		return rank;
	}

	public List getRankInfo() {
		return rankInfo;
	}

	public boolean getReentryAllowed() {
		return reentryAllowed;
	}

	/**
	 * @return Returns the ticketAvailable.
	 */
	public boolean getTicketAvailable() {
		return ticketAvailable;
	}

	public byte getTicketType() {
		return ticketType;
	}

	public CurrencyAmount getTicketValue() {
		return ticketValue;
	}

	public byte getTournamentCategory() {
		return tournamentCategory;
	}

	public CurrencyAmount getTournamentTokens() {
		return tournamentTokens;
	}

	public CurrencyAmount getWinAmount() {
		return winAmount;
	}

	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}

	/**
	 * @param bountyAmount The bountyAmount to set.
	 */
	public void setBountyAmount(CurrencyAmount bountyAmount) {
		this.bountyAmount = bountyAmount;
	}

	public void setBuyIn(int buyIn) {
		this.buyIn = buyIn;
	}

	public void setDialogDisplayTimeInsSecs(int dialogDisplayTimeInsSecs) {
		this.dialogDisplayTimeInsSecs = dialogDisplayTimeInsSecs;
	}

	/**
	 * @param eliminatedPosition The eliminatedPosition to set.
	 */
	public void setEliminatedPosition(int eliminatedPosition) {
		this.eliminatedPosition = eliminatedPosition;
	}

	/**
	 * @param entryFee The entryFee to set.
	 */
	public void setEntryFee(int entryFee) {
		this.entryFee = entryFee;
	}

	/**
	 * @param flightedNextPhaseNo The flightedNextPhaseNo to set.
	 */
	public void setFlightedNextPhaseNo(int flightedNextPhaseNo) {
		this.flightedNextPhaseNo = flightedNextPhaseNo;
	}

	/**
	 * @param fxSnapshotID The fxSnapshotID to set.
	 */
	public void setFxSnapshotID(long fxSnapshotID) {
		this.fxSnapshotID = fxSnapshotID;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setName(StringEx name) {
		this.name = name;
	}
	
	public void setParticipantNo(int participantNo) {
		this.participantNo = participantNo;
	}

	/**
	 * @param qualifiedChips The qualifiedChips to set.
	 */
	public void setQualifiedChips(long qualifiedChips) {
		this.qualifiedChips = qualifiedChips;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRankInfo(List rankInfo) {
		this.rankInfo = rankInfo;
	}

	public void setReentryAllowed(boolean reentryAllowed) {
		this.reentryAllowed = reentryAllowed;
	}

	/**
	 * @param ticketAvailable The ticketAvailable to set.
	 */
	public void setTicketAvailable(boolean ticketAvailable) {
		this.ticketAvailable = ticketAvailable;
	}

	public void setTicketType(byte ticketType) {
		this.ticketType = ticketType;
	}

	public void setTicketValue(CurrencyAmount ticketValue) {
		this.ticketValue = ticketValue;
	}

	public void setTournamentCategory(byte tournamentCategory) {
		this.tournamentCategory = tournamentCategory;
	}

	public void setTournamentTokens(CurrencyAmount tournamentTokens) {
		this.tournamentTokens = tournamentTokens;
	}

	public void setWinAmount(CurrencyAmount winAmount) {
		this.winAmount = winAmount;
	}

	public String toString() {
		// Writes fields in declaration order. tournamentTokens and ticketType both go out under
		// the tag "tT-", so in a log line the first tT- holds the tokens amount and the second the
		// ticket type byte.
		return  "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|mI-"+mtctId+"|tC-"+tournamentCategory+"|pN-"+participantNo+"|r-"+rank+
		        "|rI-"+rankInfo+"|dDTIS-"+dialogDisplayTimeInsSecs+"|rA-"+reentryAllowed+"|eP-"+eliminatedPosition+"|wA-"+winAmount+
		        "|bA-"+bountyAmount+"|tV-"+ticketValue+"|tT-"+tournamentTokens+"|tT-"+ticketType+"|n-"+name+"|bI-"+buyIn+"|eF-"+entryFee+
		        "|aB-"+accountBalance+"|tA-"+ticketAvailable+"|fSID-"+fxSnapshotID+"|fNPN-"+flightedNextPhaseNo+"|qC-"+qualifiedChips;
	}
}

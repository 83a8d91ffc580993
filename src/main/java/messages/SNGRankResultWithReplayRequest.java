package messages;

import common.Message;
import common.StringEx;
import common.messages.FXRateDetails;

import java.util.List;

/**
 * The Class SNGRankResultWithReplayRequest.
 */
public class SNGRankResultWithReplayRequest extends Message {
	
	/**
	 * Instantiates a new sNG rank result with replay request.
	 */
	public SNGRankResultWithReplayRequest() {
	}

	

	/**
	 * Instantiates a new sNG rank result with replay request.
	 * 
	 * @param msgNumber the msg number
	 * @param templateId the template id
	 * @param buyInType the buy in type
	 * @param buyIn the buy in
	 * @param fee the fee
	 * @param tournamentName the tournament name
	 * @param gameType the game type
	 * @param rankInfo the rank info
	 * @param rank the rank
	 * @param participantNo the participant no
	 * @param mtctId the mtct id
	 * @param numberOfTourneyTickets the number of tourney tickets
	 * @param accBalanceGC the acc balance gc
	 * @param fxSnapshotID the fx snapshot id
	 * @param fxDetails the fx details
	 * @param ticketType the ticket type
	 */
	public SNGRankResultWithReplayRequest(int msgNumber, int templateId, int buyInType, int buyIn, int fee, StringEx tournamentName, int gameType, List rankInfo, int rank, int participantNo, int mtctId, int numberOfTourneyTickets, long accBalanceGC, long fxSnapshotID, FXRateDetails fxDetails, byte ticketType) {
		// This is the only constructor here that carries a message number. It passes msgNumber to
		// Message before any field is set, and toString later prints that inherited value under
		// the "mN" key.
		super(msgNumber);
		this.templateId = templateId;
		this.buyInType = buyInType;
		this.buyIn = buyIn;
		this.fee = fee;
		this.tournamentName = tournamentName;
		this.gameType = gameType;
		// The list is stored by reference, not copied, so later changes the caller makes to it
		// show in this message and in toString. Its raw type leaves element types unchecked.
		this.rankInfo = rankInfo;
		// Rank and participantNo are stored independently of each other; nothing here checks that
		// rank lies between 1 and participantNo.
		this.rank = rank;
		this.participantNo = participantNo;
		this.mtctId = mtctId;
		this.numberOfTourneyTickets = numberOfTourneyTickets;
		// The account balance and the fx snapshot id are the only long fields; an int argument
		// widens into them without loss.
		this.accBalanceGC = accBalanceGC;
		this.fxSnapshotID = fxSnapshotID;
		this.fxDetails = fxDetails;
		// ticketType is a byte, so a caller with an int value must cast it, and values outside
		// -128..127 wrap, for example (byte) 200 becomes -56.
		this.ticketType = ticketType;
	}

	
	/**
	 * Instantiates a new sNG rank result with replay request.
	 * 
	 * @param templateId the template id
	 * @param buyInType the buy in type
	 * @param buyIn the buy in
	 * @param fee the fee
	 * @param tournamentName the tournament name
	 * @param gameType the game type
	 * @param rankInfo the rank info
	 * @param rank the rank
	 * @param participantNo the participant no
	 * @param mtctId the mtct id
	 * @param numberOfTourneyTickets the number of tourney tickets
	 * @param accBalanceGC the acc balance gc
	 * @param fxSnapshotID the fx snapshot id
	 * @param fxDetails the fx details
	 * @param ticketType the ticket type
	 */
	public SNGRankResultWithReplayRequest(int templateId, int buyInType, int buyIn, int fee, StringEx tournamentName, int gameType, List rankInfo, int rank, int participantNo, int mtctId, int numberOfTourneyTickets, long accBalanceGC, long fxSnapshotID, FXRateDetails fxDetails, byte ticketType) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves. The fields are set the same way as in the
		// constructor above.
		this.templateId = templateId;
		this.buyInType = buyInType;
		this.buyIn = buyIn;
		this.fee = fee;
		this.tournamentName = tournamentName;
		this.gameType = gameType;
		this.rankInfo = rankInfo;
		this.rank = rank;
		this.participantNo = participantNo;
		this.mtctId = mtctId;
		this.numberOfTourneyTickets = numberOfTourneyTickets;
		this.accBalanceGC = accBalanceGC;
		this.fxSnapshotID = fxSnapshotID;
		this.fxDetails = fxDetails;
		this.ticketType = ticketType;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the acc balance gc.
	 * 
	 * @return the acc balance gc
	 */
	public long getAccBalanceGC() {
		return accBalanceGC;
	}

	/**
	 * Gets the buy in.
	 * 
	 * @return the buy in
	 */
	public int getBuyIn() {
		return buyIn;
	}
	
	/**
	 * Gets the buy in type.
	 * 
	 * @return the buy in type
	 */
	public int getBuyInType() {
		return buyInType;
	}
	
	/**
	 * Gets the fee.
	 * 
	 * @return the fee
	 */
	public int getFee() {
		return fee;
	}

	/**
	 * Gets the fx details.
	 * 
	 * @return the fx details
	 */
	public FXRateDetails getFxDetails() {
		return fxDetails;
	}

	/**
	 * Gets the fx snapshot id.
	 * 
	 * @return the fx snapshot id
	 */
	public long getFxSnapshotID() {
		return fxSnapshotID;
	}
	
	/**
	 * Gets the game type.
	 * 
	 * @return the game type
	 */
	public int getGameType() {
		return gameType;
	}
	
	/**
	 * Gets the mtct id.
	 * 
	 * @return the mtct id
	 */
	public int getMtctId() {
		return mtctId;
	}

	/**
	 * Gets the number of tourney tickets.
	 * 
	 * @return the number of tourney tickets
	 */
	public int getNumberOfTourneyTickets() {
		return numberOfTourneyTickets;
	}

	/**
	 * Gets the participant no.
	 * 
	 * @return the participant no
	 */
	public int getParticipantNo() {
		return participantNo;
	}
	
	/**
	 * Gets the rank.
	 * 
	 * @return the rank
	 */
	public int getRank() {
		return rank;
	}
	
	/**
	 * Gets the rank info.
	 * 
	 * @return the rank info
	 */
	public List getRankInfo() {
		// Returns the stored list itself, so edits made through the result change this message.
		return rankInfo;
	}
	
	/**
	 * Gets the template id.
	 * 
	 * @return the template id
	 */
	public int getTemplateId() {
		return templateId;
	}

	/**
	 * Gets the ticket type.
	 * 
	 * @return the ticket type
	 */
	public byte getTicketType() {
		return ticketType;
	}
	
	/**
	 * Gets the tournament name.
	 * 
	 * @return the tournament name
	 */
	public StringEx getTournamentName() {
		return tournamentName;
	}

	/**
	 * Sets the acc balance gc.
	 * 
	 * @param accBalanceGC the new acc balance gc
	 */
	public void setAccBalanceGC(long accBalanceGC) {
		this.accBalanceGC = accBalanceGC;
	}
	
	/**
	 * Sets the buy in.
	 * 
	 * @param buyIn the new buy in
	 */
	public void setBuyIn(int buyIn) {
		this.buyIn = buyIn;
	}
	
	/**
	 * Sets the buy in type.
	 * 
	 * @param buyInType the new buy in type
	 */
	public void setBuyInType(int buyInType) {
		this.buyInType = buyInType;
	}
	
	/**
	 * Sets the fee.
	 * 
	 * @param fee the new fee
	 */
	public void setFee(int fee) {
		this.fee = fee;
	}
	
	/**
	 * Sets the fx details.
	 * 
	 * @param fxDetails the new fx details
	 */
	public void setFxDetails(FXRateDetails fxDetails) {
		this.fxDetails = fxDetails;
	}
	
	/**
	 * Sets the fx snapshot id.
	 * 
	 * @param fxSnapshotID the new fx snapshot id
	 */
	public void setFxSnapshotID(long fxSnapshotID) {
		this.fxSnapshotID = fxSnapshotID;
	}
	
	/**
	 * Sets the game type.
	 * 
	 * @param gameType the new game type
	 */
	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	/**
	 * Sets the mtct id.
	 * 
	 * @param mtctId the new mtct id
	 */
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	/**
	 * Sets the number of tourney tickets.
	 * 
	 * @param numberOfTourneyTickets the new number of tourney tickets
	 */
	public void setNumberOfTourneyTickets(int numberOfTourneyTickets) {
		this.numberOfTourneyTickets = numberOfTourneyTickets;
	}

	/**
	 * Sets the participant no.
	 * 
	 * @param participantNo the new participant no
	 */
	public void setParticipantNo(int participantNo) {
		this.participantNo = participantNo;
	}

	/**
	 * Sets the rank.
	 * 
	 * @param rank the new rank
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * Sets the rank info.
	 * 
	 * @param rankInfo the new rank info
	 */
	public void setRankInfo(List rankInfo) {
		// Keeps the given reference; a null list is accepted and printed as "null" by toString.
		this.rankInfo = rankInfo;
	}

	/**
	 * Sets the template id.
	 * 
	 * @param templateId the new template id
	 */
	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	/**
	 * Sets the ticket type.
	 * 
	 * @param ticketType the new ticket type
	 */
	public void setTicketType(byte ticketType) {
		this.ticketType = ticketType;
	}

	/**
	 * Sets the tournament name.
	 * 
	 * @param tournamentName the new tournament name
	 */
	public void setTournamentName(StringEx tournamentName) {
		this.tournamentName = tournamentName;
	}
	

	/**
	 * This literal equals the class name but is separate from it, so renaming the class does not
	 * change the name that _getMessageName reports.
	 */
	private static final String MESSAGE_NAME = "SNGRankResultWithReplayRequest";

	/**
	 * With the no-argument constructor and no setters called, the ints and longs stay 0,
	 * ticketType stays 0 and the references stay null.
	 */
	private int templateId;
	private int buyInType;
	private int buyIn;
	private int fee;
	private StringEx tournamentName;
	private int gameType;
	private List rankInfo;
	private int rank;
	private int participantNo;
	private int mtctId;
	private int numberOfTourneyTickets;
	private long accBalanceGC;
	private long fxSnapshotID;
	private FXRateDetails fxDetails;
	private byte ticketType;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// Builds one "|key-value" segment per field in constructor parameter order, after the name
		// and msgNumber. Null references print as "null" and the list prints through its own
		// toString. The byte ticketType widens to int, so it prints as a signed decimal such as -1
		// rather than as a character.
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|tI-").append(templateId)
			.append("|bIT-").append(buyInType)
			.append("|bI-").append(buyIn)
			.append("|f-").append(fee)
			.append("|tN-").append(tournamentName)
			.append("|gT-").append(gameType)
			.append("|rI-").append(rankInfo)
			.append("|r-").append(rank)
			.append("|pN-").append(participantNo)
			.append("|mI-").append(mtctId)
			.append("|nOTT-").append(numberOfTourneyTickets)
			.append("|aBGC-").append(accBalanceGC)
			.append("|fSID-").append(fxSnapshotID)
			.append("|fD-").append(fxDetails)
			.append("|tT-").append(ticketType)
			.toString();

	}

}

/*
 * Holds one row of challenge history: ids, status and type codes, seat counts, the names of the
 * opponent and the creator, a tableId and five CurrencyAmount values for stakes, buy-in and both
 * players' wins. Either full constructor sets all 16 fields. The setters change them one at a
 * time. No method interprets the int codes or checks that the values agree with each other.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class ChallengeHistoryData extends Message {

	private static final String MESSAGE_NAME = "ChallengeHistoryData";

	private int challengeId;
	private int challengeType;
	private int challengeStatus;
	private int gameType;
	private int limitType;
	/**
	 * maxSeat and occupiedSeat are separate values; nothing keeps occupiedSeat within 0 and
	 * maxSeat.
	 */
	private int maxSeat;
	private int occupiedSeat;
	private String opponent;
	/**
	 * The five CurrencyAmount fields are stored and returned by reference, so a caller that
	 * mutates a shared CurrencyAmount changes this message too.
	 */
	private CurrencyAmount lStakeCurrencyAmount;
	private CurrencyAmount uStakeCurrencyAmount;
	private CurrencyAmount buyinCurrencyAmount;
	private CurrencyAmount winCurrencyAmount;
	/**
	 * Starts with a capital letter, unlike the other fields. Both constructors and
	 * setOpponentWinCurrencyAmount fill it from a parameter named amount, and toString prints it
	 * under OWCA-.
	 */
	private CurrencyAmount OpponentWinCurrencyAmount;
	/**
	 * Stored as given; this class never uses it to choose between opponent and creatorName.
	 */
	private boolean isSender;
	private String creatorName;
	private int tableId;

	public ChallengeHistoryData() {
	}

	/**
	 * The thirteenth value parameter, amount, becomes OpponentWinCurrencyAmount; swapping it with
	 * winCurrencyAmount at a call site compiles without error because both have the same type.
	 */
	public ChallengeHistoryData(int msgNumber, int challengeId, int challengeType, int challengeStatus, int gameType, int limitType, int maxSeat, int occupiedSeat, String opponent, CurrencyAmount lStakeCurrencyAmount, CurrencyAmount uStakeCurrencyAmount, CurrencyAmount buyinCurrencyAmount, CurrencyAmount winCurrencyAmount, CurrencyAmount amount, boolean isSender, String creatorName, int tableId) {
		super(msgNumber);
		this.challengeId = challengeId;
		this.challengeType = challengeType;
		this.challengeStatus = challengeStatus;
		this.gameType = gameType;
		this.limitType = limitType;
		this.maxSeat = maxSeat;
		this.occupiedSeat = occupiedSeat;
		this.opponent = opponent;
		this.lStakeCurrencyAmount = lStakeCurrencyAmount;
		this.uStakeCurrencyAmount = uStakeCurrencyAmount;
		this.buyinCurrencyAmount = buyinCurrencyAmount;
		this.winCurrencyAmount = winCurrencyAmount;
		this.OpponentWinCurrencyAmount = amount;
		this.isSender = isSender;
		this.creatorName = creatorName;
		this.tableId = tableId;
	}

	/**
	 * Same assignments as above, with msgNumber left to the superclass's no-argument constructor.
	 */
	public ChallengeHistoryData(int challengeId, int challengeType, int challengeStatus, int gameType, int limitType, int maxSeat, int occupiedSeat, String opponent, CurrencyAmount lStakeCurrencyAmount, CurrencyAmount uStakeCurrencyAmount, CurrencyAmount buyinCurrencyAmount, CurrencyAmount winCurrencyAmount, CurrencyAmount amount, boolean isSender, String creatorName, int tableId) {
		this.challengeId = challengeId;
		this.challengeType = challengeType;
		this.challengeStatus = challengeStatus;
		this.gameType = gameType;
		this.limitType = limitType;
		this.maxSeat = maxSeat;
		this.occupiedSeat = occupiedSeat;
		this.opponent = opponent;
		this.lStakeCurrencyAmount = lStakeCurrencyAmount;
		this.uStakeCurrencyAmount = uStakeCurrencyAmount;
		this.buyinCurrencyAmount = buyinCurrencyAmount;
		this.winCurrencyAmount = winCurrencyAmount;
		this.OpponentWinCurrencyAmount = amount;
		this.isSender = isSender;
		this.creatorName = creatorName;
		this.tableId = tableId;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public CurrencyAmount getBuyinCurrencyAmount() {
		return buyinCurrencyAmount;
	}

	public int getChallengeId() {
		return challengeId;
	}

	public int getChallengeStatus() {
		return challengeStatus;
	}

	public int getChallengeType() {
		return challengeType;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public int getGameType() {
		return gameType;
	}

	public boolean getIsSender() {
		return isSender;
	}

	/**
	 * The accessor names capitalise the l and u prefixes (getLStakeCurrencyAmount,
	 * getUStakeCurrencyAmount), though the fields are lStakeCurrencyAmount and
	 * uStakeCurrencyAmount.
	 */
	public CurrencyAmount getLStakeCurrencyAmount() {
		return lStakeCurrencyAmount;
	}

	public int getLimitType() {
		return limitType;
	}

	public int getMaxSeat() {
		return maxSeat;
	}

	public int getOccupiedSeat() {
		return occupiedSeat;
	}

	public String getOpponent() {
		return opponent;
	}

	public CurrencyAmount getOpponentWinCurrencyAmount() {
		return OpponentWinCurrencyAmount;
	}

	public int getTableId() {
		return tableId;
	}

	public CurrencyAmount getUStakeCurrencyAmount() {
		return uStakeCurrencyAmount;
	}

	public CurrencyAmount getWinCurrencyAmount() {
		return winCurrencyAmount;
	}

	public void setBuyinCurrencyAmount(CurrencyAmount buyinCurrencyAmount) {
		this.buyinCurrencyAmount = buyinCurrencyAmount;
	}

	public void setChallengeId(int challengeId) {
		this.challengeId = challengeId;
	}

	public void setChallengeStatus(int challengeStatus) {
		this.challengeStatus = challengeStatus;
	}

	public void setChallengeType(int challengeType) {
		this.challengeType = challengeType;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public void setIsSender(boolean isSender) {
		this.isSender = isSender;
	}

	public void setLStakeCurrencyAmount(CurrencyAmount lStakeCurrencyAmount) {
		this.lStakeCurrencyAmount = lStakeCurrencyAmount;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public void setMaxSeat(int maxSeat) {
		this.maxSeat = maxSeat;
	}

	public void setOccupiedSeat(int occupiedSeat) {
		this.occupiedSeat = occupiedSeat;
	}

	public void setOpponent(String opponent) {
		this.opponent = opponent;
	}

	/**
	 * The only way after construction to change the opponent's win amount; the parameter name
	 * differs from the field's.
	 */
	public void setOpponentWinCurrencyAmount(CurrencyAmount amount) {
		this.OpponentWinCurrencyAmount = amount;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setUStakeCurrencyAmount(CurrencyAmount uStakeCurrencyAmount) {
		this.uStakeCurrencyAmount = uStakeCurrencyAmount;
	}

	public void setWinCurrencyAmount(CurrencyAmount winCurrencyAmount) {
		this.winCurrencyAmount = winCurrencyAmount;
	}

	public String toString() {
		// Prints all 16 fields in declaration order after the name and msgNumber. Each
		// CurrencyAmount appears through its own toString, or as null when unset.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|cI-").append(challengeId).append("|cT-").append(challengeType).append("|cS-").append(challengeStatus).append("|gT-").append(gameType).append("|lT-").append(limitType).append("|mS-").append(maxSeat).append("|oS-").append(occupiedSeat).append("|o-").append(opponent).append("|lSCA-").append(lStakeCurrencyAmount).append("|uSCA-").append(uStakeCurrencyAmount).append("|bCA-").append(buyinCurrencyAmount).append("|wCA-").append(winCurrencyAmount).append("|OWCA-").append(OpponentWinCurrencyAmount).append("|iS-").append(isSender).append("|cN-").append(creatorName).append("|tI-").append(tableId).toString();
	}

}

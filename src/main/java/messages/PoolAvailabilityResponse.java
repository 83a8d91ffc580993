/*
 * Holds a pool availability reply: the user's balance, a timeout value, a client text, buy-in
 * limits, stakes, blinds, seat count, several type and category ids and the game currency. Values
 * come in through one of two field-for-field constructors or the setters, and go out through the
 * getters. Nothing here computes or checks them. toString writes every field after the message
 * name and number as tagged, pipe-separated pairs.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;

public class PoolAvailabilityResponse extends Message{
	private static final String MESSAGE_NAME = "PoolAvailabilityResponse";

	/**
	 * Kept as a long, like TimeOutAt, while the buy-in, blind and stake fields are int.
	 */
	private long			userBalance;
	private long			TimeOutAt;
	private StringEx		messageToClient;
	private FXConversionFactor	fXConversionFactor;
	/**
	 * Plain int code. This class gives its values no meaning and never compares it.
	 */
	private int			poolAvailabiltyStatus;
	/**
	 * The buy-in bounds are stored independently, and nothing here ensures minBuyin is at most
	 * maxBuyin.
	 */
	private int			maxBuyin;
	private int			minBuyin;
	private StringEx		poolName;
	private int			tableTypeId;
	private int			gameTypeId;
	private int			maxNoOfSeats;
	/**
	 * Like the buy-in bounds, the stake bounds are not checked against each other or against the
	 * blinds.
	 */
	private int			stakesLowerLimit;
	private int			stakesUpperLimit;
	private int			tableLimitType;
	private int			smallBlind;
	private int			bigBlind;
	private String			gameCurrency;
	private int			groupId;
	private int			HUTabletype;
	/**
	 * Single signed byte. toString widens it to int, so a stored value of -1 prints as -1, not
	 * 255.
	 */
	private byte			tableCategory;
	private int			anteCashAmount;

	public PoolAvailabilityResponse(){
	}

	/**
	 * Takes every field by position and passes messageNumber to the Message constructor. There are
	 * 21 payload arguments, with several ints next to each other, so swapping smallBlind and
	 * bigBlind, or maxBuyin and minBuyin, still compiles.
	 */
	public PoolAvailabilityResponse(int messageNumber, long userBalance, long TimeOutAt, StringEx messageToClient, FXConversionFactor fXConversionFactor, int poolAvailabiltyStatus, int maxBuyin, int minBuyin, StringEx poolName, int tableTypeId, int gameTypeId, int maxNoOfSeats, int stakesLowerLimit, int stakesUpperLimit, int tableLimitType, int smallBlind, int bigBlind, String gameCurrency, int groupId, int HUTabletype, byte tableCategory, int anteCashAmount){
		super(messageNumber);

		this.userBalance = userBalance;
		this.TimeOutAt = TimeOutAt;
		this.messageToClient = messageToClient;
		this.fXConversionFactor = fXConversionFactor;
		this.poolAvailabiltyStatus = poolAvailabiltyStatus;
		this.maxBuyin = maxBuyin;
		this.minBuyin = minBuyin;
		this.poolName = poolName;
		this.tableTypeId = tableTypeId;
		this.gameTypeId = gameTypeId;
		this.maxNoOfSeats = maxNoOfSeats;
		this.stakesLowerLimit = stakesLowerLimit;
		this.stakesUpperLimit = stakesUpperLimit;
		this.tableLimitType = tableLimitType;
		this.smallBlind = smallBlind;
		this.bigBlind = bigBlind;
		this.gameCurrency = gameCurrency;
		this.groupId = groupId;
		this.HUTabletype = HUTabletype;
		this.tableCategory = tableCategory;
		this.anteCashAmount = anteCashAmount;
	}

	/**
	 * Same argument order as the numbered constructor, but it calls the no-argument Message
	 * constructor, so the message number is left to that constructor.
	 */
	public PoolAvailabilityResponse(long userBalance, long TimeOutAt, StringEx messageToClient, FXConversionFactor fXConversionFactor, int poolAvailabiltyStatus, int maxBuyin, int minBuyin, StringEx poolName, int tableTypeId, int gameTypeId, int maxNoOfSeats, int stakesLowerLimit, int stakesUpperLimit, int tableLimitType, int smallBlind, int bigBlind, String gameCurrency, int groupId, int HUTabletype, byte tableCategory, int anteCashAmount){
		super();

		this.userBalance = userBalance;
		this.TimeOutAt = TimeOutAt;
		this.messageToClient = messageToClient;
		this.fXConversionFactor = fXConversionFactor;
		this.poolAvailabiltyStatus = poolAvailabiltyStatus;
		this.maxBuyin = maxBuyin;
		this.minBuyin = minBuyin;
		this.poolName = poolName;
		this.tableTypeId = tableTypeId;
		this.gameTypeId = gameTypeId;
		this.maxNoOfSeats = maxNoOfSeats;
		this.stakesLowerLimit = stakesLowerLimit;
		this.stakesUpperLimit = stakesUpperLimit;
		this.tableLimitType = tableLimitType;
		this.smallBlind = smallBlind;
		this.bigBlind = bigBlind;
		this.gameCurrency = gameCurrency;
		this.groupId = groupId;
		this.HUTabletype = HUTabletype;
		this.tableCategory = tableCategory;
		this.anteCashAmount = anteCashAmount;
	}

	/**
	 * Final, so subclasses cannot report a different name. Returns the same constant that toString
	 * writes first.
	 */
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public int getAnteCashAmount(){
		return anteCashAmount;
	}

	public int getBigBlind(){
		return bigBlind;
	}

	public FXConversionFactor getFXConversionFactor(){
		return fXConversionFactor;
	}

	public String getGameCurrency(){
		return gameCurrency;
	}

	public int getGameTypeId(){
		return gameTypeId;
	}

	public int getGroupId(){
		return groupId;
	}

	public int getHUTabletype(){
		return HUTabletype;
	}

	public int getMaxBuyin(){
		return maxBuyin;
	}

	public int getMaxNoOfSeats(){
		return maxNoOfSeats;
	}

	public StringEx getMessageToClient(){
		return messageToClient;
	}

	public int getMinBuyin(){
		return minBuyin;
	}

	public int getPoolAvailabiltyStatus(){
		return poolAvailabiltyStatus;
	}

	public StringEx getPoolName(){
		return poolName;
	}

	public int getSmallBlind(){
		return smallBlind;
	}

	public int getStakesLowerLimit(){
		return stakesLowerLimit;
	}

	public int getStakesUpperLimit(){
		return stakesUpperLimit;
	}

	public byte getTableCategory(){
		return tableCategory;
	}

	public int getTableLimitType(){
		return tableLimitType;
	}

	public int getTableTypeId(){
		return tableTypeId;
	}

	public long getTimeOutAt(){
		return TimeOutAt;
	}

	public long getUserBalance(){
		return userBalance;
	}

	public void setAnteCashAmount(int anteCashAmount){
		this.anteCashAmount = anteCashAmount;
	}

	public void setBigBlind(int bigBlind){
		this.bigBlind = bigBlind;
	}

	public void setFXConversionFactor(FXConversionFactor fXConversionFactor){
		this.fXConversionFactor = fXConversionFactor;
	}

	public void setGameCurrency(String gameCurrency){
		this.gameCurrency = gameCurrency;
	}

	public void setGameTypeId(int gameTypeId){
		this.gameTypeId = gameTypeId;
	}

	public void setGroupId(int groupId){
		this.groupId = groupId;
	}

	public void setHUTabletype(int HUTabletype){
		this.HUTabletype = HUTabletype;
	}

	public void setMaxBuyin(int maxBuyin){
		this.maxBuyin = maxBuyin;
	}

	public void setMaxNoOfSeats(int maxNoOfSeats){
		this.maxNoOfSeats = maxNoOfSeats;
	}

	public void setMessageToClient(StringEx messageToClient){
		this.messageToClient = messageToClient;
	}

	public void setMinBuyin(int minBuyin){
		this.minBuyin = minBuyin;
	}

	public void setPoolAvailabiltyStatus(int poolAvailabiltyStatus){
		this.poolAvailabiltyStatus = poolAvailabiltyStatus;
	}

	public void setPoolName(StringEx poolName){
		this.poolName = poolName;
	}

	public void setSmallBlind(int smallBlind){
		this.smallBlind = smallBlind;
	}

	public void setStakesLowerLimit(int stakesLowerLimit){
		this.stakesLowerLimit = stakesLowerLimit;
	}

	public void setStakesUpperLimit(int stakesUpperLimit){
		this.stakesUpperLimit = stakesUpperLimit;
	}

	public void setTableCategory(byte tableCategory){
		this.tableCategory = tableCategory;
	}

	public void setTableLimitType(int tableLimitType){
		this.tableLimitType = tableLimitType;
	}

	public void setTableTypeId(int tableTypeId){
		this.tableTypeId = tableTypeId;
	}

	public void setTimeOutAt(long TimeOutAt){
		this.TimeOutAt = TimeOutAt;
	}

	public void setUserBalance(long userBalance){
		this.userBalance = userBalance;
	}

	/**
	 * Output starts with |MN-PoolAvailabilityResponse|mN- and the message number, then follows
	 * field declaration order. StringEx and FXConversionFactor values print through their own
	 * toString, and null references print as null.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|uB-").append(userBalance);
		sb.append("|TOA-").append(TimeOutAt);
		sb.append("|mTC-").append(messageToClient);
		sb.append("|fXCF-").append(fXConversionFactor);
		sb.append("|pAS-").append(poolAvailabiltyStatus);
		// The two buy-in limits are written max first, then min, so a reader of the output tells
		// them apart by position.
		sb.append("|mB-").append(maxBuyin);
		sb.append("|mB-").append(minBuyin);
		sb.append("|pN-").append(poolName);
		sb.append("|tTI-").append(tableTypeId);
		sb.append("|gTI-").append(gameTypeId);
		sb.append("|mNOS-").append(maxNoOfSeats);
		sb.append("|sLL-").append(stakesLowerLimit);
		sb.append("|sUL-").append(stakesUpperLimit);
		sb.append("|tLT-").append(tableLimitType);
		sb.append("|sB-").append(smallBlind);
		sb.append("|bB-").append(bigBlind);
		sb.append("|gC-").append(gameCurrency);
		sb.append("|gI-").append(groupId);
		sb.append("|HUT-").append(HUTabletype);
		sb.append("|tC-").append(tableCategory);
		sb.append("|aCA-").append(anteCashAmount);

		return sb.toString();
	}
}

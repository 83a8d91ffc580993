package messages;

import common.Message;
import common.StringEx;

/**
 * The Class STTPlayerSearchResultTable.
 */
public class STTPlayerSearchResultTable extends Message {

	/**
	 * Instantiates a new sTT player search result table.
	 */
	public STTPlayerSearchResultTable() {
	}

	

	/**
	 * Instantiates a new sTT player search result table.
	 * 
	 * @param msgNumber the msg number
	 * @param tableId the table id
	 * @param tableTypeId the table type id
	 * @param tableName the table name
	 * @param maxNoOfSeats the max no of seats
	 * @param gameTypeId the game type id
	 * @param playerCount the player count
	 * @param tableLimitType the table limit type
	 * @param gameCurrency the game currency
	 * @param groupId the group id
	 * @param tableCategory the table category
	 * @param tourneyBuyIn the tourney buy in
	 * @param tourneyEntryFee the tourney entry fee
	 * @param fppBuyIn the fpp buy in
	 * @param tourneyGameStatus the tourney game status
	 * @param maxBuyInAmount the max buy in amount
	 */
	public STTPlayerSearchResultTable(int msgNumber, int tableId, byte tableTypeId, StringEx tableName, int maxNoOfSeats, int gameTypeId, int playerCount, int tableLimitType, String gameCurrency, int groupId, int tableCategory, int tourneyBuyIn, int tourneyEntryFee, int fppBuyIn, int tourneyGameStatus, int maxBuyInAmount) {
		// Passes msgNumber to Message first. Every other argument goes unchanged into the field of
		// the same name with no range checks, so a playerCount above maxNoOfSeats is stored as
		// given.
		super(msgNumber);
		this.tableId = tableId;
		// tableTypeId is the only byte field. A caller with an int value must cast it, and values
		// above 127 wrap to negatives, for example (byte) 130 becomes -126.
		this.tableTypeId = tableTypeId;
		this.tableName = tableName;
		this.maxNoOfSeats = maxNoOfSeats;
		this.gameTypeId = gameTypeId;
		this.playerCount = playerCount;
		this.tableLimitType = tableLimitType;
		// gameCurrency is a plain String while tableName is a StringEx. The two are kept and
		// printed separately, and either may be null.
		this.gameCurrency = gameCurrency;
		this.groupId = groupId;
		this.tableCategory = tableCategory;
		this.tourneyBuyIn = tourneyBuyIn;
		this.tourneyEntryFee = tourneyEntryFee;
		// The tourney amounts, fppBuyIn and maxBuyInAmount are independent ints. Nothing here ties
		// one to another, so no consistency between them is checked.
		this.fppBuyIn = fppBuyIn;
		this.tourneyGameStatus = tourneyGameStatus;
		this.maxBuyInAmount = maxBuyInAmount;
	}

	
	/**
	 * Instantiates a new sTT player search result table.
	 * 
	 * @param tableId the table id
	 * @param tableTypeId the table type id
	 * @param tableName the table name
	 * @param maxNoOfSeats the max no of seats
	 * @param gameTypeId the game type id
	 * @param playerCount the player count
	 * @param tableLimitType the table limit type
	 * @param gameCurrency the game currency
	 * @param groupId the group id
	 * @param tableCategory the table category
	 * @param tourneyBuyIn the tourney buy in
	 * @param tourneyEntryFee the tourney entry fee
	 * @param fppBuyIn the fpp buy in
	 * @param tourneyGameStatus the tourney game status
	 * @param maxBuyInAmount the max buy in amount
	 */
	public STTPlayerSearchResultTable(int tableId, byte tableTypeId, StringEx tableName, int maxNoOfSeats, int gameTypeId, int playerCount, int tableLimitType, String gameCurrency, int groupId, int tableCategory, int tourneyBuyIn, int tourneyEntryFee, int fppBuyIn, int tourneyGameStatus, int maxBuyInAmount) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves. The fields are set the same way as in the
		// constructor above.
		this.tableId = tableId;
		this.tableTypeId = tableTypeId;
		this.tableName = tableName;
		this.maxNoOfSeats = maxNoOfSeats;
		this.gameTypeId = gameTypeId;
		this.playerCount = playerCount;
		this.tableLimitType = tableLimitType;
		this.gameCurrency = gameCurrency;
		this.groupId = groupId;
		this.tableCategory = tableCategory;
		this.tourneyBuyIn = tourneyBuyIn;
		this.tourneyEntryFee = tourneyEntryFee;
		this.fppBuyIn = fppBuyIn;
		this.tourneyGameStatus = tourneyGameStatus;
		this.maxBuyInAmount = maxBuyInAmount;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the fpp buy in.
	 * 
	 * @return the fpp buy in
	 */
	public int getFppBuyIn() {
		return fppBuyIn;
	}
	
	/**
	 * Gets the game currency.
	 * 
	 * @return the game currency
	 */
	public String getGameCurrency() {
		return gameCurrency;
	}

	/**
	 * Gets the game type id.
	 * 
	 * @return the game type id
	 */
	public int getGameTypeId() {
		return gameTypeId;
	}
	
	/**
	 * Gets the group id.
	 * 
	 * @return the group id
	 */
	public int getGroupId() {
		return groupId;
	}
	
	/**
	 * Gets the max buy in amount.
	 * 
	 * @return the max buy in amount
	 */
	public int getMaxBuyInAmount() {
		return maxBuyInAmount;
	}

	/**
	 * Gets the max no of seats.
	 * 
	 * @return the max no of seats
	 */
	public int getMaxNoOfSeats() {
		return maxNoOfSeats;
	}

	/**
	 * Gets the player count.
	 * 
	 * @return the player count
	 */
	public int getPlayerCount() {
		return playerCount;
	}

	/**
	 * Gets the table category.
	 * 
	 * @return the table category
	 */
	public int getTableCategory() {
		return tableCategory;
	}

	/**
	 * Gets the table id.
	 * 
	 * @return the table id
	 */
	public int getTableId() {
		return tableId;
	}

	/**
	 * Gets the table limit type.
	 * 
	 * @return the table limit type
	 */
	public int getTableLimitType() {
		return tableLimitType;
	}

	/**
	 * Gets the table name.
	 * 
	 * @return the table name
	 */
	public StringEx getTableName() {
		return tableName;
	}

	/**
	 * Gets the table type id.
	 * 
	 * @return the table type id
	 */
	public byte getTableTypeId() {
		return tableTypeId;
	}

	/**
	 * Gets the tourney buy in.
	 * 
	 * @return the tourney buy in
	 */
	public int getTourneyBuyIn() {
		return tourneyBuyIn;
	}
	
	/**
	 * Gets the tourney entry fee.
	 * 
	 * @return the tourney entry fee
	 */
	public int getTourneyEntryFee() {
		return tourneyEntryFee;
	}
	
	/**
	 * Gets the tourney game status.
	 * 
	 * @return the tourney game status
	 */
	public int getTourneyGameStatus() {
		return tourneyGameStatus;
	}

	/**
	 * Sets the fpp buy in.
	 * 
	 * @param fppBuyIn the new fpp buy in
	 */
	public void setFppBuyIn(int fppBuyIn) {
		this.fppBuyIn = fppBuyIn;
	}

	/**
	 * Sets the game currency.
	 * 
	 * @param gameCurrency the new game currency
	 */
	public void setGameCurrency(String gameCurrency) {
		this.gameCurrency = gameCurrency;
	}

	/**
	 * Sets the game type id.
	 * 
	 * @param gameTypeId the new game type id
	 */
	public void setGameTypeId(int gameTypeId) {
		this.gameTypeId = gameTypeId;
	}

	/**
	 * Sets the group id.
	 * 
	 * @param groupId the new group id
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	/**
	 * Sets the max buy in amount.
	 * 
	 * @param maxBuyInAmount the new max buy in amount
	 */
	public void setMaxBuyInAmount(int maxBuyInAmount) {
		this.maxBuyInAmount = maxBuyInAmount;
	}

	/**
	 * Sets the max no of seats.
	 * 
	 * @param maxNoOfSeats the new max no of seats
	 */
	public void setMaxNoOfSeats(int maxNoOfSeats) {
		this.maxNoOfSeats = maxNoOfSeats;
	}

	/**
	 * Sets the player count.
	 * 
	 * @param playerCount the new player count
	 */
	public void setPlayerCount(int playerCount) {
		this.playerCount = playerCount;
	}

	/**
	 * Sets the table category.
	 * 
	 * @param tableCategory the new table category
	 */
	public void setTableCategory(int tableCategory) {
		this.tableCategory = tableCategory;
	}

	/**
	 * Sets the table id.
	 * 
	 * @param tableId the new table id
	 */
	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/**
	 * Sets the table limit type.
	 * 
	 * @param tableLimitType the new table limit type
	 */
	public void setTableLimitType(int tableLimitType) {
		this.tableLimitType = tableLimitType;
	}

	/**
	 * Sets the table name.
	 * 
	 * @param tableName the new table name
	 */
	public void setTableName(StringEx tableName) {
		this.tableName = tableName;
	}

	/**
	 * Sets the table type id.
	 * 
	 * @param tableTypeId the new table type id
	 */
	public void setTableTypeId(byte tableTypeId) {
		this.tableTypeId = tableTypeId;
	}

	/**
	 * Sets the tourney buy in.
	 * 
	 * @param tourneyBuyIn the new tourney buy in
	 */
	public void setTourneyBuyIn(int tourneyBuyIn) {
		this.tourneyBuyIn = tourneyBuyIn;
	}

	/**
	 * Sets the tourney entry fee.
	 * 
	 * @param tourneyEntryFee the new tourney entry fee
	 */
	public void setTourneyEntryFee(int tourneyEntryFee) {
		this.tourneyEntryFee = tourneyEntryFee;
	}

	/**
	 * Sets the tourney game status.
	 * 
	 * @param tourneyGameStatus the new tourney game status
	 */
	public void setTourneyGameStatus(int tourneyGameStatus) {
		this.tourneyGameStatus = tourneyGameStatus;
	}


	

	/**
	 * This literal equals the class name but is separate from it, so renaming the class leaves
	 * this value, and so _getMessageName, unchanged.
	 */
	private static final String MESSAGE_NAME = "STTPlayerSearchResultTable";

	/**
	 * With the no-argument constructor and no setters called, the ints stay 0, tableTypeId stays 0
	 * and both names stay null.
	 */
	private int tableId;
	private byte tableTypeId;
	private StringEx tableName;
	private int maxNoOfSeats;
	private int gameTypeId;
	private int playerCount;
	private int tableLimitType;
	private String gameCurrency;
	private int groupId;
	private int tableCategory;
	private int tourneyBuyIn;
	private int tourneyEntryFee;
	private int fppBuyIn;
	private int tourneyGameStatus;
	private int maxBuyInAmount;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// Writes one "|key-value" segment per field in constructor parameter order, after the name
		// and message number. The keys are initials of the field names, for example "tTI" for
		// tableTypeId and "mBIA" for maxBuyInAmount. The byte tableTypeId widens to int and prints
		// as a signed number. A null tableName or gameCurrency prints as "null".
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|tI-").append(tableId)
			.append("|tTI-").append(tableTypeId)
			.append("|tN-").append(tableName)
			.append("|mNOS-").append(maxNoOfSeats)
			.append("|gTI-").append(gameTypeId)
			.append("|pC-").append(playerCount)
			.append("|tLT-").append(tableLimitType)
			.append("|gC-").append(gameCurrency)
			.append("|gI-").append(groupId)
			.append("|tC-").append(tableCategory)
			.append("|tBI-").append(tourneyBuyIn)
			.append("|tEF-").append(tourneyEntryFee)
			.append("|fBI-").append(fppBuyIn)
			.append("|tGS-").append(tourneyGameStatus)
			.append("|mBIA-").append(maxBuyInAmount)
			.toString();

	}

}

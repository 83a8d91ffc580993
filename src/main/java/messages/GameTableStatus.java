/*
 * Carries the status of one game table as a Message: sixty-one fields covering ids, seat and
 * player counts, stakes, blinds, buy-ins, tournament settings, flags and two lists. An instance is
 * filled in one of two ways: by one of the two full constructors, or by the no-argument
 * constructor followed by setters. Every getter and setter reads or writes one field with no
 * checks or conversion, so the object is a plain value holder. It shares the two lists and the
 * StringEx name by reference with whoever supplied them. The only composed output is toString,
 * which joins the fixed message name, the inherited msgNumber and every field into one
 * pipe-separated line.
 */
package messages;

import common.Message;
import common.StringEx;

//======================================================================
public class GameTableStatus extends Message
{
	/**
	 * The fixed name returned by _getMessageName and printed first by toString after |MN-. Being
	 * static final, it is the same for every instance and cannot be changed through any setter.
	 */
	private static final String MESSAGE_NAME = "GameTableStatus";
	/**
	 * The declaration order from here down matches the parameter order of both full constructors
	 * and the order toString prints. A new field has to be added in the same position in all four
	 * places to keep them in step.
	 */
	private int tableId;
	private int tableTypeId;
	private int tableCategory;
	/**
	 * Held as the common StringEx type rather than String. toString appends it through its own
	 * toString, and a null name, as left by the no-argument constructor, prints as null.
	 */
	private StringEx tableName;
	private int serverPeerId;
	private int maxNoOfSeats;
	/**
	 * One of six 64-bit fields, with avgPot, smallBlind, bigBlind, ante and trnyChips. Their
	 * setters take long, while neighbours such as bringIn and anteCashAmount are int, so a long
	 * value bound for those needs a narrowing cast by the caller.
	 */
	private long gameId;
	private int gameTypeId;
	/**
	 * The lower and upper stakes are independent ints. Nothing in this class requires the lower
	 * one to be at or below the upper one.
	 */
	private int stakesLowerLimit;
	private int stakesUpperLimit;
	/**
	 * The player, wait-list and watcher counts are plain ints with no link here to maxNoOfSeats or
	 * to each other. A negative or over-full value is stored as given.
	 */
	private int playerCount;
	private int waitListCount;
	private int watchersCount;
	private long avgPot;
	private int playersPerFlop;
	/**
	 * A 16-bit short, range -32768 to 32767. An int must be cast to fit, and 40000 cast to short
	 * becomes -25536.
	 */
	private short handsPerHour;
	/**
	 * Boolean fields start as false under the no-argument constructor. An unset flag therefore
	 * reads the same as one that was deliberately cleared.
	 */
	private boolean activeFlag;
	private int tourneyBuyIn;
	private int tourneyEntryFee;
	private int tourneyGameStatus;
	private int groupId;
	private int dbTableInfoId;
	/**
	 * A raw java.util.List with no element type, so the compiler checks nothing about its
	 * contents. The exact reference handed to the constructor or setter is kept and later returned
	 * by getTabIds.
	 */
	private java.util.List tabIds;
	private int tableLimitType;
	private int minBuyInAmount;
	private int maxBuyInAmount;
	private boolean autoLoad;
	/**
	 * A signed byte like the other byte fields, range -128 to 127. A value of 200 has to be passed
	 * as (byte)200 and reads back as -56.
	 */
	private byte pvtTableType;
	private boolean allowPlayerToSit;
	private long smallBlind;
	private long bigBlind;
	private long ante;
	private int bringIn;
	private int jackpotId;
	private int disconProtectType;
	/**
	 * Another short, with the same -32768 to 32767 range as handsPerHour.
	 */
	private short countDownTime;
	private byte tableColorCode;
	private int gamePlayType;
	private byte familyId;
	private int mtctId;
	private int fppBuyIn;
	private byte tbtMaxTime;
	private long trnyChips;
	/**
	 * The second raw list. It is shared by reference in the same way as tabIds, and toString
	 * prints it through the list's own toString, or as null when it was never set.
	 */
	private java.util.List casinoTrnyLevelInfo;
	private boolean isTBTRandomized;
	private byte reservedSeatsCount;
	private int mtctBuyIn;
	private byte avgFlopSeen;
	private int protectionLevel;
	/**
	 * The only plain String field. Under the no-argument constructor it stays null until
	 * setGameCurrency is called.
	 */
	private String gameCurrency;
	private boolean isChampionshipTable;
	private int challengeType;
	private int tournamentCategory;
	private byte huTableType;
	private int bountyFee;
	private int tableProfileType;
	private int trnyMixMaxType;
	private int balanceThreshold;
	private boolean rebuyAddonTrnyTable;
	private boolean realNameTable;
	/**
	 * The last field, printed last by toString under |aCA-. Anything declared after it must also
	 * be appended as the last parameter of both full constructors.
	 */
	private int anteCashAmount;

	//------------------------------------------------------------------
	public GameTableStatus()
	{}

	//------------------------------------------------------------------
	public GameTableStatus(int msgNumber , int tableId , int tableTypeId , int tableCategory , StringEx tableName , int serverPeerId , int maxNoOfSeats , long gameId , int gameTypeId , int stakesLowerLimit , int stakesUpperLimit , int playerCount , int waitListCount , int watchersCount , long avgPot , int playersPerFlop , short handsPerHour , boolean activeFlag , int tourneyBuyIn , int tourneyEntryFee , int tourneyGameStatus , int groupId , int dbTableInfoId , java.util.List tabIds , int tableLimitType , int minBuyInAmount , int maxBuyInAmount , boolean autoLoad , byte pvtTableType , boolean allowPlayerToSit , long smallBlind , long bigBlind , long ante , int bringIn , int jackpotId , int disconProtectType , short countDownTime , byte tableColorCode , int gamePlayType , byte familyId , int mtctId , int fppBuyIn , byte tbtMaxTime , long trnyChips , java.util.List casinoTrnyLevelInfo , boolean isTBTRandomized , byte reservedSeatsCount , int mtctBuyIn , byte avgFlopSeen , int protectionLevel , String gameCurrency , boolean isChampionshipTable , int challengeType , int tournamentCategory , byte huTableType , int bountyFee , int tableProfileType , int trnyMixMaxType , int balanceThreshold , boolean rebuyAddonTrnyTable , boolean realNameTable , int anteCashAmount)
	{
		// From the super class
		super(msgNumber);

		// Constructor arguments should match content of the message
		this.tableId = tableId;
		// After super(msgNumber) passes the message number up, each parameter is copied into the
		// field of the same name with no validation. Every field of this class is assigned here,
		// so none keeps its Java default.
		this.tableTypeId = tableTypeId;
		this.tableCategory = tableCategory;
		this.tableName = tableName;
		this.serverPeerId = serverPeerId;
		this.maxNoOfSeats = maxNoOfSeats;
		this.gameId = gameId;
		this.gameTypeId = gameTypeId;
		this.stakesLowerLimit = stakesLowerLimit;
		this.stakesUpperLimit = stakesUpperLimit;
		this.playerCount = playerCount;
		this.waitListCount = waitListCount;
		this.watchersCount = watchersCount;
		this.avgPot = avgPot;
		this.playersPerFlop = playersPerFlop;
		this.handsPerHour = handsPerHour;
		this.activeFlag = activeFlag;
		this.tourneyBuyIn = tourneyBuyIn;
		this.tourneyEntryFee = tourneyEntryFee;
		this.tourneyGameStatus = tourneyGameStatus;
		this.groupId = groupId;
		this.dbTableInfoId = dbTableInfoId;
		// The list is stored by reference, not copied. Later changes the caller makes to it are
		// visible through getTabIds and in toString output.
		this.tabIds = tabIds;
		this.tableLimitType = tableLimitType;
		this.minBuyInAmount = minBuyInAmount;
		this.maxBuyInAmount = maxBuyInAmount;
		this.autoLoad = autoLoad;
		this.pvtTableType = pvtTableType;
		this.allowPlayerToSit = allowPlayerToSit;
		this.smallBlind = smallBlind;
		this.bigBlind = bigBlind;
		this.ante = ante;
		this.bringIn = bringIn;
		this.jackpotId = jackpotId;
		this.disconProtectType = disconProtectType;
		this.countDownTime = countDownTime;
		this.tableColorCode = tableColorCode;
		this.gamePlayType = gamePlayType;
		this.familyId = familyId;
		this.mtctId = mtctId;
		this.fppBuyIn = fppBuyIn;
		this.tbtMaxTime = tbtMaxTime;
		this.trnyChips = trnyChips;
		// Also kept by reference. Passing null is accepted and simply stored.
		this.casinoTrnyLevelInfo = casinoTrnyLevelInfo;
		this.isTBTRandomized = isTBTRandomized;
		this.reservedSeatsCount = reservedSeatsCount;
		this.mtctBuyIn = mtctBuyIn;
		this.avgFlopSeen = avgFlopSeen;
		this.protectionLevel = protectionLevel;
		this.gameCurrency = gameCurrency;
		this.isChampionshipTable = isChampionshipTable;
		this.challengeType = challengeType;
		this.tournamentCategory = tournamentCategory;
		this.huTableType = huTableType;
		this.bountyFee = bountyFee;
		this.tableProfileType = tableProfileType;
		this.trnyMixMaxType = trnyMixMaxType;
		this.balanceThreshold = balanceThreshold;
		this.rebuyAddonTrnyTable = rebuyAddonTrnyTable;
		this.realNameTable = realNameTable;
		this.anteCashAmount = anteCashAmount;
	}

	//------------------------------------------------------------------
	public GameTableStatus(int tableId , int tableTypeId , int tableCategory , StringEx tableName , int serverPeerId , int maxNoOfSeats , long gameId , int gameTypeId , int stakesLowerLimit , int stakesUpperLimit , int playerCount , int waitListCount , int watchersCount , long avgPot , int playersPerFlop , short handsPerHour , boolean activeFlag , int tourneyBuyIn , int tourneyEntryFee , int tourneyGameStatus , int groupId , int dbTableInfoId , java.util.List tabIds , int tableLimitType , int minBuyInAmount , int maxBuyInAmount , boolean autoLoad , byte pvtTableType , boolean allowPlayerToSit , long smallBlind , long bigBlind , long ante , int bringIn , int jackpotId , int disconProtectType , short countDownTime , byte tableColorCode , int gamePlayType , byte familyId , int mtctId , int fppBuyIn , byte tbtMaxTime , long trnyChips , java.util.List casinoTrnyLevelInfo , boolean isTBTRandomized , byte reservedSeatsCount , int mtctBuyIn , byte avgFlopSeen , int protectionLevel , String gameCurrency , boolean isChampionshipTable , int challengeType , int tournamentCategory , byte huTableType , int bountyFee , int tableProfileType , int trnyMixMaxType , int balanceThreshold , boolean rebuyAddonTrnyTable , boolean realNameTable , int anteCashAmount)
	{
		// Constructor arguments should match content of the message
		this.tableId = tableId;
		// Makes the same assignments as the constructor above but has no explicit super call. Java
		// therefore runs Message's no-argument constructor, and msgNumber keeps whatever value
		// that gives it; toString prints that value after |mN-.
		this.tableTypeId = tableTypeId;
		this.tableCategory = tableCategory;
		this.tableName = tableName;
		this.serverPeerId = serverPeerId;
		this.maxNoOfSeats = maxNoOfSeats;
		this.gameId = gameId;
		this.gameTypeId = gameTypeId;
		this.stakesLowerLimit = stakesLowerLimit;
		this.stakesUpperLimit = stakesUpperLimit;
		this.playerCount = playerCount;
		this.waitListCount = waitListCount;
		this.watchersCount = watchersCount;
		this.avgPot = avgPot;
		this.playersPerFlop = playersPerFlop;
		this.handsPerHour = handsPerHour;
		this.activeFlag = activeFlag;
		this.tourneyBuyIn = tourneyBuyIn;
		this.tourneyEntryFee = tourneyEntryFee;
		this.tourneyGameStatus = tourneyGameStatus;
		this.groupId = groupId;
		this.dbTableInfoId = dbTableInfoId;
		// Shared by reference exactly as in the other full constructor.
		this.tabIds = tabIds;
		this.tableLimitType = tableLimitType;
		this.minBuyInAmount = minBuyInAmount;
		this.maxBuyInAmount = maxBuyInAmount;
		this.autoLoad = autoLoad;
		this.pvtTableType = pvtTableType;
		this.allowPlayerToSit = allowPlayerToSit;
		this.smallBlind = smallBlind;
		this.bigBlind = bigBlind;
		this.ante = ante;
		this.bringIn = bringIn;
		this.jackpotId = jackpotId;
		this.disconProtectType = disconProtectType;
		this.countDownTime = countDownTime;
		this.tableColorCode = tableColorCode;
		this.gamePlayType = gamePlayType;
		this.familyId = familyId;
		this.mtctId = mtctId;
		this.fppBuyIn = fppBuyIn;
		this.tbtMaxTime = tbtMaxTime;
		this.trnyChips = trnyChips;
		this.casinoTrnyLevelInfo = casinoTrnyLevelInfo;
		this.isTBTRandomized = isTBTRandomized;
		this.reservedSeatsCount = reservedSeatsCount;
		this.mtctBuyIn = mtctBuyIn;
		this.avgFlopSeen = avgFlopSeen;
		this.protectionLevel = protectionLevel;
		// A null currency is accepted and stored. getGameCurrency then returns null, and toString
		// prints null after |gC-.
		this.gameCurrency = gameCurrency;
		this.isChampionshipTable = isChampionshipTable;
		this.challengeType = challengeType;
		this.tournamentCategory = tournamentCategory;
		this.huTableType = huTableType;
		this.bountyFee = bountyFee;
		this.tableProfileType = tableProfileType;
		this.trnyMixMaxType = trnyMixMaxType;
		this.balanceThreshold = balanceThreshold;
		this.rebuyAddonTrnyTable = rebuyAddonTrnyTable;
		this.realNameTable = realNameTable;
		this.anteCashAmount = anteCashAmount;
	}

	//------------------------------------------------------------------
	//------------------------------------------------------------------
	public final String _getMessageName()
	{
		// Declared final, so no subclass can report a different name. It returns the static
		// constant, so every instance gives the same string.
		return MESSAGE_NAME;
	}

	//------------------------------------------------------------------
	public boolean getActiveFlag()
	{
		// The getters from here to getWatchersCount are ordered alphabetically by name rather than
		// by declaration. Each returns its field directly and computes or checks nothing.
		return activeFlag;
	}

	//------------------------------------------------------------------
	public boolean getAllowPlayerToSit()
	{
		return allowPlayerToSit;
	}

	//------------------------------------------------------------------
	public long getAnte()
	{
		return ante;
	}

	//------------------------------------------------------------------
	public int getAnteCashAmount()
	{
		return anteCashAmount;
	}

	//------------------------------------------------------------------
	public boolean getAutoLoad()
	{
		return autoLoad;
	}

	//------------------------------------------------------------------
	public byte getAvgFlopSeen()
	{
		// Returns the signed byte as stored. A caller that wants a 0 to 255 value must mask with &
		// 0xFF, so a stored -56 becomes 200.
		return avgFlopSeen;
	}

	//------------------------------------------------------------------
	public long getAvgPot()
	{
		return avgPot;
	}

	//------------------------------------------------------------------
	public int getBalanceThreshold()
	{
		return balanceThreshold;
	}

	//------------------------------------------------------------------
	public long getBigBlind()
	{
		return bigBlind;
	}

	//------------------------------------------------------------------
	public int getBountyFee()
	{
		return bountyFee;
	}

	//------------------------------------------------------------------
	public int getBringIn()
	{
		return bringIn;
	}

	//------------------------------------------------------------------
	public java.util.List getCasinoTrnyLevelInfo()
	{
		// Returns the stored list itself, not a copy. A caller that adds or removes elements
		// changes this message's content and what toString prints.
		return casinoTrnyLevelInfo;
	}

	//------------------------------------------------------------------
	public int getChallengeType()
	{
		return challengeType;
	}

	//------------------------------------------------------------------
	public short getCountDownTime()
	{
		// Returns a short, so assigning it to an int widens it safely, while arithmetic that is
		// stored back into a short needs a cast.
		return countDownTime;
	}

	//------------------------------------------------------------------
	public int getDbTableInfoId()
	{
		return dbTableInfoId;
	}

	//------------------------------------------------------------------
	public int getDisconProtectType()
	{
		return disconProtectType;
	}

	//------------------------------------------------------------------
	public byte getFamilyId()
	{
		return familyId;
	}

	//------------------------------------------------------------------
	public int getFppBuyIn()
	{
		return fppBuyIn;
	}

	//------------------------------------------------------------------
	public String getGameCurrency()
	{
		// Can return null when the object came from the no-argument constructor and
		// setGameCurrency was never called.
		return gameCurrency;
	}

	//------------------------------------------------------------------
	public long getGameId()
	{
		// Returns the full 64-bit id. Narrowing it to int drops the upper 32 bits.
		return gameId;
	}

	//------------------------------------------------------------------
	public int getGamePlayType()
	{
		return gamePlayType;
	}

	//------------------------------------------------------------------
	public int getGameTypeId()
	{
		return gameTypeId;
	}

	//------------------------------------------------------------------
	public int getGroupId()
	{
		return groupId;
	}

	//------------------------------------------------------------------
	public short getHandsPerHour()
	{
		// Returns the short field. A value that was stored from a too-large int comes back already
		// wrapped, for example -25536 for 40000.
		return handsPerHour;
	}

	//------------------------------------------------------------------
	public byte getHuTableType()
	{
		return huTableType;
	}

	//------------------------------------------------------------------
	public boolean getIsChampionshipTable()
	{
		// Booleans use the get prefix like every other accessor here, so this accessor is
		// getIsChampionshipTable.
		return isChampionshipTable;
	}

	//------------------------------------------------------------------
	public boolean getIsTBTRandomized()
	{
		return isTBTRandomized;
	}

	//------------------------------------------------------------------
	public int getJackpotId()
	{
		return jackpotId;
	}

	//------------------------------------------------------------------
	public int getMaxBuyInAmount()
	{
		return maxBuyInAmount;
	}

	//------------------------------------------------------------------
	public int getMaxNoOfSeats()
	{
		return maxNoOfSeats;
	}

	//------------------------------------------------------------------
	public int getMinBuyInAmount()
	{
		return minBuyInAmount;
	}

	//------------------------------------------------------------------
	public int getMtctBuyIn()
	{
		return mtctBuyIn;
	}

	//------------------------------------------------------------------
	public int getMtctId()
	{
		return mtctId;
	}

	//------------------------------------------------------------------
	public int getPlayerCount()
	{
		return playerCount;
	}

	//------------------------------------------------------------------
	public int getPlayersPerFlop()
	{
		return playersPerFlop;
	}

	//------------------------------------------------------------------
	public int getProtectionLevel()
	{
		return protectionLevel;
	}

	//------------------------------------------------------------------
	public byte getPvtTableType()
	{
		return pvtTableType;
	}

	//------------------------------------------------------------------
	public boolean getRealNameTable()
	{
		return realNameTable;
	}

	//------------------------------------------------------------------
	public boolean getRebuyAddonTrnyTable()
	{
		return rebuyAddonTrnyTable;
	}

	//------------------------------------------------------------------
	public byte getReservedSeatsCount()
	{
		return reservedSeatsCount;
	}

	//------------------------------------------------------------------
	public int getServerPeerId()
	{
		return serverPeerId;
	}

	//------------------------------------------------------------------
	public long getSmallBlind()
	{
		return smallBlind;
	}

	//------------------------------------------------------------------
	public int getStakesLowerLimit()
	{
		return stakesLowerLimit;
	}

	//------------------------------------------------------------------
	public int getStakesUpperLimit()
	{
		return stakesUpperLimit;
	}

	//------------------------------------------------------------------
	public java.util.List getTabIds()
	{
		// Hands out the same list reference the message holds. It returns null if no list was
		// supplied.
		return tabIds;
	}

	//------------------------------------------------------------------
	public int getTableCategory()
	{
		return tableCategory;
	}

	//------------------------------------------------------------------
	public byte getTableColorCode()
	{
		return tableColorCode;
	}

	//------------------------------------------------------------------
	public int getTableId()
	{
		return tableId;
	}

	//------------------------------------------------------------------
	public int getTableLimitType()
	{
		return tableLimitType;
	}

	//------------------------------------------------------------------
	public StringEx getTableName()
	{
		// Returns the StringEx reference as stored. It is null under the no-argument constructor
		// until setTableName is called.
		return tableName;
	}

	//------------------------------------------------------------------
	public int getTableProfileType()
	{
		return tableProfileType;
	}

	//------------------------------------------------------------------
	public int getTableTypeId()
	{
		return tableTypeId;
	}

	//------------------------------------------------------------------
	public byte getTbtMaxTime()
	{
		return tbtMaxTime;
	}

	//------------------------------------------------------------------
	public int getTournamentCategory()
	{
		return tournamentCategory;
	}

	//------------------------------------------------------------------
	public int getTourneyBuyIn()
	{
		return tourneyBuyIn;
	}

	//------------------------------------------------------------------
	public int getTourneyEntryFee()
	{
		return tourneyEntryFee;
	}

	//------------------------------------------------------------------
	public int getTourneyGameStatus()
	{
		return tourneyGameStatus;
	}

	//------------------------------------------------------------------
	public long getTrnyChips()
	{
		return trnyChips;
	}

	//------------------------------------------------------------------
	public int getTrnyMixMaxType()
	{
		return trnyMixMaxType;
	}

	//------------------------------------------------------------------
	public int getWaitListCount()
	{
		return waitListCount;
	}

	//------------------------------------------------------------------
	public int getWatchersCount()
	{
		return watchersCount;
	}

	//------------------------------------------------------------------
	public void setActiveFlag(boolean val)
	{
		// The setters from here to setWatchersCount each overwrite one field with the argument.
		// They do no range check and leave msgNumber and every other field untouched.
		activeFlag = val;
	}

	//------------------------------------------------------------------
	public void setAllowPlayerToSit(boolean val)
	{
		allowPlayerToSit = val;
	}

	//------------------------------------------------------------------
	public void setAnte(long val)
	{
		ante = val;
	}

	//------------------------------------------------------------------
	public void setAnteCashAmount(int val)
	{
		anteCashAmount = val;
	}

	//------------------------------------------------------------------
	public void setAutoLoad(boolean val)
	{
		autoLoad = val;
	}

	//------------------------------------------------------------------
	public void setAvgFlopSeen(byte val)
	{
		avgFlopSeen = val;
	}

	//------------------------------------------------------------------
	public void setAvgPot(long val)
	{
		avgPot = val;
	}

	//------------------------------------------------------------------
	public void setBalanceThreshold(int val)
	{
		balanceThreshold = val;
	}

	//------------------------------------------------------------------
	public void setBigBlind(long val)
	{
		// Stored independently of setSmallBlind. Nothing here keeps the big blind at or above the
		// small blind, so a caller changing one must keep the pair consistent.
		bigBlind = val;
	}

	//------------------------------------------------------------------
	public void setBountyFee(int val)
	{
		bountyFee = val;
	}

	//------------------------------------------------------------------
	public void setBringIn(int val)
	{
		bringIn = val;
	}

	//------------------------------------------------------------------
	public void setCasinoTrnyLevelInfo(java.util.List val)
	{
		// Replaces the list reference outright. Passing null makes getCasinoTrnyLevelInfo return
		// null and toString print null after |cTLI-.
		casinoTrnyLevelInfo = val;
	}

	//------------------------------------------------------------------
	public void setChallengeType(int val)
	{
		challengeType = val;
	}

	//------------------------------------------------------------------
	public void setCountDownTime(short val)
	{
		countDownTime = val;
	}

	//------------------------------------------------------------------
	public void setDbTableInfoId(int val)
	{
		dbTableInfoId = val;
	}

	//------------------------------------------------------------------
	public void setDisconProtectType(int val)
	{
		disconProtectType = val;
	}

	//------------------------------------------------------------------
	public void setFamilyId(byte val)
	{
		familyId = val;
	}

	//------------------------------------------------------------------
	public void setFppBuyIn(int val)
	{
		fppBuyIn = val;
	}

	//------------------------------------------------------------------
	public void setGameCurrency(String val)
	{
		gameCurrency = val;
	}

	//------------------------------------------------------------------
	public void setGameId(long val)
	{
		gameId = val;
	}

	//------------------------------------------------------------------
	public void setGamePlayType(int val)
	{
		gamePlayType = val;
	}

	//------------------------------------------------------------------
	public void setGameTypeId(int val)
	{
		gameTypeId = val;
	}

	//------------------------------------------------------------------
	public void setGroupId(int val)
	{
		groupId = val;
	}

	//------------------------------------------------------------------
	public void setHandsPerHour(short val)
	{
		// Takes a short, so an int argument must be cast. Values beyond 32767 wrap as described at
		// the field.
		handsPerHour = val;
	}

	//------------------------------------------------------------------
	public void setHuTableType(byte val)
	{
		huTableType = val;
	}

	//------------------------------------------------------------------
	public void setIsChampionshipTable(boolean val)
	{
		isChampionshipTable = val;
	}

	//------------------------------------------------------------------
	public void setIsTBTRandomized(boolean val)
	{
		isTBTRandomized = val;
	}

	//------------------------------------------------------------------
	public void setJackpotId(int val)
	{
		jackpotId = val;
	}

	//------------------------------------------------------------------
	public void setMaxBuyInAmount(int val)
	{
		// Set independently of setMinBuyInAmount. Nothing here keeps the minimum at or below the
		// maximum, so a caller changing both must keep them consistent.
		maxBuyInAmount = val;
	}

	//------------------------------------------------------------------
	public void setMaxNoOfSeats(int val)
	{
		maxNoOfSeats = val;
	}

	//------------------------------------------------------------------
	public void setMinBuyInAmount(int val)
	{
		minBuyInAmount = val;
	}

	//------------------------------------------------------------------
	public void setMtctBuyIn(int val)
	{
		mtctBuyIn = val;
	}

	//------------------------------------------------------------------
	public void setMtctId(int val)
	{
		mtctId = val;
	}

	//------------------------------------------------------------------
	public void setPlayerCount(int val)
	{
		// Stored without reference to maxNoOfSeats or reservedSeatsCount. A count above the seat
		// total is accepted as given.
		playerCount = val;
	}

	//------------------------------------------------------------------
	public void setPlayersPerFlop(int val)
	{
		playersPerFlop = val;
	}

	//------------------------------------------------------------------
	public void setProtectionLevel(int val)
	{
		protectionLevel = val;
	}

	//------------------------------------------------------------------
	public void setPvtTableType(byte val)
	{
		pvtTableType = val;
	}

	//------------------------------------------------------------------
	public void setRealNameTable(boolean val)
	{
		realNameTable = val;
	}

	//------------------------------------------------------------------
	public void setRebuyAddonTrnyTable(boolean val)
	{
		rebuyAddonTrnyTable = val;
	}

	//------------------------------------------------------------------
	public void setReservedSeatsCount(byte val)
	{
		// A byte argument, so counts above 127 cannot be represented without wrapping.
		reservedSeatsCount = val;
	}

	//------------------------------------------------------------------
	public void setServerPeerId(int val)
	{
		serverPeerId = val;
	}

	//------------------------------------------------------------------
	public void setSmallBlind(long val)
	{
		smallBlind = val;
	}

	//------------------------------------------------------------------
	public void setStakesLowerLimit(int val)
	{
		stakesLowerLimit = val;
	}

	//------------------------------------------------------------------
	public void setStakesUpperLimit(int val)
	{
		// Paired with setStakesLowerLimit but not checked against it. Either limit can be changed
		// alone.
		stakesUpperLimit = val;
	}

	//------------------------------------------------------------------
	public void setTabIds(java.util.List val)
	{
		// Replaces the shared list reference. The previous list is no longer reachable through
		// this message.
		tabIds = val;
	}

	//------------------------------------------------------------------
	public void setTableCategory(int val)
	{
		tableCategory = val;
	}

	//------------------------------------------------------------------
	public void setTableColorCode(byte val)
	{
		tableColorCode = val;
	}

	//------------------------------------------------------------------
	public void setTableId(int val)
	{
		tableId = val;
	}

	//------------------------------------------------------------------
	public void setTableLimitType(int val)
	{
		tableLimitType = val;
	}

	//------------------------------------------------------------------
	public void setTableName(StringEx val)
	{
		// A null name is accepted. toString then prints null after |tN-.
		tableName = val;
	}

	//------------------------------------------------------------------
	public void setTableProfileType(int val)
	{
		tableProfileType = val;
	}

	//------------------------------------------------------------------
	public void setTableTypeId(int val)
	{
		tableTypeId = val;
	}

	//------------------------------------------------------------------
	public void setTbtMaxTime(byte val)
	{
		// Takes a signed byte. (byte)200 is stored and read back as -56.
		tbtMaxTime = val;
	}

	//------------------------------------------------------------------
	public void setTournamentCategory(int val)
	{
		tournamentCategory = val;
	}

	//------------------------------------------------------------------
	public void setTourneyBuyIn(int val)
	{
		tourneyBuyIn = val;
	}

	//------------------------------------------------------------------
	public void setTourneyEntryFee(int val)
	{
		tourneyEntryFee = val;
	}

	//------------------------------------------------------------------
	public void setTourneyGameStatus(int val)
	{
		tourneyGameStatus = val;
	}

	//------------------------------------------------------------------
	public void setTrnyChips(long val)
	{
		trnyChips = val;
	}

	//------------------------------------------------------------------
	public void setTrnyMixMaxType(int val)
	{
		trnyMixMaxType = val;
	}

	//------------------------------------------------------------------
	public void setWaitListCount(int val)
	{
		waitListCount = val;
	}

	//------------------------------------------------------------------
	public void setWatchersCount(int val)
	{
		watchersCount = val;
	}

	//------------------------------------------------------------------
	public String toString()
	{
		// Builds one line of |tag-value pairs in field declaration order, after the fixed name and
		// the inherited msgNumber. For msgNumber 7 and tableId 12 it begins
		// |MN-GameTableStatus|mN-7|tI-12|tTI-. Tags repeat: |tI- marks tableId and tabIds, |gI-
		// marks gameId and groupId, |mBIA- marks both buy-in amounts, and |tC- marks
		// tableCategory, trnyChips and tournamentCategory, so fields must be read by position.
		// Bytes and shorts print as signed decimals, booleans as true or false, and null objects
		// as null.
		return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(tableId).append("|tTI-").append(tableTypeId).append("|tC-").append(tableCategory).append("|tN-").append(tableName).append("|sPI-").append(serverPeerId).append("|mNOS-").append(maxNoOfSeats).append("|gI-").append(gameId).append("|gTI-").append(gameTypeId).append("|sLL-").append(stakesLowerLimit).append("|sUL-").append(stakesUpperLimit).append("|pC-").append(playerCount).append("|wLC-").append(waitListCount).append("|wC-").append(watchersCount).append("|aP-").append(avgPot).append("|pPF-").append(playersPerFlop).append("|hPH-").append(handsPerHour).append("|aF-").append(activeFlag).append("|tBI-").append(tourneyBuyIn).append("|tEF-").append(tourneyEntryFee).append("|tGS-").append(tourneyGameStatus).append("|gI-").append(groupId).append("|dTII-").append(dbTableInfoId).append("|tI-").append(tabIds).append("|tLT-").append(tableLimitType).append("|mBIA-").append(minBuyInAmount).append("|mBIA-").append(maxBuyInAmount).append("|aL-").append(autoLoad).append("|pTT-").append(pvtTableType).append("|aPTS-").append(allowPlayerToSit).append("|sB-").append(smallBlind).append("|bB-").append(bigBlind).append("|a-").append(ante).append("|bI-").append(bringIn).append("|jI-").append(jackpotId).append("|dPT-").append(disconProtectType).append("|cDT-").append(countDownTime).append("|tCC-").append(tableColorCode).append("|gPT-").append(gamePlayType).append("|fI-").append(familyId).append("|mI-").append(mtctId).append("|fBI-").append(fppBuyIn).append("|tMT-").append(tbtMaxTime).append("|tC-").append(trnyChips).append("|cTLI-").append(casinoTrnyLevelInfo).append("|iTBTR-").append(isTBTRandomized).append("|rSC-").append(reservedSeatsCount).append("|mBI-").append(mtctBuyIn).append("|aFS-").append(avgFlopSeen).append("|pL-").append(protectionLevel).append("|gC-").append(gameCurrency).append("|iCT-").append(isChampionshipTable).append("|cT-").append(challengeType).append("|tC-").append(tournamentCategory).append("|hTT-").append(huTableType).append("|bF-").append(bountyFee).append("|tPT-").append(tableProfileType).append("|tMMT-").append(trnyMixMaxType).append("|bT-").append(balanceThreshold).append("|rATT-").append(rebuyAddonTrnyTable).append("|rNT-").append(realNameTable).append("|aCA-").append(anteCashAmount).toString();
	}
}

/*
 * Carries the full description of one multi-table tournament as a Message subtype. This covers
 * identifiers, names, game and limit settings, fees, seat and participant caps, the table id list,
 * the registration and play schedule, break settings and assorted flags. The class does no
 * computation. Values arrive through a constructor or the setters, sit in plain fields, and leave
 * through the getters or the pipe-delimited toString text. No call order is needed and no field is
 * checked, so nulls, negatives or inconsistent times, such as a registration end before its start,
 * are kept exactly as given.
 */
package messages;

import common.Message;
import common.StringEx;

import java.sql.Timestamp;
import java.util.List;

/**
 * Instances are mutable and have no synchronization, so an object shared between threads needs
 * outside coordination if any thread calls a setter.
 */
public class MTCTTourneyInfo extends Message
{	
	/**
	 * _getMessageName returns this constant and toString prints it first, so the two always report
	 * the same type name.
	 */
	private static final String MESSAGE_NAME = "MTCTTourneyInfo";
	private int mtctId;
	private StringEx name;
	private StringEx info;
	private int gameType;
	private int maxSeats;
	private int buyIn;
	private int entryFee;
	/**
	 * Kept apart from trnyFeePercent and entryFee; nothing here ties the flag to either value, so
	 * any consistency between them is up to the caller.
	 */
	private boolean isTrnyFeeTypePercent;
	/**
	 * A short holds -32768 to 32767; an int cast down to fit wraps silently, e.g. (short) 40000
	 * becomes -25536.
	 */
	private short trnyFeePercent;
	/**
	 * A byte holds -128 to 127, so (byte) 200 stored here reads back as -56; the same limit
	 * applies to gamePlayType and familyId.
	 */
	private byte colorCode;
	private int limitType;
	/**
	 * Raw List with no element type, so the compiler checks nothing about its contents. The
	 * constructors and setTabIds keep the caller's reference rather than a copy, so later changes
	 * to that list show through getTabIds and toString.
	 */
	private List tabIds;
	private int trnyTypeId;
	private int tableInfoId;
	/**
	 * Timestamps are held by reference; toString prints each one through Timestamp.toString, or
	 * "null" when it is unset.
	 */
	private Timestamp announceTime;
	private Timestamp registrationStartTime;
	private Timestamp registrationEndTime;
	private boolean allowLateRegistration;
	private Timestamp tourneyStartTime;
	private Timestamp tourneyEndTime;
	private int breakInterval;
	private int breakDuration;
	/**
	 * No check relates this cap to maxSeats or trnyMinPlrs, so a minimum above the maximum is
	 * stored as is.
	 */
	private int maxParticipants;
	private int status;
	private StringEx buyInInfo;
	private int mtsgId;
	/**
	 * defaultChips and unRegOffset are the only long fields, so values above 2147483647 fit here
	 * but would overflow the int fields.
	 */
	private long defaultChips;
	private byte gamePlayType;
	private StringEx tournamentDescription;
	private String firstRankPlayerName;
	private int partyPoints;
	private byte familyId;
	private String gameCurrency;
	private int bountyAmount;
	private long unRegOffset;
	private boolean synchronisedBreakTrny;
	private int allowLateRegistrationTillLevel;
	private int mttType;
	private int trnyMinPlrs;
	private int quinteChampionshipFee;
		
	/**
	 * Leaves every field at its Java default (0, false or null) until setters run; toString on
	 * such an object prints "null" for each object field.
	 */
	public MTCTTourneyInfo()
	{
		super();
	}

	/**
	 * Passes msScount to the Message constructor and then copies the 40 remaining arguments one to
	 * one into fields. Several neighbouring parameters share a type, such as buyIn and entryFee or
	 * breakInterval and breakDuration, so a swapped argument compiles without error and lands in
	 * the wrong field.
	 */
	public MTCTTourneyInfo(int msScount, int mtctId, StringEx name, StringEx info, 
			int gameType, int maxSeats, int buyIn, int entryFee, boolean isTrnyFeeTypePercent, 
			short trnyFeePercent, byte colorCode, int limitType, List tabIds, int trnyTypeId, 
			int tableInfoId, Timestamp announceTime, Timestamp registrationStartTime, 
			Timestamp registrationEndTime, boolean allowLateRegistration, Timestamp tourneyStartTime, 
			Timestamp tourneyEndTime, int breakInterval, int breakDuration, int maxParticipants, 
			int status, StringEx buyInInfo, int mtsgId, long defaultChips, 
			byte gamePlayType,StringEx tournamentDescription, String firstRankPlayerName,
			int partyPoints, byte familyId, String gameCurrency,int bountyAmount, 
			long unRegOffset,boolean synchronisedBreakTrny,
			int allowLateRegistrationTillLevel,int mttType,int trnyMinPlrs,int quinteChampionshipFee)
	{
		// Must come first in the constructor, as Java requires; this is the only place in the
		// class where the count reaches the superclass.
		super(msScount);
		this.mtctId = mtctId;
		this.name = name;
		this.info = info;
		this.gameType = gameType;
		this.maxSeats = maxSeats;
		this.buyIn = buyIn;
		this.entryFee = entryFee;
		this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
		this.trnyFeePercent = trnyFeePercent;
		this.colorCode = colorCode;
		this.limitType = limitType;
		this.tabIds = tabIds;
		this.trnyTypeId = trnyTypeId;
		this.tableInfoId = tableInfoId;
		this.announceTime = announceTime;
		this.registrationStartTime = registrationStartTime;
		this.registrationEndTime = registrationEndTime;
		this.allowLateRegistration = allowLateRegistration;
		this.tourneyStartTime = tourneyStartTime;
		this.tourneyEndTime = tourneyEndTime;
		this.breakInterval = breakInterval;
		this.breakDuration = breakDuration;
		this.maxParticipants = maxParticipants;
		this.status = status;
		this.buyInInfo = buyInInfo;
		this.mtsgId = mtsgId;
		this.defaultChips = defaultChips;
		this.gamePlayType =gamePlayType;
		this.tournamentDescription = tournamentDescription;
		this.firstRankPlayerName = firstRankPlayerName;
		this.partyPoints = partyPoints;
		this.familyId = familyId;
		this.gameCurrency = gameCurrency;
		this.bountyAmount = bountyAmount;
		this.unRegOffset = unRegOffset;
		this.synchronisedBreakTrny = synchronisedBreakTrny;
		this.allowLateRegistrationTillLevel = allowLateRegistrationTillLevel;
		this.mttType = mttType;
		this.trnyMinPlrs = trnyMinPlrs;
		this.quinteChampionshipFee = quinteChampionshipFee;
	}
	/**
	 * Makes the same assignments as the constructor above but takes no count. Java inserts an
	 * implicit super(), so whatever the Message no-argument constructor leaves in inherited fields
	 * such as msgNumber is what toString prints.
	 */
	public MTCTTourneyInfo(int mtctId, StringEx name, StringEx info, 
			int gameType, int maxSeats, int buyIn, int entryFee, boolean isTrnyFeeTypePercent, 
			short trnyFeePercent, byte colorCode, int limitType, List tabIds, int trnyTypeId, 
			int tableInfoId, Timestamp announceTime, Timestamp registrationStartTime, 
			Timestamp registrationEndTime, boolean allowLateRegistration, Timestamp tourneyStartTime, 
			Timestamp tourneyEndTime, int breakInterval, int breakDuration, int maxParticipants, 
			int status, StringEx buyInInfo, int mtsgId, long defaultChips, byte gamePlayType,
			StringEx tournamentDescription, String firstRankPlayerName, int partyPoints, byte familyId,
			String gameCurrency,int bountyAmount, long unRegOffset,
			boolean synchronisedBreakTrny,
			int allowLateRegistrationTillLevel,int mttType,int trnyMinPlrs,int quinteChampionshipFee)
	{
		this.mtctId = mtctId;
		this.name = name;
		this.info = info;
		this.gameType = gameType;
		this.maxSeats = maxSeats;
		this.buyIn = buyIn;
		this.entryFee = entryFee;
		this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
		this.trnyFeePercent = trnyFeePercent;
		this.colorCode = colorCode;
		this.limitType = limitType;
		this.tabIds = tabIds;
		this.trnyTypeId = trnyTypeId;
		this.tableInfoId = tableInfoId;
		this.announceTime = announceTime;
		this.registrationStartTime = registrationStartTime;
		this.registrationEndTime = registrationEndTime;
		this.allowLateRegistration = allowLateRegistration;
		this.tourneyStartTime = tourneyStartTime;
		this.tourneyEndTime = tourneyEndTime;
		this.breakInterval = breakInterval;
		this.breakDuration = breakDuration;
		this.maxParticipants = maxParticipants;
		this.status = status;
		this.buyInInfo = buyInInfo;
		this.mtsgId = mtsgId;
		this.defaultChips = defaultChips;
		this.gamePlayType = gamePlayType;
		this.tournamentDescription = tournamentDescription;
		this.firstRankPlayerName = firstRankPlayerName;
		this.partyPoints = partyPoints;
		this.familyId = familyId;
		this.gameCurrency = gameCurrency;
		this.bountyAmount = bountyAmount;
		this.unRegOffset = unRegOffset;
		this.synchronisedBreakTrny = synchronisedBreakTrny;
		this.allowLateRegistrationTillLevel = allowLateRegistrationTillLevel;
		this.mttType = mttType;
		this.trnyMinPlrs = trnyMinPlrs;
		this.quinteChampionshipFee = quinteChampionshipFee;
	}

	/**
	 * Final, so a subclass cannot report a different name; it returns the same constant that
	 * toString prints.
	 */
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public boolean getAllowLateRegistration()
	{
		return allowLateRegistration;
	}

	public int getAllowLateRegistrationTillLevel()
	{
		return allowLateRegistrationTillLevel;
	}

	public Timestamp getAnnounceTime()
	{
		return announceTime;
	}

	public int getBountyAmount()
	{
		return bountyAmount;
	}

	public int getBreakDuration()
	{
		return breakDuration;
	}

	public int getBreakInterval()
	{
		return breakInterval;
	}

	public int getBuyIn()
	{
		return buyIn;
	}

	public StringEx getBuyInInfo()
	{
		return buyInInfo;
	}

	public byte getColorCode()
	{
		return colorCode;
	}

	public long getDefaultChips()
	{
		return defaultChips;
	}

	public int getEntryFee()
	{
		return entryFee;
	}

	public byte getFamilyId()
	{
		return familyId;
	}

	public String getFirstRankPlayerName()
	{
		return firstRankPlayerName;
	}

	public String getGameCurrency()
	{
		return gameCurrency;
	}

	public byte getGamePlayType()
	{
		return gamePlayType;
	}

	public int getGameType()
	{
		return gameType;
	}

	public StringEx getInfo()
	{
		return info;
	}

	public boolean getIsTrnyFeeTypePercent()
	{
		return isTrnyFeeTypePercent;
	}

	public int getLimitType()
	{
		return limitType;
	}

	public int getMaxParticipants()
	{
		return maxParticipants;
	}

	public int getMaxSeats()
	{
		return maxSeats;
	}

	public int getMtctId()
	{
		return mtctId;
	}

	public int getMtsgId()
	{
		return mtsgId;
	}

	public int getMttType()
	{
		return mttType;
	}

	public StringEx getName()
	{
		return name;
	}

	public int getPartyPoints()
	{
		return partyPoints;
	}

	public int getQuinteChampionshipFee()
	{
		return quinteChampionshipFee;
	}

	public Timestamp getRegistrationEndTime()
	{
		return registrationEndTime;
	}

	public Timestamp getRegistrationStartTime()
	{
		return registrationStartTime;
	}

	public int getStatus()
	{
		return status;
	}

	public boolean getSynchronisedBreakTrny()
	{
		return synchronisedBreakTrny;
	}

	/**
	 * Returns the stored list itself, so a caller that modifies it also changes this message's
	 * contents.
	 */
	public List getTabIds()
	{
		return tabIds;
	}

	public int getTableInfoId()
	{
		return tableInfoId;
	}

	public StringEx getTournamentDescription()
	{
		return tournamentDescription;
	}

	public Timestamp getTourneyEndTime()
	{
		return tourneyEndTime;
	}

	public Timestamp getTourneyStartTime()
	{
		return tourneyStartTime;
	}

	/**
	 * Returns the raw stored value; this class applies no fee arithmetic to it or to entryFee.
	 */
	public short getTrnyFeePercent()
	{
		return trnyFeePercent;
	}

	public int getTrnyMinPlrs()
	{
		return trnyMinPlrs;
	}

	public int getTrnyTypeId()
	{
		return trnyTypeId;
	}

	public long getUnRegOffset()
	{
		return unRegOffset;
	}

	public void setAllowLateRegistration(boolean b)
	{
		allowLateRegistration = b;
	}

	public void setAllowLateRegistrationTillLevel(int i)
	{
		allowLateRegistrationTillLevel = i;
	}

	public void setAnnounceTime(Timestamp timestamp)
	{
		announceTime = timestamp;
	}

	public void setBountyAmount(int i)
	{
		bountyAmount = i;
	}

	public void setBreakDuration(int i)
	{
		breakDuration = i;
	}

	public void setBreakInterval(int i)
	{
		breakInterval = i;
	}

	public void setBuyIn(int i)
	{
		buyIn = i;
	}

	public void setBuyInInfo(StringEx ex)
	{
		buyInInfo = ex;
	}

	/**
	 * A cast from a wider type is the caller's job, and out-of-range values wrap as described at
	 * the field.
	 */
	public void setColorCode(byte b)
	{
		colorCode = b;
	}

	public void setDefaultChips(long l)
	{
		defaultChips = l;
	}

	public void setEntryFee(int i)
	{
		entryFee = i;
	}

	public void setFamilyId(byte b)
	{
		familyId = b;
	}

	public void setFirstRankPlayerName(String string)
	{
		firstRankPlayerName = string;
	}

	public void setGameCurrency(String string)
	{
		gameCurrency = string;
	}

	public void setGamePlayType(byte b)
	{
		gamePlayType = b;
	}

	public void setGameType(int i)
	{
		gameType = i;
	}

	public void setInfo(StringEx ex)
	{
		info = ex;
	}

	public void setIsTrnyFeeTypePercent(boolean b)
	{
		isTrnyFeeTypePercent = b;
	}

	public void setLimitType(int i)
	{
		limitType = i;
	}

	public void setMaxParticipants(int i)
	{
		maxParticipants = i;
	}

	public void setMaxSeats(int i)
	{
		maxSeats = i;
	}

	public void setMtctId(int i)
	{
		mtctId = i;
	}

	public void setMtsgId(int i)
	{
		mtsgId = i;
	}

	public void setMttType(int i)
	{
		mttType = i;
	}

	public void setName(StringEx ex)
	{
		name = ex;
	}

	public void setPartyPoints(int i)
	{
		partyPoints = i;
	}

	public void setQuinteChampionshipFee(int i)
	{
		quinteChampionshipFee = i;
	}

	public void setRegistrationEndTime(Timestamp timestamp)
	{
		registrationEndTime = timestamp;
	}

	public void setRegistrationStartTime(Timestamp timestamp)
	{
		registrationStartTime = timestamp;
	}

	public void setStatus(int i)
	{
		status = i;
	}

	public void setSynchronisedBreakTrny(boolean b)
	{
		synchronisedBreakTrny = b;
	}

	/**
	 * Accepts null or a list of any element type and stores the reference without copying it.
	 */
	public void setTabIds(List list)
	{
		tabIds = list;
	}

	public void setTableInfoId(int i)
	{
		tableInfoId = i;
	}

	public void setTournamentDescription(StringEx ex)
	{
		tournamentDescription = ex;
	}

	public void setTourneyEndTime(Timestamp timestamp)
	{
		tourneyEndTime = timestamp;
	}

	public void setTourneyStartTime(Timestamp timestamp)
	{
		tourneyStartTime = timestamp;
	}

	public void setTrnyFeePercent(short s)
	{
		trnyFeePercent = s;
	}

	public void setTrnyMinPlrs(int i)
	{
		trnyMinPlrs = i;
	}

	public void setTrnyTypeId(int i)
	{
		trnyTypeId = i;
	}

	public void setUnRegOffset(long l)
	{
		unRegOffset = l;
	}

	/**
	 * Builds one line of "|tag-value" pairs in a fixed order, starting with the message name and
	 * the inherited msgNumber. The short tags are not all distinct: "|mI-" labels both mtctId and
	 * mtsgId, and "|bI-" both buyIn and breakInterval. A reader of the text must therefore rely on
	 * position. Null object fields appear as "null" because StringBuffer.append(Object) goes
	 * through String.valueOf.
	 */
	public String toString()
	{
		return(new StringBuffer())
		.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|mI-").append(mtctId)
		.append("|n-").append(name)
		.append("|i-").append(info)
		.append("|gT-").append(gameType)
		.append("|mS-").append(maxSeats)
		.append("|bI-").append(buyIn)
		.append("|eF-").append(entryFee)
		.append("|iTFTP-").append(isTrnyFeeTypePercent)
		.append("|tFP-").append(trnyFeePercent)
		.append("|cC-").append(colorCode)
		.append("|lT-").append(limitType)
		.append("|tI-").append(tabIds)
		.append("|tTI-").append(trnyTypeId)
		.append("|tII-").append(tableInfoId)
		.append("|aT-").append(announceTime)
		.append("|rST-").append(registrationStartTime)
		.append("|rET-").append(registrationEndTime)
		.append("|aLR-").append(allowLateRegistration)
		.append("|tST-").append(tourneyStartTime)
		.append("|tET-").append(tourneyEndTime)
		.append("|bI-").append(breakInterval)
		.append("|bD-").append(breakDuration)
		.append("|mP-").append(maxParticipants)
		.append("|s-").append(status)
		.append("|bII-").append(buyInInfo)
		.append("|mI-").append(mtsgId)		
		.append("|dC-").append(defaultChips)
		.append("|gPT-").append(gamePlayType)
		.append("|tD-").append(tournamentDescription)
		.append("|fRPN-").append(firstRankPlayerName)
		.append("|pP-").append(partyPoints)
		.append("|fI-").append(familyId)
		.append("|gC-").append(gameCurrency)
		.append("|bA-").append(bountyAmount)
		.append("|uRO-").append(unRegOffset)
		.append("|sBT-").append(synchronisedBreakTrny)
		.append("|aLRTL-").append(allowLateRegistrationTillLevel)
		.append("|mT-").append(mttType)
		.append("|tMP-").append(trnyMinPlrs)		
		.append("|qCF-").append(quinteChampionshipFee)
		.toString();
	}

}

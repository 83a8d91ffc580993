/*
 * Gathers 42 values about one entry keyed by mtctId into a single message: times, names, fees,
 * counts, status codes, flags, an events list and country codes. The two full constructors copy
 * their 42 values into the 42 fields in declaration order, and only one of them also hands a
 * message number to the parent. The no-argument constructor leaves every field at its default for
 * the setters to fill. Getters hand back the stored values or references unchanged, and toString
 * writes every field after the name and the inherited message number as one labelled,
 * pipe-delimited line.
 */
package messages;

import common.Message;
import common.StringEx;

import java.sql.Timestamp;
import java.util.List;

public class MTCTLobbyData extends Message{

	private int mtctId;
	/**
	 * This and the other Timestamp fields (announce, registration start and end, tourney end) keep
	 * the reference passed in. Changing that Timestamp object later also changes what this message
	 * holds and prints.
	 */
	private Timestamp tourneyStartTime;
	/**
	 * name, tournamentDescription and buyInInfo are StringEx references kept as passed and printed
	 * through their own toString.
	 */
	private StringEx name;
	private int gameType;
	private int limitType;
	/**
	 * buyIn, entryFee and bountyAmount are int while totalPrizePool is long, so only the prize
	 * pool can exceed 2147483647; casting a larger long into buyIn wraps.
	 */
	private int buyIn;
	private int entryFee;
	/**
	 * noOfPlayers and noOfParticipants are set from separate arguments (p_noOfPlayers and p_nOP),
	 * and nothing here derives one from the other.
	 */
	private int noOfPlayers;
	private int status;
	/**
	 * gamePlayType, rebuyAddonStatus and colorCode are bytes, limited to -128 through 127.
	 */
	private byte gamePlayType;
	private int noOfParticipants;
	private int maxParticipants;
	private Timestamp announceTime;
	private Timestamp registrationStartTime;
	private Timestamp registrationEndTime;
	private boolean allowLateRegistration;
	private Timestamp tourneyEndTime;
	/**
	 * Changes only through a constructor or setTourneyCurrentLevel; nothing in this class updates
	 * it on its own.
	 */
	private int tourneyCurrentLevel;
	private long totalPrizePool;
	private boolean addonSupported;
	private byte rebuyAddonStatus;
	private String firstRankPlayerName;
	/**
	 * Raw List with no element type, so the compiler checks nothing about what it holds. The
	 * caller's list object is stored and returned as is.
	 */
	private List mtctEvents;
	private int totalRoundCount;
	private int maxSeats;
	private int mtsgId;
	private StringEx tournamentDescription;
	private String gameCurrency;
	private int trnyTypeId;
	private StringEx buyInInfo;
	private byte colorCode;
	private int partyPoints;
	private boolean lateRegInProgress;
	private boolean unregClosed;
	private int bountyAmount;
	/**
	 * An int level number kept apart from the boolean allowLateRegistration; nothing here checks
	 * that the two agree.
	 */
	private int allowLateRegistrationTillLevel;
	/**
	 * Held as a long; no unit is applied or converted here.
	 */
	private long unRegOffset;
	private int mttType;
	private int trnyMinPlrs;
	private boolean isQuinteTourney;
	private int quintepokChampFee;
	/**
	 * Kept as a single String; nothing here splits or validates it.
	 */
	private String allowedCountryCodes;
	
	 
	 /**
	  * Same text as the class's simple name, but it is a separate constant, so renaming the class
	  * leaves it unchanged.
	  */
	 private static final String MESSAGE_NAME = "MTCTLobbyData";
	
	 /**
	  * Takes the message number first, then the same 42 values in the same order as the other
	  * constructor. Long runs of same-typed parameters, such as the six ints from p_gameType to
	  * p_status, mean a misordered call still compiles and stores values in the wrong fields.
	  */
	 public MTCTLobbyData(int p_lmsgNo, int p_mtctId, Timestamp p_tts,
			  StringEx p_name, int p_gameType, int p_limitType, int p_buyIn,
			  int p_eF, int p_noOfPlayers, int p_status, byte p_gPT,
			  int p_nOP, int p_mP, Timestamp p_aT, Timestamp p_rST,
			  Timestamp p_rET, boolean p_aLR, Timestamp p_tET,
			  int p_tCL, long p_tPP, boolean p_aS,
			  byte p_rAS, String p_fRPN, List p_mE,
			  int p_tRC, int p_mS, int p_mI, StringEx p_tD, 
			  String p_gC, int p_tTI, StringEx p_bII, byte p_cC,
			  int p_pP, boolean p_lRIP, boolean p_uC, int p_bA, int p_aLRTL,
			  long p_uRO,int p_mT, int p_tMPlrs,
			  boolean p_iQT,int p_qCF, String p_aCC
			  ) {
			super(p_lmsgNo);
			this.mtctId = p_mtctId;
			this.tourneyStartTime = p_tts;
			this.name = p_name;
			this.gameType = p_gameType;
			this.limitType = p_limitType;
			this.buyIn = p_buyIn;
			this.entryFee = p_eF;
			this.noOfPlayers = p_noOfPlayers;
			this.status = p_status;
			this.gamePlayType = p_gPT;
			this.noOfParticipants = p_nOP;
			this.maxParticipants = p_mP;
			this.announceTime = p_aT;
			this.registrationStartTime = p_rST;
			this.registrationEndTime = p_rET;
			this.allowLateRegistration = p_aLR;
			this.tourneyEndTime = p_tET;
			this.tourneyCurrentLevel = p_tCL;
			this.totalPrizePool = p_tPP;
			this.addonSupported = p_aS;
			this.rebuyAddonStatus = p_rAS;
			this.firstRankPlayerName = p_fRPN;
			this.mtctEvents = p_mE;
			this.totalRoundCount = p_tRC;
			this.maxSeats = p_mS;
			// p_mI feeds mtsgId; mtctId comes from p_mtctId at the head of the list.
			this.mtsgId = p_mI;
			this.tournamentDescription = p_tD;
			this.gameCurrency = p_gC;
			this.trnyTypeId = p_tTI;
			this.buyInInfo = p_bII;
			this.colorCode = p_cC;
			this.partyPoints = p_pP;
			this.lateRegInProgress = p_lRIP;
			this.unregClosed = p_uC;
			this.bountyAmount = p_bA;
			this.allowLateRegistrationTillLevel = p_aLRTL;
			this.unRegOffset = p_uRO;
			this.mttType = p_mT;
			this.trnyMinPlrs = p_tMPlrs;
			this.isQuinteTourney = p_iQT;
			this.quintepokChampFee = p_qCF;
			this.allowedCountryCodes = p_aCC;
		}

	 /**
	  * Makes the same assignments as the constructor above, but calls super() with no message
	  * number.
	  */
	 public MTCTLobbyData(int p_mtctId, Timestamp p_tts,
			  StringEx p_name, int p_gameType, int p_limitType, int p_buyIn, 
			  int p_eF, int p_noOfPlayers, int p_status, byte p_gPT,
			  int p_nOP, int p_mP, Timestamp p_aT, Timestamp p_rST,
			  Timestamp p_rET, boolean p_aLR, Timestamp p_tET,
			  int p_tCL, long p_tPP, boolean p_aS, 
			  byte p_rAS,String p_fRPN, List p_mE,
			  int p_tRC, int p_mS, int p_mI, StringEx p_tD,
			  String p_gC, int p_tTI,StringEx p_bII,byte p_cC, 
			  int p_pP, boolean p_lRIP, boolean p_uC, int p_bA, int p_aLRTL,
			  long p_uRO,int p_mT, int p_tMPlrs,
			  boolean p_iQT, int p_qCF, String p_aCC) {
		super();
		this.mtctId = p_mtctId;
		this.tourneyStartTime = p_tts;
		this.name = p_name;
		this.gameType = p_gameType;
		this.limitType = p_limitType;
		this.buyIn = p_buyIn;
		this.entryFee = p_eF;
		this.noOfPlayers = p_noOfPlayers;
		this.status = p_status;
		this.gamePlayType = p_gPT;
		this.noOfParticipants = p_nOP;
		this.maxParticipants = p_mP;
		this.announceTime = p_aT;
		this.registrationStartTime = p_rST;
		this.registrationEndTime = p_rET;
		this.allowLateRegistration = p_aLR;
		this.tourneyEndTime = p_tET;
		this.tourneyCurrentLevel = p_tCL;
		this.totalPrizePool = p_tPP;
		this.addonSupported = p_aS;
		this.rebuyAddonStatus = p_rAS;
		this.firstRankPlayerName = p_fRPN;
		this.mtctEvents = p_mE;
		this.totalRoundCount = p_tRC;
		this.maxSeats = p_mS;
		this.mtsgId = p_mI;
		this.tournamentDescription = p_tD;
		this.gameCurrency = p_gC;
		this.trnyTypeId = p_tTI;
		this.buyInInfo = p_bII;
		this.colorCode = p_cC;
		this.partyPoints = p_pP;
		this.lateRegInProgress = p_lRIP;
		this.unregClosed = p_uC;
		this.bountyAmount = p_bA;
		this.allowLateRegistrationTillLevel = p_aLRTL;
		this.unRegOffset = p_uRO;
		this.mttType = p_mT;
		this.trnyMinPlrs = p_tMPlrs;
		this.isQuinteTourney = p_iQT;
		this.quintepokChampFee = p_qCF;
		this.allowedCountryCodes = p_aCC;
	}

	 /**
	  * Leaves numbers at 0, booleans false and every reference (timestamps, strings, StringEx
	  * values, events list) null. Getters return these until setters run, and toString prints them
	  * as 0, false or null.
	  */
	 public MTCTLobbyData(){
	 	super();
	 }
	 
	  /**
	   * String identifying the Message
	   * @return String specific to this message type.
	   */
	  public final String _getMessageName(){
	    // Final, so no subclass can report a different name.
	    return MESSAGE_NAME;
	  }

    public boolean getAddonSupported()
    {
        return addonSupported;
    }

    public boolean getAllowLateRegistration()
    {
        return allowLateRegistration;
    }
    
    public int getAllowLateRegistrationTillLevel()
    {
        return allowLateRegistrationTillLevel;
    }

    public String getAllowedCountryCodes()
    {
        return allowedCountryCodes;
    }

    /**
     * Returns the stored Timestamp itself, so a caller that changes it changes this message too.
     */
    public Timestamp getAnnounceTime()
    {
        return announceTime;
    }

    public int getBountyAmount()
    {
        return bountyAmount;
    }

    public int getBuyIn()
    {
        return buyIn;
    }
    
    public StringEx getBuyInInfo() {
		return buyInInfo;
	}

	public byte getColorCode() {
		return colorCode;
	}

	public int getEntryFee()
    {
        return entryFee;
    }

    public String getFirstRankPlayerName()
    {
        return firstRankPlayerName;
    }

    
	public String getGameCurrency() {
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

    public boolean getIsQuinteTourney()
    {
        return isQuinteTourney;
    }

    public boolean getLateRegInProgress()
    {
        return lateRegInProgress;
    }

    public int getLimitType()
    {
        return limitType;
    }

    public int getMaxParticipants()
    {
        return maxParticipants;
    }

    public int getMaxSeats() {
		return maxSeats;
	}

	/**
	 * Returns the same list object that was stored, so adding to it alters this message's events.
	 */
	public List getMtctEvents()
    {
        return mtctEvents;
    }

    public int getMtctId()
    {
        return mtctId;
    }

	public int getMtsgId() {
		return mtsgId;
	}

	public int getMttType() {
		return mttType;
	}

	public StringEx getName()
    {
        return name;
    }

    public int getNoOfParticipants()
    {
        return noOfParticipants;
    }

    public int getNoOfPlayers()
    {
        return noOfPlayers;
    }
    
    public int getPartyPoints() {
		return partyPoints;
	}

	public int getQuintepokChampFee()
    {
        return quintepokChampFee;
    }

    public byte getRebuyAddonStatus()
    {
        return rebuyAddonStatus;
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

    public long getTotalPrizePool()
    {
        return totalPrizePool;
    }

    public int getTotalRoundCount()
    {
        return totalRoundCount;
    }

    public StringEx getTournamentDescription() {
		return tournamentDescription;
	}

	public int getTourneyCurrentLevel()
    {
        return tourneyCurrentLevel;
    }

    public Timestamp getTourneyEndTime()
    {
        return tourneyEndTime;
    }

    public Timestamp getTourneyStartTime()
    {
        return tourneyStartTime;
    }

    public int getTrnyMinPlrs()
    {
        return trnyMinPlrs;
    }

    public int getTrnyTypeId() {
		return trnyTypeId;
	}

	public long getUnRegOffset()
    {
        return unRegOffset;
    }

    public boolean getUnregClosed()
    {
        return unregClosed;
    }

    /**
     * The setters only assign: none checks ranges or nulls, so a call such as
     * setMaxParticipants(0) or a negative setBuyIn is stored as given.
     */
    public void setAddonSupported(boolean addonSupported)
    {
        this.addonSupported = addonSupported;
    }

    public void setAllowLateRegistration(boolean allowLateRegistration)
    {
        this.allowLateRegistration = allowLateRegistration;
    }
    
    public void setAllowLateRegistrationTillLevel(int allowLateRegistrationTillLevel)
    {
        this.allowLateRegistrationTillLevel = allowLateRegistrationTillLevel;
    }

    public void setAllowedCountryCodes(String allowedCountryCodes)
    {
        this.allowedCountryCodes = allowedCountryCodes;
    }

    public void setAnnounceTime(Timestamp announceTime)
    {
        this.announceTime = announceTime;
    }

    public void setBountyAmount(int bountyAmount)
    {
        this.bountyAmount = bountyAmount;
    }

    public void setBuyIn(int buyIn)
    {
        this.buyIn = buyIn;
    }
    
    public void setBuyInInfo(StringEx buyInInfo) {
		this.buyInInfo = buyInInfo;
	}

	public void setColorCode(byte colorCode) {
		this.colorCode = colorCode;
	}

	public void setEntryFee(int entryFee)
    {
        this.entryFee = entryFee;
    }

    public void setFirstRankPlayerName(String firstRankPlayerName)
    {
        this.firstRankPlayerName = firstRankPlayerName;
    }
    
	public void setGameCurrency(String gameCurrency) {
		this.gameCurrency = gameCurrency;
	}


    public void setGamePlayType(byte gamePlayType)
    {
        this.gamePlayType = gamePlayType;
    }

    public void setGameType(int gameType)
    {
        this.gameType = gameType;
    }

    public void setIsQuinteTourney(boolean isQuinteTourney)
    {
        this.isQuinteTourney = isQuinteTourney;
    }

    public void setLateRegInProgress(boolean lateRegInProgress)
    {
        this.lateRegInProgress = lateRegInProgress;
    }

    public void setLimitType(int limitType)
    {
        this.limitType = limitType;
    }

    public void setMaxParticipants(int maxParticipants)
    {
        this.maxParticipants = maxParticipants;
    }

    public void setMaxSeats(int maxSeats) {
		this.maxSeats = maxSeats;
	}

	/**
	 * Replaces the reference and leaves the previous list untouched.
	 */
	public void setMtctEvents(List mtctEvents)
    {
        this.mtctEvents = mtctEvents;
    }

    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

	public void setMtsgId(int mtsgId) {
		this.mtsgId = mtsgId;
	}

	public void setMttType(int mttType) {
		this.mttType = mttType;
	}

	public void setName(StringEx name)
    {
        this.name = name;
    }

    public void setNoOfParticipants(int noOfParticipants)
    {
        this.noOfParticipants = noOfParticipants;
    }

    public void setNoOfPlayers(int noOfPlayers)
    {
        this.noOfPlayers = noOfPlayers;
    }
    
    public void setPartyPoints(int partyPoints) {
		this.partyPoints = partyPoints;
	}

	public void setQuintepokChampFee(int quintepokChampFee)
    {
        this.quintepokChampFee = quintepokChampFee;
    }

    public void setRebuyAddonStatus(byte rebuyAddonStatus)
    {
        this.rebuyAddonStatus = rebuyAddonStatus;
    }

    /**
     * Registration end is never compared with registration start or tourney times, so any order is
     * stored.
     */
    public void setRegistrationEndTime(Timestamp registrationEndTime)
    {
        this.registrationEndTime = registrationEndTime;
    }

    public void setRegistrationStartTime(Timestamp registrationStartTime)
    {
        this.registrationStartTime = registrationStartTime;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTotalPrizePool(long totalPrizePool)
    {
        this.totalPrizePool = totalPrizePool;
    }

    public void setTotalRoundCount(int totalRoundCount)
    {
        this.totalRoundCount = totalRoundCount;
    }

    public void setTournamentDescription(StringEx tournamentDescription) {
		this.tournamentDescription = tournamentDescription;
	}

	public void setTourneyCurrentLevel(int tourneyCurrentLevel)
    {
        this.tourneyCurrentLevel = tourneyCurrentLevel;
    }

    public void setTourneyEndTime(Timestamp tourneyEndTime)
    {
        this.tourneyEndTime = tourneyEndTime;
    }

    public void setTourneyStartTime(Timestamp tourneyStartTime)
    {
        this.tourneyStartTime = tourneyStartTime;
    }

    public void setTrnyMinPlrs(int trnyMinPlrs)
    {
        this.trnyMinPlrs = trnyMinPlrs;
    }

    public void setTrnyTypeId(int trnyTypeId) {
		this.trnyTypeId = trnyTypeId;
	}

	public void setUnRegOffset(long unRegOffset)
    {
        this.unRegOffset = unRegOffset;
    }
    

    /**
     * unregClosed and lateRegInProgress are independent flags; setting one leaves the other as it
     * was.
     */
    public void setUnregClosed(boolean unregClosed)
    {
        this.unregClosed = unregClosed;
    }
    
	public String toString(){
	 // Each field appears as |label-value, and null references print as the word null. The labels
	 // nOP- and mI- each appear twice: first for noOfPlayers, then noOfParticipants, and first for
	 // mtctId, then mtsgId. Anything reading this text must therefore go by position. For example,
	 // a message made with the no-argument constructor contains |n-null, |bI-0 and |aLR-false.
	 return "|MN-"+this.MESSAGE_NAME+"|mN-"+this.msgNumber+
			"|mI-"+this.mtctId+"|tST-"+this.tourneyStartTime+
			"|n-"+this.name+"|gT-"+this.gameType+"|lT-"+this.limitType+
			"|bI-"+this.buyIn+"|eF-"+this.entryFee+"|nOP-"+this.noOfPlayers+
			"|s-"+this.status+"|gPT-"+this.gamePlayType+
			"|nOP-"+this.noOfParticipants+"|mP-"+this.maxParticipants+
			"|aT-"+this.announceTime+"|rST-"+this.registrationStartTime+
			"|rET-"+this.registrationEndTime+"|aLR-"+this.allowLateRegistration+
			"|tET-"+this.tourneyEndTime+"|tCL-"+this.tourneyCurrentLevel+
			"|tPP-"+this.totalPrizePool+"|aS-"+this.addonSupported+
			"|rAS-"+this.rebuyAddonStatus+"|fRPN-"+this.firstRankPlayerName+
			"|mE-"+this.mtctEvents+"|tRC-"+this.totalRoundCount+
			"|mS-"+this.maxSeats+"|mI-"+this.mtsgId+
			"|tD-"+this.tournamentDescription+"|gC-"+this.gameCurrency+
			"|tTI-"+this.trnyTypeId+
			"|bII-"+this.buyInInfo+
			"|cC-"+this.colorCode+
			"|pP-"+this.partyPoints+
			"|lRIP-"+this.lateRegInProgress+
			"|uC-"+this.unregClosed+
			"|bA-"+this.bountyAmount+
			"|aLRTL-"+this.allowLateRegistrationTillLevel+
			"|uRO-"+this.unRegOffset+
			"|mT-"+this.mttType+
			"|tMP-"+this.trnyMinPlrs+
			"|iQT-"+this.isQuinteTourney+
			"|qCF-"+this.quintepokChampFee+
			"|aCC-"+this.allowedCountryCodes
			;
	}
	}

/*
 * Holds one lobby record for a tournament entry as a message object that extends Message, with one
 * private field per attribute and nothing computed from them. Data comes in through one of the two
 * full constructors, or through the no-argument constructor followed by setters. It goes out
 * through the getters, or as a single pipe-delimited line from toString, which prints every field
 * in declaration order. Lists, timestamps and nested data objects are held by reference, so this
 * object shares state with whoever built it or reads it. The code enforces no call order and
 * checks no value.
 */
package messages;

import common.Message;
import common.StringEx;

import java.sql.Timestamp;
import java.util.List;

/**
 * Every instance field here has exactly one getter and one setter, and all accessors are
 * unsynchronized plain reads and writes. An instance that is filled on one thread and read on
 * another therefore needs outside coordination, such as publishing it only after the last setter
 * has run.
 */
public class LSMTCTLobbyData extends Message
{
    /**
     * The same constant is returned by _getMessageName and printed first by toString after the
     * "MN-" key, and it matches the class's simple name. Editing it changes both outputs at once.
     */
    private static final String MESSAGE_NAME = "LSMTCTLobbyData";
    /**
     * The first payload value in toString, printed under the key "mI-".
     */
    private int                 mtctId;
    /**
     * java.sql.Timestamp is mutable, and the constructors and setters keep the caller's instance
     * rather than a copy. A later setTime or setNanos on that instance changes what this object
     * reports. toString prints null timestamps as "null".
     */
    private Timestamp           tourneyStartTime;
    /**
     * StringEx values are kept by reference. toString goes through StringBuffer.append(Object), so
     * it prints whatever StringEx.toString returns, or "null" when the field is null.
     */
    private StringEx            name;
    private int                 gameType;
    private int                 limitType;
    private int                 buyIn;
    private int                 entryFee;
    private int                 noOfPlayers;
    private int                 status;
    /**
     * Byte fields hold only -128 to 127. toString widens them to int and prints signed decimal, so
     * a value set as (byte) 200 is stored as -56 and printed as "-56".
     */
    private byte                gamePlayType;
    private int                 noOfParticipants;
    private int                 maxParticipants;
    private Timestamp           announceTime;
    private Timestamp           registrationStartTime;
    private Timestamp           registrationEndTime;
    private boolean             allowLateRegistration;
    private Timestamp           tourneyEndTime;
    private int                 tourneyCurrentLevel;
    /**
     * totalPrizePool is a long while buyIn and entryFee are int. Copying this value into an int
     * field needs an explicit cast and drops the high bits.
     */
    private long                totalPrizePool;
    private boolean             addonSupported;
    private byte                rebuyAddonStatus;
    private String              firstRankPlayerName;
    /**
     * The List fields are raw types, so the compiler checks no element type, and readers must cast
     * what they take out. toString prints each list with the list's own toString, for example "[a,
     * b]" for an ArrayList, or "null".
     */
    private List                mtctEvents;
    private int                 totalRoundCount;
    private int                 maxSeats;
    private int                 mtsgId;
    private StringEx            tournamentDescription;
    private List                tabIds;
    private String              gameCurrency;
    private int                 trnyTypeId;
    private StringEx            buyInInfo;
    private byte                colorCode;
    private int                 partyPoints;
    private boolean             lateRegInProgress;
    private boolean             unregClosed;
    private int                 bountyAmount;
    private int                 allowLateRegistrationTillLevel;
    /**
     * unRegOffset, lrCloseTime and remainingLRTime are plain longs that are stored and printed as
     * given. Nothing in this class converts them or relates them to the Timestamp fields.
     */
    private long                unRegOffset;
    private int                 mttType;
    private int                 trnyMinPlrs;
    private boolean             isQuinteTourney;
    private int                 quintepokChampFee;
    private String              allowedCountryCodes;
    private List                qualifiers;
    private String              image;
    private boolean             isLink;
    private int                 featuredPosition;
    private boolean             isFeatured;
    private String              overLayText;
    private StringEx            shortName;
    private int                 tournamentCategory;
    private int                 tournamentType;
    /**
     * Any short is accepted here, negative values included. isTrnyFeeTypePercent is a separate
     * flag that nothing in this class compares with this value.
     */
    private short               trnyFeePercent;
    private boolean             isTrnyFeeTypePercent;
    private int                 templateId;
    private long                guaranteedAmount;
    private boolean             passwordProtected;
    private int                 participantEntryType;
    private int                 playerEntriesAllowed;
    private int                 eventSeriesType;
    private byte                flightedMTTType;
    private List                eventSeriesTypes;
    private byte                bountyType;
    private int                 bountyTopUpPercentage;
    /**
     * The nested data objects multiDayData, flightedData, mixmaxData and fontDetails are held by
     * reference and may be null. toString prints them with their own toString.
     */
    private LSMultiDayData      multiDayData;
    private LSFlightedData      flightedData;
    private List                guaranteedPrizePoolRanges;
    private byte                blindLevelType;
    private int                 subLiquidityType;
    private String              genderAllowed;
    private LSMixMaxData        mixmaxData;
    private long                lrCloseTime;
    private MTCTFontDetails     fontDetails;
    private long                remainingLRTime;
    
    /**
     * Leaves every field at its Java default: 0 for numbers, false for booleans and null for
     * objects. Only the implicit Message no-argument constructor runs, so the message number is
     * whatever that constructor leaves.
     */
    public LSMTCTLobbyData()
    {
    }
    
    /**
     * Takes the message number first and then every field in declaration order. Many neighbouring
     * parameters share a type, such as buyIn and entryFee (both int) or name and shortName (both
     * StringEx), so swapping two of them still compiles and only shows up as wrong values. Passing
     * an int literal for a byte or short parameter needs a cast, as in (byte) 1.
     */
    public LSMTCTLobbyData(int p_msgNumber,int mtctId, Timestamp tourneyStartTime, StringEx name, int gameType, int limitType, int buyIn, int entryFee,
            int noOfPlayers, int status, byte gamePlayType, int noOfParticipants, int maxParticipants, Timestamp announceTime,
            Timestamp registrationStartTime, Timestamp registrationEndTime, boolean allowLateRegistration, Timestamp tourneyEndTime,
            int tourneyCurrentLevel, long totalPrizePool, boolean addonSupported, byte rebuyAddonStatus,String firstRankPlayerName,
            List mtctEvents,int totalRoundCount,int maxSeats,int mtsgId,StringEx tournamentDescription,List tabIds,String gameCurrency,
            int trnyTypeId,StringEx buyInInfo,byte colorCode,int partyPoints,boolean lateRegInProgress,boolean unregClosed,int bountyAmount,
            int allowLateRegistrationTillLevel,long unRegOffset,int mttType,int trnyMinPlrs,boolean isQuinteTourney,int quintepokChampFee,
            String allowedCountryCodes,List qualifiers, String  image,boolean isLink,int featuredPosition, boolean isFeatured,String overLayText,
            StringEx shortName,int tournamentCategory,int tournamentType,short trnyFeePercent, boolean isTrnyFeeTypePercent,int templateId,long guaranteedAmount,
            boolean passwordProtected,int participantEntryType,int playerEntriesAllowed,int eventSeriesType,byte flightedMTTType,List eventSeriesTypes,
            byte bountyType,int bountyTopUpPercentage,LSMultiDayData multiDayData,LSFlightedData flightedData,List guaranteedPrizePoolRanges,byte blindLevelType,
            int subLiquidityType,String genderAllowed,LSMixMaxData mixmaxData,long lrCloseTime,MTCTFontDetails fontDetails,long remainingLRTime)
    {
    	// Java requires the super call to come first, and it is the only place in this class where
    	// the inherited message number is set from an argument.
    	super(p_msgNumber);
        // The assignments follow field declaration order. Keeping them in that order makes it easy
        // to match them against the parameter list when a field is added.
        this.mtctId = mtctId;
        this.tourneyStartTime = tourneyStartTime;
        this.name = name;
        this.gameType = gameType;
        this.limitType = limitType;
        this.buyIn = buyIn;
        this.entryFee = entryFee;
        this.noOfPlayers = noOfPlayers;
        this.status = status;
        this.gamePlayType = gamePlayType;
        this.noOfParticipants = noOfParticipants;
        this.maxParticipants = maxParticipants;
        this.announceTime = announceTime;
        this.registrationStartTime = registrationStartTime;
        this.registrationEndTime = registrationEndTime;
        this.allowLateRegistration = allowLateRegistration;
        this.tourneyEndTime = tourneyEndTime;
        this.tourneyCurrentLevel = tourneyCurrentLevel;
        this.totalPrizePool = totalPrizePool;
        this.addonSupported = addonSupported;
        this.rebuyAddonStatus=rebuyAddonStatus;
        this.firstRankPlayerName=firstRankPlayerName;
        // The caller's list is stored as is, so adding to or clearing that list later changes this
        // message's contents too.
        this.mtctEvents=mtctEvents;
        this.totalRoundCount=totalRoundCount;
        this.maxSeats=maxSeats;
        this.mtsgId=mtsgId;
        this.tournamentDescription=tournamentDescription;
        this.tabIds=tabIds;
        this.gameCurrency=gameCurrency;
        this.trnyTypeId=trnyTypeId;
        this.buyInInfo=buyInInfo;
        this.colorCode=colorCode;
        this.partyPoints=partyPoints;
        this.lateRegInProgress=lateRegInProgress;
        this.unregClosed=unregClosed;
        this.bountyAmount=bountyAmount;
        this.allowLateRegistrationTillLevel=allowLateRegistrationTillLevel;
        this.unRegOffset=unRegOffset;
        this.mttType=mttType;
        this.trnyMinPlrs=trnyMinPlrs;
        this.isQuinteTourney=isQuinteTourney;
        this.quintepokChampFee=quintepokChampFee;
        this.allowedCountryCodes=allowedCountryCodes;
        this.qualifiers=qualifiers;
        this.image=image;
        this.isLink=isLink;
        this.featuredPosition=featuredPosition;
        this.isFeatured=isFeatured;
        this.overLayText=overLayText;
        this.shortName=shortName;
        this.tournamentCategory=tournamentCategory;
        this.tournamentType=tournamentType;
        this.trnyFeePercent=trnyFeePercent;
        this.isTrnyFeeTypePercent=isTrnyFeeTypePercent;
        this.templateId=templateId;
        this.guaranteedAmount=guaranteedAmount;
        this.passwordProtected=passwordProtected;
        this.participantEntryType=participantEntryType;
        this.playerEntriesAllowed=playerEntriesAllowed;
        this.eventSeriesType=eventSeriesType;
        this.flightedMTTType=flightedMTTType;
        this.eventSeriesTypes=eventSeriesTypes;
        this.bountyType=bountyType;
        this.bountyTopUpPercentage=bountyTopUpPercentage;
        // Nested objects are stored without copying, so the same instance can be shared by several
        // lobby records.
        this.multiDayData=multiDayData;
        this.flightedData=flightedData;
        this.guaranteedPrizePoolRanges=guaranteedPrizePoolRanges;
        this.blindLevelType=blindLevelType;
        this.subLiquidityType=subLiquidityType;
        this.genderAllowed=genderAllowed;
        this.mixmaxData=mixmaxData;
    	this.lrCloseTime=lrCloseTime;
    	this.fontDetails=fontDetails;
    	this.remainingLRTime=remainingLRTime;
    }
    
    /**
     * Has the same parameter order as the constructor above, but without the leading message
     * number. Message's no-argument constructor runs implicitly, so msgNumber keeps whatever that
     * constructor sets. Use the other constructor when the number must be carried.
     */
    public LSMTCTLobbyData(int mtctId, Timestamp tourneyStartTime, StringEx name, int gameType, int limitType, int buyIn, int entryFee,
            int noOfPlayers, int status, byte gamePlayType, int noOfParticipants, int maxParticipants, Timestamp announceTime,
            Timestamp registrationStartTime, Timestamp registrationEndTime, boolean allowLateRegistration, Timestamp tourneyEndTime,
            int tourneyCurrentLevel, long totalPrizePool, boolean addonSupported, byte rebuyAddonStatus,String firstRankPlayerName,
            List mtctEvents,int totalRoundCount,int maxSeats,int mtsgId,StringEx tournamentDescription,List tabIds,String gameCurrency,
            int trnyTypeId,StringEx buyInInfo,byte colorCode,int partyPoints,boolean lateRegInProgress,boolean unregClosed,int bountyAmount,
            int allowLateRegistrationTillLevel,long unRegOffset,int mttType,int trnyMinPlrs,boolean isQuinteTourney,int quintepokChampFee,
            String allowedCountryCodes,List qualifiers, String  image,boolean isLink,int featuredPosition, boolean isFeatured,String overLayText,
            StringEx shortName,int tournamentCategory,int tournamentType,short trnyFeePercent, boolean isTrnyFeeTypePercent,int templateId,long guaranteedAmount,
            boolean passwordProtected,int participantEntryType,int playerEntriesAllowed,int eventSeriesType,byte flightedMTTType,List eventSeriesTypes,
            byte bountyType,int bountyTopUpPercentage,LSMultiDayData multiDayData,LSFlightedData flightedData,List guaranteedPrizePoolRanges,byte blindLevelType,
            int subLiquidityType,String genderAllowed,LSMixMaxData mixmaxData,long lrCloseTime,MTCTFontDetails fontDetails,long remainingLRTime)
    {
        // At this point Message's no-argument constructor has already finished. Each parameter is
        // copied into its field in declaration order, exactly as in the numbered constructor.
        this.mtctId = mtctId;
        this.tourneyStartTime = tourneyStartTime;
        this.name = name;
        this.gameType = gameType;
        this.limitType = limitType;
        this.buyIn = buyIn;
        this.entryFee = entryFee;
        this.noOfPlayers = noOfPlayers;
        this.status = status;
        this.gamePlayType = gamePlayType;
        this.noOfParticipants = noOfParticipants;
        this.maxParticipants = maxParticipants;
        this.announceTime = announceTime;
        this.registrationStartTime = registrationStartTime;
        this.registrationEndTime = registrationEndTime;
        this.allowLateRegistration = allowLateRegistration;
        this.tourneyEndTime = tourneyEndTime;
        this.tourneyCurrentLevel = tourneyCurrentLevel;
        this.totalPrizePool = totalPrizePool;
        this.addonSupported = addonSupported;
        this.rebuyAddonStatus=rebuyAddonStatus;
        this.firstRankPlayerName=firstRankPlayerName;
        // As in the other constructor, list parameters are kept by reference, so the caller and
        // this object see the same list.
        this.mtctEvents=mtctEvents;
        this.totalRoundCount=totalRoundCount;
        this.maxSeats=maxSeats;
        this.mtsgId=mtsgId;
        this.tournamentDescription=tournamentDescription;
        this.tabIds=tabIds;
        this.gameCurrency=gameCurrency;
        this.trnyTypeId=trnyTypeId;
        this.buyInInfo=buyInInfo;
        this.colorCode=colorCode;
        this.partyPoints=partyPoints;
        this.lateRegInProgress=lateRegInProgress;
        this.unregClosed=unregClosed;
        this.bountyAmount=bountyAmount;
        this.allowLateRegistrationTillLevel=allowLateRegistrationTillLevel;
        this.unRegOffset=unRegOffset;
        this.mttType=mttType;
        this.trnyMinPlrs=trnyMinPlrs;
        this.isQuinteTourney=isQuinteTourney;
        this.quintepokChampFee=quintepokChampFee;
        this.allowedCountryCodes=allowedCountryCodes;
        this.qualifiers=qualifiers;
        this.image=image;
        this.isLink=isLink;
        this.featuredPosition=featuredPosition;
        this.isFeatured=isFeatured;
        this.overLayText=overLayText;
        this.shortName=shortName;
        this.tournamentCategory=tournamentCategory;
        this.tournamentType=tournamentType;
        this.trnyFeePercent=trnyFeePercent;
        this.isTrnyFeeTypePercent=isTrnyFeeTypePercent;
        this.templateId=templateId;
        this.guaranteedAmount=guaranteedAmount;
        this.passwordProtected=passwordProtected;
        this.participantEntryType=participantEntryType;
        this.playerEntriesAllowed=playerEntriesAllowed;
        this.eventSeriesType=eventSeriesType;
        this.flightedMTTType=flightedMTTType;
        this.eventSeriesTypes=eventSeriesTypes;
        this.bountyType=bountyType;
        this.bountyTopUpPercentage=bountyTopUpPercentage;
        // The nested data objects are kept as given and may be null. Only toString reads them, by
        // their own toString.
        this.multiDayData=multiDayData;
        this.flightedData=flightedData;
        this.guaranteedPrizePoolRanges=guaranteedPrizePoolRanges;
        this.blindLevelType=blindLevelType;
        this.subLiquidityType=subLiquidityType;
        this.genderAllowed=genderAllowed;
        this.mixmaxData=mixmaxData;
    	// These last three assignments end the parameter list. A new field needs a new parameter
    	// here and in the numbered constructor, or it will only be reachable through its setter.
    	this.lrCloseTime=lrCloseTime;
    	this.fontDetails=fontDetails;
    	this.remainingLRTime=remainingLRTime;
    }
    
    /**
     * Declared final, so a subclass cannot report a different name. It always returns the
     * MESSAGE_NAME constant, whatever the field values are.
     */
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }
    
    /**
     * Boolean getters in this class use the get prefix, for example getAddonSupported and
     * getIsFeatured. Callers and reflection-based tools must look them up under those names.
     */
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
    
    public Timestamp getAnnounceTime()
    {
        return announceTime;
    }
    
    public byte getBlindLevelType()
    {
        return blindLevelType;
    }
    
    public int getBountyAmount()
    {
        return bountyAmount;
    }
    
    public int getBountyTopUpPercentage()
    {
        return bountyTopUpPercentage;
    }
    
    public byte getBountyType()
    {
        return bountyType;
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
    
    public int getEntryFee()
    {
        return entryFee;
    }
    
    public int getEventSeriesType()
    {
        return eventSeriesType;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes the caller makes through it show up
     * in this object and in toString.
     */
    public List getEventSeriesTypes()
    {
        return eventSeriesTypes;
    }
    
    public int getFeaturedPosition()
    {
        return featuredPosition;
    }
    
    public String getFirstRankPlayerName()
    {
        return firstRankPlayerName;
    }
    
    public LSFlightedData getFlightedData()
    {
        return flightedData;
    }
    
    public byte getFlightedMTTType()
    {
        return flightedMTTType;
    }
    
    public MTCTFontDetails getFontDetails()
    {
        return fontDetails;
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
    
    public String getGenderAllowed()
    {
        return genderAllowed;
    }
    
    public long getGuaranteedAmount()
    {
        return guaranteedAmount;
    }
    
    /**
     * Returns the raw list reference. Elements come back as Object, and the caller must cast them.
     */
    public List getGuaranteedPrizePoolRanges()
    {
        return guaranteedPrizePoolRanges;
    }
    
    public String getImage()
    {
        return image;
    }
    
    /**
     * The field is already named isFeatured, so the getter becomes getIsFeatured. The same pattern
     * applies to getIsLink, getIsQuinteTourney and getIsTrnyFeeTypePercent.
     */
    public boolean getIsFeatured()
    {
        return isFeatured;
    }
    
    public boolean getIsLink()
    {
        return isLink;
    }
    
    public boolean getIsQuinteTourney()
    {
        return isQuinteTourney;
    }
    
    public boolean getIsTrnyFeeTypePercent()
    {
        return isTrnyFeeTypePercent;
    }
    
    public boolean getLateRegInProgress()
    {
        return lateRegInProgress;
    }
    
    public int getLimitType()
    {
        return limitType;
    }
    
    /**
     * Returns the long exactly as stored. No conversion against the Timestamp fields or the
     * current time happens here.
     */
    public long getLrCloseTime()
    {
        return lrCloseTime;
    }
    
    public int getMaxParticipants()
    {
        return maxParticipants;
    }
    
    public int getMaxSeats()
    {
        return maxSeats;
    }
    
    public LSMixMaxData getMixmaxData()
    {
        return mixmaxData;
    }
    
    /**
     * Like the other List getters, this exposes the internal reference, and it can be null after
     * the no-argument constructor.
     */
    public List getMtctEvents()
    {
        return mtctEvents;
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
    
    public LSMultiDayData getMultiDayData()
    {
        return multiDayData;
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
    
    public String getOverLayText()
    {
        return overLayText;
    }
    
    public int getParticipantEntryType()
    {
        return participantEntryType;
    }
    
    public int getPartyPoints()
    {
        return partyPoints;
    }
    
    public boolean getPasswordProtected()
    {
        return passwordProtected;
    }
    
    public int getPlayerEntriesAllowed()
    {
        return playerEntriesAllowed;
    }
    
    public List getQualifiers()
    {
        return qualifiers;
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
    
    /**
     * The value is returned as stored. Nothing here recomputes it over time, so it stays the same
     * until setRemainingLRTime is called again.
     */
    public long getRemainingLRTime()
    {
        return remainingLRTime;
    }
    
    public StringEx getShortName()
    {
        return shortName;
    }
    
    public int getStatus()
    {
        return status;
    }
    
    public int getSubLiquidityType()
    {
        return subLiquidityType;
    }
    
    public List getTabIds()
    {
        return tabIds;
    }
    
    public int getTemplateId()
    {
        return templateId;
    }
    
    public long getTotalPrizePool()
    {
        return totalPrizePool;
    }
    
    public int getTotalRoundCount()
    {
        return totalRoundCount;
    }
    
    public int getTournamentCategory()
    {
        return tournamentCategory;
    }
    
    public StringEx getTournamentDescription()
    {
        return tournamentDescription;
    }
    
    public int getTournamentType()
    {
        return tournamentType;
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
    
    /**
     * Returns the short as stored. A caller that widens it to int keeps the sign.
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
    
    public boolean getUnregClosed()
    {
        return unregClosed;
    }
    
    /**
     * Each setter overwrites one field and returns nothing. None checks ranges, null or
     * consistency with other fields, so several setters can leave the record contradictory, for
     * example allowLateRegistration false with lateRegInProgress true.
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
    
    /**
     * Because the parameter is byte, a call such as setBlindLevelType(2) does not compile; it must
     * be written setBlindLevelType((byte) 2). The same holds for the other byte setters.
     */
    public void setBlindLevelType(byte blindLevelType)
    {
        this.blindLevelType = blindLevelType;
    }
    
    public void setBountyAmount(int bountyAmount)
    {
        this.bountyAmount = bountyAmount;
    }
    
    public void setBountyTopUpPercentage(int bountyTopUpPercentage)
    {
        this.bountyTopUpPercentage = bountyTopUpPercentage;
    }
    
    public void setBountyType(byte bountyType)
    {
        this.bountyType = bountyType;
    }
    
    public void setBuyIn(int buyIn)
    {
        this.buyIn = buyIn;
    }
    
    public void setBuyInInfo(StringEx buyInInfo)
    {
        this.buyInInfo = buyInInfo;
    }
    
    public void setColorCode(byte colorCode)
    {
        this.colorCode = colorCode;
    }
    
    public void setEntryFee(int entryFee)
    {
        this.entryFee = entryFee;
    }
    
    public void setEventSeriesType(int eventSeriesType)
    {
        this.eventSeriesType = eventSeriesType;
    }
    
    /**
     * Stores the caller's list without copying. Passing null makes getEventSeriesTypes return null
     * and toString print "null".
     */
    public void setEventSeriesTypes(List eventSeriesTypes)
    {
        this.eventSeriesTypes = eventSeriesTypes;
    }
    
    public void setFeaturedPosition(int featuredPosition)
    {
        this.featuredPosition = featuredPosition;
    }
    
    public void setFirstRankPlayerName(String firstRankPlayerName)
    {
        this.firstRankPlayerName = firstRankPlayerName;
    }
    
    /**
     * Stores the reference. Replacing it does not affect copies other code may already hold of the
     * previous object.
     */
    public void setFlightedData(LSFlightedData flightedData)
    {
        this.flightedData = flightedData;
    }
    
    public void setFlightedMTTType(byte flightedMTTType)
    {
        this.flightedMTTType = flightedMTTType;
    }
    
    public void setFontDetails(MTCTFontDetails fontDetails)
    {
        this.fontDetails = fontDetails;
    }
    
    public void setGameCurrency(String gameCurrency)
    {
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
    
    public void setGenderAllowed(String genderAllowed)
    {
        this.genderAllowed = genderAllowed;
    }
    
    public void setGuaranteedAmount(long guaranteedAmount)
    {
        this.guaranteedAmount = guaranteedAmount;
    }
    
    public void setGuaranteedPrizePoolRanges(List guaranteedPrizePoolRanges)
    {
        this.guaranteedPrizePoolRanges = guaranteedPrizePoolRanges;
    }
    
    public void setImage(String image)
    {
        this.image = image;
    }
    
    public void setIsFeatured(boolean isFeatured)
    {
        this.isFeatured = isFeatured;
    }
    
    public void setIsLink(boolean isLink)
    {
        this.isLink = isLink;
    }
    
    public void setIsQuinteTourney(boolean isQuinteTourney)
    {
        this.isQuinteTourney = isQuinteTourney;
    }
    
    public void setIsTrnyFeeTypePercent(boolean isTrnyFeeTypePercent)
    {
        this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
    }
    
    public void setLateRegInProgress(boolean lateRegInProgress)
    {
        this.lateRegInProgress = lateRegInProgress;
    }
    
    public void setLimitType(int limitType)
    {
        this.limitType = limitType;
    }
    
    /**
     * Accepts any long, negative or zero included, and nothing else in the class is updated to
     * match.
     */
    public void setLrCloseTime(long lrCloseTime)
    {
        this.lrCloseTime = lrCloseTime;
    }
    
    public void setMaxParticipants(int maxParticipants)
    {
        this.maxParticipants = maxParticipants;
    }
    
    public void setMaxSeats(int maxSeats)
    {
        this.maxSeats = maxSeats;
    }
    
    public void setMixmaxData(LSMixMaxData mixmaxData)
    {
        this.mixmaxData = mixmaxData;
    }
    
    public void setMtctEvents(List mtctEvents)
    {
        this.mtctEvents = mtctEvents;
    }
    
    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }
    
    public void setMtsgId(int mtsgId)
    {
        this.mtsgId = mtsgId;
    }
    
    public void setMttType(int mttType)
    {
        this.mttType = mttType;
    }
    
    public void setMultiDayData(LSMultiDayData multiDayData)
    {
        this.multiDayData = multiDayData;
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
    
    public void setOverLayText(String overLayText)
    {
        this.overLayText = overLayText;
    }
    
    public void setParticipantEntryType(int participantEntryType)
    {
        this.participantEntryType = participantEntryType;
    }
    
    public void setPartyPoints(int partyPoints)
    {
        this.partyPoints = partyPoints;
    }
    
    public void setPasswordProtected(boolean passwordProtected)
    {
        this.passwordProtected = passwordProtected;
    }
    
    public void setPlayerEntriesAllowed(int playerEntriesAllowed)
    {
        this.playerEntriesAllowed = playerEntriesAllowed;
    }
    
    /**
     * Stores the caller's list itself, so later changes to that list by the caller show up here.
     */
    public void setQualifiers(List qualifiers)
    {
        this.qualifiers = qualifiers;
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
     * Keeps the given Timestamp instance, so mutating it afterwards changes this record. No
     * ordering against registrationStartTime is checked.
     */
    public void setRegistrationEndTime(Timestamp registrationEndTime)
    {
        this.registrationEndTime = registrationEndTime;
    }
    
    public void setRegistrationStartTime(Timestamp registrationStartTime)
    {
        this.registrationStartTime = registrationStartTime;
    }
    
    /**
     * Overwrites only this long. lrCloseTime and the registration timestamps are left as they
     * were.
     */
    public void setRemainingLRTime(long remainingLRTime)
    {
        this.remainingLRTime = remainingLRTime;
    }
    
    public void setShortName(StringEx shortName)
    {
        this.shortName = shortName;
    }
    
    public void setStatus(int status)
    {
        this.status = status;
    }
    
    public void setSubLiquidityType(int subLiquidityType)
    {
        this.subLiquidityType = subLiquidityType;
    }
    
    public void setTabIds(List tabIds)
    {
        this.tabIds = tabIds;
    }
    
    public void setTemplateId(int templateId)
    {
        this.templateId = templateId;
    }
    
    public void setTotalPrizePool(long totalPrizePool)
    {
        this.totalPrizePool = totalPrizePool;
    }
    
    public void setTotalRoundCount(int totalRoundCount)
    {
        this.totalRoundCount = totalRoundCount;
    }
    
    public void setTournamentCategory(int tournamentCategory)
    {
        this.tournamentCategory = tournamentCategory;
    }
    
    public void setTournamentDescription(StringEx tournamentDescription)
    {
        this.tournamentDescription = tournamentDescription;
    }
    
    public void setTournamentType(int tournamentType)
    {
        this.tournamentType = tournamentType;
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
    
    /**
     * A literal must be cast, as in setTrnyFeePercent((short) 10), because method arguments do not
     * narrow int constants to short.
     */
    public void setTrnyFeePercent(short trnyFeePercent)
    {
        this.trnyFeePercent = trnyFeePercent;
    }
    
    public void setTrnyMinPlrs(int trnyMinPlrs)
    {
        this.trnyMinPlrs = trnyMinPlrs;
    }
    
    public void setTrnyTypeId(int trnyTypeId)
    {
        this.trnyTypeId = trnyTypeId;
    }
    
    public void setUnRegOffset(long unRegOffset)
    {
        this.unRegOffset = unRegOffset;
    }
    
    public void setUnregClosed(boolean unregClosed)
    {
        this.unregClosed = unregClosed;
    }
    
    /**
     * Builds a single line of pipe-separated key-value pairs: first the message name and number,
     * then every field in declaration order. Keys are short abbreviations, and some appear twice
     * ("nOP-", "mI-", "tI-", "pP-", "eST-", "gA-", "fD-"), so a reader of the output must go by
     * position rather than key. A fresh no-argument instance produces "|MN-LSMTCTLobbyData|mN-"
     * plus the message number, then "|mI-0|tST-null|n-null|gT-0" and so on.
     */
    public String toString()
    {
        // A local StringBuffer is used only by this call. Its internal locking is never contended,
        // and the string is built once and then returned.
        StringBuffer sb = new StringBuffer();
        // msgNumber is inherited from Message and printed as Message holds it, which depends on
        // which constructor was used.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        // All the appends form one chained statement in field declaration order. A new field
        // belongs in the chain at its matching position, so the positional reading of the output
        // stays valid. Nulls print as "null", booleans as "true" or "false", and byte and short
        // values as signed decimals.
        sb.append("|mI-").append(mtctId).append("|tST-").append(tourneyStartTime).append("|n-").append(name).append("|gT-").append(
                gameType).append("|lT-").append(limitType).append("|bI-").append(buyIn).append("|eF-").append(entryFee).append("|nOP-")
                .append(noOfPlayers).append("|s-").append(status).append("|gPT-").append(gamePlayType).append("|nOP-").append(
                        noOfParticipants).append("|mP-").append(maxParticipants).append("|aT-").append(announceTime).append("|rST-")
                .append(registrationStartTime).append("|rET-").append(registrationEndTime).append("|aLR-").append(allowLateRegistration)
                .append("|tET-").append(tourneyEndTime).append("|tCL-").append(tourneyCurrentLevel).append("|tPP-").append(totalPrizePool)
                .append("|aS-").append(addonSupported).append("|rAS-").append(rebuyAddonStatus).append("|fRPN-").append(firstRankPlayerName)
                .append("|mE-").append(mtctEvents).append("|tRC-").append(totalRoundCount).append("|mS-").append(maxSeats).append("|mI-")
                .append(mtsgId).append("|tD-").append(tournamentDescription).append("|tI-").append(tabIds).append("|gC-").append(gameCurrency)
                .append("|tTI-").append(trnyTypeId).append("|bII-").append(buyInInfo).append("|cC-").append(colorCode).append("|pP-")
                .append(partyPoints).append("|lRIP-").append(lateRegInProgress).append("|uC-").append(unregClosed).append("|bA-").append(
                        bountyAmount).append("|aLRTL-").append(allowLateRegistrationTillLevel).append("|uRO-").append(unRegOffset).append(
                        "|mT-").append(mttType).append("|tMP-").append(trnyMinPlrs).append("|iQT-").append(isQuinteTourney).append(
                        "|qCF-").append(quintepokChampFee).append("|aCC-").append(allowedCountryCodes).append("|q-").append(qualifiers)
                .append("|i-").append(image).append("|iL-").append(isLink).append("|fP-").append(featuredPosition).append("|iF-").append(
                        isFeatured).append("|oLT-").append(overLayText).append("|sN-").append(shortName).append("|tC-").append(
                        tournamentCategory).append("|tT-").append(tournamentType).append("|tFP-").append(trnyFeePercent).append("|iTFTP-")
                .append(isTrnyFeeTypePercent).append("|tI-").append(templateId).append("|gA-").append(guaranteedAmount).append("|pP-")
                .append(passwordProtected).append("|pET-").append(participantEntryType).append("|pEA-").append(playerEntriesAllowed).append(
                        "|eST-").append(eventSeriesType).append("|fMTTT-").append(flightedMTTType).append("|eST-").append(eventSeriesTypes)
                .append("|bT-").append(bountyType).append("|bTUP-").append(bountyTopUpPercentage).append("|mDD-").append(multiDayData)
                .append("|fD-").append(flightedData).append("|gPPR-").append(guaranteedPrizePoolRanges).append("|bLT-").append(
                        blindLevelType).append("|sLT-").append(subLiquidityType).append("|gA-").append(genderAllowed).append("|mD-").append(
                        mixmaxData)
                .append("|lCT-").append(lrCloseTime)
                .append("|fD-")
	        	.append(fontDetails)
	        	.append("|rLRT-")
	        	.append(remainingLRTime);
        // Returns a new String each time. The buffer is discarded, so repeated calls do not build
        // on each other.
        return sb.toString();
    }
}

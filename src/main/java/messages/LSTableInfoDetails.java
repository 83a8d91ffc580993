/*
 * Carries the full description of one table info entry as a Message: identifiers and type codes,
 * seat count, stakes, buy-in and blind amounts, tournament costs, flags, two id lists, display
 * values and a currency string. Its two full constructors take all forty-six values in field
 * declaration order, one also forwarding a message number to Message, while the no-argument
 * constructor leaves every field at its default. Getters and setters then read or replace one
 * field each with no validation and no cross-field checks. toString writes every field after a
 * short tag, again in declaration order, so the field list, both constructor signatures and
 * toString must be kept in step.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTableInfoDetails extends Message {

    private static final String MESSAGE_NAME = "LSTableInfoDetails";
    /**
     * Leaves all forty-six fields at Java defaults, so on such an instance numeric getters return
     * 0, boolean getters false, and getGameCurrency, getTabIds, getBrandIdList and
     * getFeaturedTableImageUrl return null until the matching setter is called.
     */
    public LSTableInfoDetails() {
    }

    private int tableInfoId ;
    /**
     * This and the other byte fields hold only -128..127; a caller narrowing an int with a (byte)
     * cast wraps, so 200 is stored as -56 and the getter hands back -56.
     */
    private byte tableTypeId ;
    private byte tableCategory ;
    private byte groupId ;
    /**
     * As a byte, the seat count cannot exceed 127, and nothing here checks that it is positive.
     */
    private byte maxNoOfSeats ;
    private byte gameTypeId ;
    /**
     * Stakes, buy-in, blind, ante and bring-in amounts are ints with no ordering check, so a lower
     * limit of 50 with an upper limit of 20, or a small blind above the big blind, is stored
     * exactly as given.
     */
    private int stakesLowerLimit ;
    private int stakesUpperLimit ;
    private int tourneyBuyIn ;
    private int tourneyEntryFee ;
    private byte tableLimitType ;
    private int minBuyInAmount ;
    private int maxBuyInAmount ;
    private int smallBlind ;
    private int bigBlind ;
    private int ante ;
    private int bringIn ;
    /**
     * These booleans and the ones below default to false, so a no-argument instance reports each
     * flag as off until it is set.
     */
    private boolean autoLoad ;
    private boolean allowPlayerToSit ;
    /**
     * Raw List with unchecked element type; the constructors and setTabIds keep the caller's
     * reference, so later changes to that list are visible through getTabIds and in toString.
     */
    private List tabIds ;
    /**
     * These int codes are stored as raw numbers; nothing here maps them to meanings or
     * range-checks them.
     */
    private int disconProtectType ;
    private int jackpotId ;
    /**
     * A short, so values range from -32768 to 32767; (short) 40000 would be stored as -25536.
     */
    private short countDownTime ;
    private byte tableColorCode ;
    private int sttCountryRestrictionId ;
    private byte pvtTableType ;
    private int gamePlayType ;
    private byte familyId ;
    /**
     * An int amount among byte and boolean neighbours; nothing here ties it to tourneyBuyIn or
     * minBuyInAmount.
     */
    private int fppBuyIn ;
    private byte tbtMaxTime ;
    private boolean isTBTRandomized ;
    /**
     * The only long amount in the class; the int amounts above cannot hold more than 2147483647.
     */
    private long trnyChips ;
    /**
     * Stored as given with no format check; a null currency prints as "null" in toString.
     */
    private String gameCurrency ;
 //Indicates Whether Championship Tables Or Not
    private boolean isChampionshipTable ;
    private byte huTableType ;
    /**
     * Another raw List kept by reference, like tabIds, and it may be null.
     */
    private List brandIdList ;
    private boolean isBeginner ;
    private int protectionLevel ;
    private int tableProfileType ;
    private String featuredTableImageUrl ;
    private int featuredTableFeedOrder ;
    private boolean ffPool ;
    private boolean trickettsRoom ;
    
    /**
     * These three fields come last in both constructor signatures and in toString, in this same
     * order.
     */
    private int subLiquidityType;
    private boolean realNameTable;
    private int anteCashAmount;
    /**
     * Parameters follow field declaration order with msgNumber first; many neighbours share a
     * type, such as the four ints from stakesLowerLimit to tourneyEntryFee or the six from
     * minBuyInAmount to bringIn, so swapping two arguments, say smallBlind and bigBlind, compiles
     * and silently stores each in the other's field.
     */
    public LSTableInfoDetails(final int msgNumber ,final int tableInfoId ,final byte tableTypeId ,
            final byte tableCategory ,final byte groupId ,final byte maxNoOfSeats ,final byte gameTypeId ,
            final int stakesLowerLimit ,final int stakesUpperLimit ,final int tourneyBuyIn ,final int tourneyEntryFee ,
            final byte tableLimitType ,final int minBuyInAmount ,final int maxBuyInAmount ,final int smallBlind ,
            final int bigBlind ,final int ante ,final int bringIn ,final boolean autoLoad ,
            final boolean allowPlayerToSit ,final List tabIds ,final int disconProtectType ,final int jackpotId ,
            final short countDownTime ,final byte tableColorCode ,final int sttCountryRestrictionId ,final byte pvtTableType ,
            final int gamePlayType,final byte familyId
            ,final int fppBuyIn,final byte tbtMaxTime,final boolean isTBTRandomized,final long trnyChips,
            final String gameCurrency, final boolean isChampionshipTable,final byte huTableType,final List brandIdList,
            final boolean isBeginner,final int protectionLevel,final int tableProfileType,final String featuredTableImageUrl,
            final int featuredTableFeedOrder,final boolean ffPool,final boolean trickettsRoom,final int subLiquidityType,
            final boolean realNameTable,final int anteCashAmount) {
        // Must be the first statement, as Java requires; toString later prints the inherited
        // msgNumber after the mN- tag.
        super(msgNumber) ;
        // Each assignment copies one argument into the same-named field; their order here does not
        // matter, but any field left out keeps its default.
        this.tableInfoId = tableInfoId ;
        this.tableTypeId = tableTypeId ;
        this.tableCategory = tableCategory ;
        this.groupId = groupId ;
        this.maxNoOfSeats = maxNoOfSeats ;
        this.gameTypeId = gameTypeId ;
        this.stakesLowerLimit = stakesLowerLimit ;
        this.stakesUpperLimit = stakesUpperLimit ;
        this.tourneyBuyIn = tourneyBuyIn ;
        this.tourneyEntryFee = tourneyEntryFee ;
        this.tableLimitType = tableLimitType ;
        this.minBuyInAmount = minBuyInAmount ;
        this.maxBuyInAmount = maxBuyInAmount ;
        this.smallBlind = smallBlind ;
        this.bigBlind = bigBlind ;
        this.ante = ante ;
        this.bringIn = bringIn ;
        this.autoLoad = autoLoad ;
        this.allowPlayerToSit = allowPlayerToSit ;
        this.tabIds = tabIds ;
        this.disconProtectType = disconProtectType ;
        this.jackpotId = jackpotId ;
        this.countDownTime = countDownTime ;
        this.tableColorCode = tableColorCode ;
        this.sttCountryRestrictionId = sttCountryRestrictionId ;
        this.pvtTableType = pvtTableType ;
        this.gamePlayType = gamePlayType ;
        this.familyId = familyId;
        this.fppBuyIn = fppBuyIn ;
        this.tbtMaxTime = tbtMaxTime;
        this.isTBTRandomized =isTBTRandomized;
        this.trnyChips = trnyChips;
        this.gameCurrency = gameCurrency;
        this.isChampionshipTable = isChampionshipTable ;
        this.huTableType = huTableType;
        this.brandIdList = brandIdList;
        this.isBeginner = isBeginner;
        this.protectionLevel = protectionLevel;
        this.tableProfileType = tableProfileType ;
        this.featuredTableImageUrl = featuredTableImageUrl ;
        this.featuredTableFeedOrder = featuredTableFeedOrder ;
        this.ffPool = ffPool ;
        this.trickettsRoom = trickettsRoom ;
        this.subLiquidityType= subLiquidityType ;
        this.realNameTable= realNameTable ;
        this.anteCashAmount= anteCashAmount ;
        
    }

    /**
     * Same forty-six parameters in the same order without msgNumber, and no explicit super call,
     * so the message number is whatever Message's no-argument constructor leaves; a new field must
     * be added to both constructors and to toString.
     */
    public LSTableInfoDetails(final int tableInfoId ,final byte tableTypeId ,final byte tableCategory ,
            final byte groupId ,final byte maxNoOfSeats ,final byte gameTypeId ,final int stakesLowerLimit ,
            final int stakesUpperLimit ,final int tourneyBuyIn ,final int tourneyEntryFee ,final byte tableLimitType ,
            final int minBuyInAmount ,final int maxBuyInAmount ,final int smallBlind ,final int bigBlind ,
            final int ante ,final int bringIn ,final boolean autoLoad ,final boolean allowPlayerToSit ,
            final List tabIds ,final int disconProtectType ,final int jackpotId ,final short countDownTime ,
            final byte tableColorCode ,final int sttCountryRestrictionId ,final byte pvtTableType ,
            final int gamePlayType,final byte familyId,final int fppBuyIn,final byte tbtMaxTime,
            final boolean isTBTRandomized,final long trnyChips,final String gameCurrency, final boolean isChampionshipTable,
          final byte huTableType,final List brandIdList,final boolean isBeginner,final int protectionLevel,final int tableProfileType ,
          final String featuredTableImageUrl,final int featuredTableFeedOrder,final boolean ffPool,final boolean trickettsRoom,
          final int subLiquidityType,final boolean realNameTable,final int anteCashAmount) {
        this.tableInfoId = tableInfoId ;
        this.tableTypeId = tableTypeId ;
        this.tableCategory = tableCategory ;
        this.groupId = groupId ;
        this.maxNoOfSeats = maxNoOfSeats ;
        this.gameTypeId = gameTypeId ;
        this.stakesLowerLimit = stakesLowerLimit ;
        this.stakesUpperLimit = stakesUpperLimit ;
        this.tourneyBuyIn = tourneyBuyIn ;
        this.tourneyEntryFee = tourneyEntryFee ;
        this.tableLimitType = tableLimitType ;
        this.minBuyInAmount = minBuyInAmount ;
        this.maxBuyInAmount = maxBuyInAmount ;
        this.smallBlind = smallBlind ;
        this.bigBlind = bigBlind ;
        this.ante = ante ;
        this.bringIn = bringIn ;
        this.autoLoad = autoLoad ;
        this.allowPlayerToSit = allowPlayerToSit ;
        this.tabIds = tabIds ;
        this.disconProtectType = disconProtectType ;
        this.jackpotId = jackpotId ;
        this.countDownTime = countDownTime ;
        this.tableColorCode = tableColorCode ;
        this.sttCountryRestrictionId = sttCountryRestrictionId ;
        this.pvtTableType = pvtTableType ;
        this.gamePlayType = gamePlayType ;
        this.familyId = familyId;
        this.fppBuyIn = fppBuyIn ;
        this.tbtMaxTime = tbtMaxTime ;
        this.isTBTRandomized = isTBTRandomized ;
        this.trnyChips = trnyChips ;
        this.gameCurrency = gameCurrency ;
        this.isChampionshipTable = isChampionshipTable ;
        this.huTableType = huTableType ;
        this.brandIdList = brandIdList;
        this.isBeginner = isBeginner;
        this.protectionLevel = protectionLevel ;
        this.tableProfileType = tableProfileType ;
        this.featuredTableImageUrl = featuredTableImageUrl ;
        this.featuredTableFeedOrder = featuredTableFeedOrder ;
        this.ffPool = ffPool ;
        this.trickettsRoom= trickettsRoom  ;
        this.subLiquidityType= subLiquidityType ;
        this.realNameTable= realNameTable ;
        this.anteCashAmount= anteCashAmount ;
    }

    /**
     * Declared final, so subclasses cannot change the returned name, which is always the
     * MESSAGE_NAME constant.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME ;
    }

    /**
     * Boolean getters keep the get prefix even for fields already named isX, giving getIsBeginner
     * and getIsChampionshipTable.
     */
    public boolean getAllowPlayerToSit() {
        return this.allowPlayerToSit ;
    }
    public int getAnte() {
        return this.ante ;
    }
    /**
     * anteCashAmount is kept apart from ante; neither is computed from the other, so each must be
     * set on its own.
     */
    public int getAnteCashAmount() {
        return this.anteCashAmount ;
    }

    public boolean getAutoLoad() {
        return this.autoLoad ;
    }
    public int getBigBlind() {
        return this.bigBlind ;
    }
     /**
      * Returns the stored reference itself, so a caller that changes the list changes this message
      * too.
      */
     public List getBrandIdList() {
      return this.brandIdList ;
     }

    public int getBringIn() {
        return this.bringIn ;
    }
    /**
     * Returns the short as stored, including any negative value left by a wrapped cast.
     */
    public short getCountDownTime() {
        return this.countDownTime ;
    }
    public int getDisconProtectType() {
        return this.disconProtectType ;
    }
    public byte getFamilyId() {
        return this.familyId ;
    }
    
    public int getFeaturedTableFeedOrder() {
        return this.featuredTableFeedOrder ;
    }
   
    public String getFeaturedTableImageUrl() {
        return this.featuredTableImageUrl ;
    }
    public boolean getFfPool() {
        return this.ffPool ;
    }
    public int getFppBuyIn() {
        return this.fppBuyIn ;
    }
    /**
     * Returns the stored String, which may be null.
     */
    public String getGameCurrency() {
        return this.gameCurrency ;
    }
    public int getGamePlayType() {
        return this.gamePlayType ;
    }
    public byte getGameTypeId() {
        return this.gameTypeId ;
    }
    public byte getGroupId() {
        return this.groupId ;
    }
   
    public byte getHuTableType() {
        return this.huTableType ;
    }
    public boolean getIsBeginner() {
        return this.isBeginner ;
    }
    
    public boolean getIsChampionshipTable() {
        return this.isChampionshipTable ;
    }

    public boolean getIsTBTRandomized() {
        return this.isTBTRandomized ;
    }
    public int getJackpotId() {
        return this.jackpotId ;
    }
    public int getMaxBuyInAmount() {
        return this.maxBuyInAmount ;
    }
    /**
     * May be negative if a value above 127 was narrowed into the byte field.
     */
    public byte getMaxNoOfSeats() {
        return this.maxNoOfSeats ;
    }
    public int getMinBuyInAmount() {
        return this.minBuyInAmount ;
    }
    public int getProtectionLevel() {
        return this.protectionLevel ;
    }
    public byte getPvtTableType() {
        return this.pvtTableType ;
    }
    public boolean getRealNameTable() {
        return this.realNameTable ;
    }
    public int getSmallBlind() {
        return this.smallBlind ;
    }
    public int getStakesLowerLimit() {
        return this.stakesLowerLimit ;
    }
    public int getStakesUpperLimit() {
        return this.stakesUpperLimit ;
    }
    public int getSttCountryRestrictionId() {
        return this.sttCountryRestrictionId ;
    }
    public int getSubLiquidityType() {
        return this.subLiquidityType ;
    }
    /**
     * Like getBrandIdList, returns the live list, or null on a no-argument instance.
     */
    public List getTabIds() {
        return this.tabIds ;
    }
    public byte getTableCategory() {
        return this.tableCategory ;
    }
    public byte getTableColorCode() {
        return this.tableColorCode ;
    }
    public int getTableInfoId() {
        return this.tableInfoId ;
    }
    public byte getTableLimitType() {
        return this.tableLimitType ;
    }
    public int getTableProfileType() {
        return this.tableProfileType ;
    }
    public byte getTableTypeId() {
        return this.tableTypeId ;
    }
    public byte getTbtMaxTime() {
        return this.tbtMaxTime ;
    }
    public int getTourneyBuyIn() {
        return this.tourneyBuyIn ;
    }
    public int getTourneyEntryFee() {
        return this.tourneyEntryFee ;
    }
    public boolean getTrickettsRoom() {
        return this.trickettsRoom ;
    }
    public long getTrnyChips() {
        return this.trnyChips ;
    }
    
    /**
     * Each setter assigns one field and checks nothing, so setMinBuyInAmount(500) after
     * setMaxBuyInAmount(100) is accepted and both values are kept.
     */
    public void setAllowPlayerToSit(final boolean allowPlayerToSit) {
        this.allowPlayerToSit = allowPlayerToSit ;
    }
    public void setAnte(final int ante) {
        this.ante = ante ;
    }
    public void setAnteCashAmount(final int anteCashAmount) {
        this.anteCashAmount = anteCashAmount ;
    }
    
    public void setAutoLoad(final boolean autoLoad) {
        this.autoLoad = autoLoad ;
    }
    public void setBigBlind(final int bigBlind) {
        this.bigBlind = bigBlind ;
    }
    
    /**
     * Accepts null and keeps the caller's list, not a copy.
     */
    public void setBrandIdList(final List brandIdList) {
     this.brandIdList = brandIdList ;
    }
    
    public void setBringIn(final int bringIn) {
        this.bringIn = bringIn ;
    }
    public void setCountDownTime(final short countDownTime) {
        this.countDownTime = countDownTime ;
    }
    public void setDisconProtectType(final int disconProtectType) {
        this.disconProtectType = disconProtectType ;
    }
    public void setFamilyId(final byte familyId) {
        this.familyId = familyId ;
    }
    
    public void setFeaturedTableFeedOrder(final int featuredTableFeedOrder) {
        this.featuredTableFeedOrder = featuredTableFeedOrder ;
    }
   
    /**
     * Stores the string as given, null included; nothing checks its form.
     */
    public void setFeaturedTableImageUrl(final String featuredTableImageUrl) {
        this.featuredTableImageUrl = featuredTableImageUrl ;
    }
    public void setFfPool(final boolean ffPool) {
        this.ffPool = ffPool ;
    }
    public void setFppBuyIn(final int fppBuyIn) {
        this.fppBuyIn = fppBuyIn ;
    }
    public void setGameCurrency(final String gameCurrency) {
        this.gameCurrency = gameCurrency ;
    }
    public void setGamePlayType(final int gamePlayType) {
        this.gamePlayType = gamePlayType ;
    }
    public void setGameTypeId(final byte gameTypeId) {
        this.gameTypeId = gameTypeId ;
    }
    public void setGroupId(final byte groupId) {
        this.groupId = groupId ;
    }
   
    public void setHuTableType(final byte huTableType) {
        this.huTableType = huTableType ;
    }
    public void setIsBeginner(final boolean isBeginner) {
        this.isBeginner = isBeginner ;
    }
    
    public void setIsChampionshipTable(final boolean isChampionshipTable) {
        this.isChampionshipTable = isChampionshipTable ;
    }

    public void setIsTBTRandomized(final boolean isTBTRandomized) {
        this.isTBTRandomized = isTBTRandomized ;
    }
    public void setJackpotId(final int jackpotId) {
        this.jackpotId = jackpotId ;
    }
    public void setMaxBuyInAmount(final int maxBuyInAmount) {
        this.maxBuyInAmount = maxBuyInAmount ;
    }
    /**
     * Takes a byte, so callers holding an int must cast, and values above 127 wrap.
     */
    public void setMaxNoOfSeats(final byte maxNoOfSeats) {
        this.maxNoOfSeats = maxNoOfSeats ;
    }
    public void setMinBuyInAmount(final int minBuyInAmount) {
        this.minBuyInAmount = minBuyInAmount ;
    }
    public void setProtectionLevel(final int protectionLevel) {
        this.protectionLevel = protectionLevel ;
    }
    public void setPvtTableType(final byte pvtTableType) {
        this.pvtTableType = pvtTableType ;
    }
    public void setRealNameTable(final boolean realNameTable) {
        this.realNameTable = realNameTable ;
    }
    
    public void setSmallBlind(final int smallBlind) {
        this.smallBlind = smallBlind ;
    }
    public void setStakesLowerLimit(final int stakesLowerLimit) {
        this.stakesLowerLimit = stakesLowerLimit ;
    }
    public void setStakesUpperLimit(final int stakesUpperLimit) {
        this.stakesUpperLimit = stakesUpperLimit ;
    }
    public void setSttCountryRestrictionId(final int sttCountryRestrictionId) {
        this.sttCountryRestrictionId = sttCountryRestrictionId ;
    }
    public void setSubLiquidityType(final int subLiquidityType) {
        this.subLiquidityType = subLiquidityType ;
    }
    /**
     * Same by-reference storage as setBrandIdList.
     */
    public void setTabIds(final List tabIds) {
        this.tabIds = tabIds ;
    }
    public void setTableCategory(final byte tableCategory) {
        this.tableCategory = tableCategory ;
    }
    public void setTableColorCode(final byte tableColorCode) {
        this.tableColorCode = tableColorCode ;
    }
    public void setTableInfoId(final int tableInfoId) {
        this.tableInfoId = tableInfoId ;
    }
    public void setTableLimitType(final byte tableLimitType) {
        this.tableLimitType = tableLimitType ;
    }
    public void setTableProfileType(final int tableProfileType) {
        this.tableProfileType = tableProfileType ;
    }
    public void setTableTypeId(final byte tableTypeId) {
        this.tableTypeId = tableTypeId ;
    }
    public void setTbtMaxTime(final byte tbtMaxTime) {
        this.tbtMaxTime = tbtMaxTime ;
    }
    public void setTourneyBuyIn(final int tourneyBuyIn) {
        this.tourneyBuyIn = tourneyBuyIn ;
    }
    public void setTourneyEntryFee(final int tourneyEntryFee) {
        this.tourneyEntryFee = tourneyEntryFee ;
    }
    public void setTrickettsRoom(final boolean trickettsRoom) {
        this.trickettsRoom = trickettsRoom ;
    }
    /**
     * Takes a long, while every other amount setter takes an int.
     */
    public void setTrnyChips(final long trnyChips) {
        this.trnyChips = trnyChips ;
    }
    
    /**
     * Writes the message name, then the inherited msgNumber, then all forty-six fields, each after
     * a tag built from its name's initials, in declaration order, as one pipe-separated string.
     * Tags are not unique: mBIA- appears for minBuyInAmount and then maxBuyInAmount, and tC- for
     * tableCategory and then trnyChips, so anything reading this output must tell them apart by
     * position. Lists print through their own toString, and null values print as "null".
     */
    public String toString() {
        return "|MN-" +MESSAGE_NAME +"|mN-" +this.msgNumber +"|tII-" +this.tableInfoId +"|tTI-" +this.tableTypeId +"|tC-" +this.tableCategory +"|gI-" +this.groupId +"|mNOS-" +this.maxNoOfSeats +"|gTI-" +this.gameTypeId +"|sLL-" +this.stakesLowerLimit +"|sUL-" +this.stakesUpperLimit +"|tBI-" +this.tourneyBuyIn +"|tEF-" +this.tourneyEntryFee +"|tLT-" +this.tableLimitType +"|mBIA-" +this.minBuyInAmount +"|mBIA-" +this.maxBuyInAmount +"|sB-" +this.smallBlind +"|bB-" +this.bigBlind +"|a-" +this.ante +"|bI-" +this.bringIn +"|aL-" +this.autoLoad +"|aPTS-" +this.allowPlayerToSit +"|tI-" +this.tabIds +"|dPT-" +this.disconProtectType +"|jI-" +this.jackpotId +"|cDT-" +this.countDownTime +"|tCC-" +this.tableColorCode +"|sCRI-" +this.sttCountryRestrictionId +"|pTT-" +this.pvtTableType +"|gPT-" +this.gamePlayType +"|fI-" +this.familyId +"|fBI-" +this.fppBuyIn +"|tMT-" +this.tbtMaxTime +"|iTBTR-" +this.isTBTRandomized +"|tC-" +this.trnyChips+"|gC-" +this.gameCurrency+"|iCT-" +this.isChampionshipTable+"|hTT-" +this.huTableType+"|bIL-" +this.brandIdList+"|iB-" +this.isBeginner+"|pL-" +this.protectionLevel+"|tPT-" +this.tableProfileType+"|fTIU-"+ this.featuredTableImageUrl+"|fTFO-"+ this.featuredTableFeedOrder+"|fP-"+ this.ffPool+"|tR-"+this.trickettsRoom+"|sLT-"+this.subLiquidityType+ "|rNT-"+this.realNameTable+ "|aCA-"+this.anteCashAmount  ;
    }

}

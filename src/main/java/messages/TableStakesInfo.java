/*
 * Describes one stake level with thirteen fields: a stake id, a String brand id, table category,
 * game type and limit type codes, lower and upper stakes, small and big blinds, a tourney buy-in
 * and fee, an isFFInfo flag and a level id. All are taken as given by the constructors or setters
 * with no range checks. No relation between fields is enforced, so nothing here keeps lowerStake
 * at or below upperStake or smallBlind below bigBlind. toString dumps every field in declaration
 * order.
 */
package messages;

import common.Message;

public class TableStakesInfo extends Message
{
    private static final String MESSAGE_NAME = "TableStakesInfo" ;
    private int stakeId;
    private String brandId;
    /**
     * tableCategory, gameType and limitType are plain int codes whose meanings are not defined in
     * this class.
     */
    private int tableCategory;
    private int gameType;
    private int limitType;
    /**
     * The stakes and blinds are ints, so amounts above 2147483647 cannot be held.
     */
    private int lowerStake;
    private int upperStake;
    private int smallBlind;
    private int bigBlind;
    /**
     * The tourney buy-in and fee are stored separately, and no total is derived here.
     */
    private int trnyBuyin;
    private int trnyFee;
    /**
     * Read and written through getIsFFInfo and setIsFFInfo; it is false by default.
     */
    private boolean isFFInfo;
    private int levelId;


    /**
      * Default constructor
      */

    public TableStakesInfo() {
    }


    /**
      * Constructor
      */

    public TableStakesInfo( int msgNumber , int stakeId, String brandId, int tableCategory, int gameType, int limitType, int lowerStake, int upperStake, int smallBlind, int bigBlind, int trnyBuyin, int trnyFee, boolean isFFInfo, int levelId) {
        // The thirteen arguments after msgNumber follow the field order. Swapping two adjacent
        // ints, such as smallBlind and bigBlind, still compiles, so callers must match positions
        // exactly.
        super( msgNumber);
        this.stakeId	=	stakeId ;
    this.brandId	=	brandId ;
    this.tableCategory	=	tableCategory ;
    this.gameType	=	gameType ;
    this.limitType	=	limitType ;
    this.lowerStake	=	lowerStake ;
    this.upperStake	=	upperStake ;
    this.smallBlind	=	smallBlind ;
    this.bigBlind	=	bigBlind ;
    this.trnyBuyin	=	trnyBuyin ;
    this.trnyFee	=	trnyFee ;
    this.isFFInfo	=	isFFInfo ;
    this.levelId	=	levelId ;
    }

    /**
     * Constructor without header
     */

    public TableStakesInfo(int stakeId, String brandId, int tableCategory, int gameType, int limitType, int lowerStake, int upperStake, int smallBlind, int bigBlind, int trnyBuyin, int trnyFee, boolean isFFInfo, int levelId ) {
        // Same field order as the constructor above, but without super(msgNumber), so msgNumber is
        // left to Message.
        this.stakeId	=	stakeId ;
    this.brandId	=	brandId ;
    this.tableCategory	=	tableCategory ;
    this.gameType	=	gameType ;
    this.limitType	=	limitType ;
    this.lowerStake	=	lowerStake ;
    this.upperStake	=	upperStake ;
    this.smallBlind	=	smallBlind ;
    this.bigBlind	=	bigBlind ;
    this.trnyBuyin	=	trnyBuyin ;
    this.trnyFee	=	trnyFee ;
    this.isFFInfo	=	isFFInfo ;
    this.levelId	=	levelId ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getBigBlind() {
        return bigBlind;
    }

    public String getBrandId() {
        return brandId;
    }

    public int getGameType() {
        return gameType;
    }

    public boolean getIsFFInfo() {
        return isFFInfo;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getLimitType() {
        return limitType;
    }

    public int getLowerStake() {
        return lowerStake;
    }

    public int getSmallBlind() {
        return smallBlind;
    }

    public int getStakeId() {
        return stakeId;
    }

    public int getTableCategory() {
        return tableCategory;
    }

    public int getTrnyBuyin() {
        return trnyBuyin;
    }

    public int getTrnyFee() {
        return trnyFee;
    }

    public int getUpperStake() {
        return upperStake;
    }

    public void setBigBlind(int bigBlind) {
        this.bigBlind = bigBlind;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setIsFFInfo(boolean isFFInfo) {
        this.isFFInfo = isFFInfo;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLowerStake(int lowerStake) {
        this.lowerStake = lowerStake;
    }

    public void setSmallBlind(int smallBlind) {
        this.smallBlind = smallBlind;
    }

    public void setStakeId(int stakeId) {
        this.stakeId = stakeId;
    }

    public void setTableCategory(int tableCategory) {
        this.tableCategory = tableCategory;
    }

    public void setTrnyBuyin(int trnyBuyin) {
        this.trnyBuyin = trnyBuyin;
    }

    public void setTrnyFee(int trnyFee) {
        this.trnyFee = trnyFee;
    }

    public void setUpperStake(int upperStake) {
        this.upperStake = upperStake;
    }

    public String toString() {
        // Each field is prefixed by its tag, so a stake with small blind 5 and big blind 10
        // contributes |sB-5|bB-10, and a null brandId prints as |bI-null.
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "sI-" + stakeId);
        sb.append('|' + "bI-" + brandId);
        sb.append('|' + "tC-" + tableCategory);
        sb.append('|' + "gT-" + gameType);
        sb.append('|' + "lT-" + limitType);
        sb.append('|' + "lS-" + lowerStake);
        sb.append('|' + "uS-" + upperStake);
        sb.append('|' + "sB-" + smallBlind);
        sb.append('|' + "bB-" + bigBlind);
        sb.append('|' + "tB-" + trnyBuyin);
        sb.append('|' + "tF-" + trnyFee);
        sb.append('|' + "iFFI-" + isFFInfo);
        sb.append('|' + "lI-" + levelId);
        return sb.toString();
    }
}

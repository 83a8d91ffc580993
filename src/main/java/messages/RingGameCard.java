/*
 * Describes one ring-game entry as a Message: stakes or blinds, game and limit types, seat count,
 * speed, tag, image details, currency, buy-in bounds, a unique code, a protection level and two
 * flags for last played and favourite. Two constructors set all seventeen fields, the first also
 * handing msgNumber to Message, and one setter per field changes them afterwards. toString prints
 * each field after the name and msgNumber, so any field added here must also be added there to
 * show in logs.
 */
package messages;

import common.Message;

public class RingGameCard extends Message {
    private static final String MESSAGE_NAME = "RingGameCard";
    private int cardId;
    /**
     * No check keeps this at or below higherStakesOrBlinds; both are stored as passed.
     */
    private int lowerStakesOrBlinds;
    private int higherStakesOrBlinds;
    /**
     * gameType, limitType, gameSpeed and tag are raw ints whose values this class neither defines
     * nor validates.
     */
    private int gameType;
    private int limitType;
    private int maxSeats;
    private int gameSpeed;
    private int tag;
    /**
     * A null imageName, gameCurrency or uniqueCode is accepted and prints as the text null in
     * toString.
     */
    private String imageName;
    /**
     * Held as an int rather than a boolean, so any int value is accepted; readers decide how to
     * interpret it together with imageName.
     */
    private int isImageURL;
    private String gameCurrency;
    private boolean lastPlayed;
    /**
     * minBuyin and maxBuyin are stored independently; nothing ensures minBuyin does not exceed
     * maxBuyin.
     */
    private int minBuyin;
    private int maxBuyin;
    private String uniqueCode;
    private boolean favourite;
    /**
     * A raw int like the type fields; this class gives its values no meaning.
     */
    private int protectionLevel;

    public RingGameCard() {
    }

    /**
     * Seventeen parameters, most of them ints, so swapped arguments compile silently; callers must
     * follow this exact order, which toString also follows.
     */
    public RingGameCard(int msgNumber, int cardId, int lowerStakesOrBlinds, int higherStakesOrBlinds, int gameType, int limitType, int maxSeats, int gameSpeed, int tag, String imageName, int isImageURL, String gameCurrency, boolean lastPlayed, int minBuyin, int maxBuyin, String uniqueCode, boolean favourite, int protectionLevel) {
        super(msgNumber);
        this.cardId = cardId;
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
        this.higherStakesOrBlinds = higherStakesOrBlinds;
        this.gameType = gameType;
        this.limitType = limitType;
        this.maxSeats = maxSeats;
        this.gameSpeed = gameSpeed;
        this.tag = tag;
        this.imageName = imageName;
        this.isImageURL = isImageURL;
        this.gameCurrency = gameCurrency;
        this.lastPlayed = lastPlayed;
        this.minBuyin = minBuyin;
        this.maxBuyin = maxBuyin;
        this.uniqueCode = uniqueCode;
        this.favourite = favourite;
        this.protectionLevel = protectionLevel;
    }

    /**
     * Identical order minus msgNumber, which is left to Message's no-argument constructor.
     */
    public RingGameCard(int cardId, int lowerStakesOrBlinds, int higherStakesOrBlinds, int gameType, int limitType, int maxSeats, int gameSpeed, int tag, String imageName, int isImageURL, String gameCurrency, boolean lastPlayed, int minBuyin, int maxBuyin, String uniqueCode, boolean favourite, int protectionLevel) {
        this.cardId = cardId;
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
        this.higherStakesOrBlinds = higherStakesOrBlinds;
        this.gameType = gameType;
        this.limitType = limitType;
        this.maxSeats = maxSeats;
        this.gameSpeed = gameSpeed;
        this.tag = tag;
        this.imageName = imageName;
        this.isImageURL = isImageURL;
        this.gameCurrency = gameCurrency;
        this.lastPlayed = lastPlayed;
        this.minBuyin = minBuyin;
        this.maxBuyin = maxBuyin;
        this.uniqueCode = uniqueCode;
        this.favourite = favourite;
        this.protectionLevel = protectionLevel;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCardId() {
        return this.cardId;
    }

    /**
     * Boolean getters here use the get prefix rather than is, so property tools expecting
     * isFavourite or isLastPlayed will not find them.
     */
    public boolean getFavourite() {
        return this.favourite;
    }

    public String getGameCurrency() {
        return this.gameCurrency;
    }

    public int getGameSpeed() {
        return this.gameSpeed;
    }

    public int getGameType() {
        return this.gameType;
    }

    public int getHigherStakesOrBlinds() {
        return this.higherStakesOrBlinds;
    }

    public String getImageName() {
        return this.imageName;
    }

    /**
     * Returns the stored int unchanged; no boolean conversion happens here.
     */
    public int getIsImageURL() {
        return this.isImageURL;
    }

    public boolean getLastPlayed() {
        return this.lastPlayed;
    }

    public int getLimitType() {
        return this.limitType;
    }

    public int getLowerStakesOrBlinds() {
        return this.lowerStakesOrBlinds;
    }

    public int getMaxBuyin() {
        return this.maxBuyin;
    }

    public int getMaxSeats() {
        return this.maxSeats;
    }

    public int getMinBuyin() {
        return this.minBuyin;
    }

    public int getProtectionLevel() {
        return this.protectionLevel;
    }

    public int getTag() {
        return this.tag;
    }

    /**
     * Returns the string reference as stored; no trimming or case change is applied.
     */
    public String getUniqueCode() {
        return this.uniqueCode;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    /**
     * Setters replace a single field and leave the others untouched, so a partly updated card
     * keeps its earlier values.
     */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }

    public void setGameSpeed(int gameSpeed) {
        this.gameSpeed = gameSpeed;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setHigherStakesOrBlinds(int higherStakesOrBlinds) {
        this.higherStakesOrBlinds = higherStakesOrBlinds;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Accepts any int, matching the field's int type.
     */
    public void setIsImageURL(int isImageURL) {
        this.isImageURL = isImageURL;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLowerStakesOrBlinds(int lowerStakesOrBlinds) {
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
    }

    public void setMaxBuyin(int maxBuyin) {
        this.maxBuyin = maxBuyin;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public void setMinBuyin(int minBuyin) {
        this.minBuyin = minBuyin;
    }

    public void setProtectionLevel(int protectionLevel) {
        this.protectionLevel = protectionLevel;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Appends every field in declaration order after the name and msgNumber; for cardId 5 and
     * stakes 1 and 2 the output begins |MN-RingGameCard|mN-0|cI-5|lSOB-1|hSOB-2 when msgNumber is
     * 0, and each null string appends as null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|cI-").append(this.cardId).append("|lSOB-").append(this.lowerStakesOrBlinds).append("|hSOB-").append(this.higherStakesOrBlinds).append("|gT-").append(this.gameType).append("|lT-").append(this.limitType).append("|mS-").append(this.maxSeats).append("|gS-").append(this.gameSpeed).append("|t-").append(this.tag).append("|iN-").append(this.imageName).append("|iIURL-").append(this.isImageURL).append("|gC-").append(this.gameCurrency).append("|lP-").append(this.lastPlayed).append("|mB-").append(this.minBuyin).append("|mB-").append(this.maxBuyin).append("|uC-").append(this.uniqueCode).append("|f-").append(this.favourite).append("|pL-").append(this.protectionLevel).toString();
    }
}

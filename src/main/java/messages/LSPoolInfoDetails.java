/*
 * Describes one pool's setup as a named Message: its id and StringEx name, seat count, game and
 * limit types, table info id, blind and ante amounts, currency, pool type, sub-liquidity type and
 * two byte codes. The fourteen fields are set together by either constructor or one at a time
 * through setters, and toString joins them all behind short tags. No field is checked, so the
 * blinds need not be ordered or positive and the name and currency may be null.
 */
package messages;

import common.Message;
import common.StringEx;

public class LSPoolInfoDetails extends Message {

    private static final String MESSAGE_NAME = "LSPoolInfoDetails";

    private int poolId;
    /**
     * Stored as a StringEx rather than a String. toString appends it through its own toString, or
     * as null when unset.
     */
    private StringEx poolName;
    private int noOfSeats;
    private int gameType;
    private int tableInfoId;
    /**
     * The blinds and ante are ints, while the stats messages in this package use longs for stack
     * and pot; nothing here converts between the two.
     */
    private int smallBlindAmount;
    private int bigBlindAmount;
    /**
     * Currency is a plain String held exactly as passed, without trimming or case change.
     */
    private String gameCurrency;
    private int poolTypeId;
    private int limitType;
    /**
     * colorCode and category are bytes with a range of -128 to 127, and toString prints them as
     * decimal numbers, for example 5 rather than a character.
     */
    private byte colorCode;
    private byte category;
    private int subLiquidityType;
    /**
     * anteCashAmount is set and printed alongside the blinds, but nothing ties its value to
     * theirs.
     */
    private int anteCashAmount;

    public LSPoolInfoDetails() {
    }

    /**
     * Fifteen parameters, many of them adjacent ints. smallBlindAmount comes before
     * bigBlindAmount, and colorCode and category take bytes, so int literals in those positions
     * need a (byte) cast.
     */
    public LSPoolInfoDetails(int msgNumber, int poolId, StringEx poolName, int noOfSeats, int gameType, int tableInfoId, int smallBlindAmount,
            int bigBlindAmount, String gameCurrency, int poolTypeId, int limitType, byte colorCode, byte category, int subLiquidityType,
            int anteCashAmount) {
        super(msgNumber);
        this.poolId = poolId;
        this.poolName = poolName;
        this.noOfSeats = noOfSeats;
        this.gameType = gameType;
        this.tableInfoId = tableInfoId;
        this.smallBlindAmount = smallBlindAmount;
        this.bigBlindAmount = bigBlindAmount;
        this.gameCurrency = gameCurrency;
        this.poolTypeId = poolTypeId;
        this.limitType = limitType;
        this.colorCode = colorCode;
        this.category = category;
        this.subLiquidityType = subLiquidityType;
        this.anteCashAmount = anteCashAmount;
    }

    /**
     * Same order as above without msgNumber, so the first int here is poolId, not msgNumber.
     */
    public LSPoolInfoDetails(int poolId, StringEx poolName, int noOfSeats, int gameType, int tableInfoId, int smallBlindAmount, int bigBlindAmount,
            String gameCurrency, int poolTypeId, int limitType, byte colorCode, byte category, int subLiquidityType, int anteCashAmount) {
        this.poolId = poolId;
        this.poolName = poolName;
        this.noOfSeats = noOfSeats;
        this.gameType = gameType;
        this.tableInfoId = tableInfoId;
        this.smallBlindAmount = smallBlindAmount;
        this.bigBlindAmount = bigBlindAmount;
        this.gameCurrency = gameCurrency;
        this.poolTypeId = poolTypeId;
        this.limitType = limitType;
        this.colorCode = colorCode;
        this.category = category;
        this.subLiquidityType = subLiquidityType;
        this.anteCashAmount = anteCashAmount;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getAnteCashAmount() {
        return this.anteCashAmount;
    }

    public int getBigBlindAmount() {
        return this.bigBlindAmount;
    }

    public byte getCategory() {
        return this.category;
    }

    public byte getColorCode() {
        return this.colorCode;
    }

    public String getGameCurrency() {
        return this.gameCurrency;
    }

    public int getGameType() {
        return this.gameType;
    }

    public int getLimitType() {
        return this.limitType;
    }

    public int getNoOfSeats() {
        return this.noOfSeats;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public StringEx getPoolName() {
        return this.poolName;
    }

    public int getPoolTypeId() {
        return this.poolTypeId;
    }

    public int getSmallBlindAmount() {
        return this.smallBlindAmount;
    }

    public int getSubLiquidityType() {
        return this.subLiquidityType;
    }

    public int getTableInfoId() {
        return this.tableInfoId;
    }

    public void setAnteCashAmount(int anteCashAmount) {
        this.anteCashAmount = anteCashAmount;
    }

    public void setBigBlindAmount(int bigBlindAmount) {
        this.bigBlindAmount = bigBlindAmount;
    }

    public void setCategory(byte category) {
        this.category = category;
    }

    public void setColorCode(byte colorCode) {
        this.colorCode = colorCode;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setNoOfSeats(int noOfSeats) {
        this.noOfSeats = noOfSeats;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public void setPoolName(StringEx poolName) {
        this.poolName = poolName;
    }

    public void setPoolTypeId(int poolTypeId) {
        this.poolTypeId = poolTypeId;
    }

    public void setSmallBlindAmount(int smallBlindAmount) {
        this.smallBlindAmount = smallBlindAmount;
    }

    public void setSubLiquidityType(int subLiquidityType) {
        this.subLiquidityType = subLiquidityType;
    }

    public void setTableInfoId(int tableInfoId) {
        this.tableInfoId = tableInfoId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // For example, msgNumber 3 and pool 9 give |MN-LSPoolInfoDetails|mN-3|pI-9|pN- followed by
        // the name's toString.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pI-").append(poolId).append("|pN-").append(poolName);
        sb.append("|nOS-").append(noOfSeats).append("|gT-").append(gameType).append("|tII-").append(tableInfoId);
        sb.append("|sBA-").append(smallBlindAmount).append("|bBA-").append(bigBlindAmount).append("|gC-");
        sb.append(gameCurrency).append("|pTI-").append(poolTypeId).append("|lT-").append(limitType).append("|cC-");
        // |c- is category while |cC- is colorCode, so the two byte fields are easy to confuse in
        // logs.
        sb.append(colorCode).append("|c-").append(category).append("|sLT-").append(subLiquidityType);
        sb.append("|aCA-").append(anteCashAmount);
        return sb.toString();
    }
}

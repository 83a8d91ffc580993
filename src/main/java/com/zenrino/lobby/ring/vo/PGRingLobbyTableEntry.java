/*
 * Holds one cash-table row of the ring lobby and exposes its settings, which it reads from a
 * shared template. Only the table id, name and current player count belong to the entry itself.
 * Every other value comes from the template's fields. The entry also builds the stake text for
 * display and works out which cash-game categories the table falls into.
 */
package com.zenrino.lobby.ring.vo;

import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.vo.CashGameType;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

import java.util.HashSet;
import java.util.Set;

public class PGRingLobbyTableEntry {
    /**
     * Reference to the table settings; the copy constructor passes the same object on, so entries
     * for one table read the same template.
     */
    private final PGRingLobbyTableTemplate template;
    private final int tableId;
    private final String tableName;
    private final int playerCount;

    public PGRingLobbyTableEntry(
            PGRingLobbyTableTemplate template,
            int tableId, String tableName,
            int playerCount
    ) {
        this.template = template;
        this.tableId = tableId;
        this.tableName = tableName;
        this.playerCount = playerCount;
    }

    /**
     * All fields are final, so a new player count is applied by building a new entry that keeps
     * the template, id and name of the old one.
     */
    public PGRingLobbyTableEntry(PGRingLobbyTableEntry tableEntry, int newPlayerCount) {
        this.template = tableEntry.template;
        this.tableId = tableEntry.tableId;
        this.tableName = tableEntry.tableName;
        this.playerCount = newPlayerCount;
    }

    public boolean isRealNameDisplay() {
        return template.isRealNameDisplay;
    }

    public int getTabConfigId() {
        return template.tabConfigId;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getTableSeatCount() {
        return template.tableSeatCount;
    }

    public PokerBettingLimitType getLimitType() {
        return template.limitType;
    }

    public PokerGameSpeedType  getGameSpeedType() {
        return template.speedType;
    }

    public PokerGameType getPokerGameType() {
        return template.pokerType;
    }

    public long getBigBlind() {
        return template.bigBlind;
    }

    public long getSmallBlind() {
        return template.smallBlind;
    }

    public int getStakesLowerLimit() {
        return template.stakesLowerLimit;
    }

    public int getStakesUpperLimit() {
        return template.stakesUpperLimit;
    }

    public long getMinBuyIn() {
        return template.minBuyInAmount;
    }

    public long getMaxBuyIn() {
        return template.maxBuyInAmount;
    }

    public PokerGameMoneyType getMoneyType() {
        return template.moneyType;
    }

    public String getGameCurrencyCode() {
        return template.currencyCode;
    }

    public ProtectionLevelType getProtectionLevelType() {
        return template.protectionLevelType;
    }

    public boolean isAnonymous() {
        return template.anonymousTable;
    }

    /**
     * The template is a BaseTableSpec subclass, so the template object itself is returned as the
     * spec.
     */
    public BaseTableSpec getSpec () {
        return template;
    }

    public int getSubLiquidityType() {
        return template.subLiquidityType;
    }

    public int getColorCodeId() { return (int)template.colorCodeId; }

    /**
     * Fixed-limit tables show the lower and upper stakes, and every other limit type shows the
     * small and big blinds; for example, blinds 50/100 with ante 10 give "<blinds label>: 50/100
     * <ante label> - 10", with each number passed through the formatter.
     */
    public String makeBlindsText(NumberFormatter formatter) {
        StringBuilder stringBuilder;
        if (PokerBettingLimitType.FIXED_LIMIT == template.limitType) {
            stringBuilder = new StringBuilder(ResourcesManager.getString(RR_basepokerapp.string.lobby_common_stakes));
            stringBuilder.append(": ");
            stringBuilder.append(formatter.format(template.stakesLowerLimit));
            stringBuilder.append("/");
            stringBuilder.append(formatter.format(template.stakesUpperLimit));

            appendAnte(stringBuilder, formatter);

        } else {
            stringBuilder = new StringBuilder(ResourcesManager.getString(RR_basepokerapp.string.common_blinds));
            stringBuilder.append(": ");
            stringBuilder.append(formatter.format(template.smallBlind));
            stringBuilder.append("/");
            stringBuilder.append(formatter.format(template.bigBlind));

            appendAnte(stringBuilder, formatter);
        }

        // For short-deck games the text built above is replaced entirely, giving just the ante
        // label and the small-blind value with no ante suffix.
        if (PokerGameType.SHORT_DECK == getPokerGameType()) {
            stringBuilder = new StringBuilder(ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_ante));
            stringBuilder.append(": ");
            stringBuilder.append(formatter.format(template.smallBlind));
        }

        return stringBuilder.toString();
    }

    private void appendAnte(StringBuilder sbuf, NumberFormatter formatter) {
        // An ante of zero or less adds nothing, so the stake text stays unchanged.
        if (template.anteCashAmount > 0) {
            sbuf.append(" ");
            sbuf.append(ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_ante));
            sbuf.append(" - ");
            sbuf.append(formatter.format(template.anteCashAmount));
        }
    }

    /**
     * FF takes precedence over featured, and featured is chosen only when tableProfileType equals
     * 1; anything else is a regular game.
     */
    public CashGameType getGameType() {
        if(template.isFfTable){
            return CashGameType.FF_GAME;
        }else if(template.tableProfileType == 1){
            return CashGameType.FEATURED_GAME;
        }else
            return CashGameType.REGULAR_GAME;
    }

    /**
     * Returns a new set on each call: the optional real-name and ante flags, plus exactly one of
     * FF, featured or regular, chosen in the same order as getGameType.
     */
    public Set<CashGameType> getGameTypeList(){
        Set<CashGameType> gameTypeList = new HashSet<CashGameType>();

        if (template.isRealNameDisplay) {
            gameTypeList.add(CashGameType.REAL_NAME);
        }

        if (template.anteCashAmount > 0) {
            gameTypeList.add(CashGameType.ANTE_CASH_GAME);
        }

        if(template.isFfTable){
            gameTypeList.add(CashGameType.FF_GAME);
        }else if(template.tableProfileType == 1){
            gameTypeList.add(CashGameType.FEATURED_GAME);
        }else {
            gameTypeList.add(CashGameType.REGULAR_GAME);
        }

        return gameTypeList;
    }

    public int getTableProfileType() {
        return template.tableProfileType;
    }

    @Override
    public String toString() {
        // Blinds are divided by 100.0 here; for example, name "T", blinds 50/100, 3 of 6 seats
        // gives "T (0.5/1.0) seats(3/6)".
        String sb=tableName+
                " ("+String.valueOf(template.smallBlind/100.0) +
                "/"+String.valueOf(template.bigBlind/100.0)+
                ") seats("+ String.valueOf(playerCount) + "/" + String.valueOf(template.tableSeatCount)+
                ")";
        return sb;
    }
}

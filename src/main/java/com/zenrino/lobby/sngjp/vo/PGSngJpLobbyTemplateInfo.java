/*
 * Mutable, field-only record of an entry's fixed settings, read by PGSngJpLobbyEntry's getters. It
 * has no constructor logic or validation, so whoever fills it decides which fields are set and
 * which stay at their Java defaults.
 */
package com.zenrino.lobby.sngjp.vo;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.poker.table.vo.BaseTableSpec;

public class PGSngJpLobbyTemplateInfo {
    public int sngJpId;
    public BaseTableSpec spec;
    public byte ticketType;
    public MtctType tournamentType;
    public MtctBuyInType buyInType;
    public MtctPayOutType payOutType;
    public String name;
    public String promotionTitle;
    public String promotionSubTitle;
    /**
     * Added to tourneyFee by PGSngJpLobbyEntry.makeBuyInText to build the displayed total price.
     */
    public long buyIn;
    public long tourneyFee;
    public int minMultiplier;
    public int maxMultiplier;
    public long winUpToAmount;
    public long totalPrizeValue;
    public long defaultChips;
    public String currencyCode;
    public String moreInfoUrl;
    public String summary;
}

/*
 * Holds one lobby entry's fixed template record together with an optional live record, and exposes
 * them through getters. Most values, including the spec-based money type, speed, seat count and
 * sub-liquidity type, come from the template. Status and remaining players come from the live
 * record, with fixed fallbacks when it is absent. makeBuyInText combines two template amounts into
 * display text. The template must not be null, and the spec-based getters also need
 * templateInfo.spec to be set, or they throw a NullPointerException.
 */
package com.zenrino.lobby.sngjp.vo;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

public class PGSngJpLobbyEntry {

    private final PGSngJpLobbyTemplateInfo templateInfo;
    /**
     * May be null; hasDynaData reports this, and the status and player-count getters fall back to
     * defaults instead of dereferencing it.
     */
    private final PGSngJpLobbyDynamicInfo dynamicInfo;

    public PGSngJpLobbyEntry(PGSngJpLobbyTemplateInfo templateInfo, PGSngJpLobbyDynamicInfo dynamicInfo) {
        this.templateInfo = templateInfo;
        this.dynamicInfo = dynamicInfo;
    }

    public BaseTableSpec getSpec() {
        return templateInfo.spec;
    }

    public int getSngJpId() {
        return templateInfo.sngJpId;
    }

    public byte getTicketype(){
        return templateInfo.ticketType;
    }

    public PokerGameMoneyType getMoneyType() {
        return templateInfo.spec.moneyType;
    }

    public String getGameCurrencyCode() {return templateInfo.currencyCode;}

    public String getName() {
        return templateInfo.name;
    }

    public MtctType getTournyType(){return templateInfo.tournamentType;}

    public PokerGameSpeedType getSpeedType() {
        return templateInfo.spec.speedType;
    }

    public MtctBuyInType getBuyInType() {return templateInfo.buyInType;    }

    public MtctPayOutType getPayOutType() {return templateInfo.payOutType;    }

    public String getPromotionTitle() {
        return templateInfo.promotionTitle;
    }
    public String getPromotionSubTitle() {return templateInfo.promotionSubTitle;}

    public long getBuyIn(){return templateInfo.buyIn;}

    public long getTourneyFee(){return templateInfo.tourneyFee;}

    public int getMinMultiplier() {return templateInfo.minMultiplier;}

    public int getMaxMultiplier() {return templateInfo.maxMultiplier;}

    public long getWinUpToAmount() {return templateInfo.winUpToAmount;}

    public long getDefaultChips(){return templateInfo.defaultChips;}

    public String getMoreInfoUrl(){return templateInfo.moreInfoUrl;}

    public String getSummary(){return templateInfo.summary;}

    public int getMaxSeats() {
        return templateInfo.spec.tableSeatCount;
    }

    public boolean hasDynaData(){return dynamicInfo!=null;}

    public int getSubLiquidityType(){return templateInfo.spec.subLiquidityType;}

    /**
     * Without live data the entry is reported as SEATING, so it is treated as not yet started.
     */
    public MtctStatus getMtctStatus() {
        if (dynamicInfo == null) {
            return MtctStatus.SEATING;
        }
        return dynamicInfo.mtctStatus;
    }

    /**
     * Falls back to 1 rather than 0 when no live data has arrived.
     */
    public int getRemainingPlayers() {
        if (dynamicInfo == null) {
            return 1;
        }
        return dynamicInfo.remainingPlayers;
    }

    public long getPrizePoolValue()
    {
        return templateInfo.totalPrizeValue;
    }

    public String makeBuyInText(NumberFormatter numberFormatter,boolean showPrefix){
        // The displayed price is the buy-in plus the tournament fee, formatted together. For
        // example, buyIn 1000 and tourneyFee 100 are formatted as 1100.
        String buyInAmount = numberFormatter.format(getBuyIn()+getTourneyFee());
        if (showPrefix)
        {
            // The localized prefix is joined to the amount with a single space, giving "<prefix>
            // 1100" for the example above.
            final String prefix = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_buy_in_for);
            return prefix + " " +buyInAmount;
        }
        return buyInAmount;
    }

}

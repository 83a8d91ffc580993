/*
 * Bundles what a replay offer needs, namely the buy-in type, balance, two ticket flags and a
 * currency converter, all fixed at construction and exposed as public final fields.
 */
package com.zenrino.poker.sngjp.pg.vo;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.utils.CurrencyConverter;

public class SngJpReplayProposalVo {
    public final MtctBuyInType buyInType;
    public final long balance;
    public final CurrencyConverter currencyConverter;
    public final boolean hasTicket;
    public final boolean ticketOnly;

    /**
     * Argument order differs from field order: the converter is passed last, after both ticket
     * flags.
     */
    public SngJpReplayProposalVo(MtctBuyInType buyInType, long balance, boolean hasTicket,

                                 boolean ticketOnly, CurrencyConverter currencyConverter) {
        this.buyInType = buyInType;
        this.balance = balance;
        this.hasTicket = hasTicket;
        this.ticketOnly = ticketOnly;
        this.currencyConverter = currencyConverter;
    }
}

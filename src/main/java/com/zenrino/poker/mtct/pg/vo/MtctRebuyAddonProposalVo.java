/*
 * Immutable value object holding the figures for one rebuy or add-on offer: account balance,
 * buy-in, fee, chip count, buys left, the offer's time window, and how the rebuy period ends.
 * Every field is public and final and is set once by the single constructor, which copies its
 * arguments without checking them, so nulls and out-of-range numbers are stored as given.
 */
package com.zenrino.poker.mtct.pg.vo;

import com.zenrino.utils.CurrencyConverter;

public class MtctRebuyAddonProposalVo {
    /**
     * May be null; both sample proposals built in TableActionMtctRebuyAddonDialogProposal pass
     * null here.
     */
    public final CurrencyConverter currencyConverter;
    public final long accountBalance;
    public final long generatedAt;
    public final long expiredAt;
    public final String errorMessage;
    /**
     * True when the offer is an add-on rather than a rebuy; the sample add-on proposal sets it
     * while the sample rebuy proposal clears it.
     */
    public final boolean addonDialog;
    public final int buyIn;
    public final int buysLeft;
    public final int chipCount;
    public final int fee;
    public final boolean playerBroke;
    public final int rebuyEndMode; // RebuyEndMode:  DURATION=1 LEVEL=2
    public final int rebuyEndValue;
    public final int rebuyEndBreakNumber;
    public final boolean synchronizedBreakTrny;

    /**
     * Named values for rebuyEndMode; the constructor accepts any int, so a value other than these
     * two is kept unchanged.
     */
    public final static int REBUY_END_MODE_DURATION = 1;
    public final static int REBUY_END_MODE_LEVEL = 2;

    public MtctRebuyAddonProposalVo(CurrencyConverter currencyConverter, long accountBalance, long generatedAt, long expiredAt,
                                    String errorMessage, boolean addonDialog, int buyIn, int buysLeft, int chipCount,
                                    int fee, boolean playerBroke, int rebuyEndMode, int rebuyEndValue,
                                    int rebuyEndBreakNumber, boolean synchronizedBreakTrny) {
        this.currencyConverter = currencyConverter;
        this.accountBalance = accountBalance;
        this.generatedAt = generatedAt;
        this.expiredAt = expiredAt;
        this.errorMessage = errorMessage;
        this.addonDialog = addonDialog;
        this.buyIn = buyIn;
        this.buysLeft = buysLeft;
        this.chipCount = chipCount;
        this.fee = fee;
        this.playerBroke = playerBroke;
        this.rebuyEndMode = rebuyEndMode;
        this.rebuyEndValue = rebuyEndValue;
        this.rebuyEndBreakNumber = rebuyEndBreakNumber;
        this.synchronizedBreakTrny = synchronizedBreakTrny;

    }

}

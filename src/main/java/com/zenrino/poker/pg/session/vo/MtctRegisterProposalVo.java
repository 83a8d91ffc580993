/*
 * Carries, as a set of public final fields, the data for one registration proposal: costs,
 * balances, entry counts and the flags the buy-in dialog needs. The full constructor assigns each
 * argument to its field. The two shorter constructors delegate to it: one passes null for the SEK
 * converter, and the other fills every field except the fx snapshot with defaults. Nothing here is
 * computed or checked, so whether the amounts agree with the money type and buy-in type depends on
 * the caller.
 */
package com.zenrino.poker.pg.session.vo;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.CurrencyConverter;

/**
 * The server's answer to "can I register": the tournament's costs, the player's balances and
 * tickets, and the conditions the buy-in dialog shows.
 */
public class MtctRegisterProposalVo {
    public final MtctBuyInType buyInType;
    public final PokerGameMoneyType moneyType;
    public final CurrencyConverter currencyConverter;
    /** Converter to SEK, for brands that show it; null otherwise. */
    public final CurrencyConverter sekcurrencyConverter;
    /**
     * The amounts are stored as plain long values, and the class neither converts nor adds them.
     * The converters and fxSnapshotId are carried alongside them unchanged.
     */
    public final long lobbyBuyIn;
    public final long lobbyBuyInEntryFee;
    public final long lobbyBountyAmount;
    public final long balance;
    public final long freeRollBalance;
    public final long fppBalance;
    public final long fppBuyIn;
    public final boolean isFreerollOnly;
    public final boolean isPasswordProtected;
    public final int noOfEntriesUsed;
    /**
     * Every constructor sets this field from its argument, including the one-argument form, which
     * keeps nothing else.
     */
    public final long fxSnapshotId;
    public final String name;
    public final String warning;
    public final MtctRegType regType;
    public final int prizeType;
    public final int maxSeats;
    public final int tournamentCatogory;
    public final long tDollarBalance;
    public final int lateRegistrationTillLevel;
    public final boolean useLRCloseConfig;

    /**
     * Assigns each argument to the field of the same name with no checks, so null references and
     * negative amounts pass through unchanged.
     */
    public MtctRegisterProposalVo(MtctBuyInType buyInType, PokerGameMoneyType moneyType, CurrencyConverter currencyConverter,
                                  CurrencyConverter sekcurrencyConverter, long lobbyBuyIn, long lobbyBuyInEntryFee,
                                  long lobbyBountyAmount, long balance, long freeRollBalance, long fppBalance, long fppBuyIn,
                                  boolean isFreerollOnly, boolean isPasswordProtected, int noOfEntriesUsed, long fxSnapshotId,
                                  String name, String warning, MtctRegType regType, int prizeType, int maxSeats,
                                  int tournamentCatogory, long tDollarBalance, int lateRegistrationTillLevel,
                                  boolean useLRCloseConfig) {
        this.buyInType = buyInType;
        this.moneyType = moneyType;
        this.currencyConverter = currencyConverter;
        this.sekcurrencyConverter = sekcurrencyConverter;
        this.lobbyBuyIn = lobbyBuyIn;
        this.lobbyBuyInEntryFee = lobbyBuyInEntryFee;
        this.lobbyBountyAmount = lobbyBountyAmount;
        this.balance = balance;
        this.freeRollBalance = freeRollBalance;
        this.fppBalance = fppBalance;
        this.fppBuyIn = fppBuyIn;
        this.isFreerollOnly = isFreerollOnly;
        this.isPasswordProtected = isPasswordProtected;
        this.noOfEntriesUsed = noOfEntriesUsed;
        this.fxSnapshotId = fxSnapshotId;
        this.name = name;
        this.warning = warning;
        this.regType = regType;
        this.prizeType = prizeType;
        this.maxSeats = maxSeats;
        this.tournamentCatogory = tournamentCatogory;
        this.tDollarBalance = tDollarBalance;
        this.lateRegistrationTillLevel = lateRegistrationTillLevel;
        this.useLRCloseConfig = useLRCloseConfig;
    }

    /** Without a SEK converter (Jackpot Sit &amp; Go proposals). */
    public MtctRegisterProposalVo(MtctBuyInType buyInType, PokerGameMoneyType moneyType, CurrencyConverter currencyConverter,
                                  long lobbyBuyIn, long lobbyBuyInEntryFee, long lobbyBountyAmount, long balance,
                                  long freeRollBalance, long fppBalance, long fppBuyIn, boolean isFreerollOnly,
                                  boolean isPasswordProtected, int noOfEntriesUsed, long fxSnapshotId, String name,
                                  String warning, MtctRegType regType, int prizeType, int maxSeats, int tournamentCatogory,
                                  long tDollarBalance, int lateRegistrationTillLevel, boolean useLRCloseConfig) {
        // Delegates with null in the fourth position, which is the sekcurrencyConverter slot;
        // every other argument keeps its order.
        this(buyInType, moneyType, currencyConverter, null, lobbyBuyIn, lobbyBuyInEntryFee, lobbyBountyAmount, balance,
                freeRollBalance, fppBalance, fppBuyIn, isFreerollOnly, isPasswordProtected, noOfEntriesUsed, fxSnapshotId,
                name, warning, regType, prizeType, maxSeats, tournamentCatogory, tDollarBalance, lateRegistrationTillLevel,
                useLRCloseConfig);
    }

    /** Only the fx snapshot, for a rematch whose costs were agreed on the table. */
    public MtctRegisterProposalVo(long fxSnapshotId) {
        // Delegates with defaults: each reference is null and each count, amount and flag is 0 or
        // false. The exceptions are prizeType, which is set to -1, and fxSnapshotId, which is
        // passed through. Code that reads such a proposal gets null for buyInType, moneyType, the
        // converters, name, warning and regType.
        this(null, null, null, null, 0, 0, 0, 0, 0, 0, 0, false, false, 0, fxSnapshotId, null, null, null, -1, 0, 0, 0, 0, false);
    }
}

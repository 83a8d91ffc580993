/*
 * Proposal shown on a table for four tournament rank outcomes, told apart by RankType rather than
 * by proposal type. Each static factory fills the fields its variant does not use with fixed
 * placeholders (null, -1, 0 or false), so readers must check getRankType before trusting buy-in,
 * fee, names, times or seats. The proposal hands its listener to the caller, and a reply is built
 * with makeResponse or makeCancelResponse, which link the Response back to this proposal. All
 * state is final and set once in the constructor.
 */
package com.zenrino.poker.mtct.proposals.cooked;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.CurrencyConverter;

public class   TableActionMtctCommonRankProposal implements ITableActionProposal {

    final String proposalId;
    final RankType rankType;
    final String rankMessage;
    final MtctBuyInType buyInType;
    /**
     * Set to -1 by forMttReentry and forGenericRank; fee follows the same rule.
     */
    final long buyIn;
    final long fee;
    /**
     * Null for the reentry and generic rank variants.
     */
    final CurrencyConverter currencyConverter;

    final boolean hasTicket;
    final String myScreenName;
    final String opponentScreenName;
    /**
     * Both generatedAt and expiresAt are -1 for the replay and generic rank variants; only rematch
     * and reentry carry real times.
     */
    final long generatedAt;
    final long expiresAt;

    final ITableActionResponse.Listener listener;
    final byte ticketType;
    /**
     * Only forSngRematch passes real values for maxSeats and tournamentCatory; every other factory
     * passes 0.
     */
    final int maxSeats;
    final int tournamentCatory;


    /**
     * Stores every argument as given with no checks; the factories below are the usual way in, as
     * each fixes the RankType and its placeholders.
     */
    public TableActionMtctCommonRankProposal(String proposalId, RankType rankType, String rankMessage,
                                             byte ticketType, MtctBuyInType buyInType, long buyIn, long fee,
                                             CurrencyConverter currencyConverter, boolean hasTicket,
                                             String myScreenName, String opponentScreenName,
                                             long generatedAt,  long expiresAt,
                                             ITableActionResponse.Listener listener,  int maxSeats, int tournamentCatory) {
        this.proposalId = proposalId;
        this.rankType = rankType;
        this.rankMessage = rankMessage;
        this.buyInType = buyInType;
        this.buyIn = buyIn;
        this.fee = fee;
        this.currencyConverter = currencyConverter;
        this.hasTicket = hasTicket;
        this.myScreenName = myScreenName;
        this.opponentScreenName = opponentScreenName;
        this.generatedAt = generatedAt;
        this.expiresAt = expiresAt;
        this.listener = listener;
        this.ticketType = ticketType;
        this.maxSeats = maxSeats;
        this.tournamentCatory = tournamentCatory;
    }

    /**
     * Replay keeps price, ticket and buy-in type but has no opponent, so both screen names are
     * null and both times are -1.
     */
    public static TableActionMtctCommonRankProposal forSngReplay(String proposalId, String rankMessage,
                                                    byte ticketType, MtctBuyInType buyInType, long buyIn,
                                                    long fee, CurrencyConverter currencyConverter,
                                                    boolean hasTicket,
                                                    ITableActionResponse.Listener listener) {
        return new TableActionMtctCommonRankProposal(proposalId, RankType.SNG_REPLAY,
                rankMessage, ticketType, buyInType, buyIn, fee, currencyConverter, hasTicket,
                null, null, -1, -1, listener,0,0);
    }

    /**
     * The only factory that forwards every constructor argument, so a rematch proposal is the only
     * variant with screen names, seats and category filled in.
     */
    public static TableActionMtctCommonRankProposal forSngRematch(String proposalId, String rankMessage,
                                                         byte ticketType, MtctBuyInType buyInType, long buyIn,
                                                         long fee, CurrencyConverter currencyConverter,
                                                         boolean hasTicket,
                                                         String myScreenName, String opponentScreenName,
                                                         long generatedAt,  long expiresAt,
                                                         ITableActionResponse.Listener listener,
                                                         int maxSeats,int tournamentCatory) {
        return new TableActionMtctCommonRankProposal(proposalId, RankType.SNG_REMATCH,
                rankMessage, ticketType, buyInType, buyIn, fee, currencyConverter, hasTicket,
                myScreenName, opponentScreenName, generatedAt, expiresAt, listener,maxSeats,tournamentCatory);
    }

    /**
     * Unlike the generic rank variant, reentry keeps the caller's generatedAt and expiresAt, while
     * buy-in and fee are -1 and the converter is null.
     */
    public static TableActionMtctCommonRankProposal forMttReentry(String proposalId, String rankMessage, byte ticketType,
                                                                  long generatedAt,  long expiresAt,
                                                                  ITableActionResponse.Listener listener) {
        // for reentry there is no betType(always cash), no buyInSum and no ticketlabel
        return new TableActionMtctCommonRankProposal(proposalId, RankType.MTCT_REENTY,
                rankMessage, ticketType, MtctBuyInType.CASH, -1, -1, null, false,
                null, null, generatedAt, expiresAt, listener,0,0);
    }

    /**
     * Carries only the id, message, ticket type and listener; times are -1 and seats and category
     * are 0.
     */
    public static TableActionMtctCommonRankProposal forGenericRank(String proposalId, String rankMessage,
                                                          byte ticketType,
                                                          ITableActionResponse.Listener listener) {
        // for generic rank there is no betType(always cash), no buyInSum and no ticketlabel
        return new TableActionMtctCommonRankProposal(proposalId, RankType.GENERIC_RANK,
                rankMessage, ticketType, MtctBuyInType.CASH, -1, -1, null, false, null,
                null, -1, -1, listener,0,0);
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    /**
     * Returns MTCT_GENERIC_RANK for all four rank types, so the variant can only be told from
     * getRankType.
     */
    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.MTCT_GENERIC_RANK;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public enum RankType {
        GENERIC_RANK,
        MTCT_REENTY,
        SNG_REMATCH,
        SNG_REPLAY
    };

    public RankType getRankType() {
        return rankType;
    }

    public String getRankMessage() {
        return rankMessage;
    }

    public MtctBuyInType getBuyInType() {
        return buyInType;
    }

    public long getBuyIn() {
        return buyIn;
    }

    public byte getTicketType() {
        return ticketType;
    }

    public long getFee() {
        return fee;
    }

    public CurrencyConverter getCurrencyConverter() {
        return currencyConverter;
    }

    public boolean hasTicket() {
        return hasTicket;
    }

    public String getMyScreenName() {
        return myScreenName;
    }

    public String getOpponentScreenName() {
        return opponentScreenName;
    }

    public long getGeneratedAt() {
        return generatedAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public int getTournamentCatory() {
        return tournamentCatory;
    }

    /**
     * Reply to a rank proposal: the buy-in type and amount picked, plus the proposal it answers;
     * it has no separate cancel flag.
     */
    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final MtctBuyInType buyInType;
        private final long amount;

        public Response(ITableActionProposal originalProposal, MtctBuyInType buyInType, long amount) {
            this.originalProposal = originalProposal;
            this.buyInType = buyInType;
            this.amount = amount;
        }

        public MtctBuyInType getBuyInType() {
            return buyInType;
        }

        public long getAmount() {
            return amount;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }

    /**
     * Copies the values into a Response without comparing the amount against buyIn or fee.
     */
    public Response makeResponse(MtctBuyInType buyInType, long amount) {
        return new Response(this, buyInType, amount);
    }

    /**
     * A cancel is marked by a null buy-in type and an amount of -1, the only way it differs from a
     * reply built with makeResponse.
     */
    public Response makeCancelResponse() {
        return new Response(this, null, -1);
    }


}

/*
 * A proposal for the player's turn. It lists fixed amount options, an optional parallel set of sek
 * options with their own formatter, and an optional SliderOptions describing a bet range, and it
 * reports generation and expiry times through ITimerData. The player's choice comes back as a
 * Response with an ActionType, an amount and a forced flag; the forced flag is the isTimedOut
 * argument of makeResponse. The short constructor leaves sekoptions and sekFormatter null, so
 * anything reading them must handle null.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.Tuple;

import java.util.Arrays;

public class TableActionGamePlayTurnOptionsProposal implements ITableActionProposal, ITableActionProposal.ITimerData {
    final String proposalId;
    final long generatedAt;
    final long expiredAt;
    /**
     * The arrays are kept by reference and returned as they are, so every caller shares the same
     * array objects.
     */
    final Long[] options;
    final Long[] sekoptions;
    final SliderOptions sliderOptions;
    final NumberFormatter formatter;
    final NumberFormatter sekFormatter;
    final ITableActionResponse.Listener listener;

    /**
     * Form without sek data: sekoptions and sekFormatter are set to null.
     */
    public TableActionGamePlayTurnOptionsProposal(final String proposalId, long generatedAt, long expiredAt, Long[] options, final SliderOptions sliderOptions, final NumberFormatter formatter, final ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.generatedAt = generatedAt;
        this.expiredAt = expiredAt;
        this.options = options;
        this.sekoptions = null;
        this.sliderOptions = sliderOptions;
        this.formatter = formatter;
        this.sekFormatter = null;
        this.listener = listener;
    }

    public TableActionGamePlayTurnOptionsProposal(final String proposalId, long generatedAt, long expiredAt, Long[] options, Long[] sekoptions, final SliderOptions sliderOptions, final NumberFormatter formatter, final NumberFormatter sekFormatter, final ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.generatedAt = generatedAt;
        this.sekoptions = sekoptions;
        this.expiredAt = expiredAt;
        this.options = options;
        this.sliderOptions = sliderOptions;
        this.formatter = formatter;
        this.sekFormatter = sekFormatter;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.POKER_ACTION;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    @Override
    public long getGeneratedAt() {
        return this.generatedAt;
    }

    @Override
    public long getExpiredAt() {
        return this.expiredAt;
    }

    public Long[] getOptions() {
        return options;
    }

    public Long[] getSEKOptions() {
        return sekoptions;
    }

    public SliderOptions getSliderOptions() {
        return sliderOptions;
    }

    public NumberFormatter getFormatter() {
        return formatter;
    }

    public NumberFormatter getSEKFormatter() {
        return sekFormatter;
    }

    /*------------------------------------------------------------------------------------------------------------*/

    public ITableActionResponse makeResponse(ActionType actionType, long value) {
        // The two-argument form marks the response as not timed out, so isForced() returns false.
        return new Response(this, actionType, /*isTimedOut*/false, value);
    }

    /**
     * isTimedOut is stored as the Response's forced flag, so passing true makes isForced() return
     * true.
     */
    public ITableActionResponse makeResponse(ActionType actionType, boolean isTimedOut, long value) {
        return new Response(this, actionType, isTimedOut, value);
    }



    /*------------------------------------------------------------------------------------------------------------*/

    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final ActionType actionType;
        private final boolean forced;
        private final long amount;

        public Response(ITableActionProposal originalProposal, ActionType actionType, boolean forced, long amount) {
            this.originalProposal = originalProposal;
            this.actionType = actionType;
            this.forced = forced;
            this.amount = amount;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public boolean isForced() {
            return forced;
        }

        public long getAmount() {
            return amount;
        }
    }

    /**
     * Describes a slider for one action type: a range from minAmount to maxAmount moving by step,
     * preset options as (String, Long) pairs, and an optional sek list. Values are stored without
     * checks, so the range and step are only as valid as the creator made them.
     */
    public static class SliderOptions {
        private final ActionType actionType;
        private final long minAmount;
        private final long maxAmount;
        private final long step;
        /**
         * C-style array declaration, the same type as the Tuple.T2<String, Long>[] constructor
         * parameter.
         */
        private final Tuple.T2<String, Long> options[];
        private final Long[] sekOptions;

        public SliderOptions(final ActionType actionType, long minAmount, long maxAmount, long step, Tuple.T2<String, Long>[] options, Long[] sekOptions) {
            this.actionType = actionType;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.step = step;
            this.options = options;
            this.sekOptions = sekOptions;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public long getMinAmount() {
            return minAmount;
        }

        public long getMaxAmount() {
            return maxAmount;
        }

        public long getStep() {
            return step;
        }

        public Tuple.T2<String, Long>[] getOptions() {
            return options;
        }

        public Long[] getSekOptions() {return sekOptions;}

        /**
         * The text shows min, max, step and the preset options through Arrays.toString; actionType
         * and sekOptions are left out.
         */
        @Override
        public String toString() {
            return "SliderOptions{" +
                    "minAmount=" + minAmount +
                    ", maxAmount=" + maxAmount +
                    ", step=" + step +
                    ", options=" + Arrays.toString(options) +
                    '}';
        }

    }

    /*------------------------------------------------------------------------------------------------------------*/
}

package com.zenrino.poker.common.proposals.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.utils.TimerUtils;

import java.util.List;

import messages.AutoOption;
import messages.AutoOptionSet;
import messages.Blind;
import messages.EnableTimeBank;
import messages.LimitGameOption;
import messages.Option;
import messages.OptionSet;
import messages.PostBlind;
import messages.RequestAutoPostBlindOff;
import messages.RequestAutoPostBlindOn;
import messages.RequestMuckLosingHandOff;
import messages.RequestMuckLosingHandOn;
import messages.SelectOption;
import messages.SelectedAutoOption;

/**
 * The player's turn at a table, on the wire: turns the server's blind offers (PostBlind), turn
 * options (OptionSet) and pre-action options (AutoOptionSet) into offers for its listener, and
 * sends the player's answers (Blind, SelectOption, SelectedAutoOption) and his auto-post-blind and
 * auto-muck settings.
 */
public class PGTableTurnOptionHelper extends BaseMessagesHandler {

    /** Receives the offers; helper is the sender, so a replaced helper's offers can be told apart. */
    public interface Listener {
        void onPGBReceivedBlindsOffer(PGTableTurnOptionHelper helper, PostBlindOffer offer);

        void onPGReceivedAutoOptionSetOffer(PGTableTurnOptionHelper helper, AutoOptionsOffer offer);

        void onPGReceivedOptionSetOffer(PGTableTurnOptionHelper helper, OptionsOffer offer);

        void onPGReceivedAutoPostBlindStatus(PGTableTurnOptionHelper helper, boolean autoBlindOn);

        void onPGReceivedShowCardsOptions(PGTableTurnOptionHelper helper, boolean isShowDown);
    }

    /** A blind to post (or wait), until expiredAt (local ms). */
    public static class PostBlindOffer {
        int pgBlindType;
        public long amount;
        public long deadAmt;
        public long expiredAt;
    }

    /** Pre-action options: amounts indexed by PokerAutoOption.ordinal(), null when not offered. */
    public static class AutoOptionsOffer {
        public Long[] options = new Long[PokerAutoOption.values().length];
        public PokerAutoOption selectedOption;
        final AutoOption[] pgOptions = new AutoOption[PokerAutoOption.values().length];
    }

    /** The bet/raise range of a no-limit or pot-limit turn. */
    public static class LimitGameOffer {
        public ActionType actionType;
        public long minBetAmount;
        public long maxBetAmount;
        public long sliderDeltaAmount;
        /** The pot-sized bet. */
        public long clientAmount;
        public boolean isMaxRaiseAllIn;
        public long currentMaxBet;
    }

    /**
     * The turn's actions: amounts indexed by ActionType.ordinal(), null when not offered; the
     * turn runs from generatedAt to expiredAt (local ms).
     */
    public static class OptionsOffer {
        public Long[] options = new Long[ActionType.values().length];
        public LimitGameOffer limitGameOffer;
        public long generatedAt;
        public long expiredAt;
        public boolean timeBankAutoEnable;
        public long timeBankAvailableTime;
        long optionSetId;
        final Option[] pgOptions = new Option[ActionType.values().length];
    }

    private final Listener listener;

    public PGTableTurnOptionHelper(BaseMessageHandlerList handlerList, Listener listener) {
        super(handlerList);
        this.listener = listener;
    }

    @MessageHandlerTag
    protected void onPostBlind(PostBlind blind) {
        PostBlindOffer offer = new PostBlindOffer();
        offer.pgBlindType = blind.getBlindType();
        offer.amount = blind.getAmount();
        offer.deadAmt = blind.getDeadAmt();
        offer.expiredAt = serverTimeToLocal(blind.getTimeOutAt());
        listener.onPGBReceivedBlindsOffer(this, offer);
    }

    @MessageHandlerTag
    protected void onAutoOptionSet(AutoOptionSet set) {
        AutoOptionsOffer offer = new AutoOptionsOffer();
        List<?> list = set.getAutoOptionSet();
        if (list != null) {
            for (Object o : list) {
                AutoOption option = (AutoOption) o;
                PokerAutoOption type = PGPokerData.fromServer(option.getAutoOptionId(), PokerAutoOption.class);
                if (type != null) {
                    offer.options[type.ordinal()] = option.getAmount();
                    offer.pgOptions[type.ordinal()] = option;
                }
            }
        }
        offer.selectedOption = set.getSelectedAutoOptionId() > 0 ? PGPokerData.fromServer(set.getSelectedAutoOptionId(), PokerAutoOption.class) : null;
        listener.onPGReceivedAutoOptionSetOffer(this, offer);
    }

    /** The turn lasts betTimeOutPeriod seconds from generatedAt (server ms). */
    @MessageHandlerTag
    protected void onOptionSet(OptionSet set) {
        OptionsOffer offer = new OptionsOffer();
        offer.optionSetId = set.getOptionSetId();
        offer.generatedAt = serverTimeToLocal(set.getGeneratedAt());
        offer.expiredAt = offer.generatedAt + set.getBetTimeOutPeriod() * 1000L;
        offer.timeBankAutoEnable = set.getTimeBankAutoEnable();
        offer.timeBankAvailableTime = set.getTimeBankAvailableTime() * 1000L;
        if (set.getOptionSet() != null) {
            for (Object o : set.getOptionSet()) {
                addOption(offer, (Option) o);
            }
        }
        if (set.getLimitGameOptionSet() != null && !set.getLimitGameOptionSet().isEmpty()) {
            LimitGameOption limit = (LimitGameOption) set.getLimitGameOptionSet().get(0);
            ActionType type = addOption(offer, limit.getOption());
            if (type != null) {
                LimitGameOffer lo = new LimitGameOffer();
                lo.actionType = type;
                lo.minBetAmount = limit.getOption().getAmount();
                lo.maxBetAmount = limit.getMaxRaiseLimit();
                lo.sliderDeltaAmount = limit.getSliderAmount();
                lo.clientAmount = limit.getClientAmt();
                lo.isMaxRaiseAllIn = limit.getIsMaxRaiseAllIn();
                lo.currentMaxBet = limit.getCurrentMaxBet();
                offer.limitGameOffer = lo;
            }
        }
        listener.onPGReceivedOptionSetOffer(this, offer);
    }

    private static ActionType addOption(OptionsOffer offer, Option option) {
        if (option == null) {
            return null;
        }
        ActionType type = PGPokerData.fromServer(option.getOptionId(), ActionType.class);
        if (type != null) {
            offer.options[type.ordinal()] = option.getAmount();
            offer.pgOptions[type.ordinal()] = option;
        }
        return type;
    }

    /** Posts (accept) or declines the blind for the seat. */
    public void acceptPostBlind(PostBlindOffer offer, int seatNo, boolean accept) {
        Blind blind = new Blind();
        blind.setAccepted(accept);
        blind.setSeatNo((byte) seatNo);
        blind.setBlindType(offer.pgBlindType);
        blind.setAmount(offer.amount);
        blind.setDeadAmt(offer.deadAmt);
        send(blind);
    }

    /**
     * Answers the turn with the action and amount (the bet or raise chosen on the slider); a null
     * action lets the turn time out on the server.
     */
    public void acceptOffer(OptionsOffer offer, ActionType actionType, long amount) {
        if (actionType == null) {
            return;
        }
        Option offered = offer.pgOptions[actionType.ordinal()];
        Option option = new Option(offered != null ? offered.getOptionId() : PGPokerData.toServer(actionType),
                offered != null ? offered.getOptionTitle() : null,
                amount > 0 ? amount : (offer.options[actionType.ordinal()] != null ? offer.options[actionType.ordinal()] : 0));
        long now = TimerUtils.timeStamp();
        byte shownForSecs = (byte) Math.min(Byte.MAX_VALUE, Math.max(0, (now - offer.generatedAt) / 1000));
        send(new SelectOption(option, offer.optionSetId, shownForSecs, (byte) 0, localTimeToServer(now)));
    }

    /** Selects a pre-action option, or clears the selection (null). */
    public void acceptAutoOptions(AutoOptionsOffer offer, PokerAutoOption option) {
        AutoOption selected = option != null ? offer.pgOptions[option.ordinal()] : null;
        if (option != null && selected == null) {
            selected = new AutoOption(PGPokerData.toServer(option), false, offer.options[option.ordinal()] != null ? offer.options[option.ordinal()] : 0, null);
        }
        send(new SelectedAutoOption(selected != null ? selected : new AutoOption(0, false, 0, null)));
    }

    /** The time bank was used to extend the turn. */
    public void useTimeBank(OptionsOffer offer) {
        send(new EnableTimeBank(offer.optionSetId, localTimeToServer(TimerUtils.timeStamp() + offer.timeBankAvailableTime), true));
    }

    /** Turns the server's auto-post of blinds on or off; null leaves it as it is. */
    public void setAutoPostBlindMode(Boolean on) {
        if (on != null) {
            send(on ? new RequestAutoPostBlindOn() : new RequestAutoPostBlindOff());
        }
    }

    /** Turns the server's muck of losing hands on or off; null leaves it as it is. */
    public void setAutoMuckMode(Boolean on) {
        if (on != null) {
            send(on ? new RequestMuckLosingHandOn() : new RequestMuckLosingHandOff());
        }
    }
}

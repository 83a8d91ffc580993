/*
 * Drives a player's betting-turn interface at a poker table as a small state machine. Server
 * offers arrive through PGTableTurnOptionHelper callbacks, and each one switches the machine to a
 * state element: auto-option preselection, post-blind offer, turn actions, or a software-fold
 * toggle. Each element publishes a cooked proposal to the TableActionProposalCenter and removes it
 * on exit. User answers come back through handleProposalResponse on the active element, which
 * sends the choice to the server via the helper and then moves to the software-fold state or
 * resets. handleEvent keeps shared state current: the betting round, the last seen player state,
 * the auto-check and auto-fold flags, tournament stakes, and the server-disabled flags.
 * Transitions from helper callbacks, timers and resets run under the shared guard lock, and helper
 * callbacks ignore any helper other than this instance's own.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayAutoOptionsProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayIamBackProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayPostBlindOfferProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayShowDontShowOptionsProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlaySoftwareFoldProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayTurnOptionsProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.events.TableEventAvailableGameVo;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.common.proposals.pg.PGTableTurnOptionHelper;
import com.zenrino.poker.common.proposals.state.vo.InfoOnTableEntryVo;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;
import com.zenrino.utils.Tuple;

/**
 * Only one state element is active at a time, held in activeState. Each element's exit takes its
 * proposals back out of the center by putting null for their type, so the next element starts from
 * an empty slot.
 */
public class TableActionGameplayTurnOptionProposalState extends BaseTableActionStateMachine implements PGTableTurnOptionHelper.Listener {

    public static final String STATE_ID = "TableActionGameplayTurnOptionState";

    private abstract class ProposalStateElement extends StateElement {
        /**
         * Reference to the enclosing machine, used where an element writes outer flags such as
         * autoFoldMode.
         */
        TableActionGameplayTurnOptionProposalState that = TableActionGameplayTurnOptionProposalState.this;

        private ProposalStateElement() {
            super();
        }
    }

    /**
     * Shown while the player waits for their turn: publishes the auto-option preselection buttons
     * for the offer and remembers the chosen one, so that the later real turn offer can act on it
     * at once.
     */
    private class AutoOptionsProposalState extends ProposalStateElement {

        /**
         * The server's offer. Its selectedOption is updated in place, and
         * onPGReceivedOptionSetOffer reads it through getSelectedOption.
         */
        private final PGTableTurnOptionHelper.AutoOptionsOffer offer;
        private TableActionGamePlayAutoOptionsProposal activeProposal;

        public AutoOptionsProposalState(PGTableTurnOptionHelper.AutoOptionsOffer offer) {
            this.offer = offer;
        }

        @Override
        public void enter() {

            // With auto-fold active, a fold preselection is made automatically unless the offer
            // already has FOLD or FORWARD_FOLD selected. FORWARD_FOLD is preferred over FOLD; for
            // example, an offer with both options set gets FORWARD_FOLD. An offer carrying neither
            // option leaves the selection unchanged.
            if(that.autoFoldMode) {
                PokerAutoOption selectedOption = null;
                if((offer.selectedOption == PokerAutoOption.FOLD) || (offer.selectedOption == PokerAutoOption.FORWARD_FOLD)) {

                } else {
                    if(offer.options[PokerAutoOption.FORWARD_FOLD.ordinal()] != null) {
                        selectedOption = PokerAutoOption.FORWARD_FOLD;
                    } else if(offer.options[PokerAutoOption.FOLD.ordinal()] != null) {
                        selectedOption = PokerAutoOption.FOLD;
                    }
                    if(selectedOption != null) {
                        offer.selectedOption = selectedOption;
                        turnOptionHelper.acceptAutoOptions(offer, selectedOption);
                        Tracker.trackPreSelectionButtonsSelected(selectedOption);
                    }
                }
            }
            // Always republishes, so the buttons show any automatic choice made above.
            updateProposal();
        }

        @Override
        public void exit() {
            if(activeProposal != null) {
                center.putCookedProposal(activeProposal.getType(), null);
                activeProposal = null;
            }
        }

        @Override
        public void handleProposalResponse(ITableActionResponse response) {
            // Responses to an older, replaced proposal are ignored through the identity
            // comparison.
            if(response.originalProposal() == activeProposal) {
                TableActionGamePlayAutoOptionsProposal.Response resp = (TableActionGamePlayAutoOptionsProposal.Response) response;
                turnOptionHelper.acceptAutoOptions(offer, resp.getSelected());
                Tracker.trackPreSelectionButtonsSelected(resp.getSelected());
                offer.selectedOption = resp.getSelected();
                updateProposal();
                // Choosing either fold preselection turns auto-fold mode on, and choosing anything
                // else turns it off. TurnActionProposalState and SoftwareFoldProposalState read
                // this flag later.
                that.autoFoldMode = offer.selectedOption == PokerAutoOption.FOLD || offer.selectedOption == PokerAutoOption.FORWARD_FOLD;
            }
        }

        private void updateProposal() {
            // Reuses the previous proposal's formatter when there is one; otherwise it builds one
            // from the table's money type and currency code. The proposal object is rebuilt on
            // every change rather than mutated.
            NumberFormatter moneyFormatter = activeProposal != null ? activeProposal.getFormatter() : ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, tableInfo.currencyCode);
            activeProposal = new TableActionGamePlayAutoOptionsProposal(getStateId(), offer.options, offer.selectedOption, moneyFormatter, center);
            center.putCookedProposal(activeProposal.getType(), activeProposal);
        }

        public PokerAutoOption getSelectedOption() {
            return offer.selectedOption;
        }

    }

    /**
     * Offers the player to post a blind. A yes answer is sent to the server and moves on to the
     * software-fold state; a no answer, or a missing seat, resets the machine.
     */
    private class BlindProposalState extends ProposalStateElement implements TimerUtils.Callback {

        private final PGTableTurnOptionHelper.PostBlindOffer offer;
        private TableActionGamePlayPostBlindOfferProposal activeProposal;
        private TimerUtils.Cancelable timerRef;

        public BlindProposalState(PGTableTurnOptionHelper.PostBlindOffer offer) {
            this.offer = offer;
        }

        @Override
        public void enter() {

            // Tells the center that the player became active because a turn offer arrived.
            center.handleEvent(this, TableProposalEventType.PLAYER_ACTIVE_BY_RECEIVING_TURN_OPTIONS, null);
            NumberFormatter moneyFormatter =  ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, tableInfo.currencyCode);
            // Start timestamp for the countdown, computed by TimerUtils from the expiry time and a
            // 10 second window.
            long startTs = TimerUtils.calculateStartTs(offer.expiredAt, 10 * 1000);
            activeProposal = new TableActionGamePlayPostBlindOfferProposal(getStateId(), offer.amount, offer.deadAmt, moneyFormatter, startTs, offer.expiredAt, center);
            center.putCookedProposal(activeProposal.getType(), activeProposal);
            // Schedules a callback at the offer's expiry time; exit cancels it through timerRef.
            timerRef = TimerUtils.scheduleAtMS(offer.expiredAt, false, this);
        }

        @Override
        public void exit() {
            if(timerRef != null) {
                timerRef.cancel();
                timerRef = null;
            }
            if(activeProposal != null) {
                center.putCookedProposal(activeProposal.getType(), null);
                activeProposal = null;
            }
        }

        @Override
        public void onTimer(TimerUtils.Cancelable cancelable) {
        }

        @Override
        public void handleProposalResponse(ITableActionResponse response) {
            // Locked on guard so that a response cannot interleave with a server callback that is
            // switching states.
            synchronized (guard) {
                if(response.originalProposal() != activeProposal) {
                    return;
                }
                TableActionGamePlayPostBlindOfferProposal.Response resp = (TableActionGamePlayPostBlindOfferProposal.Response) response;
                // Without a known seat (no player state, or seat -1) the answer cannot be sent, so
                // the machine only resets.
                if(lastSeenPlayerState == null || lastSeenPlayerState.playerSeatPos == -1) {
                    resetState();
                    return;
                }

                turnOptionHelper.acceptPostBlind(offer, lastSeenPlayerState.playerSeatPos, resp.isAccepted());
                if(resp.isAccepted()) {
                    // Accepting a blind after the server reported auto post-blind as off clears
                    // that flag and pushes the user's auto post-blind setting back to the helper.
                    if(autoPostBlindDisabledAtServer) {
                        autoPostBlindDisabledAtServer = false;
                        turnOptionHelper.setAutoPostBlindMode(gameSettingsVo.isAutoPostBlind());
                    }
                    switchToState(new SoftwareFoldProposalState());
                } else {
                    resetState();
                }
            }
        }

    }

    /**
     * The player's actual turn. It may act at once from auto-check, auto-fold or a preselected
     * auto option. Otherwise it publishes the action buttons and slider, with a deadline timer
     * that can draw on the time bank.
     */
    private class TurnActionProposalState extends ProposalStateElement implements TimerUtils.Callback {

        private final PGTableTurnOptionHelper.OptionsOffer offer;
        /**
         * Preselection carried over from AutoOptionsProposalState; null when there was none.
         */
        private final PokerAutoOption selectedAutoOption;
        private TableActionGamePlayTurnOptionsProposal activeProposal;
        /**
         * Confirmation dialog shown when the user folds although a check is free.
         */
        private TableActionGenericMessageProposal activeYouCanCheck4FreeMessageProposal;
        private TimerUtils.Cancelable timerRef;

        public TurnActionProposalState(PGTableTurnOptionHelper.OptionsOffer offer, PokerAutoOption selectedAutoOption) {
            this.offer = offer;
            this.selectedAutoOption = selectedAutoOption;
        }

        @Override
        public void enter() {

            center.handleEvent(this, TableProposalEventType.PLAYER_ACTIVE_BY_RECEIVING_TURN_OPTIONS, null);

            // The auto modes act without showing buttons. Auto-check checks when CHECK is offered;
            // in every other case both modes fold. Example: autoCheckMode is true while facing a
            // bet, so there is no CHECK option, which gives FOLD.
            if(!autoCheckMode && !autoFoldMode) {
            } else {
                ActionType act = null;
                if(!autoFoldMode) {
                    if(offer.options[ActionType.CHECK.ordinal()] != null) {
                        act = ActionType.CHECK;
                    }
                }
                if(act == null) {
                    act = ActionType.FOLD;
                }

                acceptOffer(offer, act, 0);
                exitStateWithAction(act);
                return;
            }

            ActionType selectedActionType = null;
            // A preselected FOLD maps to FOLD, and CHECK or CHECK_CALL map to CHECK, but only when
            // the offer contains that action. Any other preselection, or a missing action, falls
            // through to showing the buttons.
            if(selectedAutoOption != null) {
                if(selectedAutoOption == PokerAutoOption.FOLD && offer.options[ActionType.FOLD.ordinal()] != null) {
                    selectedActionType = ActionType.FOLD;
                } else if((selectedAutoOption == PokerAutoOption.CHECK || selectedAutoOption == PokerAutoOption.CHECK_CALL) && offer.options[ActionType.CHECK.ordinal()] != null) {
                    selectedActionType = ActionType.CHECK;
                }
                if(selectedActionType != null) {
                    acceptOffer(offer, selectedActionType, 0);
                    exitStateWithAction(selectedActionType);
                    return;
                }
            }

            NumberFormatter moneyFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, tableInfo.currencyCode);

            // Null when the offer has no slider data; in that case no option amount is
            // overwritten.
            TableActionGamePlayTurnOptionsProposal.SliderOptions sliderOptions = cookSliderOptions();
            if (sliderOptions != null) {
                // The bet/raise option carries the slider's minimum amount
                offer.options[sliderOptions.getActionType().ordinal()] = sliderOptions.getMinAmount();
            }
            activeProposal = new TableActionGamePlayTurnOptionsProposal(getStateId(), offer.generatedAt, offer.expiredAt, offer.options, sliderOptions, moneyFormatter, center);
            // Under the brand checked here, and outside tournaments, the proposal is rebuilt with
            // the option amounts converted to SEK and given a SEK formatter alongside the table
            // formatter.
            if (appContext.appConfig().isBrand("PARTYSE") && !tournamentMode) {
                NumberFormatter sekFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, "SEK");
                Long[] sekFormatedValues = ToolBox.converterToSek(appContext, tableInfo.moneyType, tableInfo.currencyCode, offer.options);
                activeProposal = new TableActionGamePlayTurnOptionsProposal(getStateId(), offer.generatedAt, offer.expiredAt, offer.options, sekFormatedValues, sliderOptions, moneyFormatter, sekFormatter, center);
            }
            center.putCookedProposal(activeProposal.getType(), activeProposal);
            // Deadline timer. onTimer compares the handle with timerRef to tell the current
            // schedule from a cancelled or replaced one.
            timerRef = TimerUtils.scheduleAtMS(offer.expiredAt, false, this);
        }

        @Override
        public void exit() {
            if(timerRef != null) {
                timerRef.cancel();
                timerRef = null;
            }
            if(activeProposal != null) {
                center.putCookedProposal(activeProposal.getType(), null);
                activeProposal = null;
            }
            if(activeYouCanCheck4FreeMessageProposal != null) {
                center.putCookedProposal(activeYouCanCheck4FreeMessageProposal.getType(), null);
                activeYouCanCheck4FreeMessageProposal = null;
            }
        }

        /**
         * Any non-fold action leads to the software-fold state for the rest of the hand. FOLD, or
         * a null action from a timeout without a check, resets the machine.
         */
        private void exitStateWithAction(ActionType actionType) {
            if(actionType != null && actionType != ActionType.FOLD) {
                switchToState(new SoftwareFoldProposalState());
            } else {
                resetState();
            }
        }

        @Override
        public void onTimer(TimerUtils.Cancelable cancelable) {
            ActionType risingType = null;
            synchronized (guard) {
                // After exit, or after a time-bank reschedule, timerRef differs from this handle,
                // so an outdated callback does nothing.
                if(timerRef != cancelable) {
                    return;
                }
                timerRef = null;
                if(activeProposal == null) {
                    return;
                }

                // With time bank auto-enable and time left, the deadline is extended instead of
                // acting. A fresh proposal with the same options, slider and formatter runs from
                // now to now plus the available time; for example, now 1000 ms with 15000 ms left
                // gives expiry 16000. The helper is then told that the time bank was used.
                if(offer.timeBankAutoEnable && offer.timeBankAvailableTime > 0) {
                    long now = TimerUtils.timeStamp();
                    long expiredAt = now + offer.timeBankAvailableTime;
                    activeProposal = new TableActionGamePlayTurnOptionsProposal(getStateId(), now, expiredAt, offer.options, activeProposal.getSliderOptions(), activeProposal.getFormatter(), center);
                    if (appContext.appConfig().isBrand("PARTYSE") && !tournamentMode) {
                        NumberFormatter sekFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, "SEK");
                        Long[] sekFormatedValues = ToolBox.converterToSek(appContext, tableInfo.moneyType, tableInfo.currencyCode, offer.options);
                        activeProposal = new TableActionGamePlayTurnOptionsProposal(getStateId(), now, expiredAt, offer.options, sekFormatedValues, activeProposal.getSliderOptions(), activeProposal.getFormatter(), sekFormatter, center);
                    }
                    center.putCookedProposal(activeProposal.getType(), activeProposal);
                    timerRef = TimerUtils.scheduleAtMS(expiredAt, false, this);
                    turnOptionHelper.useTimeBank(offer);
                    return;
                }

                // When time really runs out, a free check is taken and autoCheckMode stays on
                // until the next reset. Otherwise the action stays null. The late action is
                // reported to the center with a flag saying whether it checked, then the state
                // exits.
                if(activeProposal.getOptions()[ActionType.CHECK.ordinal()] != null) {
                    autoCheckMode = true;
                    risingType = ActionType.CHECK;
                }
                acceptOffer(offer, risingType, 0);
                center.handleEvent(this, TableProposalEventType.PLAYER_LATE_TO_ACT, risingType == ActionType.CHECK);
                exitStateWithAction(risingType);
            }
        }

        @Override
        public void handleProposalResponse(ITableActionResponse response) {
            ITableActionProposal originalProposal = response.originalProposal();
            if(originalProposal == activeProposal) {
                TableActionGamePlayTurnOptionsProposal.Response resp = (TableActionGamePlayTurnOptionsProposal.Response) response;

                // Folding by choice while a check is available opens a yes/no warning instead of
                // sending the fold. Forced folds, and folds without a check option, are sent
                // straight away together with the chosen amount.
                if(resp.getActionType() == ActionType.FOLD && !resp.isForced() && activeProposal.getOptions()[ActionType.CHECK.ordinal()] != null) {
                    String title = ResourcesManager.getString(RR_basepokerapp.string.table_fold_dialog_headline);
                    String text = ResourcesManager.getString(RR_basepokerapp.string.table_fold_dialog_text);
                    activeYouCanCheck4FreeMessageProposal = TableActionGenericMessageProposal.yesNoMessage(getStateId(), TableActionProposalType.POKER_CAN_CHECK_WARN, title, text, center);
                    center.putCookedProposal(activeYouCanCheck4FreeMessageProposal.getType(), activeYouCanCheck4FreeMessageProposal);
                } else {
                    acceptOffer(offer, resp.getActionType(), resp.getAmount());
                    exitStateWithAction(resp.getActionType());
                }

            } else if(originalProposal == activeYouCanCheck4FreeMessageProposal) {
                // Answer to the warning dialog. The dialog is always removed. Yes sends the fold
                // if the turn proposal is still active; no leaves the turn buttons up for another
                // choice.
                center.putCookedProposal(activeYouCanCheck4FreeMessageProposal.getType(), null);
                activeYouCanCheck4FreeMessageProposal = null;
                TableActionGenericMessageProposal.Response resp = (TableActionGenericMessageProposal.Response) response;
                if (activeProposal != null && resp.isYesOrOkClicked()) {
                    acceptOffer(offer, ActionType.FOLD, 0);
                    exitStateWithAction(ActionType.FOLD);
                }
            }
        }

        /**
         * Builds the bet/raise slider and its quick-amount entries from the offer's limit data. It
         * returns null, meaning no slider, when there is no limit data, the limit type is neither
         * no-limit nor pot-limit, the minimum equals the maximum, or the betting round is unknown.
         */
        private TableActionGamePlayTurnOptionsProposal.SliderOptions cookSliderOptions() {
            if(offer.limitGameOffer == null) {
                return null;
            }

            // The offer's maximum bet becomes the slider's upper end, and its minimum bet the
            // lower end.
            long amountToGo = offer.limitGameOffer.maxBetAmount;
            long minSavedRaise = offer.limitGameOffer.minBetAmount;
            long sliderPass = offer.limitGameOffer.sliderDeltaAmount;

            // slider step: tournament low stake or the table's small blind (ante for short deck)
            if (tournamentMode) {
                // Example: a cash table with small blind 50 gives a step of 50, or the ante (say
                // 20) on a short-deck table. A tournament uses the level's low stake when it is
                // positive. If neither applies, the offer's own slider delta stays.
                if (trnyLowStake > 0) {
                    sliderPass = trnyLowStake;
                }
            } else {
                if (tableInfo.smallBlind > 0) {
                    sliderPass = tableInfo.pokerType == PokerGameType.SHORT_DECK ? tableInfo.ante : tableInfo.smallBlind;
                }
            }

            // Amount for the pot entry. In no-limit it is the offer's client amount. In pot-limit
            // it is the client amount when the maximum raise is all-in, and otherwise the maximum
            // bet.
            long restorePos;
            if (tableInfo.limitType == PokerBettingLimitType.NO_LIMIT) {
                restorePos = offer.limitGameOffer.clientAmount;
            } else if(tableInfo.limitType == PokerBettingLimitType.POT_LIMIT) {
                if (offer.limitGameOffer.isMaxRaiseAllIn) {
                    restorePos = offer.limitGameOffer.clientAmount;
                } else {
                    restorePos = amountToGo;
                }
            } else {
                return null;
            }

            if(amountToGo == minSavedRaise) {
                return null;
            }

            long stackCap = offer.limitGameOffer.currentMaxBet;
            if(bettingRound == null) {
                return null;
            }

            BetButtonsValue top2Button = null;
            BetButtonsValue top3Button = null;

            // Quick-bet buttons come from the user's settings, with separate preflop and postflop
            // choices. Half pot and two-thirds pot are the defaults when a setting is unset.
            if (bettingRound == PokerBettingRound.PREFLOP) {
                top2Button = gameSettingsVo.getPreFlopButton2();
                top3Button = gameSettingsVo.getPreFlopButton3();
            } else {
                top2Button = gameSettingsVo.getPostFlopButton2();
                top3Button = gameSettingsVo.getPostFlopButton3();
            }

            if (top2Button == null) {
                top2Button = BetButtonsValue.POT_0_5;
            }
            if (top3Button == null) {
                top3Button = BetButtonsValue.POT_0_66;
            }

            Tuple.T2[] members;

            if (tableInfo.limitType == PokerBettingLimitType.NO_LIMIT || tableInfo.limitType == PokerBettingLimitType.POT_LIMIT) {
                members = new Tuple.T2[5];
            } else {
                members = new Tuple.T2[4];
            }

            members[0] = new Tuple.T2<>(ResourcesManager.getString(RR_basepokerapp.string.common_math_min), minSavedRaise);

            // Base amount passed to the button calculations: the tournament high stake, or at cash
            // tables the big blind (the ante on short deck).
            long lowChipsetStack = tableInfo.pokerType == PokerGameType.SHORT_DECK ? tableInfo.ante : tableInfo.bigBlind;
            long fakeTotalPots = tournamentMode ? trnyHighStake : lowChipsetStack;

            // A computed amount outside the slider range from minSavedRaise to amountToGo becomes
            // null. For example, with min 200 and max 1000, a value of 150 or 1200 becomes null.
            Long stack1Amt = top2Button.calculateValue(fakeTotalPots, restorePos, stackCap);
            if(stack1Amt < minSavedRaise || stack1Amt > amountToGo) {
                stack1Amt = null;
            }

            // The short-title flag is true only on short-deck tables; the same choice is made for
            // the third button below.
            if (tableInfo.pokerType == PokerGameType.SHORT_DECK) {
                members[1] = new Tuple.T2<>(top2Button.toShortTitle(true), stack1Amt);
            } else {
                members[1] = new Tuple.T2<>(top2Button.toShortTitle(false), stack1Amt);
            }

            Long stack2Amt = top3Button.calculateValue(fakeTotalPots, restorePos, stackCap);
            if(stack2Amt < minSavedRaise || stack2Amt > amountToGo) {
                stack2Amt = null;
            }
            if (tableInfo.pokerType == PokerGameType.SHORT_DECK) {
                members[2] = new Tuple.T2<>(top3Button.toShortTitle(true), stack2Amt);
            } else {
                members[2] = new Tuple.T2<>(top3Button.toShortTitle(false), stack2Amt);
            }

            // The pot entry uses restorePos. For no-limit and pot-limit tables a fifth, max entry
            // holds the upper end of the range.
            members[3] = new Tuple.T2<>(ResourcesManager.getString(RR_basepokerapp.string.table_bet_option_pot), restorePos);

            if (tableInfo.limitType == PokerBettingLimitType.NO_LIMIT || tableInfo.limitType == PokerBettingLimitType.POT_LIMIT) {
                members[4] = new Tuple.T2<>(ResourcesManager.getString(RR_basepokerapp.string.common_math_max), amountToGo);
            }

            // Same brand and cash-game condition as in enter: the member amounts also get SEK
            // conversions. In every other case the SEK values passed are null.
            if (appContext.appConfig().isBrand("PARTYSE") && !tournamentMode) {
                NumberFormatter sekFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.moneyType, "SEK");
                Long[] sekValues = ToolBox.converterToSek(appContext, tableInfo.moneyType, tableInfo.currencyCode, members);

                return new TableActionGamePlayTurnOptionsProposal.SliderOptions(offer.limitGameOffer.actionType, minSavedRaise, amountToGo, sliderPass, members, sekValues);
            }

            return new TableActionGamePlayTurnOptionsProposal.SliderOptions(offer.limitGameOffer.actionType, minSavedRaise, amountToGo, sliderPass, members, null);
        }

    }

    /**
     * Shown after the player has acted or posted a blind: a toggle for auto-fold. Its value lives
     * in the outer autoFoldMode, so the next auto-option or turn offer can fold automatically.
     */
    private class SoftwareFoldProposalState extends ProposalStateElement {

        private TableActionGamePlaySoftwareFoldProposal activeProposal;

        @Override
        public void enter() {
            updateProposal();
        }

        @Override
        public void handleProposalResponse(ITableActionResponse response) {
            if(response.originalProposal() == activeProposal) {
                TableActionGamePlaySoftwareFoldProposal.Response resp = (TableActionGamePlaySoftwareFoldProposal.Response) response;
                // The toggle's value becomes the shared flag, and the proposal is rebuilt to show
                // it.
                autoFoldMode = resp.isActivated();
                updateProposal();
            }
        }

        @Override
        public void exit() {
            if(activeProposal != null) {
                center.putCookedProposal(activeProposal.getType(), null);
                activeProposal = null;
            }
        }

        private void updateProposal() {
            activeProposal = new TableActionGamePlaySoftwareFoldProposal(getStateId(), autoFoldMode, center);
            center.putCookedProposal(activeProposal.getType(), activeProposal);
        }

    }

    private final BaseTableSpec tableInfo;
    private final boolean tournamentMode;
    private final PGTableTurnOptionHelper turnOptionHelper;
    /**
     * Current betting round. It is null until a hand or table snapshot sets it, and while null
     * cookSliderOptions returns no slider.
     */
    private PokerBettingRound bettingRound;
    /**
     * Last PLAYER_STATUS_CHANGED payload. A seat position of 0 or more means seated, and blind
     * answers need that seat.
     */
    private TableEventPlayerStateChangedVo lastSeenPlayerState;
    /**
     * Set by UPDATE_AUTO_CHECK_MODE or by a timeout that checked. While true, turn offers check or
     * fold at once and auto-option offers are not shown; resetState clears it.
     */
    private boolean autoCheckMode;
    private boolean autoFoldMode;
    /**
     * While set, applyGameSettings does not push the matching user setting to the helper. The
     * post-blind flag follows onPGReceivedAutoPostBlindStatus, and RESET_ALL_DATA clears both.
     */
    private boolean autoPostBlindDisabledAtServer, autoMuckBlindDisabledAtServer;
    private GameSettingsVo gameSettingsVo;
    /**
     * Level stakes from TOURNAMENT_LEVEL_CHANGED, read only by the slider in tournament mode.
     */
    private long trnyHighStake;
    private long trnyLowStake;

    TableActionGamePlayIamBackProposal actionGameplayIAmBackProposal;
    TableActionGamePlayShowDontShowOptionsProposal activeProposal;

    /**
     * Factory method; the shorter overload below creates a cash-game machine with tournamentMode
     * false.
     */
    public static TableActionGameplayTurnOptionProposalState create(AppContext appContext, Object proposalExtra,
            TableActionProposalCenter center, BaseMessageHandlerList messageHandlers, BaseTableSpec tableInfo, boolean tournamentMode) {
        return new TableActionGameplayTurnOptionProposalState(appContext, proposalExtra, center, messageHandlers, tableInfo, tournamentMode);
    }

    public static TableActionGameplayTurnOptionProposalState create(AppContext appContext, Object proposalExtra,
            TableActionProposalCenter center, BaseMessageHandlerList messageHandlers, BaseTableSpec tableInfo) {
        return new TableActionGameplayTurnOptionProposalState(appContext, proposalExtra, center, messageHandlers, tableInfo, false);
    }

    private TableActionGameplayTurnOptionProposalState(AppContext appContext, Object proposalExtra,
                                                      TableActionProposalCenter center, BaseMessageHandlerList messageHandlers, BaseTableSpec tableInfo, boolean tournamentMode) {
        super(STATE_ID, appContext, proposalExtra, center, messageHandlers);
        this.tableInfo = tableInfo;
        // The initial settings come from the session's user settings; updateGameSettings can
        // replace them later.
        this.gameSettingsVo = appContext.sessionState().userSettings().gameSettings();
        this.tournamentMode = tournamentMode;
        // Restricts the events this machine handles to these types.
        eventMask = TableProposalEventType.mask(
                TableProposalEventType.RESET_ALL_DATA,
                TableProposalEventType.TABLE_IS_AVAILABLE,
                TableProposalEventType.UPDATE_AUTO_CHECK_MODE,
                TableProposalEventType.PLAYER_STATUS_CHANGED,
                TableProposalEventType.TABLE_START_HAND,
                TableProposalEventType.TABLE_END_HAND,
                TableProposalEventType.TABLE_END_ROUND,
                TableProposalEventType.PLAYER_DID_ACT,
                TableProposalEventType.TOURNAMENT_LEVEL_CHANGED
        );

        // The helper gets this machine as its listener; onDetached removes the helper from the
        // handler list.
        turnOptionHelper = new PGTableTurnOptionHelper(handlerList, this);
        applyGameSettings();
    }

    /**
     * Always stores the new settings, but pushes them to the helper only while the player is
     * seated. Otherwise PLAYER_STATUS_CHANGED applies them once the player becomes seated.
     */
    public void updateGameSettings(GameSettingsVo gameSettingsVo) {
        this.gameSettingsVo = gameSettingsVo;
        if (lastSeenPlayerState == null || lastSeenPlayerState.playerSeatPos < 0) {
            return;
        }
        applyGameSettings();
    }

    private void applyGameSettings() {
        // isAutoPostBlind can be null, which leaves the helper's post-blind mode untouched.
        if (!autoPostBlindDisabledAtServer && gameSettingsVo.isAutoPostBlind() != null) {
            turnOptionHelper.setAutoPostBlindMode(gameSettingsVo.isAutoPostBlind());
        }

        if (!autoMuckBlindDisabledAtServer) {
            turnOptionHelper.setAutoMuckMode(gameSettingsVo.isAutoMuck());
        }
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
    }

    @Override
    public void onDetached() {
        // Clears the active state and its proposals before unhooking the helper from the message
        // handlers.
        resetState();
        handlerList.removeHandler(turnOptionHelper);
    }

    private void resetState() {
        resetState(false);
    }

    /**
     * Clears both auto modes and passes null as the next state to switchToState, leaving the
     * active element. removeRoundData also forgets the betting round, as done at hand end and on a
     * full reset.
     */
    private void resetState(boolean removeRoundData) {
        synchronized (guard) {
            if(removeRoundData) {
                bettingRound = null;
            }
            autoCheckMode = false;
            autoFoldMode = false;
            if(activeState != null) {
                switchToState(activeState, null);
            }
        }
    }

    @Override
    public void handleEvent(TableProposalEventType eventType, Object eventData) {
        if(log.isLoggableD()) log.d("handleEvent " + eventType + ": " + eventData);
        switch (eventType) {
            case RESET_ALL_DATA:
                // A full reset also forgets the seat and clears both server-disabled flags.
                lastSeenPlayerState = null;
                autoPostBlindDisabledAtServer = false;
                autoMuckBlindDisabledAtServer = false;
                resetState(true);
                return;
            case TABLE_IS_AVAILABLE:
                TableEventAvailableGameVo gameVo = (TableEventAvailableGameVo) eventData;
                // Joining a running table: the round is taken from the table snapshot.
                bettingRound = gameVo.roundNumber;
                return;
            case UPDATE_AUTO_CHECK_MODE:
                autoCheckMode = (Boolean)eventData;
                break;
            case TABLE_START_HAND:
                bettingRound = PokerBettingRound.PREFLOP;
                break;
            case TABLE_END_HAND:
                resetState(true);
                break;
            case TABLE_END_ROUND:
                // Round end carries the next round; reaching showdown resets the turn flow.
                bettingRound = (PokerBettingRound) eventData;
                if(bettingRound == PokerBettingRound.SHOWDOWN) {
                    resetState();
                }
                break;
            case PLAYER_DID_ACT:
                // A fold resets everything. Any other action moves an auto-option state on to the
                // software-fold toggle and resets a turn state; the blind and software-fold states
                // are left as they are.
                if((ActionType) eventData == ActionType.FOLD) {
                    resetState();
                    return;
                }
                if(activeState != null && activeState.getClass() == AutoOptionsProposalState.class) {
                    switchToState(activeState, new SoftwareFoldProposalState());
                } else if(activeState != null && activeState.getClass() == TurnActionProposalState.class) {
                    resetState();
                }
                return;
            case PLAYER_STATUS_CHANGED:
                // prevAlive and nowAlive compare seating before and after the update. A lost seat
                // resets and stops here. A state other than SIT_IN resets but continues, the
                // show/don't-show proposal is cleared, and settings are reapplied only when the
                // player has just become seated.
                boolean prevAlive = lastSeenPlayerState != null && lastSeenPlayerState.playerSeatPos >= 0;
                lastSeenPlayerState = (TableEventPlayerStateChangedVo) eventData;
                boolean nowAlive = lastSeenPlayerState != null && lastSeenPlayerState.playerSeatPos >= 0;
                if(!nowAlive) {
                    resetState();
                    return;
                }
                if (lastSeenPlayerState.playerState != PlayerState.SIT_IN) {
                    resetState();
                }
                center.putCookedProposal(TableActionProposalType.POKER_ACTION_SHOW_DONTSHOW, null);
                if (!prevAlive) {
                    applyGameSettings();
                }
                break;
            case TOURNAMENT_LEVEL_CHANGED:
                InfoOnTableEntryVo.LevelVo lvl = (InfoOnTableEntryVo.LevelVo) eventData;
                trnyLowStake = lvl.getLowStake();
                trnyHighStake = lvl.getHighStake();
                break;
            default:
                return;
        }
    }

		/**
		 * Blind offer from the server. If the user's auto post-blind is TRUE (null counts as off)
		 * and the server has not disabled it, the blind is posted at once with the seat, the
		 * helper's auto mode is confirmed, and the machine goes to the software-fold state.
		 * Otherwise the offer is shown. Auto muck is pushed in the same call when it is enabled
		 * and not disabled at the server.
		 */
		@Override
		public void onPGBReceivedBlindsOffer(PGTableTurnOptionHelper helper, final PGTableTurnOptionHelper.PostBlindOffer offer) {
			synchronized (guard) {
				// Callbacks from any helper other than this instance's own are ignored.
				if(turnOptionHelper != helper)
					return;
				
				if (!autoPostBlindDisabledAtServer && Boolean.TRUE.equals(gameSettingsVo.isAutoPostBlind())) {
					turnOptionHelper.acceptPostBlind(offer, lastSeenPlayerState.playerSeatPos, true);
					turnOptionHelper.setAutoPostBlindMode(true);
					switchToState(activeState, new SoftwareFoldProposalState());
				} else {
					switchToState(activeState, new BlindProposalState(offer));
				}

				if (!autoMuckBlindDisabledAtServer && gameSettingsVo.isAutoMuck()) {
					turnOptionHelper.setAutoMuckMode(true);
				}
			}
		}

		/**
		 * Auto-option offer, shown only when auto-check is off; with auto-check on, the following
		 * turn offer checks or folds by itself.
		 */
		@Override
		public void onPGReceivedAutoOptionSetOffer(PGTableTurnOptionHelper helper, final PGTableTurnOptionHelper.AutoOptionsOffer offer) {
			synchronized (guard) {
				if(turnOptionHelper != helper)
					return;
				
				if(!autoCheckMode) {
					switchToState(activeState, new AutoOptionsProposalState(offer));
				} /* otherwise autoCheckMode do it itself */
			}
		}

		/**
		 * Real turn offer. Any preselection from an active auto-option state is carried into the
		 * new turn state, which may act on it immediately.
		 */
		@Override
		public void onPGReceivedOptionSetOffer(PGTableTurnOptionHelper helper,	final PGTableTurnOptionHelper.OptionsOffer offer) {

            synchronized (guard) {
                if(turnOptionHelper != helper)
                    return;
                PokerAutoOption selectedOption = activeState != null && activeState.getClass() == AutoOptionsProposalState.class
                        ? ((AutoOptionsProposalState)activeState).getSelectedOption() : null;
                switchToState(activeState, new TurnActionProposalState(offer, selectedOption));
            }

		}

		/**
		 * The server's auto post-blind status is recorded only while seated. Off marks it as
		 * disabled, so local settings are not pushed until a blind is accepted manually or a full
		 * reset happens.
		 */
		@Override
		public void onPGReceivedAutoPostBlindStatus(PGTableTurnOptionHelper helper, boolean autoBlindOn) {
            synchronized (guard) {
                if(turnOptionHelper != helper)
                    return;
                if(lastSeenPlayerState != null && lastSeenPlayerState.playerSeatPos >= 0) {
                    autoPostBlindDisabledAtServer = !autoBlindOn;
                }
            }
		}

		@Override
		public void onPGReceivedShowCardsOptions(PGTableTurnOptionHelper helper, boolean isShowDown) {
		}

    /**
     * Records the bet for tracking, then sends the decision to the server through the helper.
     * Every path in this file that answers a turn offer goes through here.
     */
    private void acceptOffer(PGTableTurnOptionHelper.OptionsOffer offer, ActionType actionType, long amount) {
        Tracker.trackBet(actionType, tableInfo.currencyCode, amount, tableInfo.moneyType);
        turnOptionHelper.acceptOffer(offer, actionType, amount);
    }

}

/*
 * Keeps a compact mini view of a poker table in step with table events that arrive through the
 * adapter overrides. Each server seat index is mapped to a view position by a TableRotation built
 * around the local player's seat. Each seat gets one drawable from SeatDrawableSetup, and the
 * whole array is pushed to IMiniTableView together with the active seat's view position. Own
 * cards, status text and a single fold button go through IMiniTableViewContainer, and onFoldClick
 * answers whichever proposal is bound to that button. setupTable must run before any seat event,
 * because it creates the drawable array and the rotator that makeTableEmpty nulls.
 */
package com.zenrino.poker.table.ui.minitable;

import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayAutoOptionsProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlaySoftwareFoldProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayTurnOptionsProposal;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.impl.TableViewContainerAdapter;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.utils.TableRotation;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.lang.reflect.Array;
import java.util.Date;

/**
 * D is the seat drawable type supplied by the view. No drawable is created here; each slot only
 * ever holds one of the instances from SeatDrawableSetup, or null.
 */
public class MiniTableState<D> extends TableViewContainerAdapter {

    /**
     * The proposal bound to the fold button. It is compared by reference to skip redundant button
     * updates, and onFoldClick does nothing while it is null.
     */
    ITableActionProposal activeFoldProposal;
    /**
     * Last betting round from setPokerRound. getDrawableForSeat shows blind drawables only when
     * this is PREFLOP.
     */
    private PokerBettingRound mRound;
    private IMiniTableView<D> tableView;

    /**
     * Indexed by view position, not by server seat, and holds null for empty seats. It is created
     * by setupTable and nulled by makeTableEmpty.
     */
    private D[] seatDrawables;
    /**
     * Server seat of the local player. It becomes -1 when that player is removed, and while it is
     * -1 most pushes to the view are skipped.
     */
    private int ownSeat;
    private int tableSize;
    /**
     * Server seat whose turn it is. It is converted through the rotator before it reaches the
     * view, so -1 must not be passed to getViewPlaceHolder.
     */
    private int activeSeat;


    private SeatDrawableSetup<D> drawableSetup;
    private TableRotation rotator;
    /**
     * The seat the current rotator was built for. Comparing it with ownSeat avoids rebuilding the
     * rotation on every event.
     */
    private int tableRotationSeat;
    private Object tag;
    private int mDealerSeat = -1;
    private IMiniTableViewContainer container;


    /**
     * Both stay -1 until setSbBbSeats is called. They only matter for getDrawableForSeat calls
     * that carry a real seat index.
     */
    private int mSbSeat = -1, mBbSeat = -1;

    /**
     * Defaults to hold'em. SHORT_DECK suppresses the blind seat drawables.
     */
    private PokerGameType mPokerGameType = PokerGameType.TEXAS_HOLDEM;
    private PokerGameType gameType;

    /**
     * A null argument leaves the previous game type in place.
     */
    public void setPokerGameType(PokerGameType pokerGameType) {
        if (pokerGameType != null) {
            mPokerGameType = pokerGameType;
        }
    }

    /**
     * When true, every fold button setup ends by replacing the fold button with a close button.
     */
    boolean isCasinoEnable = false;

    /**
     * The state registers itself with the container before the view is stored. The drawable set is
     * fetched once here and reused for the life of the state.
     */
    public MiniTableState(IMiniTableViewContainer container, IMiniTableView<D> tableView) {
        this.container = container;
        this.container.setState(this);
        this.tableView = tableView;
        this.drawableSetup = tableView.getDrawableSetup();
    }

    @Override
    public void makeTableEmpty() {
        tableSize = -1;
        activeSeat = -1;
        rotator = null;
        seatDrawables = null;
        container.setOwnCards(null, false);
        // Passing null clears activeFoldProposal and shows the no-fold button, or the close button
        // when casino mode is on.
        internalSetupFoldButtonWithProposal(null);
        container.setDMPlayerStatusText();
        container.setPlayerStatusText(null);
        // All -1 arguments stop the deal-making progress bar.
        tableView.dmAnimateProgressBar(-1, -1, -1);
    }

    @Override
    public void setupTable(int size, int rotationSeat, String gameType, TableContainerConfig containerConfig, TableFeltConfig tableFeltConfig, PokerSoundPlayer soundPlayer,boolean isFourRecognizeType, String tableTypeIdentifier, String variation, PokerGameType pokerGameType) {
        makeTableEmpty();
        tableSize = size;
        // D is erased at runtime, so the array element type is taken from the idle drawable's
        // class, which must not be null. A size of 6 gives six slots, all null.
        seatDrawables = (D[]) Array.newInstance(drawableSetup.drawableIdleSeat.getClass(), tableSize);


        tableView.setTableSize(tableSize);
        tableRotationSeat = rotationSeat;
        // This rotation is provisional. bulkSetData and addPlayer rebuild it around the local
        // player's seat once that seat is known.
        rotator = TableRotation.RotationForPlayerMini(tableSize, rotationSeat);

        updateTableSettings(isFourRecognizeType);
        container.setMiniTableIdentifier(tableTypeIdentifier);
        this.gameType = pokerGameType;
    }

    @Override
    public void updateTableSettings(boolean isFourColorDeck) {
        container.setFourColorDeck(isFourColorDeck);
    }

    @Override
    public void bulkSetData(SeatData[] seats, String handId, Card[] commCards, PokerLong pot, PokerLong uncalled, SidePotPokerLong[] sidepots, int ownSeat, int dealerSeat, int activeSeat, HandStrength strongHand, ITableActionProposal[] proposals, IGameTableEntry gameTableEntry) {


        this.ownSeat = ownSeat;
        this.activeSeat = activeSeat;
        mDealerSeat = dealerSeat;

        // Rebuilding the rotator keeps the local player at the same view position. Example: with
        // size 6 and rotation seat 0, a snapshot with ownSeat 4 rebuilds the rotation for seat 4.
        if (this.ownSeat != -1) {
            if (tableRotationSeat != this.ownSeat) {
                tableRotationSeat = ownSeat;
                rotator = TableRotation.RotationForPlayerMini(tableSize, ownSeat);
            }
        }
        // The real seat index is passed so that dealer and blind seats get their own drawables.
        for (int i = 0; i < seats.length; i++) {
            seatDrawables[rotator.getViewPlaceHolder(i)] = getDrawableForSeat(i, seats[i], null);
        }
        // With no own seat, the view receives -1 and null and shows no seats.
        if (this.ownSeat < 0) {
            tableView.setPlayerData(-1, null);
        } else {
            tableView.setPlayerData(rotator.getViewPlaceHolder(this.activeSeat), seatDrawables);
            // Pocket cards are shown only while seated in. Otherwise this call leaves them
            // untouched, and setPlayerState below may clear them.
            if (seats[this.ownSeat].playerState.simplified() == PlayerState.SIT_IN) {
                container.setOwnCards(seats[this.ownSeat].pocketCards, false);
            }
            // Reuses setPlayerState to redraw the own slot and set the folded or away status text.
            setPlayerState(seats, this.ownSeat);
        }
        // Proposals are applied last, so the timer bar and the fold button match the snapshot.
        proposeUserAction(proposals);
    }

    @Override
    public void addPlayer(SeatData[] seats, int seat, boolean ownPlayer) {
        if (ownPlayer) {
            ownSeat = seat;
            if (tableRotationSeat != ownSeat) {
                tableRotationSeat = ownSeat;
                rotator = TableRotation.RotationForPlayerMini(tableSize, ownSeat);
                for (int i = 0; i < seats.length; i++) {
                    seatDrawables[rotator.getViewPlaceHolder(i)] = getDrawableForSeat(i, seats[i], null);
                }
            } else {
                // Seat -1 disables the dealer and blind seat checks, so this slot gets a plain
                // turn or away drawable.
                seatDrawables[rotator.getViewPlaceHolder(seat)] = getDrawableForSeat(-1, seats[seat], null);
            }
            tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
            // The flag is true when the local player has folded, so folded cards are passed with
            // faceDown set.
            container.setOwnCards(seats[ownSeat].pocketCards, seats[ownSeat].playerState.simplified() == PlayerState.FOLDED);
        } else {
            seatDrawables[rotator.getViewPlaceHolder(seat)] = getDrawableForSeat(-1, seats[seat], null);
        }
    }

    @Override
    public void removePlayer(SeatData[] seats, int seat) {
        seatDrawables[rotator.getViewPlaceHolder(seat)] = null;
        if (seat == ownSeat) {
            ownSeat = -1;
            tableView.setPlayerData(-1, null);
            container.setOwnCards(null, false);
        } else {
            if (ownSeat != -1) {
                tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
            }
        }

    }

    @Override
    public void setSbBbSeats(int sbSeat, int bbSeat) {
        mSbSeat = sbSeat;
        mBbSeat = bbSeat;
    }

    @Override
    public void setBlindType(PokerBlindType blindType, int seat, SeatData[] seats) {
        // The blind type from this call takes the place of the stored blind seats. It yields the
        // blind drawable only preflop and outside short deck.
        seatDrawables[rotator.getViewPlaceHolder(seat)] = getDrawableForSeat(-1, seats[seat], blindType);
        tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
    }

    @Override
    public void endRound(SeatData[] seats, PokerLong totalPot, PokerLong uncalled, SidePotPokerLong[] sidepots) {
        // The view is pushed once per seat, so it receives the array several times while it is
        // still partly updated.
        for (int i = 0; i < seats.length; i++) {
            seatDrawables[rotator.getViewPlaceHolder(i)] = getDrawableForSeat(i, seats[i], null);
            tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
        }
    }

    @Override
    public void setPokerRound(PokerBettingRound round, int dealerSeat) {
        mDealerSeat = dealerSeat;
        mRound = round;
    }

    @Override
    public void setPlayerState(SeatData[] seats, int seat) {
        seatDrawables[rotator.getViewPlaceHolder(seat)] = getDrawableForSeat(-1, seats[seat], null);
        if (ownSeat != -1) {
            tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
            if (seat == ownSeat) {
                // Folded and away both clear the own cards. Any other state clears the status text
                // and leaves the cards as they are.
                if (seats[ownSeat].playerState.simplified() == PlayerState.FOLDED) {
                    container.setPlayerStatusText(ResourcesManager.getString(RR_basepokerapp.string.table_player_state_folded));
                    container.setOwnCards(null, false);
                } else if (seats[ownSeat].playerState.simplified() == PlayerState.SIT_OUT) {
                    container.setPlayerStatusText(ResourcesManager.getString(RR_basepokerapp.string.table_player_state_away));
                    container.setOwnCards(null, false);
                } else {
                    container.setPlayerStatusText(null);

                }
            }
        }
    }

    @Override
    public void setActiveSeat(SeatData[] seats, int seat) {
        activeSeat = seat;
        if (ownSeat != -1) {
            tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
        }
    }

    @Override
    public void startHand(SeatData[] seats, String handId, int dealerSeat) {
        // A dealer seat of -1 keeps the previous dealer and skips the redraw.
        if (dealerSeat != -1) {
            mDealerSeat = dealerSeat;
            for (int i = 0; i < seats.length; i++) {
                seatDrawables[rotator.getViewPlaceHolder(i)] = getDrawableForSeat(i, seats[i], null);
                tableView.setPlayerData(rotator.getViewPlaceHolder(activeSeat), seatDrawables);
            }
        }

        if (ownSeat != -1) {
            // Own cards are hidden at hand start until setPocketsCards delivers the new ones.
            container.setOwnCards(null, false);
        }
    }

    @Override
    public void setPocketsCards(SeatData[] seats) {
        if (ownSeat != -1) {
            if (seats[ownSeat].playerState.simplified() == PlayerState.SIT_IN) {
                container.setOwnCards(seats[ownSeat].pocketCards, false);
            } else {
                container.setOwnCards(null, false);
            }
        }
    }

    @Override
    public void exhibitCards(Card[][] exhibitedCards) {
        if (ownSeat != -1) {
            container.setOwnCards(exhibitedCards[ownSeat], false);
        }
    }

    @Override
    public void endHand(SeatData[] seats) {
        if (ownSeat != -1) {
            container.setOwnCards(null, false);
        }
    }


    /**
     * Picks the drawable for one seat. Example: with a real seat 3 where mDealerSeat is 3 and the
     * player is seated in, the result is the dealer drawable. Seat 1 as small blind in PREFLOP
     * hold'em gets the blind drawable, but on the FLOP it gets the turn drawable. A seated-out
     * non-dealer gets the away drawable. A seat of -1 never matches the dealer or the stored blind
     * seats.
     */
    private D getDrawableForSeat(int seat, SeatData data, PokerBlindType pokerBlindType) {
        D result;
        // A missing player, or one not in the game, leaves the slot null, which the view treats as
        // empty.
        if (data == null || data.playerState.simplified() == PlayerState.SNGJP_NOT_IN_GAME) {
            result = null;
        } else if (data.playerState.simplified() == PlayerState.SIT_IN) {
            if (seat != -1 && seat == mDealerSeat) {
                result = drawableSetup.drawableDealerSeat;
            } else {
                if (data.playerState.simplified() == PlayerState.FOLDED) {
                    result = drawableSetup.drawableAwaySeat;
                } else if (mRound == PokerBettingRound.PREFLOP && mPokerGameType != PokerGameType.SHORT_DECK) {
                    // An explicit blind type from setBlindType wins. Otherwise the real seat index
                    // is compared with the stored blind seats.
                    if (pokerBlindType != null && (pokerBlindType == PokerBlindType.BLIND_TYPE_SMALL || pokerBlindType == PokerBlindType.BLIND_TYPE_BIG)) {
                        result = drawableSetup.drawableSbBbSeat;
                    } else {
                        result = (seat != -1 && (seat == mSbSeat || seat == mBbSeat)) ? drawableSetup.drawableSbBbSeat : drawableSetup.drawableTurnToAct;

                    }
                } else {
                    result = drawableSetup.drawableTurnToAct;
                }
            }
        } else {
            if (seat != -1 && seat == mDealerSeat) {
                result = drawableSetup.drawableDealerSeat;
            } else {
                result = drawableSetup.drawableAwaySeat;
            }
        }
        return result;
    }

    /**
     * The timed proposal currently driving the progress bar. It is compared by reference, so the
     * bar restarts only when a different proposal arrives.
     */
    ITableActionProposal.ITimerData activeProposalWithTimeData;

    @Override
    public void proposeUserAction(ITableActionProposal[] proposals) {
        ITableActionProposal.ITimerData data = (ITableActionProposal.ITimerData) TableProposalUtils.findProposalFromList(TableProposalUtils.PROPOSAL_WITH_TIMER, proposals);
        if (data != activeProposalWithTimeData) {
            activeProposalWithTimeData = data;
            if (activeProposalWithTimeData == null) {
                tableView.animateProgressBar(-1, -1);
            } else {
                tableView.animateProgressBar(activeProposalWithTimeData.getGeneratedAt(), activeProposalWithTimeData.getExpiredAt());
            }
        }
        setupFoldButtonWithProposal(proposals);
    }

    /**
     * Enabling shows the close button at once. Disabling does not bring the fold button back until
     * the next fold button setup.
     */
    public void setCasinoCloseButton(boolean enable) {
        isCasinoEnable = enable;
        if ((container != null) && isCasinoEnable) {
            container.miniTableSetupFoldButton(true, null, ResourcesManager.getString(RR_basepokerapp.string.mtt_reentry_dialog_close_button), false);
        }
    }

    /**
     * Skips the button update when the same proposal instance is still active, or when both the
     * old and new proposals are null.
     */
    private void setupFoldButtonWithProposal(ITableActionProposal[] proposals) {
        ITableActionProposal proposal = TableProposalUtils.findProposalFromList(TableProposalUtils.PROPOSAL_MINITABLE_SWIPE_TO_FOLD, proposals);
        if (activeFoldProposal == proposal) {
            return;
        }
        internalSetupFoldButtonWithProposal(proposal);
    }

    /**
     * Binds the proposal and configures the fold button. For example, an auto-options proposal
     * with FOLD offered and selected gives a present, active fold button, while no usable fold
     * option gives the no-fold button.
     */
    private void internalSetupFoldButtonWithProposal(ITableActionProposal proposal) {
        this.activeFoldProposal = proposal;
        boolean foldPresent = false;
        TableActionProposalType type = activeFoldProposal != null ? activeFoldProposal.getType() : null;
        if (type == TableActionProposalType.POKER_ACTION) {
            TableActionGamePlayTurnOptionsProposal p = (TableActionGamePlayTurnOptionsProposal) activeFoldProposal;
            // Options are indexed by ActionType ordinal, and a non-null entry means fold is
            // offered.
            if (p.getOptions()[ActionType.FOLD.ordinal()] != null) {
                foldPresent = true;
                container.miniTableSetupFoldButton(true, null, ResourcesManager.getString(RR_basepokerapp.string.table_action_fold), false);
            }
        } else if (type == TableActionProposalType.POKER_AUTO_OPTIONS) {
            TableActionGamePlayAutoOptionsProposal p = (TableActionGamePlayAutoOptionsProposal) activeFoldProposal;
            // FORWARD_FOLD is checked first and is shown without a toggle state. The FOLD button's
            // active flag shows whether FOLD is already selected.
            if (p.getOptions()[PokerAutoOption.FORWARD_FOLD.ordinal()] != null) {
                foldPresent = true;
                container.miniTableSetupFoldButton(true, null, ResourcesManager.getString(RR_basepokerapp.string.table_action_fold), false);
            } else if (p.getOptions()[PokerAutoOption.FOLD.ordinal()] != null) {
                foldPresent = true;
                container.miniTableSetupFoldButton(true, p.getSelected() == PokerAutoOption.FOLD, ResourcesManager.getString(RR_basepokerapp.string.table_action_fold), false);
            }
        } else if (type == TableActionProposalType.POKER_SOFTWARE_AUTO_FOLD) {
            TableActionGamePlaySoftwareFoldProposal p = (TableActionGamePlaySoftwareFoldProposal) activeFoldProposal;
            foldPresent = true;
            container.miniTableSetupFoldButton(true, p.isActivated(), ResourcesManager.getString(RR_basepokerapp.string.table_action_fold), false);
        }
        if (!foldPresent) {
            container.miniTableSetupFoldButton(false, null, ResourcesManager.getString(RR_basepokerapp.string.minitable_action_no_fold), false);
        }
        // Applied last so that casino mode always overrides whatever fold button was set above.
        if ((container != null) && isCasinoEnable) {
            container.miniTableSetupFoldButton(true, null, ResourcesManager.getString(RR_basepokerapp.string.mtt_reentry_dialog_close_button), false);
        }
    }

    /**
     * Answers the bound proposal through its own response listener. The auto-option and software
     * fold cases toggle their state instead of acting once.
     */
    public void onFoldClick() {
        if (activeFoldProposal == null) {
            return;
        }
        TableActionProposalType type = activeFoldProposal.getType();
        if (type == TableActionProposalType.POKER_ACTION) {
            TableActionGamePlayTurnOptionsProposal p = (TableActionGamePlayTurnOptionsProposal) activeFoldProposal;
            // The fold amount comes from the offered fold option's own value.
            ITableActionResponse response = p.makeResponse(ActionType.FOLD, true, p.getOptions()[ActionType.FOLD.ordinal()].longValue());
            p.getResponseListener().handleTableActionResponse(response);
        } else if (type == TableActionProposalType.POKER_AUTO_OPTIONS) {
            TableActionGamePlayAutoOptionsProposal p = (TableActionGamePlayAutoOptionsProposal) activeFoldProposal;
            PokerAutoOption typeToActivate = p.getOptions()[PokerAutoOption.FORWARD_FOLD.ordinal()] != null ? PokerAutoOption.FORWARD_FOLD
                    : p.getOptions()[PokerAutoOption.FOLD.ordinal()] != null ? PokerAutoOption.FOLD : null;


            // Clicking an already selected option sends null to deselect it. Example: with FOLD
            // offered and selected, the response is made from null; when it is not selected, the
            // response is made from FOLD.
            ITableActionResponse response = p.makeResponse(p.getSelected() == typeToActivate ? null : typeToActivate);
            p.getResponseListener().handleTableActionResponse(response);
        } else if (type == TableActionProposalType.POKER_SOFTWARE_AUTO_FOLD) {
            TableActionGamePlaySoftwareFoldProposal p = (TableActionGamePlaySoftwareFoldProposal) activeFoldProposal;

            // Sends the opposite of the current activation, so each click toggles software
            // auto-fold.
            ITableActionResponse response = p.makeResponse(!p.isActivated());
            p.getResponseListener().handleTableActionResponse(response);
        }
    }

    @Override
    public void dealMakingDetailsReceived(DealMakingDetailsVo dealMakingDetailsVo, ITableActionProposal[] tableActionProposals) {
        container.setDMPlayerStatusText();
        Date tournamentStartTime = new Date();
        tournamentStartTime.setTime(dealMakingDetailsVo.getDealMakingTime() * 1000L);
        long breakTime = tournamentStartTime.getTime();
        long millis30 = 30 * 60 * 1000L; // thirty minutes
        long timeBefore30Min = breakTime - millis30;
        tableView.dmAnimateProgressBar(timeBefore30Min, breakTime, dealMakingDetailsVo.getBaseMessagesHandler().localTimeToServer(System.currentTimeMillis()));
        container.setPlayerDealMakingTimeText(ResourcesManager.getString(RR_basepokerapp.string.dm_deal_making), dealMakingDetailsVo.getBaseMessagesHandler().localTimeToServer(System.currentTimeMillis()), breakTime, dealMakingDetailsVo);
        // Seats are hidden and the fold button is removed while a deal is being offered.
        tableView.setPlayerData(-1, null);
        container.miniTableSetupFoldButton(false, null, "", true);
    }

    @Override
    public void dealMakingVetoed() {
        // Each deal-making end callback defers to the adapter first, then stops the deal bar and
        // resets the status text.
        super.dealMakingVetoed();
        tableView.dmAnimateProgressBar(-1, -1, -1);
        container.setDMPlayerStatusText();
    }

    @Override
    public void dealMakingClose() {
        super.dealMakingClose();
        tableView.dmAnimateProgressBar(-1, -1, -1);
        container.setDMPlayerStatusText();
    }

    @Override
    public void dealMakingGameToContinue() {
        super.dealMakingGameToContinue();
        tableView.dmAnimateProgressBar(-1, -1, -1);
        container.setDMPlayerStatusText();
    }

    @Override
    public void dealMakingPayoutVetoed(DealMakingDetailsVo detailsVo) {
        super.dealMakingPayoutVetoed(detailsVo);
        tableView.dmAnimateProgressBar(-1, -1, -1);
        container.setDMPlayerStatusText();

    }

    @Override
    public void dealMakingSubmitFailure() {
        super.dealMakingSubmitFailure();
        tableView.dmAnimateProgressBar(-1, -1, -1);
        container.setDMPlayerStatusText();
    }

    @Override
    public void dealMakingTimeOut() {
        super.dealMakingTimeOut();
        tableView.dmAnimateProgressBar(-1, -1, -1);
        container.setDMPlayerStatusText();
    }

    public IMiniTableViewContainer getContainer() {
        return container;
    }

    /**
     * Drawable set supplied by the view. drawableIdleSeat must be non-null, because setupTable
     * uses its class to create the seat array.
     */
    public static class SeatDrawableSetup<D> {
        D drawableDealerSeat;
        D drawableSbBbSeat;
        D drawableTurnToAct;
        D drawableAwaySeat;
        D drawableIdleSeat;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Host for the mini table's text, own cards and fold button. In this class, a null active flag
     * is passed to miniTableSetupFoldButton wherever no toggle state applies.
     */
    public interface IMiniTableViewContainer {
        public void setPlayerStatusText(String text);

        public void setDMPlayerStatusText();

        public void setPlayerDealMakingTimeText(String message, long currentTime, long tournamentStartTime, DealMakingDetailsVo vo);

        public void setOwnCards(Card[] pocketCards, boolean faceDown);

        public void setCasinoWebIcon(boolean visible, int icon);

        public void setFourColorDeck(boolean enabled);

        public void setMiniTableIdentifier(String tableTypeIdentifier);

        public void miniTableSetupFoldButton(boolean present, Boolean active, String text, boolean visible);

        public void setState(MiniTableState state);
    }

    /**
     * Renders the seat drawables. setPlayerData(-1, null) clears the seats, and -1 bounds stop the
     * progress bars.
     */
    public interface IMiniTableView<D> {
        public void setTableSize(int size);

        public void setPlayerData(int activeSeatIndex, D[] seatsBitmap);

        public void animateProgressBar(long fromTime, long toTime);

        public void dmAnimateProgressBar(long fromTime, long toTime, long currentTime);

        public SeatDrawableSetup<D> getDrawableSetup();
    }

}

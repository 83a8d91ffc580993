package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.factories.impl.BaseAppPrimitiveFactory;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayIamBackProposal;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.common.proposals.pg.PGTableSitoutHelper;
import com.zenrino.poker.common.proposals.state.vo.TableInfoSitInOutButtonVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class TableActionGameplayIAmBackProposalState extends BaseTableActionProposalState implements PGTableSitoutHelper.Listener {

    /**
     * Where the player stands in the sit in/out flow; the _PENDING modes mark a request whose
     * effect comes later, and SIT_OUT_BUYIN_PENDING waits for a buy-more-chips result.
     */
    private static enum ProposalMode {
        AUTO_CHECK,
        SIT_IN,
        SIT_OUT,
        SIT_OUT_PENDING,
        SIT_OUT_NO_MONEY,
        SIT_OUT_BUYIN_PENDING,
        SIT_IN_PENDING,
    }

    /**
     * Told when the player changes sit-out through the button or the proposal, and only when
     * isUniversalSitOutEnabled is set; externalSetSitoutState never reaches it.
     */
    @SuppressWarnings("UnusedDeclaration")
    public interface Listener {
        void onUserTriggeredSitoutChange(TableActionGameplayIAmBackProposalState proposalState, boolean isSitOut);
    }

    public static final String STATE_ID = "TableActionGameplayRingSitoutState";

    /**
     * Chooses the helper request: auto-post-blind-and-fold in tournaments, sit-out-next-hand at
     * ring tables; helper callbacks of the other kind are ignored.
     */
    private final boolean tournamentMode;

    /**
     * Last button config sent to the center, kept so an equal config is not sent twice.
     */
    private TableInfoSitInOutButtonVo activeSitInOutButtonsConfig;

    private final PGTableSitoutHelper sitoutHelper;
    private final boolean isUniversalSitOutEnabled;

    /**
     * The proposal currently put in the center; handleProposalResponse matches responses against
     * it by identity.
     */
    private TableActionGamePlayIamBackProposal activeProposal;
    private Listener listener;
    /**
     * Null until a status with a seat arrives, and again after a reset or a negative seat
     * position.
     */
    private PlayerState playerState = null;

    /**
     * Changed in updateProposalState and in the reset paths of handleEvent; handleUserAction
     * compares against it to drop repeated requests.
     */
    private ProposalMode proposalMode;

    public TableActionGameplayIAmBackProposalState(AppContext appContext, Object grandLock, TableActionProposalCenter proposalCenter, BaseMessageHandlerList handlerList,
                                                   boolean tournamentMode, Listener listener) {
        super(STATE_ID, appContext, grandLock, proposalCenter, handlerList);

        // Event types this state listens for; the switch in handleEvent has a case for each of
        // these eight.
        eventMask = TableProposalEventType.mask(
                TableProposalEventType.RESET_ALL_DATA,

                TableProposalEventType.PLAYER_LATE_TO_ACT,
                TableProposalEventType.PLAYER_STATUS_CHANGED,

                TableProposalEventType.TABLE_END_HAND,
                TableProposalEventType.TABLE_START_HAND,

                TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED,
                TableProposalEventType.DM_DATA_CHANGED,
                TableProposalEventType.BUY_MORE_CHIPS_RESULT
        );

        this.tournamentMode = tournamentMode;

        this.listener = listener;

        // The helper sends sit-out requests over handlerList and calls back into this object;
        // onDetached removes it from handlerList again.
        sitoutHelper = new PGTableSitoutHelper(handlerList, this);

        // Brand setting read once; when on, sit in/out choices from the button or the proposal are
        // reported to the listener.
        isUniversalSitOutEnabled = ((BaseAppPrimitiveFactory) appContext.factoryClub().primitiveFactory()).getBrandCustomizationConfig().isUniversalSitoutEnabled();
    }

    @Override
    public void onDetached() {
        // Withdraws the proposal and the button config before the helper is unhooked.
        removeProposalIfAny();
        setSitInOutButtonConfig(null);

        handlerList.removeHandler(sitoutHelper);
    }

    /**
     * Sit in/out requested from outside the table UI; it follows the same rules as a button press
     * but never calls the listener back.
     */
    public void externalSetSitoutState(boolean isSitout) {
        handleUserAction(isSitout, false);
    }

    private void updateProposalState(ProposalMode mode) {
        ProposalMode prevMode = proposalMode;
        proposalMode = mode;

        // Without a seated player no proposal or button is kept, whatever mode was asked for, and
        // the mode is dropped.
        if (playerState == null) {
            // no player current hand
            proposalMode = null;
            removeProposalIfAny();
            setSitInOutButtonConfig(null);
            return;
        }

        switch (proposalMode) {
            case AUTO_CHECK:
            {
                String title = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back_hint_autocheck);
                // Each mode that shows a proposal builds a fresh one with type
                // POKER_SITOUT_IAM_BACK, the key removeProposalIfAny clears.
                activeProposal = new TableActionGamePlayIamBackProposal(getStateId(), TableActionProposalType.POKER_SITOUT_IAM_BACK, title, center);
                center.putCookedProposal(activeProposal.getType(), activeProposal);

                String sitBackStr = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back);
                setSitInOutButtonConfig(new TableInfoSitInOutButtonVo(sitBackStr, false));
                break;
            }
            case SIT_OUT:
            {
                String title = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back_hint);
                activeProposal = new TableActionGamePlayIamBackProposal(getStateId(), TableActionProposalType.POKER_SITOUT_IAM_BACK, title, center);
                center.putCookedProposal(activeProposal.getType(), activeProposal);

                String sitBackStr = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back);
                setSitInOutButtonConfig(new TableInfoSitInOutButtonVo(sitBackStr, false));

                break;
            }
            case SIT_OUT_PENDING:
            {
                removeProposalIfAny();

                String sitBackStr = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back);
                setSitInOutButtonConfig(new TableInfoSitInOutButtonVo(sitBackStr, false));

                break;
            }
            case SIT_OUT_NO_MONEY:
            {
                String title = ResourcesManager.getString(RR_basepokerapp.string.table_cashier_dialog_out_of_money_text);
                activeProposal = new TableActionGamePlayIamBackProposal(getStateId(), TableActionProposalType.POKER_SITOUT_IAM_BACK, title, center);
                center.putCookedProposal(activeProposal.getType(), activeProposal);

                String sitBackStr = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back);
                setSitInOutButtonConfig(new TableInfoSitInOutButtonVo(sitBackStr, false));
                break;
            }
            case SIT_OUT_BUYIN_PENDING:
            {
                // While the buy-in result is awaited neither proposal nor button is shown;
                // BUY_MORE_CHIPS_RESULT moves on from here.
                removeProposalIfAny();
                setSitInOutButtonConfig(null);
                break;
            }
            // Both sit-in modes offer the Sit out button so the player can leave again.
            case SIT_IN_PENDING:
            case SIT_IN:
            {
                removeProposalIfAny();

                String sitOutStr = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sit_out);
                setSitInOutButtonConfig(new TableInfoSitInOutButtonVo(sitOutStr, true));
            }
            break;
        }
    }

    /**
     * Clears the POKER_SITOUT_IAM_BACK slot only when this state put a proposal there; with none
     * it does nothing.
     */
    private void removeProposalIfAny() {
        if (activeProposal != null) {
            center.putCookedProposal(TableActionProposalType.POKER_SITOUT_IAM_BACK, null);
            activeProposal = null;
        }
    }

    @Override
    public void handleEvent(TableProposalEventType eventType, Object eventData) {
        if (log.isLoggableD())
            log.d("handleEvent " + eventType + ": " + eventData);

        switch (eventType) {
            case RESET_ALL_DATA:
                // A full reset forgets the player and the proposal; the button config is left as
                // it was.
                playerState = null;
                proposalMode = null;
                removeProposalIfAny();
                break;
            case PLAYER_STATUS_CHANGED:
            {
                TableEventPlayerStateChangedVo eventVo = (TableEventPlayerStateChangedVo)eventData;

                // A negative seat position means the user has no seat, handled like a reset.
                if (eventVo.playerSeatPos < 0) {
                    playerState = null;
                    proposalMode = null;
                    removeProposalIfAny();
                    break;
                }

                // a fold while in autopost blind and fold mode keeps that mode
                if (playerState == PlayerState.AUTOPOST_BLIND_AND_FOLD && eventVo.playerState == PlayerState.FOLDED) {
                    playerState = PlayerState.AUTOPOST_BLIND_AND_FOLD;
                } else {
                    playerState = eventVo.playerState;
                }

                // Starts from the current mode so that a pending request survives a status update
                // that does not settle it.
                ProposalMode correctState = proposalMode;
                // Sat out or auto-posting and folding: auto-check is ended, then the mode becomes
                // SIT_OUT_NO_MONEY when sat out with an empty stack, otherwise SIT_OUT unless a
                // sit-in is pending. Example: status SIT_OUT with stack 0 gives SIT_OUT_NO_MONEY.
                if (playerState == PlayerState.AUTOPOST_BLIND_AND_FOLD || playerState.simplified() == PlayerState.SIT_OUT) {
                    if (proposalMode == ProposalMode.AUTO_CHECK) {
                        changeAutoCheckMode(false);
                        sitoutHelper.enableAutoCheckMode(false);
                    }
                    if (eventVo.stack.value == 0 && playerState.simplified() == PlayerState.SIT_OUT) {
                        correctState = ProposalMode.SIT_OUT_NO_MONEY;
                    } else {
                        if (proposalMode != ProposalMode.SIT_IN_PENDING) {
                            correctState = ProposalMode.SIT_OUT;
                        }
                    }
                } else if (proposalMode == ProposalMode.AUTO_CHECK && playerState.simplified() == PlayerState.FOLDED) {
                    correctState = ProposalMode.SIT_OUT;
                    changeAutoCheckMode(false);
                    sitoutHelper.enableAutoCheckMode(false);
                } else {
                    // Any other status counts as in play, except that a requested sit-out stays
                    // pending until a sat-out status arrives.
                    if (proposalMode != ProposalMode.SIT_OUT_PENDING) {
                        correctState = ProposalMode.SIT_IN;
                    }
                }
                updateProposalState(correctState);
            }
            break;

            case TABLE_START_HAND:
            case TABLE_END_HAND:
                // Auto-check ends at a hand boundary: it is switched off in the center and in the
                // helper, and the player is shown as sat out.
                if (proposalMode == ProposalMode.AUTO_CHECK) {
                    changeAutoCheckMode(false);
                    sitoutHelper.enableAutoCheckMode(false);
                    updateProposalState(ProposalMode.SIT_OUT);
                }
                break;

            case PLAYER_LATE_TO_ACT:
                // Being late to act switches to auto-check; a false value changes nothing.
                boolean isLate = (Boolean) eventData;
                if (isLate) {
                    updateProposalState(ProposalMode.AUTO_CHECK);
                    sitoutHelper.enableAutoCheckMode(true);
                }
                break;

            case INFO_SIT_IN_OUT_BUTTON_PRESSED:
                TableInfoSitInOutButtonVo.Response response = (TableInfoSitInOutButtonVo.Response) eventData;
                handleUserAction(response.isSitOut);
                break;

            case BUY_MORE_CHIPS_RESULT:
                // Acts only on a buy-in started from SIT_OUT_NO_MONEY: a positive result asks to
                // sit in next hand, zero or less returns to SIT_OUT. Example: 2000 gives
                // SIT_IN_PENDING, 0 gives SIT_OUT.
                Long buyinResult = (Long)eventData;
                if (proposalMode == ProposalMode.SIT_OUT_BUYIN_PENDING) {
                    if (buyinResult > 0) {
                        sitoutHelper.sitOutNextHand(false);
                        updateProposalState(ProposalMode.SIT_IN_PENDING);
                    } else {
                        updateProposalState(ProposalMode.SIT_OUT);
                    }
                }
                // no break

            case DM_DATA_CHANGED:
                // Non-null data clears any active proposal; a buy-more result falling through from
                // above is non-null here, so it also clears a proposal the SIT_OUT step has just
                // put.
                if (eventData != null) {
                    removeProposalIfAny();
                }
                break;
        }
    }

    private void setSitInOutButtonConfig(TableInfoSitInOutButtonVo vo) {
        if (activeSitInOutButtonsConfig != null || vo != null) {
            if (activeSitInOutButtonsConfig != null && activeSitInOutButtonsConfig.equals(vo)) {
                return;
            }

            activeSitInOutButtonsConfig = vo;
            center.handleEvent(this, TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON, activeSitInOutButtonsConfig);
        }
    }

    /**
     * Only informs the center; the helper is told separately through enableAutoCheckMode.
     */
    private void changeAutoCheckMode(boolean enable) {
        center.handleEvent(this, TableProposalEventType.UPDATE_AUTO_CHECK_MODE, enable);
    }

    /**
     * Maps a sit-out flag reported by the helper onto a mode: a sat-out player becomes SIT_OUT or
     * SIT_IN_PENDING, a player in play SIT_OUT_PENDING or SIT_IN, and no player gives null.
     * Auto-check is ended first in the center and the helper.
     */
    private void serverSitoutStateChanged(boolean isSitout) {
        // no player current hand
        ProposalMode mode = playerState == null ? null :
            playerState.simplified() == PlayerState.SIT_OUT ?
                    (isSitout ? ProposalMode.SIT_OUT : ProposalMode.SIT_IN_PENDING) :
                    (isSitout ? ProposalMode.SIT_OUT_PENDING : ProposalMode.SIT_IN);

        if (proposalMode == ProposalMode.AUTO_CHECK) {
            changeAutoCheckMode(false);
            sitoutHelper.enableAutoCheckMode(false);
        }
        updateProposalState(mode);
    }

    /**
     * Applies a sit in/out choice under grandLock, ignoring requests that match the current
     * direction, then passes it to sitoutHelper. The listener is read inside the lock but called
     * after it is released, and only when externalUserAction is true.
     */
    private void handleUserAction(boolean isSitout, boolean externalUserAction) {
        Listener listenerToNotify;
        //noinspection SynchronizeOnNonFinalField
        synchronized (grandLock) {
            if (isSitout) {
                // Already out, leaving, out of money, buying in or auto-checking: another sit-out
                // request changes nothing and is not passed on.
                if (proposalMode == ProposalMode.SIT_OUT || proposalMode == ProposalMode.SIT_OUT_PENDING ||
                    proposalMode == ProposalMode.SIT_OUT_NO_MONEY || proposalMode == ProposalMode.SIT_OUT_BUYIN_PENDING ||
                    proposalMode == ProposalMode.AUTO_CHECK)
                {
                    return;
                }

                updateProposalState(ProposalMode.SIT_OUT_PENDING);
            } else {
                // we don't handle same things twice
                if (proposalMode == ProposalMode.SIT_OUT_NO_MONEY) {
                    // Sitting in without chips opens the buy-in dialog instead; nothing reaches
                    // the helper until BUY_MORE_CHIPS_RESULT arrives.
                    updateProposalState(ProposalMode.SIT_OUT_BUYIN_PENDING);
                    center.handleEvent(this, TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG, null);
                    return;
                }

                if (proposalMode == ProposalMode.SIT_IN || proposalMode == ProposalMode.SIT_IN_PENDING) {
                    return;
                }

                // Leaving auto-check is shown as SIT_IN straight away, while other sat-out modes
                // go to SIT_IN_PENDING.
                if (proposalMode == ProposalMode.AUTO_CHECK) {
                    changeAutoCheckMode(false);
                    sitoutHelper.enableAutoCheckMode(false);
                    updateProposalState(ProposalMode.SIT_IN);
                } else {
                    updateProposalState(ProposalMode.SIT_IN_PENDING);
                }
            }

            if (tournamentMode) {
                sitoutHelper.sitOutAutoPostBlindAndFold(isSitout);
            } else {
                sitoutHelper.sitOutNextHand(isSitout);
            }

            listenerToNotify = listener;
        }

        if (externalUserAction && listenerToNotify != null) {
            listenerToNotify.onUserTriggeredSitoutChange(this, isSitout);
        }
    }

    private void handleUserAction(boolean isSitout) {
        handleUserAction(isSitout, isUniversalSitOutEnabled);
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        if (response.originalProposal() == activeProposal) {
            handleUserAction(false);
        }
    }

    @Override
    public void onPGSitoutAutoCheckOff(PGTableSitoutHelper helper) {
        //noinspection SynchronizeOnNonFinalField
        synchronized (grandLock) {
            // The helper turned auto-check off; the mode falls back to SIT_OUT or SIT_IN from
            // playerState, or null without a player, and enableAutoCheckMode is not called here.
            if (proposalMode == ProposalMode.AUTO_CHECK) {
                // no player current hand
                ProposalMode mode = playerState == null ? null : playerState.simplified() == PlayerState.SIT_OUT ? ProposalMode.SIT_OUT : ProposalMode.SIT_IN;

                changeAutoCheckMode(false);
                updateProposalState(mode);
            }
        }
    }

    @Override
    public void onPGSitoutNextHand(PGTableSitoutHelper helper, boolean sitout) {
        // Next-hand reports matter only at ring tables; the flag is passed back to
        // sitoutHelper.sitOutNextHand before serverSitoutStateChanged rebuilds the mode.
        if (tournamentMode) return;

        //noinspection SynchronizeOnNonFinalField
        synchronized (grandLock) {
            sitoutHelper.sitOutNextHand(sitout);
            serverSitoutStateChanged(sitout);
        }
    }

    @Override
    public void onPGSitoutNextBlind(PGTableSitoutHelper helper, boolean sitout) {
    }

    @Override
    public void onPGSitoutNextBigBlind(PGTableSitoutHelper helper, boolean sitout) {
    }

    @Override
    public void onPGSitoutAutoPostBlindAndFold(PGTableSitoutHelper helper, boolean sitout) {
        // Tournament counterpart of onPGSitoutNextHand, driven by the auto-post-blind-and-fold
        // flag.
        if (!tournamentMode) return;

        //noinspection SynchronizeOnNonFinalField
        synchronized (grandLock) {
            sitoutHelper.sitOutAutoPostBlindAndFold(sitout);
            serverSitoutStateChanged(sitout);
        }
    }

    @Override
    public void onPGSitoutAutoMuck(PGTableSitoutHelper helper, boolean sitout) {
        // Ignored at ring tables; in tournaments it only updates the helper and leaves the mode
        // alone.
        if (!tournamentMode) return;

        //noinspection SynchronizeOnNonFinalField
        synchronized (grandLock) {
            // Auto-muck is only kept in the helper; it is no sit-out change.
            sitoutHelper.sitOutAutoMuck(sitout);
        }
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {

    }
}

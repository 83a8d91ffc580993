/*
 * Shows the muck/show proposal when PGTableMuckShowHelper reports the offer. It removes the
 * proposal on the player's answer, when the deadline timer fires, or on detach. Every removal goes
 * through removeProposalIfAny, which resets the mode, clears the cooked proposal and cancels the
 * timer. Helper and timer callbacks take grandLock. In tournament mode, the helper's auto-muck
 * status is sent back to it as a click.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayMuckShowOptionsProposal;
import com.zenrino.poker.common.proposals.pg.PGTableMuckShowHelper;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.TimerUtils;

/**
 * Muck / show at showdown: when the server offers the choice, shows the muck and show buttons
 * until the offer's time-out, and sends the player's choice.
 */
public class TableActionGamePlayMuckShowOptionsProposalState extends BaseTableActionProposalState
        implements PGTableMuckShowHelper.Listner, TimerUtils.Callback {

    public static final String STATE_ID = "TableActionGamePlayMuckShowOptionsProposalState";

    /** What the offer shown lets the player do. */
    public enum ProposalModeMuck {
        MUCK_SHOW_CARDS,
        NONE
    }

    public interface Listener {
        void onUserTriggeredSitoutChange(TableActionGamePlayMuckShowOptionsProposalState state, boolean isSitOut);
    }

    private final boolean tournamentMode;
    private final Listener listener;
    private final PGTableMuckShowHelper muckShowHelper;
    private TableActionGamePlayMuckShowOptionsProposal activeProposal;
    /**
     * MUCK_SHOW_CARDS while an offer is shown; removeProposalIfAny sets it back to NONE.
     */
    private ProposalModeMuck proposalMode = ProposalModeMuck.NONE;
    /**
     * Timer for the current offer's deadline; onTimer compares against it so a timer left from an
     * earlier offer does nothing.
     */
    private TimerUtils.Cancelable timerRef;

    public TableActionGamePlayMuckShowOptionsProposalState(AppContext appContext, Object grandLock, TableActionProposalCenter center,
                                                           BaseMessageHandlerList handlerList, boolean tournamentMode, Listener listener) {
        super(STATE_ID, appContext, grandLock, center, handlerList);
        this.tournamentMode = tournamentMode;
        this.listener = listener;
        // Built once and kept for the state's life; onDetached takes it off the handler list.
        this.muckShowHelper = new PGTableMuckShowHelper(handlerList, this, center);
    }

    @Override
    public void onPGShowMuckOptionCards(PGTableMuckShowHelper helper, boolean show, long timeout) {
        synchronized (grandLock) {
            // A new offer first clears any offer shown and cancels its timer, so only one timer is
            // ever pending.
            removeProposalIfAny();
            proposalMode = ProposalModeMuck.MUCK_SHOW_CARDS;
            activeProposal = new TableActionGamePlayMuckShowOptionsProposal(getStateId(), TableActionProposalType.POKER_ACTION_MUCKSHOW, center);
            center.putCookedProposal(activeProposal.getType(), activeProposal);
            // A timeout of 0 or less schedules nothing, so the buttons stay until answered or
            // detached.
            if (timeout > 0) {
                // The deadline comes in server time and is turned into local time by the helper
                // before scheduling.
                timerRef = TimerUtils.scheduleAtMS(helper.serverTimeToLocal(timeout), false, this);
            }
        }
    }

    @Override
    public void onPGAutoMuckShowHandsStatus(PGTableMuckShowHelper helper, boolean status) {
        // Outside tournament mode the auto-muck status is ignored.
        if (!tournamentMode) {
            return;
        }
        synchronized (grandLock) {
            muckShowHelper.AutoMuckClick(status);
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Answers to a removed or replaced offer are dropped.
        if (activeProposal == null || response.originalProposal() != activeProposal) {
            return;
        }
        // Any response to this proposal must be its Response type, or the cast throws
        // ClassCastException.
        if (((TableActionGamePlayMuckShowOptionsProposal.Response) response).isShowSelected()) {
            muckShowHelper.showClicked();
        } else {
            muckShowHelper.muckClicked();
        }
        removeProposalIfAny();
    }

    @Override
    public void onTimer(TimerUtils.Cancelable timer) {
        synchronized (grandLock) {
            // Only the timer of the offer shown may remove it.
            if (timerRef != timer) {
                return;
            }
            timerRef = null;
            removeProposalIfAny();
        }
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
        // Deregisters from the center's muck-show listeners and the handler list, so no further
        // offers arrive.
        center.getmuckShowListener().remove(this);
        handlerList.removeHandler(muckShowHelper);
    }

    private void removeProposalIfAny() {
        proposalMode = ProposalModeMuck.NONE;
        if (activeProposal != null) {
            // The proposal is cleared from the center before the reference is dropped, since its
            // type is read from it.
            center.putCookedProposal(activeProposal.getType(), null);
            activeProposal = null;
        }
        if (timerRef != null) {
            timerRef.cancel();
            timerRef = null;
        }
    }
}

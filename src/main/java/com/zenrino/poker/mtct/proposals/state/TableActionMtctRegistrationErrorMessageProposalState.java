/*
 * Keeps one registration-error proposal in the center while attached and reports its dismissal to
 * the listener. The proposal is built on attach from the builder and bundle given at construction.
 * A dismissal withdraws it and then calls the listener. Detaching withdraws a pending proposal
 * without calling the listener, and any response after that is ignored.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRegistrationErrorMessageProposal;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;

/**
 * Shows a registration error on the table while attached and tells the listener once the player
 * has dismissed it.
 */
public class TableActionMtctRegistrationErrorMessageProposalState extends BaseTableActionProposalState {

    public interface Listener {
        void onRegistrationMessageDismissed(TableActionMtctRegistrationErrorMessageProposalState state);
    }

    private final PGMtctResponseErrorMessageBuilder messageBuilder;
    private final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle;
    private final Listener listener;
    private TableActionMtctRegistrationErrorMessageProposal proposal;

    public TableActionMtctRegistrationErrorMessageProposalState(AppContext appContext, Object guard, TableActionProposalCenter center,
            PGMtctResponseErrorMessageBuilder messageBuilder, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle, Listener listener) {
        super(TableActionMtctRegistrationErrorMessageProposalState.class.getSimpleName(), appContext, guard, center);
        this.messageBuilder = messageBuilder;
        this.messageBundle = messageBundle;
        this.listener = listener;
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        super.onAttached(center);
        // Null means not queued: never attached, detached, or dismissed. Attaching then builds and
        // queues a fresh proposal, while a second attach with one pending adds nothing.
        if (proposal == null) {
            // The center is passed as the response listener, so the dismissal returns through
            // handleProposalResponse.
            proposal = new TableActionMtctRegistrationErrorMessageProposal(stateId, messageBuilder, messageBundle, center);
            center.putCookedProposal(proposal.getType(), proposal);
        }
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        if (proposal == null || response.originalProposal() != proposal) {
            return;
        }
        // The proposal is withdrawn before the listener runs, so a listener that detaches this
        // state finds nothing left to remove.
        removeProposalIfAny();
        listener.onRegistrationMessageDismissed(this);
    }

    private void removeProposalIfAny() {
        if (proposal != null && center != null) {
            center.putCookedProposal(proposal.getType(), null);
        }
        proposal = null;
    }
}

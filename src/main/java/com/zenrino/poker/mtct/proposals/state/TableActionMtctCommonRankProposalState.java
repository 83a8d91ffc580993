/*
 * Wraps one rank proposal in the proposal-state life cycle. Attaching puts the proposal into the
 * center under its own type, and detaching or answering takes it out. A response counts only if it
 * refers to the held instance. The first valid answer clears the field and forwards the chosen
 * buy-in type and amount to the listener. Because the proposal comes only from the constructor, a
 * later attach after an answer or a detach queues nothing.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;

/**
 * Shows one rank dialog (generic, MTT re-entry, SNG replay or HU rematch) while attached and hands
 * the player's answer on: a buy-in type and amount, or a null type when the player declined.
 */
public class TableActionMtctCommonRankProposalState extends BaseTableActionProposalState {

    public interface Listener {
        void onRankProposalResponse(TableActionMtctCommonRankProposalState state, MtctBuyInType buyInType, long amount);
    }

    private TableActionMtctCommonRankProposal proposal;
    private final Listener listener;

    public TableActionMtctCommonRankProposalState(AppContext appContext, String stateId, Object guard,
            TableActionProposalCenter center, TableActionMtctCommonRankProposal proposal, Listener listener) {
        super(stateId, appContext, guard, center);
        this.proposal = proposal;
        this.listener = listener;
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        super.onAttached(center);
        if (proposal != null) {
            center.putCookedProposal(proposal.getType(), proposal);
        }
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Ignores foreign responses and any second answer, since the field is nulled on the first.
        if (proposal == null || response.originalProposal() != proposal) {
            return;
        }
        removeProposalIfAny();
        // The cast relies on the identity check above: only this proposal's responses get this
        // far.
        TableActionMtctCommonRankProposal.Response r = (TableActionMtctCommonRankProposal.Response) response;
        listener.onRankProposalResponse(this, r.getBuyInType(), r.getAmount());
    }

    private void removeProposalIfAny() {
        // center may be null before the first attach; the proposal is dropped either way.
        if (proposal != null && center != null) {
            center.putCookedProposal(proposal.getType(), null);
        }
        proposal = null;
    }
}

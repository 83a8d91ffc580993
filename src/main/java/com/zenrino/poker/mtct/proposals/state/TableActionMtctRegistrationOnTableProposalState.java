/*
 * Holds one on-table registration proposal built from the given MtctRegisterProposalVo and relays
 * the answer to the listener. Attach queues it under its own type. Detach withdraws it without
 * telling the listener. An answer withdraws it first, then passes the buy-in type, amount and
 * entered text to the listener. A cancel arrives by the same call, so the listener has to tell the
 * two apart by the buy-in type.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRegistrationOnTableProposal;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;

/**
 * Offers the registration (buy-in) dialog on the table, for a re-entry or the same Jackpot SNG
 * again, and hands on the player's choice: buy-in type, amount and the text entered (password or
 * code), or a null type when the player cancelled.
 */
public class TableActionMtctRegistrationOnTableProposalState extends BaseTableActionProposalState {

    public interface Listener {
        void onMtctBuyInResult(TableActionMtctRegistrationOnTableProposalState state, MtctBuyInType buyInType, long amount, String password);
    }

    private final MtctRegisterProposalVo registerProposalVo;
    private final Listener listener;
    private TableActionMtctRegistrationOnTableProposal proposal;

    public TableActionMtctRegistrationOnTableProposalState(AppContext appContext, Object guard, TableActionProposalCenter center,
            MtctRegisterProposalVo registerProposalVo, Listener listener) {
        super(TableActionMtctRegistrationOnTableProposalState.class.getSimpleName(), appContext, guard, center);
        this.registerProposalVo = registerProposalVo;
        this.listener = listener;
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        super.onAttached(center);
        // Null means not queued, either before the first attach or after a detach or answer; in
        // each case attaching builds a fresh proposal from the same vo. A repeat attach while one
        // is pending creates no duplicate.
        if (proposal == null) {
            proposal = new TableActionMtctRegistrationOnTableProposal(stateId, registerProposalVo, center);
            center.putCookedProposal(proposal.getType(), proposal);
        }
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Responses not made for the queued instance, including late ones after a detach, are
        // ignored.
        if (proposal == null || response.originalProposal() != proposal) {
            return;
        }
        removeProposalIfAny();
        // The cast relies on the identity check above: only the queued registration proposal's
        // responses get here.
        TableActionMtctRegistrationOnTableProposal.Response r = (TableActionMtctRegistrationOnTableProposal.Response) response;
        listener.onMtctBuyInResult(this, r.getBuyInType(), r.getAmount(), r.getPassword());
    }

    private void removeProposalIfAny() {
        if (proposal != null && center != null) {
            center.putCookedProposal(proposal.getType(), null);
        }
        proposal = null;
    }
}

/*
 * Connects buy-in proposals to the buy-in dialog. allocateDialogPresenter either feeds a new
 * proposal to the open buy-in presenter or creates one with this handler as its listener. The
 * presenter's callbacks then become responses that the active proposal builds and sends to its own
 * listener.
 */
package com.zenrino.poker.common.proposals.dialog.handlers;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.poker.common.proposals.dialog.ui.TableDialogGenericBuyInPresenter;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;

/**
 * Shows a buy-in proposal (take a seat, pool buy-in, buy more chips) as the buy-in dialog and
 * sends the chosen amount, the refill request or the cancel back to the proposal's listener. An
 * updated proposal (after a refill) updates the open dialog.
 */
public class TableDialogGenericBuyInHandler extends BaseTableDialogHandler<TableActionGenericBuyInProposal>
        implements TableDialogGenericBuyInPresenter.Listener {

    public TableDialogGenericBuyInHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
        super(dialogQueue, proposalType);
    }

    @Override
    protected IDialogPresenter allocateDialogPresenter(IDialogPresenter activePresenter, TableActionGenericBuyInProposal proposal) {
        // An open buy-in presenter is kept and given the new proposal, so an update such as a
        // refill changes the dialog already on screen rather than opening another.
        if (activePresenter instanceof TableDialogGenericBuyInPresenter) {
            ((TableDialogGenericBuyInPresenter) activePresenter).onNewProposal(proposal);
            return activePresenter;
        }
        // The new presenter is named after the handler's proposal type and reports back to this
        // handler.
        return new TableDialogGenericBuyInPresenter(type.name(), proposal, this);
    }

    @Override
    public void onBuyRefillClick(TableDialogGenericBuyInPresenter presenter) {
        // The callback is dropped when it comes from a presenter that is no longer active, or when
        // no proposal is active. This stops a stale dialog from answering a newer proposal.
        if (presenter == activePresenter && activeProposal != null) {
            activeProposal.getResponseListener().handleTableActionResponse(activeProposal.makeRefillResponse());
        }
    }

    @Override
    public void onBuyInResult(TableDialogGenericBuyInPresenter presenter, long buyInAmount, boolean sitOut) {
        // The same guard applies here. The proposal builds the response from the chosen amount and
        // sit-out flag, for example 500 with sitOut false.
        if (presenter == activePresenter && activeProposal != null) {
            activeProposal.getResponseListener().handleTableActionResponse(activeProposal.makeResponse(buyInAmount, sitOut));
        }
    }

    @Override
    public void onBuyInCanceled(TableDialogGenericBuyInPresenter presenter) {
        // A cancel gets the same guard, so closing an outdated dialog sends nothing.
        if (presenter == activePresenter && activeProposal != null) {
            activeProposal.getResponseListener().handleTableActionResponse(activeProposal.makeCancelResponse());
        }
    }
}

/*
 * Shows a reduce-funds dialog for a reduce-funds proposal and forwards the user's choice to the
 * proposal's response listener. When the base class passes in an earlier presenter, that dialog is
 * reused: it is fed the new proposal instead of being replaced. The handler is itself the
 * presenter's listener. Both of its callbacks answer only while the presenter is still active, and
 * both then dismiss the dialog.
 */
package com.zenrino.poker.common.proposals.dialog.handlers;

import com.zenrino.poker.common.proposals.cooked.TableActionReduceFundsProposal;
import com.zenrino.poker.common.proposals.dialog.ui.TableDialogReduceFundsPresenter;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;

public class TableDialogueReduceFundshandler extends BaseTableDialogHandler<TableActionReduceFundsProposal> implements TableDialogReduceFundsPresenter.Listener {

    public TableDialogueReduceFundshandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
        super(dialogQueue, proposalType);
    }

    @Override
    protected IDialogPresenter allocateDialogPresenter(IDialogPresenter previousPresenter, TableActionReduceFundsProposal proposal) {

        if (previousPresenter == null) {
            // The proposal id doubles as the presenter id.
            TableDialogReduceFundsPresenter presenter = new TableDialogReduceFundsPresenter(proposal.getProposalId(), proposal, this);
            return presenter;
        } else {
            // A non-null previous presenter must be a TableDialogReduceFundsPresenter, otherwise
            // the cast throws ClassCastException.
            TableDialogReduceFundsPresenter presenter = (TableDialogReduceFundsPresenter) previousPresenter;
            presenter.onNewProposal(proposal);
            return presenter;
        }
    }

    // Listener

    @Override
    public void onReduceFundsResult(TableDialogReduceFundsPresenter presenter, long amount, boolean close) {
        // A callback from a presenter that is no longer active sends nothing, but the dialog is
        // still dismissed below.
        if (presenter == activePresenter) {
            // Cleared before the response is sent, so a second callback from the same presenter
            // sends no second response.
            activePresenter = null;
            TableActionReduceFundsProposal.Response response = activeProposal.makeResponse(amount, close);
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
        presenter.dismiss();
    }

    @Override
    public void onReduceFundsCanceled(TableDialogReduceFundsPresenter presenter) {
        if (presenter == activePresenter) {
            activePresenter = null;
            // Cancelling produces a separate cancel response rather than a result carrying an
            // amount.
            TableActionReduceFundsProposal.Response response = activeProposal.makeCancelResponse();
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
        presenter.dismiss();
    }
}

/*
 * Shows an offer to post a blind as a panel with accept and cancel buttons and a text naming the
 * amount. The player's answer goes back through the proposal's response listener. Proposals are
 * stored, and a panel is taken from the provider only while one is attached. A null proposal
 * dismisses the panel, and every new proposal instance redraws it in full.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.blinds;

import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayPostBlindOfferProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

public class PokerActionPostBlindHandler implements PokerActionTableContainer.IHandler, IPokerActionPostBlindPanelView.Listener {

    TableActionGamePlayPostBlindOfferProposal activeProposal;
    IPokerActionPostBlindPanelView container;
    IPokerActionTableViewProvider provider;
    LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    @Override
    public TableActionProposalType type() {
        return TableActionProposalType.POKER_POST_BLIND;
    }

    @Override
    public void attached(IPokerActionTableViewProvider provider) {
        this.provider = provider;
        // A proposal that arrived before attachment is shown now.
        if(activeProposal != null) {
            allocateContainer();
            updateWithProposal();
        }
    }

    @Override
    public void detached() {
        // The proposal is kept, so re-attaching shows it again.
        dismiss();
        this.provider = null;
    }

    @Override
    public void handleProposal(ITableActionProposal actionProposal) {
        if (activeProposal == actionProposal) {
            return;
        }

        // The cast throws ClassCastException for any other proposal class; null dismisses below.
        activeProposal = (TableActionGamePlayPostBlindOfferProposal) actionProposal;

        if(activeProposal == null) {
            dismiss();
            return;
        }

        if (container == null && provider != null) {
            allocateContainer();
        }

        // Any new proposal instance is redrawn, even when its amounts match the previous one.
        if (container != null) {
            updateWithProposal();
        }
    }

    private void dismiss() {
        if(container != null) {
            container.dismiss();
            container = null;
        }
    }

    private void allocateContainer() {
        if(provider != null) {
            container = provider.getPostBlindPanelView();
            container.setListener(this);
            container.makeVisible();
        }
    }

    private void updateWithProposal() {
        // Re-enables and shows both buttons, undoing what an earlier click hid or disabled.
        container.setAcceptButtonEnabled(true);
        container.setAcceptButtonVisible(true);
        container.setCancelButtonEnabled(true);
        container.setCancelButtonVisible(true);
        container.setupAcceptButton(null, ResourcesManager.getString(RR_basepokerapp.string.common_accept));
        container.setupCancelButton(null, ResourcesManager.getString(RR_basepokerapp.string.common_cancel));

        NumberFormatter formatter = activeProposal.getFormatter();
        // Text is the start string plus the amount, then " + " and the dead amount only when that
        // is non-zero, then the end string. For example, an amount formatted as 10 and a dead
        // amount as 5 give start + "10 + 5" + end.
        String text = ResourcesManager.getString(RR_basepokerapp.string.table_blinds_dialog_start) +
                formatter.format(activeProposal.getAmount());

        if(activeProposal.getDeadAmt() != 0) {
            text += " + " + formatter.format(activeProposal.getDeadAmt());
        }

        text += ResourcesManager.getString(RR_basepokerapp.string.table_blinds_dialog_end);
        container.setReasonText(text);
    }

    @Override
    public void onPokerPostBlindButtonClick(IPokerActionPostBlindPanelView view, boolean accept) {
        // Ignores clicks from a panel other than the current one, such as one already dismissed,
        // and clicks after the proposal was cleared.
        if(container != view || activeProposal == null) {
            return;
        }

        ITableActionResponse resp = activeProposal.makeResponse(accept);

        // Hides accept and disables cancel before notifying, to stop a second answer from this
        // panel; the next updateWithProposal restores them.
        container.setAcceptButtonVisible(false);
        container.setCancelButtonEnabled(false);

        activeProposal.getResponseListener().handleTableActionResponse(resp);
    }
}

/*
 * Runs as a state-machine step. On enter it either puts up a PayPal transfer proposal or moves
 * straight to the next state. handleProposalResponse acts only on the answer to its own proposal,
 * and exit withdraws that proposal from the center.
 */
package com.zenrino.poker.cashgame.proposals.state;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.state.BaseTableActionStateMachine;
import com.zenrino.poker.common.proposals.state.PayPalStateHelper;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.vo.PokerGameMoneyType;

/**
 * A step before taking a seat: offers to release the PayPal balance when the player may (see
 * PayPalStateHelper), then goes on to the next state whatever the answer; without the offer it
 * goes on at once.
 */
public class StatePayPalTransferOffer extends BaseTableActionStateMachine.StateElement {

    private final BaseTableActionStateMachine.StateElement next;
    private final PokerGameMoneyType moneyType;
    private TableActionGenericMessageProposal proposal;

    public StatePayPalTransferOffer(BaseTableActionStateMachine.StateElement next, PokerGameMoneyType moneyType) {
        this.next = next;
        this.moneyType = moneyType;
    }

    @Override
    public void enter() {
        // The helper decides from the money type and the app context. When it says no, no proposal
        // is stored, so exit has nothing to withdraw.
        if (PayPalStateHelper.showPayPalTransferDialog(moneyType, appContext())) {
            proposal = PayPalStateHelper.getPayPalProposal(stateId(), appContext(), center());
            center().putCookedProposal(proposal.getType(), proposal);
        } else {
            switchToState(this, next);
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Matches by identity against the proposal this state put up. Once exit has cleared the
        // field, any late answer stops here.
        if (proposal == null || response.originalProposal() != proposal) {
            return;
        }
        // Assumes that the answer to this generic message proposal is the checkbox form.
        TableActionGenericMessageProposal.ResponseWithCheckBox answer = (TableActionGenericMessageProposal.ResponseWithCheckBox) response;
        // A ticked box turns off the session's PayPal-dialog flag, whichever button was pressed.
        if (answer.isChecked()) {
            appContext().sessionState().setShowPayPalDialog(false);
        }
        if (answer.isYesOrOkClicked()) {
            PayPalStateHelper.releaseFund(appContext());
        }
        switchToState(this, next);
    }

    @Override
    public void exit() {
        if (proposal != null) {
            // Putting null under the same type removes the proposal from the center.
            center().putCookedProposal(proposal.getType(), null);
            proposal = null;
        }
    }
}

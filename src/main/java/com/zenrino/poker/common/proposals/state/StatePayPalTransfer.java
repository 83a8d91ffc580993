/*
 * Drives the balance-transfer prompt at a table: showDialog either publishes the prompt through
 * the center or, when the helper says not to show it, notifies the listener at once.
 * handleProposalResponse handles the answer, turning off future prompts when the box is checked,
 * releasing funds on yes and notifying the listener in every case. Table events are ignored, and
 * detaching always clears the prompt's slot in the center.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.vo.PokerGameMoneyType;

public class StatePayPalTransfer extends BaseTableActionProposalState {
    public static final String STATE_ID = "StatePayPalTransfer";

    private PokerGameMoneyType moneyType;
    private AppContext appContext;
    private Listener listener;

    public StatePayPalTransfer(Listener listener, AppContext appContext, Object chatReceiver,
                               TableActionProposalCenter delegate, PokerGameMoneyType moneyType) {
        super(STATE_ID, appContext, chatReceiver, delegate);
        this.moneyType = moneyType;
        this.appContext = appContext;
        this.listener = listener;
    }

    @Override
    public void onAttached(TableActionProposalCenter delegate) {
        this.center = delegate;
    }

    @Override
    public void onDetached() {
        // Clears the transfer slot whether or not a prompt was shown.
        center.putCookedProposal(TableActionProposalType.PAYPAL_BALANCE_TRANSFER, null);
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object o) {

    }

    public void showDialog() {
        // The listener is notified once per showDialog: immediately when no prompt is shown,
        // otherwise when the answer comes back.
        if (PayPalStateHelper.showPayPalTransferDialog(moneyType, appContext)) {
            TableActionGenericMessageProposal proposal =
                    PayPalStateHelper.getPayPalProposal(getStateId(), appContext, center);
            center.putCookedProposal(proposal.getType(), proposal);
        } else {
            listener.onPayPalTransfer();
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse iTableActionResponse) {
        // Matches by proposal type only, then casts to ResponseWithCheckBox, the kind of response
        // yesNoMessageWithCheckBox proposals produce.
        if (iTableActionResponse.originalProposal().getType().equals(TableActionProposalType.PAYPAL_BALANCE_TRANSFER)) {
            TableActionGenericMessageProposal.ResponseWithCheckBox response =
                    (TableActionGenericMessageProposal.ResponseWithCheckBox)iTableActionResponse;
            if (response.isChecked()) {
                // Clears the session flag that showPayPalTransferDialog checks, so no further
                // prompts are shown.
                appContext.sessionState().setShowPayPalDialog(false);
            }

            if (response.isYesOrOkClicked()) {
                // Funds are released before the listener is notified; the listener runs on either
                // answer.
                PayPalStateHelper.releaseFund(appContext);
                listener.onPayPalTransfer();
            } else {
                listener.onPayPalTransfer();
            }
        }
    }

    public static interface Listener {
        void onPayPalTransfer();
    }
}

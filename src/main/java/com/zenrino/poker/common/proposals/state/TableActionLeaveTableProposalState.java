/*
 * Manages a leave-table button and its yes/no confirmation as proposals in the table's proposal
 * center. Attaching publishes the button; a click on it, or an INFO_LEAVE_TABLE event while it is
 * shown, removes the button and shows the confirmation, with tournament wording in tournament
 * mode. Yes notifies the listener and removes everything, while no restores the button, so the
 * button and the confirmation are never shown together.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionLeaveTableProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class TableActionLeaveTableProposalState extends BaseTableActionProposalState {

    /**
     * Fixed id, so every instance reports the same state id to the center.
     */
    final public static String STATE_ID = "TableActionLeaveTableProposalState";

    /**
     * Non-null only while the leave button is published.
     */
    private TableActionLeaveTableProposal activeLeaveTableProposal;

    /**
     * Non-null only while the confirmation dialog is published.
     */
    private TableActionGenericMessageProposal activeConfirmationProposal;
    private final boolean tournamentMode;
    private boolean confirmationRequired = true;


    public static interface Listener {
        public void onUserClickLeaveTable();
    }

    private final Listener listener;

    public TableActionLeaveTableProposalState(
            Object owner,
            boolean tournamentMode,
            Listener listener
    ) {
        super(STATE_ID, owner);
        this.listener = listener;
        this.tournamentMode = tournamentMode;

        eventMask = TableProposalEventType.mask(
                TableProposalEventType.INFO_LEAVE_TABLE);

    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
        // The guard in enableLeaveTableProposal keeps repeated attaches from publishing a second
        // button.
        enableLeaveTableProposal();
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        // Acts only while the button is shown and no confirmation is open, so repeated events
        // cannot stack dialogs.
        if (type == TableProposalEventType.INFO_LEAVE_TABLE && activeLeaveTableProposal != null && activeConfirmationProposal == null) {
            activateLeaveTable();
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {

        // Matched by identity, so responses to stale or other proposals are ignored.
        if (response.originalProposal() == activeLeaveTableProposal) {
            activateLeaveTable();
        } else if (response.originalProposal() == activeConfirmationProposal) {
            // The confirmation is cleared before either branch, so its slot is empty whether the
            // user confirms or cancels.
            center.putCookedProposal(activeConfirmationProposal.getType(), null);
            activeConfirmationProposal = null;

            // Any response matching the confirmation must be a generic message response, or the
            // cast throws.
            TableActionGenericMessageProposal.Response converted = (TableActionGenericMessageProposal.Response) response;
            if (converted.isYesOrOkClicked()) {
                listener.onUserClickLeaveTable();
                removeProposalIfAny();
            } else {
                // Cancelling brings the leave button back, returning to the state after attach.
                enableLeaveTableProposal();
            }
        }

    }

    /**
     * Callers must have an active leave button, since its type is read before any check.
     */
    public void activateLeaveTable() {
        center.putCookedProposal(activeLeaveTableProposal.getType(), null);
        activeLeaveTableProposal = null;

        if (confirmationRequired) {
            showConfirmationProposal();
        } else {
            listener.onUserClickLeaveTable();
            removeProposalIfAny();
        }
    }

    private void showConfirmationProposal() {
        if (activeConfirmationProposal != null) {
            return; // already displayed
        }

        String headline = ResourcesManager.getString(RR_basepokerapp.string.table_leave_dialog_headline);
        String text;

        // Tournament mode only changes the body text; the headline is the same.
        if (tournamentMode) {
            text = ResourcesManager.getString(RR_basepokerapp.string.table_sng_table_leave_dialog_text);
        } else {
            text = ResourcesManager.getString(RR_basepokerapp.string.table_leave_dialog_text);
        }

        activeConfirmationProposal = TableActionGenericMessageProposal.yesNoMessage(
                getStateId(),
                TableActionProposalType.LEAVE_TABLE_CONFIRM,
                headline,
                text,
                center
        );

        center.putCookedProposal(activeConfirmationProposal.getType(), activeConfirmationProposal);
    }

    private void enableLeaveTableProposal() {
        if (activeLeaveTableProposal != null) {
            return; // already enabled
        }


        activeLeaveTableProposal = new TableActionLeaveTableProposal(getStateId(), center);
        center.putCookedProposal(activeLeaveTableProposal.getType(), activeLeaveTableProposal);
    }

    /**
     * Clears both slots, so detach leaves nothing from this state in the center.
     */
    private void removeProposalIfAny() {
        if (activeLeaveTableProposal != null) {
            center.putCookedProposal(activeLeaveTableProposal.getType(), null);
            activeLeaveTableProposal = null;
        }
        if (activeConfirmationProposal != null) {
            center.putCookedProposal(activeConfirmationProposal.getType(), null);
            activeConfirmationProposal = null;
        }
    }

}

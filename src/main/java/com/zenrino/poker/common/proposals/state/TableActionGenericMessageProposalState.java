/*
 * Shows one OK or yes/no message as a cooked proposal while attached to the center, and reports
 * the chosen button to a listener. A factory method fixes the texts and the dialog kind;
 * onAttached stores the center and puts the proposal, and a matching response or onDetached takes
 * it out again. The state reacts to no table events, so only attach, detach and the response
 * change it.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

public class TableActionGenericMessageProposalState implements ITableActionProposalState {

    /**
     * Receives whether the yes/OK button closed the message; it is called for each matching
     * response without a null check.
     */
    public interface Listener {
        @SuppressWarnings("UnusedDeclaration")
        void onGenericMessageClosed(boolean yesOrOkClicked);
    }

    /**
     * Known only after onAttached; showProposal and the removal paths use it.
     */
    private TableActionProposalCenter center;
    private TableActionGenericMessageProposal activeProposal;

    private final String stateId;
    private final TableActionProposalType proposalType;
    private final String title;
    private final String body;
    /**
     * Selects yesNoMessage or okMessage when the proposal is built.
     */
    private final boolean yesNoDialog;
    private final String yesOrOkButtonTitle;
    private final String noButtonTitle;

    private final Listener listener;

    private TableActionGenericMessageProposalState(
            String stateId,
            TableActionProposalType proposalType,
            String title,
            String message,
            boolean yesNoDialog,
            String yesOrOkButtonTitle,
            String noButtonTitle,
            Listener listener) {

        this.stateId = stateId;
        this.proposalType = proposalType;
        this.title = title;
        this.body = message;
        this.yesNoDialog = yesNoDialog;
        this.yesOrOkButtonTitle = yesOrOkButtonTitle;
        this.noButtonTitle = noButtonTitle;

        this.listener = listener;
    }

    /**
     * The okMessage factories never set noButtonTitle, and the shorter variants of both kinds
     * leave the button titles null as well.
     */
    public static TableActionGenericMessageProposalState okMessage(
            String stateId, TableActionProposalType type, String title, String message, Listener listener) {

        return new TableActionGenericMessageProposalState(stateId, type, title, message, false, null, null, listener);
    }

    public static TableActionGenericMessageProposalState okMessage(
            String stateId, TableActionProposalType type, String title, String message, String okButtonTitle, Listener listener) {

        return new TableActionGenericMessageProposalState(stateId, type, title, message, false, okButtonTitle, null, listener);
    }

    public static TableActionGenericMessageProposalState yesNoMessage(
            String stateId, TableActionProposalType type, String title, String message, Listener listener) {

        return new TableActionGenericMessageProposalState(stateId, type, title, message, true, null, null, listener);
    }

    public static TableActionGenericMessageProposalState yesNoMessage(
            String stateId, TableActionProposalType type, String title, String message,
            String okButtonTitle, String noButtonTitle, Listener listener) {

        return new TableActionGenericMessageProposalState(stateId, type, title, message, true, okButtonTitle, noButtonTitle, listener);
    }

    @Override
    public String getStateId() {
        return stateId;
    }

    @Override
    public long eventMask() {
        // An empty mask; handleEvent does nothing in any case.
        return 0;
    }

    @Override
    public void handleEvent(TableProposalEventType eventType, Object data) {
    }

    @Override
    public void onAttached(TableActionProposalCenter proposalCenter) {
        // The center must be stored before showProposal, which passes it to the new proposal and
        // puts the proposal there.
        center = proposalCenter;
        showProposal();
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // The identity check drops responses to other or already closed proposals; the slot is
        // cleared before the listener runs, and the response is cast to the generic message
        // Response to read which button was clicked.
        if (response.originalProposal() == activeProposal) {
            center.putCookedProposal(activeProposal.getType(), null);
            activeProposal = null;

            TableActionGenericMessageProposal.Response r = (TableActionGenericMessageProposal.Response) response;
            listener.onGenericMessageClosed(r.isYesOrOkClicked());
        }
    }

    private void showProposal() {
        // A second attach while the message is shown does not add another proposal.
        if (activeProposal != null) return;

        if (yesNoDialog) {
            activeProposal = TableActionGenericMessageProposal.yesNoMessage(
                    getStateId(),
                    proposalType,
                    title, body,
                    yesOrOkButtonTitle, noButtonTitle,
                    center);
        } else {
            activeProposal = TableActionGenericMessageProposal.okMessage(
                    getStateId(),
                    proposalType,
                    title, body,
                    yesOrOkButtonTitle,
                    center);
        }
        center.putCookedProposal(activeProposal.getType(), activeProposal);
    }

    private void removeProposalIfAny() {
        if (activeProposal != null) {
            center.putCookedProposal(activeProposal.getType(), null);
            activeProposal = null;
        }
    }
}

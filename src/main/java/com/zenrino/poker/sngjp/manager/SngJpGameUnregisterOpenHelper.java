/*
 * Runs the unregister flow for a joined SNG jackpot game. enter() posts an unregister proposal and
 * a dummy-seats proposal to the game's proposal center. When the user answers, the tournaments
 * manager is asked to unregister, and an "unregistering" status message shows while the request is
 * pending. The reply is matched to the returned reference: success goes to the joined state, while
 * failure shows an OK message whose dismissal posts the unregister proposal again. Callbacks
 * synchronize on the entry's grandLock, and exit() removes any proposals still posted and drops
 * the pending reference so late replies are ignored.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.common.proposals.state.TableActionSimpleProposalState;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.pg.session.PGSngJpRegistrationHelper;
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpUnregisterProposal;
import com.zenrino.poker.sngjp.proposals.state.SngJpShowDummySeatsProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class SngJpGameUnregisterOpenHelper implements TableActionSimpleProposalState.Listener, PGSngJpRegistrationHelper.SngJpUnregistrationListener, TableActionGenericMessageProposalState.Listener {

    /**
     * Taken from the game entry; all three listener callbacks synchronize on it, so their state
     * changes are serialized with other code that locks the same entry.
     */
    private final Object grandLock;
    private final SngJpGameTableEntry gameEntry;
    private final SngJpGameJoinedState joinedState;

    private TableActionSimpleProposalState unregDialogProposalState;
    /**
     * Token returned by unregisterSngJpTournament for the pending request; null when none is
     * outstanding, and compared by identity in onSngJpUnregistered.
     */
    private Object unregisterRef;
    private SngJpShowDummySeatsProposalState showDummySeatsProposalState;
    private TableActionGenericMessageProposalState unregErrorMessageProposalState;

    public SngJpGameUnregisterOpenHelper(SngJpGameJoinedState joinedState) {
        this.joinedState = joinedState;
        this.gameEntry = joinedState.gameEntry;
        this.grandLock = gameEntry.grandLock;
    }

    /**
     * Posts the unregister proposal before the dummy-seats proposal; both stay in the center until
     * exit() or a user response removes them.
     */
    public void enter() {
        showUnregisterProposal();
        showDummySeatsProposalState = new SngJpShowDummySeatsProposalState(gameEntry.tableController, grandLock);
        gameEntry.center.addProposalState(showDummySeatsProposalState);
    }

    /**
     * Each proposal is null-checked, so exit works at any stage; clearing unregisterRef makes any
     * later unregister reply fail the identity check and be ignored.
     */
    public void exit() {
        if (unregDialogProposalState != null) {
            gameEntry.center.removeProposalState(unregDialogProposalState);
            unregDialogProposalState = null;
        }
        if (unregErrorMessageProposalState != null) {
            gameEntry.center.removeProposalState(unregErrorMessageProposalState);
            unregErrorMessageProposalState = null;
        }

        if (showDummySeatsProposalState != null) {
            gameEntry.center.removeProposalState(showDummySeatsProposalState);
            showDummySeatsProposalState = null;
        }

        unregisterRef = null;

        gameEntry.onTableStatusMessageProposal.removeMessage(TableActionIdleStatusMessageState.MessageId.UNREGISTERING);
    }

    /**
     * A new proposal is built on each call, since this runs both on enter and after an error
     * message is closed.
     */
    private void showUnregisterProposal() {
        TableActionSngJpUnregisterProposal suggestedAction;
        suggestedAction = new TableActionSngJpUnregisterProposal(gameEntry.center);

        unregDialogProposalState = new TableActionSimpleProposalState(suggestedAction, this);
        gameEntry.center.addProposalState(unregDialogProposalState);
    }

    @Override
    public void onSimpleProposalResponse(TableActionSimpleProposalState state, ITableActionResponse response) {
        synchronized (grandLock) {
            // Responses from a proposal that was already removed, or from another proposal, are
            // ignored.
            if (unregDialogProposalState != state) {
                return;
            }

            gameEntry.center.removeProposalState(unregDialogProposalState);
            unregDialogProposalState = null;

            // A null ref means no request was started; it is handled as a failure with no error
            // info, which selects the generic failure text. The status message is shown only when
            // a request is in flight.
            unregisterRef = gameEntry.tournamentsManager.unregisterSngJpTournament(gameEntry.lobbyEntry, gameEntry.sngJpInstanceId, this);
            if (unregisterRef == null) {
                handleUnregisterResponse(false, null);
            } else {
                gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.UNREGISTERING);
            }
        }
    }

    @Override
    public void onSngJpUnregistered(Object ref, int registrationId, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle errorInfo) {
        synchronized (grandLock) {
            // The ref is cleared before handling, so a duplicate reply with the same ref is
            // dropped.
            if (this.unregisterRef != ref) {
                return;
            }
            this.unregisterRef = null;

            handleUnregisterResponse(success, errorInfo);
        }
    }

    /**
     * Both outcomes use the same dialog title; on failure a missing errorInfo falls back to the
     * generic failure text.
     */
    private void handleUnregisterResponse(boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle errorInfo) {
        String errorDialogTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_unregister_text);
        if (success) {
            String message = errorInfo.errorMessage;
            joinedState.unregisterSuccess(errorDialogTitle, message);
        }
        else {
            String errorMessage;
            if (errorInfo != null) {
                errorMessage = errorInfo.errorMessage;
            }
            else {
                errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_unregister_genericfailure_message);
            }

            // The proposal id is the simple class name followed by "Error"; closing the message
            // calls onGenericMessageClosed on this object.
            unregErrorMessageProposalState = TableActionGenericMessageProposalState.okMessage(getClass().getSimpleName() + "Error", TableActionProposalType.TABLE_CLOSED, errorDialogTitle, errorMessage, this);
            gameEntry.center.addProposalState(unregErrorMessageProposalState);
        }
    }

    @Override
    public void onGenericMessageClosed(boolean userInitiatedTheAction) {
        synchronized (grandLock) {
            gameEntry.center.removeProposalState(unregErrorMessageProposalState);
            unregErrorMessageProposalState = null;
            showUnregisterProposal();
        }
    }

}

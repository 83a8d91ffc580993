/*
 * Shows the final rank of an SNG JP game, with a replay offer when a replay proposal was given.
 * Entering disconnects from the table and adds the rank proposal. Declining closes the entry.
 * Accepting starts an SNG JP registration, and success closes the entry. A registration error
 * shows an error proposal, and dismissing it closes the entry. Callbacks compare handles under
 * grandLock to ignore stale senders.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctCommonRankProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationErrorMessageProposalState;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.pg.session.PGSngJpRegistrationHelper;
import com.zenrino.poker.sngjp.pg.vo.SngJpReplayProposalVo;
import com.zenrino.trackers.impl.Tracker;

public class SngJpGameRankWithReplayState extends SngJpGameTableEntry.State implements
        TableActionMtctCommonRankProposalState.Listener,
        PGSngJpRegistrationHelper.SngJpRegistrationListener,
        TableActionMtctRegistrationErrorMessageProposalState.Listener {

    /**
     * Handle returned by the registration call; onSngJpRegistered accepts only the callback that
     * carries this handle.
     */
    private Object sngQuickRegisterRef;
    private TableActionMtctCommonRankProposalState rankProposalState;
    private TableActionMtctRegistrationErrorMessageProposalState mtctRegistrationErrorState;

    public SngJpGameRankWithReplayState(SngJpGameTableEntry gameEntry, String rankText, SngJpReplayProposalVo proposal) {
        super(gameEntry);

        // The class name is used as the proposal place identifier for both the rank proposal and
        // its state.
        String place = getClass().getSimpleName();
        TableActionMtctCommonRankProposal rankProposal;
        // Without a replay proposal only the rank text is shown, with no buy-in choice.
        if (proposal != null) {
            rankProposal = TableActionMtctCommonRankProposal.forSngReplay(
                    place,
                    rankText,
                    gameEntry.lobbyEntry.getTicketype(),
                    proposal.buyInType,
                    gameEntry.lobbyEntry.getBuyIn(),
                    gameEntry.lobbyEntry.getTourneyFee(),
                    proposal.currencyConverter,
                    proposal.hasTicket,
                    gameEntry.center);
        } else {
            rankProposal = TableActionMtctCommonRankProposal.forGenericRank(
                    place,
                    rankText,
                    gameEntry.lobbyEntry.getTicketype(),
                    gameEntry.center);
        }

        this.rankProposalState = new TableActionMtctCommonRankProposalState(
                gameEntry.appContext, place, grandLock, gameEntry.center,
                rankProposal, this);
    }

    @Override
    public void enter() {
        // The game is over, so the table link is dropped before the rank is shown.
        gameEntry.disconnectFromTable();

        gameEntry.center.addProposalState(rankProposalState);
    }

    @Override
    public void exit() {
        synchronized (grandLock) {
            shutdown();
        }
    }

    @Override
    public void onRankProposalResponse(TableActionMtctCommonRankProposalState proposalState, MtctBuyInType buyInType, long feeAmount) {
        synchronized (grandLock) {
            if (rankProposalState != proposalState) {
                return;
            }

            gameEntry.center.removeProposalState(rankProposalState);
            rankProposalState = null;

            // A null buy-in type means the replay was declined.
            boolean isReplay = buyInType != null;
            if (!isReplay) {
                Tracker.trackSngJpReplayCancelButtonPressed();
                gameEntry.closeTableEntry();
            } else {
                Tracker.trackSngJpReplayOkButtonPressed(gameEntry.lobbyEntry);
                sngQuickRegisterRef = gameEntry.tournamentsManager.registerForSngJpTournament(
                        gameEntry.lobbyEntry,
                        null,
                        buyInType,
                        feeAmount,
                        false,
                        this);
                // A null handle means the registration could not start; it is handled at once as a
                // failure with no message bundle, which shows the error proposal.
                if (sngQuickRegisterRef == null) {
                    this.handleSngRegisterResponse(false, null);
                } else {
                    gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.REGISTERING);
                }
            }
        }
    }

    @Override
    public void onSngJpRegistered(Object handle, int status, int sng_instance_id, int amount, int end_caller_id, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        synchronized (grandLock) {
            if (handle != sngQuickRegisterRef) {
                return;
            }

            sngQuickRegisterRef = null;

            if (sng_instance_id > 0) {
                Tracker.trackSngJpUnRegistered(sng_instance_id);
            }

            gameEntry.onTableStatusMessageProposal.removeMessage();

            // The registration counts as successful when the amount is positive; the entry then
            // closes only if there is also no message bundle.
            this.handleSngRegisterResponse(amount > 0, messageBundle);
        }
    }

    private void handleSngRegisterResponse(boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        // Any failure, or a success that still carries a message bundle, shows the error proposal
        // instead of closing.
        if (success && messageBundle == null) {
            gameEntry.closeTableEntry();

            return;
        }

        PGMtctResponseErrorMessageBuilder errorMessageBuilder = gameEntry.tournamentsManager.getErrorMessageBuilder();
        mtctRegistrationErrorState = new TableActionMtctRegistrationErrorMessageProposalState(gameEntry.appContext, grandLock, gameEntry.center, errorMessageBuilder, messageBundle, this);
        gameEntry.center.addProposalState(mtctRegistrationErrorState);
    }

    @Override
    public void onRegistrationMessageDismissed(TableActionMtctRegistrationErrorMessageProposalState proposalState) {
        synchronized (grandLock) {
            if (proposalState != mtctRegistrationErrorState) {
                return;
            }

            gameEntry.center.removeProposalState(mtctRegistrationErrorState);
            mtctRegistrationErrorState = null;

            gameEntry.closeTableEntry();
        }
    }

    /**
     * Called from exit() under grandLock. It removes whichever proposals are still shown and
     * forgets the pending registration, so its late callback fails the handle check.
     */
    private void shutdown() {
        if (rankProposalState != null) {
            gameEntry.center.removeProposalState(rankProposalState);
            rankProposalState = null;
        }

        if (mtctRegistrationErrorState != null) {
            gameEntry.center.removeProposalState(mtctRegistrationErrorState);
            mtctRegistrationErrorState = null;
        }

        sngQuickRegisterRef = null;
    }
}

/*
 * Runs the joined phase of an SNG JP table. enter() installs five gameplay proposal states in the
 * center and attaches a rank listener and a JP message listener to the composite handler. Their
 * callbacks refresh payout info, the table background and bounty toasters. They also start or stop
 * two helpers: one for unregistered-open and one for the payout animation. A finish with a replay
 * proposal switches to the rank state, and a successful unregister switches to the closing state.
 * Listener callbacks compare the sender with the current field under grandLock to ignore stale
 * listeners. exit() undoes everything through shutdown().
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.DisableIAMButtonNotification;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.events.TableShowBountyToasterEventVo;
import com.zenrino.poker.common.proposals.state.TableActionChatCenterProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGamePlayMuckShowOptionsProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayIAmBackProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayTurnOptionProposalState;
import com.zenrino.poker.common.proposals.state.vo.TableActionGamePlayShowDontShowOptionsProposalState;
import com.zenrino.poker.sngjp.pg.PGSngJpListenerForRank;
import com.zenrino.poker.sngjp.pg.PGSngJpMessageListener;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.sngjp.pg.vo.SngJpPayoutAnimationVo;
import com.zenrino.poker.sngjp.pg.vo.SngJpReplayProposalVo;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.NumberFormatter;

class SngJpGameJoinedState extends SngJpGameTableEntry.State implements
        PGSngJpListenerForRank.Callback,
        PGSngJpMessageListener.Listener,
        NotificationMessageCenter.CommonHandlerInterface{

    // Key of the default table background used when no specific image is provided
    private static final String DEFAULT_SNGJP_GAME_BACKGROUND = "defaultsngjp";

    /**
     * Both listeners are created in enter() and nulled in shutdown(); callbacks compare their
     * sender against these fields, so a replaced or removed listener is ignored.
     */
    private PGSngJpListenerForRank rankMessageListener;
    private PGSngJpMessageListener jpMessageListener;

    private TableActionGameplayTurnOptionProposalState proposalStateTurnOptions;
    private TableActionChatCenterProposalState proposalChatCenter;
    private TableActionGameplayIAmBackProposalState proposalStateIAmBack;
    private TableActionGamePlayMuckShowOptionsProposalState propsalStateAutoMuckShow;
    private TableActionGamePlayShowDontShowOptionsProposalState propsalStateShowDontShow;

    /**
     * At most one instance of each helper is live; non-null means that helper has been entered and
     * not yet exited.
     */
    private SngJpGameUnregisterOpenHelper helperUnregisterOpen;
    private SngJpGamePlayingAnimationHelper helperPlayingAnimation;


    public SngJpGameJoinedState(SngJpGameTableEntry gameEntry) {
        super(gameEntry);
        // Registered at construction rather than in enter(), so notifications can arrive before
        // enter(). That is why handleNotification checks proposalStateIAmBack for null.
        NotificationMessageCenter.register(DisableIAMButtonNotification.class, this);
    }

    @Override
    public void enter() {
        // openTable runs before the listeners are built, so the proposal states are already in the
        // center by the time listener callbacks can arrive.
        openTable();

        // The formatter follows the lobby spec's money type and the game currency code; only the
        // rank listener receives it.
        NumberFormatter nf = ToolBox.gameCurrencyNumberFormatter(gameEntry.appContext, gameEntry.lobbyEntry.getSpec().moneyType, gameEntry.lobbyEntry.getGameCurrencyCode());

        rankMessageListener = new PGSngJpListenerForRank(gameEntry.appContext, nf, gameEntry.compositeHandler, this);
        jpMessageListener = new PGSngJpMessageListener(gameEntry.compositeHandler, this);
    }

    @Override
    public void exit() {
        // Tear down the listeners and proposal states before dropping the notification
        // subscription made in the constructor.
        shutdown();
        NotificationMessageCenter.unregister(DisableIAMButtonNotification.class, this);
    }

    @Override
    public void handleNotification(NotificationMessageCenter.MessageInterface messageInterface) {
        // A notification asking for removal takes the I-am-back proposal off the center; any other
        // notification puts it back. Both do nothing outside enter()/shutdown(), when the field is
        // null.
        if(messageInterface instanceof DisableIAMButtonNotification) {
            DisableIAMButtonNotification notification = (DisableIAMButtonNotification) messageInterface;
            if(proposalStateIAmBack != null && notification.shouldRemoveIAMBackButton()) {
                gameEntry.center.removeProposalState(proposalStateIAmBack);
            } else if (proposalStateIAmBack != null) {
                gameEntry.center.addProposalState(proposalStateIAmBack);
            }
        }
    }

    private void openTable() {
        // Clear the empty-seat placeholder and any status message so the table shows the live
        // game.
        gameEntry.viewBridge.getTableViewContainer().setEmptySeatPlaceholder(null);

        gameEntry.onTableStatusMessageProposal.removeMessage();

        AppContext appContext = gameEntry.appContext;
        BaseTableSpec spec = gameEntry.lobbyEntry.getSpec();

        proposalStateIAmBack = new TableActionGameplayIAmBackProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                true, null);

        propsalStateAutoMuckShow = new TableActionGamePlayMuckShowOptionsProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                true, null);

        propsalStateShowDontShow = new TableActionGamePlayShowDontShowOptionsProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                true, null);


        proposalStateTurnOptions = TableActionGameplayTurnOptionProposalState.create(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                spec,
                true
        );

        proposalChatCenter = new TableActionChatCenterProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                spec,
                gameEntry.compositeHandler,
                gameEntry.tableController
        );

        // All five states are removed again, each behind a null check, in shutdown().
        gameEntry.center.addProposalState(proposalStateIAmBack);
        gameEntry.center.addProposalState(propsalStateAutoMuckShow);
        gameEntry.center.addProposalState(propsalStateShowDontShow);
        gameEntry.center.addProposalState(proposalStateTurnOptions);
        gameEntry.center.addProposalState(proposalChatCenter);

        // Seed the info proposals with the entry's current payout info; onSngJpInfoReceived and
        // onSngJpGameAboutToStart later overwrite them with newer data.
        gameEntry.proposalTableInfoState.setTableInfoData(gameEntry.payoutInfo);
        gameEntry.proposalInfoOnTableState.setSngJpData(gameEntry.payoutInfo, gameEntry);
    }

    /**
     * Each step checks for null and then nulls its field, so shutdown can run more than once
     * without removing anything twice.
     */
    private void shutdown() {
        if (rankMessageListener != null) {
            gameEntry.compositeHandler.removeHandler(rankMessageListener);
            rankMessageListener = null;
        }

        if (proposalStateIAmBack != null) {
            gameEntry.center.removeProposalState(proposalStateIAmBack);
            proposalStateIAmBack = null;
        }

        if (propsalStateAutoMuckShow != null) {
            gameEntry.center.removeProposalState(propsalStateAutoMuckShow);
            this.propsalStateAutoMuckShow = null;
        }

        if (propsalStateShowDontShow != null) {
            gameEntry.center.removeProposalState(propsalStateShowDontShow);
            propsalStateShowDontShow = null;
        }

        if (proposalStateTurnOptions != null) {
            gameEntry.center.removeProposalState(proposalStateTurnOptions);
            proposalStateTurnOptions = null;
        }

        if (proposalChatCenter != null) {
            gameEntry.center.removeProposalState(proposalChatCenter);
            proposalChatCenter = null;
        }

        if (jpMessageListener != null) {
            if (gameEntry.compositeHandler != null) {
                gameEntry.compositeHandler.removeHandler(jpMessageListener);
            }
            jpMessageListener = null;
        }

        // Exiting the helpers removes their proposal and cancels the animation timer, so nothing
        // calls back into this state after it is left.
        if (helperPlayingAnimation != null) {
            helperPlayingAnimation.exit();
            helperPlayingAnimation = null;
        }

        if (helperUnregisterOpen != null) {
            helperUnregisterOpen.exit();
            helperUnregisterOpen = null;
        }

    }



    @Override
    public void onPlayerBountyMessage(PGSngJpListenerForRank rank, String bountizedPlayerName, int bountyAmount) {
        // The bounty is shown as a toaster event sent to the center under the shared lock.
        synchronized (grandLock) {
            TableShowBountyToasterEventVo eventVo = new TableShowBountyToasterEventVo(bountizedPlayerName, bountyAmount);
            gameEntry.center.handleEvent(this, TableProposalEventType.SHOW_TOASTER_ON_TABLE, eventVo);
        }
    }

    @Override
    public void onPlayerFinishedWithReplayProposal(PGSngJpListenerForRank rank, String rankText, SngJpReplayProposalVo proposal) {
        synchronized (grandLock) {
            // The finish is tracked with place 0, and before the stale-listener check, so a
            // callback from a replaced listener is still tracked.
            int place = 0;

            Tracker.trackTournamentFinished(MtctCategory.SNG_JP, gameEntry.sngJpInstanceId, place);

            if (rankMessageListener != rank) {
                return;
            }

            // Mark the tournament as ranked before switching; the switch runs exit(), which shuts
            // this state down.
            gameEntry.tournamentsManager.tournamentWasRankedSngJp(gameEntry.sngJpInstanceId);
            switchToState(new SngJpGameRankWithReplayState(gameEntry, rankText, proposal));
        }
    }

    @Override
    protected void onGameSettingsUpdated(GameSettingsVo settings) {
        // Settings can arrive before enter() or after shutdown(), when the turn-options state is
        // null.
        if (proposalStateTurnOptions != null) {
            proposalStateTurnOptions.updateGameSettings(settings);
        }
    }

    /**
     * A null payout info opens the unregister helper, once only. Real info goes to the entry and
     * closes the helper. For example, the sequence null, null, info creates one helper, keeps it
     * for the second null, then exits it.
     */
    private void handleReceivedPayoutInfo(SngJpBountyPayoutInfoVo receivedPayoutInfo) {
        if (receivedPayoutInfo == null) {
           if (helperUnregisterOpen == null) {
                helperUnregisterOpen = new SngJpGameUnregisterOpenHelper(this);
                helperUnregisterOpen.enter();
            }
        } else {
            gameEntry.bountyPayoutInfoReceived(receivedPayoutInfo);

            if (helperUnregisterOpen != null) {
                helperUnregisterOpen.exit();
                helperUnregisterOpen = null;
            }
        }
    }

    @Override
    public void onSngJpInfoReceived(PGSngJpMessageListener listener, SngJpBountyPayoutInfoVo info) {
        // Ignore messages from a listener other than the current one; the early return also skips
        // the background update below.
        synchronized (grandLock) {
            if (jpMessageListener != listener) {
                return;
            }

            handleReceivedPayoutInfo(info);

            gameEntry.proposalTableInfoState.setTableInfoData(info);
            gameEntry.proposalInfoOnTableState.setSngJpData(info, gameEntry);
        }

        // The background update runs outside the lock. An image in the message wins. Otherwise the
        // default key is applied only if the app config's background-colour map contains it; if
        // neither holds, the background is left unchanged.
        boolean isBackgroundImageDynamic = gameEntry.appContext.appConfig().getTableBackgroundColors().containsKey(DEFAULT_SNGJP_GAME_BACKGROUND );

        if (info != null && info.tableBackgroundImage != null){
            gameEntry.setTableBackgroundImage(info.tableBackgroundImage);
        }else if(isBackgroundImageDynamic){
            gameEntry.setTableBackgroundImage(DEFAULT_SNGJP_GAME_BACKGROUND );
        }
    }

    @Override
    public void onSngJpPayoutAnimation(PGSngJpMessageListener listener, SngJpPayoutAnimationVo animationInfo, SngJpBountyPayoutInfoVo payoutInfo) {
        // A second animation message while one is playing does not restart it, but its payout info
        // is still processed.
        if (helperPlayingAnimation == null) {
            helperPlayingAnimation = new SngJpGamePlayingAnimationHelper(this, animationInfo, payoutInfo);
            helperPlayingAnimation.enter();
        }

        handleReceivedPayoutInfo(payoutInfo);
    }

    @Override
    public void onSngJpGameAboutToStart(PGSngJpMessageListener listener, SngJpBountyPayoutInfoVo payoutInfo) {

        // The image is read before handleReceivedPayoutInfo runs. The stored entry's image is
        // preferred, and the incoming message is used only when the entry has none.
        String tableBackgroundImage;
        if(gameEntry.payoutInfo != null){
            tableBackgroundImage = gameEntry.payoutInfo.tableBackgroundImage;
        }else{
            tableBackgroundImage = payoutInfo.tableBackgroundImage;
        }

        handleReceivedPayoutInfo(payoutInfo);

        gameEntry.proposalTableInfoState.setTableInfoData(payoutInfo);
        gameEntry.proposalInfoOnTableState.setSngJpData(payoutInfo, gameEntry);

        // The game is starting, so any payout animation still running is stopped before the
        // background is set.
        if (helperPlayingAnimation != null) {
            helperPlayingAnimation.exit();
            helperPlayingAnimation = null;
        }

        gameEntry.setTableBackgroundImage(tableBackgroundImage);
    }

    /**
     * Switching to the closing state runs exit(), which also exits the unregister helper that may
     * have led here.
     */
    public void unregisterSuccess(String title, String message) {
        Tracker.trackSngJpUnRegistered(gameEntry.getSngJpInstanceId());
        switchToState(new SngJpGameClosingState(gameEntry, title, message));
    }

    /**
     * Reached from the animation helper's timer; exiting clears its proposal from the center.
     */
    public void animationComplete() {
        if (helperPlayingAnimation != null) {
            helperPlayingAnimation.exit();
            helperPlayingAnimation = null;
        }
    }
}

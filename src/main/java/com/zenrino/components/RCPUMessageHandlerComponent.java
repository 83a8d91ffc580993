/*
 * Shows the server's reality-check summary as a global yes/no dialog and reports the user's choice
 * back. A received summary has its net win converted to the configured display currency and is
 * formatted into the message with the session duration. Pressing close forces a sit-out before the
 * acknowledgement is sent.
 */
package com.zenrino.components;

import com.zenrino.context.AppContext;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupV2Presenter;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.ThreadUtils;

import messages.RealityCheckSummaryPopUp;
import messages.RealityCheckSummaryPopUpAck;

public class RCPUMessageHandlerComponent extends BaseMessagesHandler
        implements IComponent,NotificationMessageCenter.CommonHandlerInterface {
    public static final String NAME = "RCPUMessageHandlerComponent";

    LoggerD.Log log=LoggerD.getLogger(RCPUMessageHandlerComponent.class.getSimpleName());
    private AppContext appContext;
    public RCPUMessageHandlerComponent(AppContext appcontext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appcontext;
        appcontext.sessionState().backend().registerMessageHandler(this);
    }

    @Override
    public void onComponentNotification(Notification notification) {

    }

    @Override
    public void handleNotification(NotificationMessageCenter.MessageInterface copy) {

    }

    @MessageHandlerTag
    private void handleRealityCheckSummaryPopUp(RealityCheckSummaryPopUp realityCheckSummaryPopUp) {
        log.d(""+realityCheckSummaryPopUp);
        processRCPUPopup(realityCheckSummaryPopUp);
    }

    private void processRCPUPopup(RealityCheckSummaryPopUp realityCheckSummaryPopUp) {
        showRCPUPopup(realityCheckSummaryPopUp);
       }
    /**
     * Builds a sample summary with fixed values and runs it through the normal handler path.
     */
    private void testRealityCheckPopup(){
        RealityCheckSummaryPopUp realityCheckSummaryPopUp=new RealityCheckSummaryPopUp();
        realityCheckSummaryPopUp.setCurrencyCode("SEK");
        realityCheckSummaryPopUp.setNetWinAmount(23L);
        realityCheckSummaryPopUp.setSessionDuration(60);
        handleRealityCheckSummaryPopUp(realityCheckSummaryPopUp);
    }

    private void showRCPUPopup(RealityCheckSummaryPopUp realityCheckSummaryPopUp) {
        final long serverValue=realityCheckSummaryPopUp.getNetWinAmount();
        String rcpuCurrency=appContext.appConfig().getRcpuCurrency();
        // Converts the server amount from the message's currency into the app's configured rcpu
        // currency before formatting it.
        Long c=ToolBox.converterToTarget(appContext, PokerGameMoneyType.REAL,realityCheckSummaryPopUp.getCurrencyCode(),rcpuCurrency).gameToBalance(serverValue);
        String netWin= NumberFormatter.EMPTY.format(c.longValue());

        // The formatted message takes the session duration and then the converted net-win text, in
        // that order.
        final IDialogPresenter presenter = BasicMessagePopupV2Presenter.yesNoDialogWithBoldSupport(ResourcesManager
                .getString(RR_basepokerapp.string.rcpu_title), String.format(ResourcesManager.getString(RR_basepokerapp.string.rcpu_msg), realityCheckSummaryPopUp.getSessionDuration(),netWin),
                ResourcesManager.getString(RR_basepokerapp.string.rcpu_continue),
                ResourcesManager.getString(RR_basepokerapp.string.rcpu_close),
                new BasicMessagePopupPresenter.Listener() {
                    @Override
                    public void onBasicMessagePopupResult(BasicMessagePopupPresenter owner, boolean isOk) {
                        sendUserAckToserver(isOk);
                    }
                });

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                // All existing global dialogs are closed first, so the reality check is the only
                // global dialog left showing.
                DialogManager.removeAllGlobalPresenters();
                DialogManager.showGlobalPresenter(presenter);
            }
        });
    }

    private void sendUserAckToserver(boolean isOk) {

        // Choosing close forces a sit-out before the ack is sent.
        if(!isOk){
            appContext.sessionState().gameManager().forcedSitOut(true);
        }

        // The action codes sent to the server: 1 means continue and 2 means close.
        int ClientActionType_Continue = 1;
        int ClientActionType_Close = 2;

        RealityCheckSummaryPopUpAck realityCheckSummaryPopUpAck=new RealityCheckSummaryPopUpAck();
        if(isOk){
            realityCheckSummaryPopUpAck.setClientActionType(ClientActionType_Continue);
        } else {
            realityCheckSummaryPopUpAck.setClientActionType(ClientActionType_Close);
        }
        // Sends through the session backend directly, using the domain value, rather than through
        // this handler's send method.
        appContext.sessionState().backend().send(realityCheckSummaryPopUpAck,domain);
    }
}

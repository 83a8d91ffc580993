/*
 * Watches per-session bet and win totals to decide when to offer a rate-the-app prompt. The flag
 * and the stored profit state live in NativeUtilityFactory. The UI registers one callback through
 * register.
 */
package com.zenrino.components;

import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;

import messages.PlayerGameSessionData;

public class PlayerGameSessionDataMessagesHandler extends BaseMessagesHandler implements IComponent {
    private final AppContext appContext;
    /**
     * A single callback that may be null; register replaces any earlier one.
     */
    private IRateUSInterface iRateUSInterface;

    public static final String NAME = "PlayerGameSessionDataMessagesHandler";

    public PlayerGameSessionDataMessagesHandler(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        this.appContext.sessionState().backend().registerMessageHandler(this);
    }

    @Override
    public void onComponentNotification(Notification notification) {

    }

    public void register(IRateUSInterface iRateUSInterface) {
        this.iRateUSInterface = iRateUSInterface;
    }

    @MessageHandlerTag
    public void onPlayerGameSessionData(PlayerGameSessionData playerGameSessionData) {
        // Nothing happens unless the rate popup is enabled.
        if (NativeUtilityFactory.instance().isEnableRateMyAppPopUp()) {
            // Profit means wins strictly exceed bets. For example, bet 100 and win 100 is not a
            // profit.
            boolean isPlayerProfit = playerGameSessionData.getTotalBetInGC() < playerGameSessionData.getTotalWinInGC();
            // Runs only while the stored flag is false, and it notifies the UI even when this
            // session was not a profit.
            if (!NativeUtilityFactory.instance().isPlayerProfit()) {
                NativeUtilityFactory.instance().setPlayerProfit(isPlayerProfit);
                if (iRateUSInterface != null) {
                    iRateUSInterface.notifyYes();
                }
            }
        }
    }

    /**
     * Interface to communicate the status of RateUs dialog to UI classes
     */
    public interface IRateUSInterface {
        void notifyYes();
    }
}

/*
 * Adds a balance display to the top panel. The balance is drawn from cached backend values when
 * the container is attached or the money type changes, and refreshed from the balance component on
 * each resume. Each update formats either the real or the play balance according to the current
 * money type, passes the text to the application helper when one exists, and posts it to the
 * container on the main thread. Pressing the deposit button records a cashier access event and
 * hands off to the top panel action delegate before the base class forwards the press.
 */
package com.zenrino.ui.state.view;

import com.zenrino.components.ComponentManager;
import com.zenrino.components.PGUserBalanceHandlerComponent;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.BackendDataState;
import com.zenrino.context.state.SessionState;
import com.zenrino.core.app.PAMApplicationHelper;
import com.zenrino.customization.delegates.TopPanelActionDelegate;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.trackers.impl.TrackingEventSource;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.view.ITopPanelBalanceContainer;
import com.zenrino.ui.view.ITopPanelBalanceState;
import com.zenrino.ui.view.ITopPanelContainer;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.ThreadUtils;

public class TopPanelBalanceState extends TopPanelState implements ITopPanelBalanceState {

    /**
     * Balance view of the attached container; null until attachToContainer runs and checked before
     * every use.
     */
    private ITopPanelBalanceContainer container;

    /**
     * Chooses which balance is shown; starts as real money.
     */
    private PokerGameMoneyType gameMoneyType = PokerGameMoneyType.REAL;

    public TopPanelBalanceState(PokerActivityState activityState, ITopPanelEventListener listener) {
        super(activityState, listener);
    }

    @Override
    public void attachToContainer(ITopPanelContainer container) {
        super.attachToContainer(container);
        // The cast requires the container to implement ITopPanelBalanceContainer.
        this.container = (ITopPanelBalanceContainer) container;
        BackendDataState backendDataState = ownerActivity.appContext().sessionState().backendDataState();
        // Shows the cached backend balances right away; onResume later asks the component for
        // fresh ones.
        updateUserBalance(backendDataState.getRealMoneyBalance(), backendDataState.getPlayMoneyBalance());
    }

    @Override
    public void onResume() {
        super.onResume();
        requestUserBalance();
    }

    private void requestUserBalance() {
        SessionState sessionState = ownerActivity.appContext().sessionState();
        // Without a session or a component manager there is nothing to ask, so the request is
        // skipped.
        if (sessionState == null) {
            return;
        }
        ComponentManager cm = sessionState.componentManager();

        if (cm == null) {
            return;
        }
        PGUserBalanceHandlerComponent userBalanceHandlerComp = (PGUserBalanceHandlerComponent) cm.getComponent("PGUserBalanceHandlerComponent");
        userBalanceHandlerComp.requestBalanceUpdate(new PGUserBalanceHandlerComponent.Listener() {
            @Override
            public void onUserBalanceInfo(final long realMoneyBalance, final long playMoneyBalance) {
                // updateUserBalance does its own main-thread posting, so the callback can call it
                // directly on whichever thread delivers it.
                updateUserBalance(realMoneyBalance, playMoneyBalance);
            }
        });
    }

    protected void updateUserBalance(final long realMoneyBalance, final long playMoneyBalance) {
        String balanceStr;
        // Real money uses the user's currency formatter; any other money type uses the plain
        // number formatter on the play balance.
        if (gameMoneyType == PokerGameMoneyType.REAL) {
            balanceStr = ToolBox.userCurrencyNumberFormatterWithType(ownerActivity.appContext()).format(realMoneyBalance, true);
        } else {
            balanceStr = NumberFormatter.EMPTY.format(playMoneyBalance, true);
        }

        PAMApplicationHelper pamApplicationHelper = ownerActivity.appContext().factoryClub().primitiveFactory().getPAMApplicationHelper();
        if (pamApplicationHelper != null) {
            pamApplicationHelper.updateBalance(balanceStr);
        }

        final String balance = balanceStr;
        // The container is read inside the runnable, so if it is null when the runnable runs, the
        // view update is skipped.
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.updateBalance(balance);
                }
            }
        });
    }

    @Override
    public void showDepositButton(boolean visible) {
         if (this.container != null) {
             this.container.showDepositButton(visible);
         }
    }

    @Override
    public void setGameMoneyType(PokerGameMoneyType type) {
        // Redraws at once from cached values so the display matches the new type without waiting
        // for a request.
        this.gameMoneyType = type;

        BackendDataState backendDataState = ownerActivity.appContext().sessionState().backendDataState();
        updateUserBalance(backendDataState.getRealMoneyBalance(), backendDataState.getPlayMoneyBalance());
    }

    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId buttonId) {
        if (buttonId == TopPanelButtonId.DEPOSIT_BUTTON) {
            openDepositView();
        }
        // The base class still forwards every press, deposit included, to the listener; this
        // method returns true whatever the listener answers.
        super.onTopPanelButtonPressed(buttonId);
        return true;
    }

    private void openDepositView() {
        Tracker.trackAccessCashierPage(TrackingEventSource.TOP_PANEL);
        AppContext appContext = ownerActivity.appContext();
        TopPanelActionDelegate delegate = appContext.factoryClub().primitiveFactory().getTopPanelActionDelegate();
        // With no delegate configured, a deposit press only records the tracking event.
        if (delegate == null) {
            return;
        }
        delegate.openDeposite(ownerActivity);
    }

}

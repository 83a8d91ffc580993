/*
 * Keeps the session's cached balances in step with balance messages from the server and reports
 * them to one listener. requestBalanceUpdate stores the listener and sends one of two request
 * types, depending on brand config. Each of the four handlers merges its message into
 * BackendDataState: a field changes only when the message carries it, otherwise the cached value
 * is kept. The handlers then call the listener with the real and play balances.
 */
package com.zenrino.components;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.BackendDataState;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.utils.LoggerD;

import messages.NetRealBalance;
import messages.PlayBalance;
import messages.RealBalance;
import messages.RequestNetUserBalanceInfo;
import messages.RequestUserBalanceInfo;
import messages.ResponseNetUserBalanceInfo;
import messages.ResponseUserBalanceInfo;
import messages.TourneyCurrencyBalance;

public class PGUserBalanceHandlerComponent extends BaseMessagesHandler
        implements IComponent {
    public static final String NAME = "PGUserBalanceHandlerComponent";

    public interface Listener {
        void onUserBalanceInfo(long realMoneyBalance, long playMoneyBalance);
    }

    LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());

    AppContext appContext;
    /**
     * Only one listener is kept. It is replaced on each request and never cleared, so later
     * unsolicited balance messages also reach it.
     */
    Listener listener;

    public PGUserBalanceHandlerComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        appContext.sessionState().backend().registerMessageHandler(this);
    }

    public void requestBalanceUpdate(Listener listener) {
        this.listener = listener;
        // The domain comes from the account type recorded in the server user profile, so
        // onUserInfo should have run first.
        IPGPokerBackend.Domain domain = ToolBox.toDomain(appContext.sessionState().serverUserProfile().getAccountType());
        // Brand config picks the request: shouldRequestBalanceInfo true sends
        // RequestUserBalanceInfo, answered by handleUserBalanceInfoResponse; false sends
        // RequestNetUserBalanceInfo, answered by userBalanceInfoResponse.
        send(appContext.factoryClub().primitiveFactory().getBrandCustomizationConfig().shouldRequestBalanceInfo() ? new RequestUserBalanceInfo() : new RequestNetUserBalanceInfo(), domain);
    }

    @MessageHandlerTag
    private void userBalanceInfoResponse(ResponseNetUserBalanceInfo response) {
        if (log.isLoggableD()) {
            log.d(" ResponseUserBalanceInfo handle: " + response);
        }
        BackendDataState bds = appContext.sessionState().backendDataState();
        // Starts from the cached values so that any section missing from the response leaves that
        // balance unchanged.
        long realMoneyBalance = bds.getRealMoneyBalance();
        long playMoneyBalance = bds.getPlayMoneyBalance();
        long tDollarBalance = bds.gettDollarBalance();
        long payPal = bds.getPayPalBalance();

        NetRealBalance netRealBalance = response.getNetRealBalance();
        PlayBalance playBalance = response.getPlayBalance();
        TourneyCurrencyBalance tCurrencyBalance = response.getTourneyCurrencyBalance();

        // Example: a response with only a PlayBalance of 500 chips sets play to 500 and rewrites
        // real, PayPal and tournament dollars with their existing cached values.
        if (netRealBalance != null) {
            realMoneyBalance = netRealBalance.getNetAccountBalance();
            payPal = netRealBalance.getPayPalBalance();
        }
        if (playBalance != null) {
            playMoneyBalance = playBalance.getChips();
        }
        if (tCurrencyBalance != null) {
            tDollarBalance = tCurrencyBalance.getTourneyCurrencyBalance();
        }
        bds.setRealMoneyBalance(realMoneyBalance);
        bds.setPlayMoneyBalance(playMoneyBalance);
        bds.settDollarBalance(tDollarBalance);
        bds.setPayPalBalance(payPal);
        // All four cached balances are written before the listener is called, so the listener sees
        // consistent state.
        if (listener != null) {
            listener.onUserBalanceInfo(realMoneyBalance, playMoneyBalance);
        }
    }

    @MessageHandlerTag
    private void onNetRealBalance(NetRealBalance netRealBalance) {
        if (log.isLoggableD()) {
            log.d(" NetRealBalance handle: " + netRealBalance);
        }
        BackendDataState bds = appContext.sessionState().backendDataState();
        // Updates only real and PayPal, and reports the cached play balance alongside the new real
        // balance.
        long realMoneyBalance = netRealBalance.getNetAccountBalance();
        long playMoneyBalance = bds.getPlayMoneyBalance();
        bds.setRealMoneyBalance(realMoneyBalance);
        bds.setPayPalBalance(netRealBalance.getPayPalBalance());
        if (listener != null) {
            listener.onUserBalanceInfo(realMoneyBalance, playMoneyBalance);
        }
    }

    @MessageHandlerTag
    private void onBalanceInfo(PlayBalance playBalance) {
        if (log.isLoggableD()) {
            log.d(" PlayBalance handle: " + playBalance);
        }
        BackendDataState bds = appContext.sessionState().backendDataState();
        long realMoneyBalance = bds.getRealMoneyBalance();
        // Updates only the play balance; real money is reported from the cache.
        long playMoneyBalance = playBalance.getChips();
        bds.setPlayMoneyBalance(playMoneyBalance);
        if (listener != null) {
            listener.onUserBalanceInfo(realMoneyBalance, playMoneyBalance);
        }
    }

    @MessageHandlerTag
    private void handleUserBalanceInfoResponse(ResponseUserBalanceInfo response) {
        if (log.isLoggableD()) {
            log.d(" ResponseUserBalanceInfo handle: " + response);
        }
        // Same merge as the net variant, but it uses the gross account balance and leaves the
        // tournament-dollar balance untouched.
        BackendDataState bds = appContext.sessionState().backendDataState();
        long realMoneyBalance = bds.getRealMoneyBalance();
        long playMoneyBalance = bds.getPlayMoneyBalance();
        long payPal = bds.getPayPalBalance();

        RealBalance realBalance = response.getRealBalance();
        PlayBalance playBalance = response.getPlayBalance();
        if (realBalance != null) {
            realMoneyBalance = realBalance.getAccountBalance();
            payPal = realBalance.getPayPalBalance();
        }
        if (playBalance != null) {
            playMoneyBalance = playBalance.getChips();
        }
        bds.setRealMoneyBalance(realMoneyBalance);
        bds.setPlayMoneyBalance(playMoneyBalance);
        bds.setPayPalBalance(payPal);
        if (listener != null) {
            listener.onUserBalanceInfo(realMoneyBalance, playMoneyBalance);
        }
    }

    @Override
    public void onComponentNotification(Notification notification) {

    }
}

/*
 * Sends a buy-more-chips request and turns the backend's reply, or a 10-second timeout, into a
 * success or failure callback on the listener passed with that request. requestBuyMoreChips stores
 * the listener and arms the timer under the shared lock before sending. Every reply handler ends
 * in deliverByMoreChipsSuccess or deliverByMoreChipsError, which cancel the timer and clear the
 * listener. Failures that arrive when no request is pending go to the NotificationListener
 * instead. Error texts come either from fixed resource strings or from server-supplied StringEx
 * templates resolved through the session's resolver.
 */
package com.zenrino.poker.cashgame.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import common.StringEx;

import messages.BuyMoreChips;
import messages.PopUpInfo;
import messages.RGLimitErrorMsg;
import messages.ResponseBuyMoreChipsAllowedAmount;
import messages.ResponseBuyMoreChipsDBError;
import messages.ResponseBuyMoreChipsInsuffPartnerFund;
import messages.ResponseBuyMoreChipsInsuffPokerFund;
import messages.ResponseBuyMoreChipsMultiple;
import messages.ResponseBuyMoreChipsNotAPlayer;
import messages.ResponseBuyMoreChipsNotAllowed;
import messages.ResponseBuyMoreChipsNotAvailable;
import messages.ResponseBuyMoreChipsPlaying;
import messages.ResponseBuyMoreChipsPokerTxnError;
import messages.ResponseBuyMoreChipsSuccess;
import messages.ResponseBuyMoreChipsWalletTxnError;
import messages.ResponseRebuyGenericFailure;

public class PGCashBuyMoreChipsHelper extends BaseMessagesHandler implements TimerUtils.Callback
{
    /**
     * Timeout in milliseconds (10000 = 10 s), handed to TimerUtils.delayMS for each request.
     */
    private static int REQUEST_TIMEOUT = 10000;

    final AppContext appContext;
    /**
     * Supplied by the caller and held for every read or write of listener and timeoutRef, so timer
     * callbacks, message handlers and new requests never interleave on that state.
     */
    final Object lock;

    /**
     * The timer armed for the pending request, or null when nothing is pending; onTimer compares
     * against it by identity.
     */
    TimerUtils.Cancelable timeoutRef;
    /**
     * Caller of the pending request; set to null after the first delivery, so later replies for
     * the same request reach notificationListener or nobody.
     */
    Listener listener;
    NotificationListener notificationListener;

    public PGCashBuyMoreChipsHelper(BaseMessageHandlerList list, AppContext appContext, Object lock, NotificationListener notificationListener)
    {
        super(list);
        this.notificationListener = notificationListener;
        this.appContext = appContext;
        this.lock = lock;
    }

    /**
     * A second call before a reply replaces the earlier listener and restarts the timer, so only
     * the newest caller is answered. Only moneyAmountPM is written into the message.
     */
    public void requestBuyMoreChips(long moneyAmountRM, long moneyAmountPM, Listener listener)
    {
        synchronized (lock) {
            this.listener = listener;

            if (timeoutRef != null)
                timeoutRef.cancel();

            // The timer is armed before the message is sent, so even an immediate reply finds
            // timeoutRef set and cancels it.
            timeoutRef = TimerUtils.delayMS(REQUEST_TIMEOUT, this);
        }

        // The message is built and sent after the lock is released, so send runs without holding
        // it.
        BuyMoreChips msg = new BuyMoreChips();
        msg.setAmount(moneyAmountPM);
        send(msg);
    }

    @Override
    public void onTimer(TimerUtils.Cancelable handler)
    {
        synchronized (lock) {
            // A timer replaced by a newer request, or already cancelled by a delivery, is ignored
            // even if it still fires.
            if (timeoutRef != handler)
                return;

            timeoutRef = null;

            // A timeout is reported as the general cashier error, through the same path as a
            // server failure.
            deliverByMoreChipsGeneralError();
        }
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsSuccess(ResponseBuyMoreChipsSuccess msg)
    {
        deliverByMoreChipsSuccess(msg.getRebuyAmountAC());
    }

    /**
     * The database, not-a-player, not-available, poker-transaction and wallet-transaction replies
     * below all map to the same general error text.
     */
    @MessageHandlerTag
    private void onResponseBuyMoreChipsDBError(ResponseBuyMoreChipsDBError msg)
    {
        deliverByMoreChipsGeneralError();
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsNotAPlayer(ResponseBuyMoreChipsNotAPlayer msg)
    {
        deliverByMoreChipsGeneralError();
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsNotAvailable(ResponseBuyMoreChipsNotAvailable msg)
    {
        deliverByMoreChipsGeneralError();
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsPokerTxnError(ResponseBuyMoreChipsPokerTxnError msg)
    {
        deliverByMoreChipsGeneralError();
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsWalletTxnError(ResponseBuyMoreChipsWalletTxnError msg)
    {
        deliverByMoreChipsGeneralError();
    }

    /**
     * Both insufficient-fund replies, partner and poker, share one "not enough money" text.
     */
    @MessageHandlerTag
    private void onResponseBuyMoreChipsInsuffPartnerFund(ResponseBuyMoreChipsInsuffPartnerFund msg)
    {
        deliverByMoreChipsInsufficientError();
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsInsuffPokerFund(ResponseBuyMoreChipsInsuffPokerFund msg)
    {
        deliverByMoreChipsInsufficientError();
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsMultiple(ResponseBuyMoreChipsMultiple msg)
    {
        deliverByMoreChipsError(ResourcesManager.getString(RR_basepokerapp.string.cashier_error_multiple));
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsPlaying(ResponseBuyMoreChipsPlaying msg)
    {
        deliverByMoreChipsError(ResourcesManager.getString(RR_basepokerapp.string.cashier_error_in_game));
    }

    @MessageHandlerTag
    private void onResponseBuyMoreChipsNotAllowed(ResponseBuyMoreChipsNotAllowed msg)
    {
        // The server supplies the text to show. It is resolved with the session resolver and the
        // final flag set to true, unlike the other handlers.
        StringEx stringEx = msg.getErrorMessageToShow();
        String s = StringExUtils.makeString(stringEx, appContext,
                                            appContext.sessionState().backendDataState().stringExResolver(),
                                            NumberFormatter.EMPTY, true);
        // If the template cannot be turned into text, the general error is shown instead.
        if (s != null)
            deliverByMoreChipsError(s);
        else {
            deliverByMoreChipsGeneralError();
        }
    }

    /**
     * Pop-ups that are not buy-more-chips errors are only logged and leave the pending request and
     * its timer untouched. Only the listed template IDs are treated as errors here.
     */
    @MessageHandlerTag
    protected void onPopUpInfo(PopUpInfo msg) {

        StringEx str = msg.getPopUpMsg();
        if (str == null) return;

        int templateID = str.getTemplateID();

        // Besides the two single IDs, the range 58038 through 58040 is inclusive at both ends.
        if (templateID == 11202
                || templateID == 54147
                || (templateID >= 58038 && templateID <= 58040))
        {
            StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
            String s =  StringExUtils.makeString(str, appContext, stringExResolver, NumberFormatter.EMPTY, false);
            deliverByMoreChipsError(s);
        }
        else
            LoggerD.d("PopUpInfo: not handled message with code: " + templateID);
    }

    /**
     * An allowed-amount reply is treated as a failure, and the server's description is shown as
     * the error text.
     */
    @MessageHandlerTag
    protected void onBuyMoreChipsAllowedAmount(ResponseBuyMoreChipsAllowedAmount msg) {

        StringEx str = msg.getDesc();
        StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
        String s =  StringExUtils.makeString(str, appContext, stringExResolver, NumberFormatter.EMPTY, false);
        deliverByMoreChipsError(s);
    }

    @MessageHandlerTag
    protected void onResponseRebuyGenericFailure(ResponseRebuyGenericFailure msg) {

        StringEx str = msg.getMessage();

        // Only this one template is shown with the server's own text; any other generic rebuy
        // failure falls back to the general error.
        if (str.getTemplateID() == 58216) {
            StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
            String s = StringExUtils.makeString(str, appContext, stringExResolver, NumberFormatter.EMPTY, false);
            deliverByMoreChipsError(s);
        }
        else
            deliverByMoreChipsGeneralError();
    }


    @MessageHandlerTag
    protected void RGLimitErrorMsg(RGLimitErrorMsg msg) {

        handleRGLimit(msg);
    }

    /**
     * Synchronized on this helper rather than on lock. The text is resolved with the static
     * resource resolver, not the session's stringExResolver, and deliverByMoreChipsError still
     * takes lock for the delivery.
     */
    private synchronized void handleRGLimit(RGLimitErrorMsg msg) {

        StringExResolver resourceStringResolver = StringExResolver.ResourceResolver();
        StringExUtils stringExUtils = new StringExUtils(appContext, resourceStringResolver, NumberFormatter.EMPTY, true);

        String SystemMessage = stringExUtils.makeString(msg.getErrorMsg());
        deliverByMoreChipsError(SystemMessage);
    }

    /**
     * A success with no pending listener is dropped, because notificationListener has no success
     * callback.
     */
    private void deliverByMoreChipsSuccess(long rebuyAmountAC)
    {
        synchronized (lock) {
            if (timeoutRef != null) {
                timeoutRef.cancel();
                timeoutRef = null;
            }

            if (listener != null) {
                listener.onBuyMoreChipsSuccess(this, rebuyAmountAC);
                listener = null;
            }
        }
    }

    private void deliverByMoreChipsGeneralError()
    {
        deliverByMoreChipsError(ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general));
    }

    private void deliverByMoreChipsInsufficientError()
    {
        deliverByMoreChipsError(ResourcesManager.getString(RR_basepokerapp.string.cashier_error_you_do_not_have_enough_money_in_your_account_to_buy_more_chips));
    }

    /**
     * Cancels the timer, then gives the message to the pending listener once and clears it. With
     * no listener, the message goes to notificationListener, if one is set, so unsolicited
     * failures still surface.
     */
    protected void deliverByMoreChipsError(String errorMessage)
    {
        synchronized (lock) {
            if (timeoutRef != null) {
                timeoutRef.cancel();
                timeoutRef = null;
            }

            if (listener != null) {
                listener.onBuyMoreChipsFailed(this, errorMessage);
                listener = null;
            }
            else if (notificationListener != null)
                notificationListener.onBuyMoreChipsFailed(this, errorMessage);
        }
    }

    /**
     * Receives failures that arrive while no request is pending, for example a pop-up or limit
     * error after the listener has already been answered.
     */
    public interface NotificationListener {
        void onBuyMoreChipsFailed(PGCashBuyMoreChipsHelper helper, String errorMessage);
    }

    public interface Listener {
        void onBuyMoreChipsFailed(PGCashBuyMoreChipsHelper helper, String errorMessage);

        void onBuyMoreChipsSuccess(PGCashBuyMoreChipsHelper helper, long rebuyAmountAC);
    }
}

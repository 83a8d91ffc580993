/*
 * Sends a play-money refill request to the backend, either a plain top-up or an amount added to a
 * pool, and reports the result to one listener. Each request first arms a 10-second timer and then
 * sends the message, so a reply and the timer race to finish the request. Both deliveryResult and
 * onTimer check timeoutRef under the shared lock and then call cancel(), so the first to arrive
 * clears the state and the second returns early. Listener callbacks run after the lock is
 * released.
 */
package com.zenrino.poker.cashgame.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.TimerUtils;

import messages.AddPlayMoneyToPoolRequest;
import messages.AddPlayMoneyToPoolResponse;
import messages.MorePlayMoneyResponse;
import messages.RequestAddMorePlayMoney;

/**
 * Each instance serves one pending request at a time, because a new request overwrites listener
 * and timeoutRef.
 */
public class PGRefillPlayMoneyHelper extends BaseMessagesHandler implements TimerUtils.Callback
{
    public interface Listener
    {
        void onRefillPlayMoneySuccess(PGRefillPlayMoneyHelper helper, long amount);
        void onRefillPlayMoneyError(PGRefillPlayMoneyHelper helper, String message);
    }

    /**
     * Set by each request and cleared by cancel(); read only under lock when a result is
     * delivered.
     */
    Listener listener;
    /**
     * A non-null value marks a request as still pending, and both result paths test it before
     * reporting anything.
     */
    TimerUtils.Cancelable timeoutRef;
    /**
     * Passed to delayMS, so this is ten seconds.
     */
    static private int REQUEST_TIMEOUT = 10 * 1000;
    /**
     * Shared with the caller, so the caller's state checks and this helper's bookkeeping use the
     * same monitor.
     */
    final Object lock;

    public PGRefillPlayMoneyHelper(BaseMessageHandlerList messageHandlerList, Object lock) {
        super(messageHandlerList);
        this.lock = lock;
    }

    public void requestBuyMoreChips(Listener listener) {
        this.listener = listener;
        // The timer is armed before sending, so a reply that arrives at once still finds
        // timeoutRef set instead of being dropped as late.
        timeoutRef = TimerUtils.delayMS(REQUEST_TIMEOUT, this);
        send(new RequestAddMorePlayMoney());
    }

    public void requestBuyMoreChipsToPool(Listener listener, long poolAmount) {
        this.listener = listener;
        timeoutRef = TimerUtils.delayMS(REQUEST_TIMEOUT, this);
        send(new AddPlayMoneyToPoolRequest(poolAmount));
    }

    /**
     * Can be called repeatedly, because cancelTimer skips a null timer and the listener is simply
     * nulled again.
     */
    public void cancel() {
        synchronized (lock) {
            disconnect();
            cancelTimer();
            listener = null;
        }
    }

    private void deliveryResult(int responseId, long updatedPlayMoney)
    {
        String errMsg    = null;
        Listener tmpListener = null;
        synchronized (lock)
        {
            // A null timer means the timeout already fired or the request was cancelled, so a late
            // reply is ignored.
            if (timeoutRef == null) return;

            // Only response id 194 counts as success; any other id becomes the generic add-more
            // error, and updatedPlayMoney is then not passed on.
            if (responseId == 194) {
                // is success
            } else {
                errMsg = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_add_more);
            }

            // The listener is copied before cancel() nulls it, so the callback can still be made
            // after the lock is released.
            tmpListener = listener;
            cancel();
        }
        if (tmpListener == null) return;

        if (errMsg == null) {
            tmpListener.onRefillPlayMoneySuccess(this, updatedPlayMoney);
        } else {
            tmpListener.onRefillPlayMoneyError(this, errMsg);
        }
    }

    @MessageHandlerTag
    private void onMorePlayMoneyResponse(MorePlayMoneyResponse msg)
    {
        // Both response types lead to deliveryResult, so they share the same once-only and
        // late-reply rules.
        deliveryResult(msg.getResponseId(), msg.getUpdatedPlayMoney());
    }

    @MessageHandlerTag
    private void onMorePlayMoneyResponse(AddPlayMoneyToPoolResponse msg)
    {
        // The pool reply's status field takes the place of the response id, so 194 also means
        // success here.
        deliveryResult(msg.getAddPlayMoneyStatus(), msg.getUpdatedPlayMoney());
    }

    public void onTimer(TimerUtils.Cancelable ref) {
        Listener tmpListener = null;
        synchronized (lock) {
            // The identity check ignores a timer left from an earlier request whose reference has
            // since been replaced.
            if (timeoutRef != ref) return;
            // Cleared before cancel(), so cancelTimer does not cancel the timer that is currently
            // firing.
            timeoutRef = null;
            tmpListener = listener;
            cancel();
        }
        if (tmpListener == null) return;

        // A timeout is reported with the same error text as a failed reply.
        String errMsg = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_add_more);
        tmpListener.onRefillPlayMoneyError(this, errMsg);
    }


    private void cancelTimer()
    {
        if (timeoutRef != null) {
            timeoutRef.cancel();
            timeoutRef = null;
        }
    }
}

/*
 * Requests the user's balances and waits up to 5 seconds for a UserBalance reply. A reply passes
 * the real-money, real-money GC and play-money balances to the listener. If the timer fires first,
 * onUserBalanceFailed is called and the listener is cleared. The lock is supplied by the caller
 * and guards the listener and timer.
 */
package com.zenrino.poker.cashgame.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.TimerUtils;

import messages.RequestUserBalance;
import messages.UserBalance;

public class PGCashRequestUserBalanceHelper extends BaseMessagesHandler implements TimerUtils.Callback {
    /**
     * Timeout in milliseconds, 5000 = 5 s.
     */
    static int REQUEST_TIMEOUT = 5000;

    final Object lock;

    Listener listener;
    TimerUtils.Cancelable timeoutRef;

    public PGCashRequestUserBalanceHelper(BaseMessageHandlerList list, Object lock) {
        super(list);
        this.lock = lock;
    }

    /**
     * cancel() stops any timer still armed from an earlier request before the new listener is
     * stored. relaxedEquity goes straight into the message constructor.
     */
    public void requestUserBalance(int relaxedEquity, Listener listener) {
        synchronized (lock) {
            cancel();
            this.listener = listener;

            timeoutRef = TimerUtils.delayMS(REQUEST_TIMEOUT, this);
        }
        RequestUserBalance msg = new RequestUserBalance(relaxedEquity);
        send(msg);
    }

    @MessageHandlerTag
    protected void onUserBalance(UserBalance msg) {

        // The timer is cancelled, but the listener stays set, so any later UserBalance message
        // also reaches it.
        synchronized (lock) {
            cancel();

            if (listener != null)
                listener.onUserBalanceSuccess(this, msg.getRealMoneyBalance(), msg.getRealMoneyBalanceGC(), msg.getPlayMoneyBalance());
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable h) {

        synchronized (lock) {
            // A timer that was replaced or already cancelled is ignored, so a stale timeout cannot
            // fail a newer request.
            if (timeoutRef != h)
                return;

            cancel();

            if (listener != null) {
                listener.onUserBalanceFailed(this);
                listener = null;
            }
        }
    }

    /**
     * Takes no lock itself; the class's own callers invoke it while already holding lock.
     */
    public void cancel() {

        if (timeoutRef != null) {
            timeoutRef.cancel();
            timeoutRef = null;
        }
    }

    public interface Listener {
        void onUserBalanceFailed(PGCashRequestUserBalanceHelper helper);

        void onUserBalanceSuccess(PGCashRequestUserBalanceHelper helper, long realMoneyBalance, long realMoneyBalanceGC, long playMoneyBalance);
    }
}

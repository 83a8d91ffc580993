/*
 * Sends a reduce-chips request for a play-money amount and reports the server's response to the
 * listener given with the request. The requested amount is remembered and returned alongside the
 * resolved server text. A 1000 ms timer is armed and replaced under the shared lock, but onTimer
 * does nothing, so the pending listener is cleared only when a ReduceChipsResponse arrives.
 */
package com.zenrino.poker.cashgame.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import common.StringEx;

import messages.ReduceChips;
import messages.ReduceChipsResponse;

public class PGCashGameReduceFundsHelper extends BaseMessagesHandler implements TimerUtils.Callback
{
    final AppContext appContext;
    final Object lock;

    TimerUtils.Cancelable timeoutRef;
    Listener listener;
    PGCashBuyMoreChipsHelper.NotificationListener notificationListener;
	/**
	 * Amount of the most recent request, passed back in the success callback. It is public and
	 * overwritten by every request.
	 */
	public long amountToDisplayErroMessage;

    public PGCashGameReduceFundsHelper(BaseMessageHandlerList list, AppContext appContext, Object lock)
    {
        super(list);
        this.notificationListener = notificationListener;
        this.appContext = appContext;
        this.lock = lock;
    }

    /**
     * A second call replaces the pending listener and restarts the timer, so only the newest
     * caller receives the response.
     */
    public void requestReduceFunds(long moneyAmountRM, long moneyAmountPM, Listener listener) {
        synchronized (lock) {
            this.listener = listener;

            if (timeoutRef != null) {
                timeoutRef.cancel();
            }

            timeoutRef = TimerUtils.delayMS(1000, this);
        }

		this.amountToDisplayErroMessage = moneyAmountPM;
        final ReduceChips msg = new ReduceChips();

        msg.setAmount(moneyAmountPM);
        // The conversation id is always sent as 0.
        msg.setConversationId(0);

        send(msg);
    }
	
	@MessageHandlerTag
	private void onResponseReduceChipsSuccess(ReduceChipsResponse msg)
	{
		// Even on success the response carries a message-to-show. It is resolved with the
		// session's resolver and the final flag set to false.
		StringEx stringEx = msg.getErrorMessageToShow();
        StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
		String s = StringExUtils.makeString(stringEx, appContext, stringExResolver, NumberFormatter.EMPTY, false);
		// Always delivers, an empty text included.
		deliverReduceChipsSuccess(s);
	}

    /**
     * Cancels the timer, hands the text and stored amount to the pending listener once, then
     * clears it. A response with no pending listener is dropped.
     */
    private void deliverReduceChipsSuccess(String errorMessageToShow)
    {
        synchronized (lock) {
            if (timeoutRef != null) {
                timeoutRef.cancel();
                timeoutRef = null;
            }

            if (listener != null) {
                listener.onReduceFundsSuccess(this,errorMessageToShow, amountToDisplayErroMessage);
                listener = null;
            }
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable cancelable) {
        // Timeouts are ignored
    }

    public interface Listener {
        void onReduceFundsFailed(PGCashGameReduceFundsHelper helper, String errorMessage);

        void onReduceFundsSuccess(PGCashGameReduceFundsHelper helper, String errorMessageToShow, long amount);
    }
}

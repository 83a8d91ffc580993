package com.zenrino.poker.pg.session;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.TimerUtils;

import java.util.HashMap;
import java.util.Map;

import common.messages.FXConversionFactor;
import messages.GameTableStatus;
import messages.JoinTable;
import messages.JoinTableResponse;
import messages.RGRandomSeatingEnable;

/**
 * Joins tables: sends JoinTable on the table's handler list and reports the JoinTableResponse (or
 * a timeout, as result -1 with no status) to the listener once. A join can be cancelled, after
 * which its reply is dropped.
 */
public class PGJoinTableCenter {

    private static final int TIMEOUT_SEC = 10;

    public interface Listener {
        void joinTableResult(Object joinTableRef, int result, GameTableStatus gameTableStatus, FXConversionFactor fxFactor);
    }

    /** One pending join: a handler on the table's list waiting for its JoinTableResponse. */
    private class Join extends BaseMessagesHandler implements TimerUtils.Callback {
        private Listener listener;
        private final TimerUtils.Cancelable timer;

        Join(BaseMessageHandlerList handlerList, Listener listener) {
            super(handlerList);
            this.listener = listener;
            this.timer = TimerUtils.delayMS(TIMEOUT_SEC * TimerUtils.SECOND, false, this);
        }

        @MessageHandlerTag
        protected void onJoinTableResponse(JoinTableResponse response) {
            finish(response.getResponseId(), response.getTableStatus(), response.getFXConversionFactor());
        }

        @Override
        public void onTimer(TimerUtils.Cancelable cancelable) {
            finish(-1, null, null);
        }

        private void finish(int result, GameTableStatus status, FXConversionFactor fx) {
            Listener l;
            synchronized (joins) {
                if (joins.remove(this) == null) return;
                l = listener;
                listener = null;
            }
            timer.cancel();
            removeHandler();
            if (l != null) l.joinTableResult(this, result, status, fx);
        }
    }

    private final Map<Join, Integer> joins = new HashMap<Join, Integer>();

    /** Joins tableId through its handler list; the returned reference identifies the join. */
    public Object joinForReal(BaseMessageHandlerList handlerList, int tableId, Listener listener) {
        Join join = new Join(handlerList, listener);
        synchronized (joins) {
            joins.put(join, tableId);
        }
        join.send(new JoinTable());
        return join;
    }

    /** As {@link #joinForReal(BaseMessageHandlerList, int, Listener)}, first telling the table whether to seat at random. */
    public Object joinForReal(BaseMessageHandlerList handlerList, int tableId, Listener listener, boolean vsRandom) {
        RGRandomSeatingEnable randomSeating = new RGRandomSeatingEnable();
        randomSeating.setEnableRandomSeating(vsRandom);
        BaseMessagesHandler sender = new BaseMessagesHandler(handlerList);
        sender.send(randomSeating);
        sender.removeHandler();
        return joinForReal(handlerList, tableId, listener);
    }

    /** Drops a pending join; its reply is ignored. */
    public void cancelJoin(Object joinTableRef) {
        Join join = (Join) joinTableRef;
        synchronized (joins) {
            if (joins.remove(join) == null) return;
            join.listener = null;
        }
        join.timer.cancel();
        join.removeHandler();
    }
}

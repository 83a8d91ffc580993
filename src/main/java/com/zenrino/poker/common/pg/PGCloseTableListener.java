/*
 * Listens for three backend messages, and each one ends in the same Callback.onRequestCloseTable
 * call with this listener and the peer id. The two request messages carry no text, so they report
 * null text and a delay of zero. Only CloseTable supplies resolved message text and its own delay
 * in seconds. If the callback is null, every handler does nothing.
 */
package com.zenrino.poker.common.pg;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.NumberFormatter;

import messages.CloseTable;
import messages.RequestCloseGameTable;
import messages.RequestKillGametableSilently;

public class PGCloseTableListener extends BaseMessagesHandler {

    protected final AppContext appContext;

    private final Callback callback;

    public PGCloseTableListener(AppContext appContext, BaseMessageHandlerList baseMessageHandlerList, Callback callback) {
        super(baseMessageHandlerList);
        this.appContext = appContext;
        this.callback = callback;
    }

    public interface Callback {
        void onRequestCloseTable(PGCloseTableListener host, int peerId, String messageName, int autoCloseDelay);
    }

    /*------------------------------------------------------------------------------------*/

    @MessageHandlerTag
    private void onRequestCloseGameTable(RequestCloseGameTable msg) {
        if (callback != null) {
            // Passes null text and a delay of 0, unlike onCloseTable, which forwards the server's
            // delay value.
            callback.onRequestCloseTable(this, getPeerId(), null, 0);
        }
    }

    @MessageHandlerTag
    private void onRequestKillGametableSilently(RequestKillGametableSilently msg) {
        if (callback != null) {
            // Uses the same arguments as the request handler above, so the callback cannot tell
            // these two messages apart.
            callback.onRequestCloseTable(this, getPeerId(), null, 0);
        }
    }

    @MessageHandlerTag
    private void onCloseTable(CloseTable msg) {
        if (callback != null) {
            String message = null;
            if (msg.getMessage() != null) {
                // The resolver is read from the session state at the time the message arrives.
                // makeString turns the payload into the string that is passed as messageName.
                StringExUtils stringExUtils = new StringExUtils(appContext, appContext.sessionState().backendDataState().stringExResolver(), NumberFormatter.EMPTY, true);
                message = stringExUtils.makeString(msg.getMessage());
            }
            callback.onRequestCloseTable(this, getPeerId(), message, msg.getDelayInSecs());
        }
    }
}

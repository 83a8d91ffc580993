/*
 * Receives CloseTable messages from the handler list it registers with and reports each one to the
 * single Callback given at construction. Each report carries this listener, the peer id, the
 * message's delay in seconds, and display text that StringExUtils builds from the optional message
 * payload. If no callback was given, the message is dropped.
 */
package com.zenrino.poker.common.pg;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.NumberFormatter;

import messages.CloseTable;

public class PGCashFFCloseTableListener extends BaseMessagesHandler {

    protected final AppContext appContext;

    private final Callback callback;

    public PGCashFFCloseTableListener(AppContext appContext, BaseMessageHandlerList baseMessageHandlerList, Callback callback) {
        super(baseMessageHandlerList);
        this.appContext = appContext;
        this.callback = callback;
    }

    public interface Callback {
        void onRequestCloseTable(PGCashFFCloseTableListener host, int peerId, String messageName, int autoCloseDelay);
    }

    /*------------------------------------------------------------------------------------*/

    @MessageHandlerTag
    private void onCloseTable(CloseTable msg) {
        if (callback != null) {
            String message = null;
            if (msg.getMessage() != null) {
                // A new StringExUtils is built for each message from the session's current string
                // resolver, so the text is resolved against the backend data state that is active
                // when the message arrives.
                StringExUtils stringExUtils = new StringExUtils(appContext, appContext.sessionState().backendDataState().stringExResolver(), NumberFormatter.EMPTY, true);
                message = stringExUtils.makeString(msg.getMessage());
            }
            // If the message has no payload, the callback gets null text but still receives the
            // server's delay.
            callback.onRequestCloseTable(this, getPeerId(), message, msg.getDelayInSecs());
        }
    }

}

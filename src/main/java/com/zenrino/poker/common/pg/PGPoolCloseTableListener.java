/*
 * Turns ClosePoolEntry messages into a Callback.onRequestCloseTable call with this listener, the
 * peer id and the message's name string. Unlike the other close listeners, this callback has no
 * delay argument. The name is passed on as it was received rather than resolved into display text.
 */
package com.zenrino.poker.common.pg;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.NumberFormatter;

import messages.ClosePoolEntry;

public class PGPoolCloseTableListener extends BaseMessagesHandler {

    protected final AppContext appContext;

    private final Callback callback;

    public PGPoolCloseTableListener(AppContext appContext, BaseMessageHandlerList baseMessageHandlerList, Callback callback) {
        super(baseMessageHandlerList);
        this.appContext = appContext;
        this.callback = callback;
    }

    public interface Callback {
        void onRequestCloseTable(PGPoolCloseTableListener host, int peerId, String messageName);
    }

    /*------------------------------------------------------------------------------------*/

    @MessageHandlerTag
    private void onClosePoolEntry(ClosePoolEntry msg) {
        if (callback != null) {
            String message = null;
            if (msg._getMessageName() != null) {
                new StringExUtils(appContext, appContext.sessionState().backendDataState().stringExResolver(), NumberFormatter.EMPTY, true);
                // The raw name from the message is forwarded unchanged, and when it is null the
                // callback receives null.
                message = msg._getMessageName();
            }
            callback.onRequestCloseTable(this, getPeerId(), message);
        }
    }

}

/*
 * Forwards AddPlayMoneyToPoolResponse messages to every handler in the inherited list and reports
 * them handled. Any other message returns false.
 */
package com.zenrino.poker.fastforward.pg;

import com.zenrino.pgbackend.IPGMessageHandler;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;

import common.Message;

import messages.AddPlayMoneyToPoolResponse;

public class PoolRefillEntryMessageDispatcher extends BaseMessageHandlerList {

    public PoolRefillEntryMessageDispatcher(final IPGPokerBackend.Domain domain, int capacity) {
        super(domain, capacity);
    }

    @Override
    public boolean handleMessage(Message message) {
        // The exact class is compared, so a subclass of the response would not match.
        if (message.getClass() == AddPlayMoneyToPoolResponse.class) {
            for (IPGMessageHandler handler : handlerList) {
                handler.handleMessage(message);
            }
            return true;
        }
        return false;
    }
}

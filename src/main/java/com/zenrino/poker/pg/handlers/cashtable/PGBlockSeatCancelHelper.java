package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;

import messages.BlockSeatCancel;

/**
 * Releases a seat blocked at a table (the player left the buy-in, or it timed out), by sending
 * BlockSeatCancel to the table.
 */
public class PGBlockSeatCancelHelper {

    public static void cancel(BaseMessageHandlerList handlerList) {
        BaseMessagesHandler handler = new BaseMessagesHandler(handlerList);
        handler.send(new BlockSeatCancel());
        handler.removeHandler();
    }
}

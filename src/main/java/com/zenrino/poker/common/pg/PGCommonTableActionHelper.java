package com.zenrino.poker.common.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;

import messages.RequestLeaveTable;

/**
 * Table actions common to every kind of table.
 */
public class PGCommonTableActionHelper {

    private PGCommonTableActionHelper() {
    }

    /** Tells the table's server peer that the player leaves the table. */
    public static void leaveTable(BaseMessageHandlerList handlerList) {
        handlerList.send(new RequestLeaveTable(0L, (byte) 0));
    }
}

package com.zenrino.poker.fastforward.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;

import messages.BackToPoolRequest;
import messages.LeavePoolRequest;

/**
 * Sends the requests that act on one pool entry: back to the pool after a sit-out, and leave.
 */
public class PGPoolEntryActionHelper {

    /**
     * Puts a sitting-out entry back into the pool; the server answers with pool notifications.
     */
    public static void sitBackToPool(BaseMessageHandlerList handlerList, long poolEntryId) {
        handlerList.send(new BackToPoolRequest(poolEntryId));
    }

    /**
     * Leaves the pool with the entry; the server pays the entry's chips back.
     */
    public static void leavePool(BaseMessageHandlerList handlerList, long poolEntryId) {
        handlerList.send(new LeavePoolRequest(poolEntryId, 0));
    }
}

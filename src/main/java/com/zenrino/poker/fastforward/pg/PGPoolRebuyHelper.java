package com.zenrino.poker.fastforward.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;

import messages.PoolRebuyRequest;
import messages.PoolRequestUserBalance;

/**
 * Sends the rebuy requests of a pool entry; the answers (PoolUserBalance, PoolRebuyResponse) reach
 * the entry through PoolEntryMessageDispatcher.
 */
public class PGPoolRebuyHelper {

    public static void sendPoolUserBalanceRequest(BaseMessageHandlerList handlerList, long poolEntryId) {
        handlerList.send(new PoolRequestUserBalance(poolEntryId));
    }

    public static void sendPoolRebuyRequest(BaseMessageHandlerList handlerList, long poolEntryId, long amount) {
        handlerList.send(new PoolRebuyRequest(amount, poolEntryId, 0));
    }
}

package com.zenrino.poker.fastforward.data;

import com.zenrino.utils.CurrencyRate;

/**
 * Snapshot of one pool entry as the server reports it on join or reconnect: its status, the table
 * it plays at (when ON_GAME_TABLE), its chip balance and the currency rate of the pool.
 */
public class PoolEntryStatus {

    private final PoolPlayerEntryStatus entryStatus;
    private final int activeTableId;
    private final long balance;
    private final CurrencyRate currencyRate;

    public PoolEntryStatus(PoolPlayerEntryStatus entryStatus, int activeTableId, long balance, CurrencyRate currencyRate) {
        this.entryStatus = entryStatus;
        this.activeTableId = activeTableId;
        this.balance = balance;
        this.currencyRate = currencyRate;
    }

    public PoolPlayerEntryStatus getEntryStatus() {
        return entryStatus;
    }

    public int getActiveTableId() {
        return activeTableId;
    }

    public long getBalance() {
        return balance;
    }

    public CurrencyRate getCurrencyRate() {
        return currencyRate;
    }

    @Override
    public String toString() {
        return "PoolEntryStatus{" + entryStatus + ", table=" + activeTableId + ", balance=" + balance + "}";
    }
}

/*
 * Callback contract for pool entry events: sit-outs with a reason, kick-outs with a message,
 * start, close and finish of games on a table id, rebuy results with a status, failure text and
 * delay, balance updates per entry, a wait notice and authorization codes.
 */
package com.zenrino.poker.fastforward.pg;

public interface IPoolEntryEventListener {

    public void onPoolSitOut(SitOutReason sitOutReason);

    public void onPoolKickOut(String message);

    public void onGameStarted(int tableId);
    public void onGameClosed(int tableId);
    public void onGameFinished(int tableId);

    public void onPoolRebuyResponse(RebuyStatus rebuyStatus, String unableRebuyMsg, long delayRebuyTime);
    public void onPoolBalanceUpdate(long entryId, long balance, long activeTableId);

    public void onWaitNotification();

    public void onItaliaAuthorizationCodes(String pokerCashier, String platformUser);

    enum SitOutReason {
        REGULAR,
        NJ_GEOLOCATION_INVALID,
        NJ_SESSION_EXPIRED
    }

    enum RebuyStatus {
        SUCCESS,
        FAILURE_GENERIC,
        FAILURE_NOT_ENOUGH_MONEY
    }
}

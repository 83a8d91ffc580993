/*
 * Declares the backend contract that handlers and callers use: converting between server and local
 * clock time, ending the session, registering and unregistering message handlers (including ghost
 * handlers), and sending a message either to a whole domain or to one table id.
 */
package com.zenrino.pgbackend;

import common.Message;

public interface IPGPokerBackend {
    /**
     * Each domain carries a fixed int id, 0 for Real and 1 for Play, which getId returns.
     */
    public enum Domain {
        Real(0),
        Play(1);
        
        final private int pgBackendId;
        Domain(int pgBackendId){this.pgBackendId=pgBackendId;}
        public int getId() { return this.pgBackendId;}
    };
    public long serverTimeToLocal(long serverTime);
    public long localTimeToServer(long localTime);
    public void shutdown();
    public void logout();
    public void registerMessageHandler(IPGMessageHandler handler);
    public void registerGhostMessageHandler(IPGMessageHandler handler);
    public void unregisterMessageHandler(IPGMessageHandler handler);
    public void send(Message msg, Domain domain);
    public void send(Message msg, int tableId);
    /**
     * The domain of the message that the handlers are being offered, while they handle it.
     */
    public default Domain messageDomain() { return Domain.Real; }
}

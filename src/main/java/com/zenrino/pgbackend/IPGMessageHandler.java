package com.zenrino.pgbackend;

import common.Message;

/**
 * Receives the game-server messages of one peer (0 = domain server, else a table id) once
 * registered with an IPGPokerBackend, and hears about the state of the connection.
 */
public interface IPGMessageHandler {
    /** Called on registration with the backend the handler now uses to send. */
    void attachedToBackend(IPGPokerBackend backend);

    IPGPokerBackend getBackend();

    int getPeerId();

    IPGPokerBackend.Domain getPeerDomain();

    /** Returns true when the message was taken, so that no other handler gets it. */
    boolean handleMessage(Message message);

    /** The connection dropped; the backend tries to restore it. */
    void connectionLost();

    /** The connection is back and logged in again after a loss. */
    void connectionRestored();

    /** The connection is closed for good (logout, shutdown or a failed restore). */
    void connectionTerminated();
}

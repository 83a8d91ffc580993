/*
 * Stand-in for the wire format of the game-server connector library (com.pg.client.connection),
 * which is not available. Shared by the PGConnector replacement and the game-server stand-in
 * (stubs/gameserver), so both ends read and write the same frames.
 */
package com.pg.client.connection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One unit on the socket, written with Java serialization: a message (or the HELLO properties)
 * with the domain id (0 real, 1 play), the peer id (0 = domain server, else a table or pool id) and
 * the sender's clock, which the client uses as the server time.
 */
public final class Frame implements Serializable {

    /** First frame of the client; its payload is a java.util.Properties. */
    public static final int HELLO = 1;
    /** A common.Message in either direction. */
    public static final int MSG = 2;
    /** Orderly close, sent by the side that leaves. */
    public static final int BYE = 3;

    public final int type;
    public final int domainId;
    public final int peerId;
    public final long serverTimeMillis;
    public final Serializable payload;

    public Frame(int type, int domainId, int peerId, long serverTimeMillis, Serializable payload) {
        this.type = type;
        this.domainId = domainId;
        this.peerId = peerId;
        this.serverTimeMillis = serverTimeMillis;
        this.payload = payload;
    }

    /**
     * Writes this frame and resets the stream, so a message object sent again with changed fields
     * is not sent as a back reference to its first copy.
     */
    public void write(ObjectOutputStream out) throws IOException {
        out.writeObject(this);
        out.reset();
        out.flush();
    }

    public static Frame read(ObjectInputStream in) throws IOException, ClassNotFoundException {
        return (Frame) in.readObject();
    }

    public String toString() {
        return "|t-" + type + "|dI-" + domainId + "|pI-" + peerId + "|sTM-" + serverTimeMillis + "|p-" + payload;
    }
}

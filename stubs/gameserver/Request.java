/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt.
 */
package gameserver;

import common.Message;

/**
 * A message received from a client, with the domain (0 real, 1 play) and the peer (0 = domain
 * server, else a table or pool id) it was sent to.
 */
public final class Request<T extends Message> {
    public final T msg;
    public final int domainId;
    public final int peerId;

    public Request(T msg, int domainId, int peerId) {
        this.msg = msg;
        this.domainId = domainId;
        this.peerId = peerId;
    }
}

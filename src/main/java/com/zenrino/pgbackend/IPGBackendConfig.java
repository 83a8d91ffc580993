package com.zenrino.pgbackend;

/**
 * Where and as whom the app connects to the game server: hosts per domain, port and the ids the
 * connection announces in its handshake.
 */
public interface IPGBackendConfig {
    /** Hosts of the real-money domain; the first one is used. */
    String[] getPgBackendHost();

    /** Hosts of the play-money domain. */
    String[] getPgBackendPlayHost();

    /** The game-server port, as a decimal string. */
    String getPgBackendPort();

    String getPgFrontendId();

    String getPgBrandId();

    String getPgProductId();

    String getPgChannelId();
}

/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt.
 */
package gameserver;

/**
 * A group of request handlers. GameServer creates each service named in its SERVICES list that is
 * on the class path (public no-arg constructor) and calls register once at start.
 */
public interface Service {
    void register(GameServer server);
}

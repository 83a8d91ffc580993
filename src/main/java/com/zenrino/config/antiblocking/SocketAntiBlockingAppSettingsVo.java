package com.zenrino.config.antiblocking;

/**
 * Persisted anti-blocking state of the game-server socket; kept in AppSettings, read by nothing.
 */
public class SocketAntiBlockingAppSettingsVo {
}

package com.zenrino.trackers.events;

/**
 * Live chat with customer support.
 */
public interface IChatEvents {

    void openChat();
}

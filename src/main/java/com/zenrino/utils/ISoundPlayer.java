package com.zenrino.utils;

/**
 * Platform sound output. Sounds are named by keys; a set is preloaded before it is played.
 */
public interface ISoundPlayer {
    void preloadSounds(String[] keys);

    void unloadSound(String[] keys);

    void playSound(String key);

    void vibrate();
}

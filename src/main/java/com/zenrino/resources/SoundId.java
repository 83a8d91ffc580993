package com.zenrino.resources;

/**
 * Keys of the sounds the app plays (res/raw/&lt;key&gt;), grouped for preloading.
 */
public class SoundId {

    /** The Jackpot SNG table's animation sounds. */
    public static final String[] sng_jp_sounds = {
            "sng_jp_ready", "sng_jp_countdown", "sng_jp_lets_play", "sng_jp_multiplier_selection", "sng_jp_multiplier_start",
            "sng_jp_payout_summary", "sng_jp_bounty_alert", "sng_jp_bounty_anim", "sng_jp_bounty_player",
    };

    private SoundId() {
    }
}

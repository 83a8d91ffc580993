package com.zenrino.poker.mtct.pg.vo;

/**
 * What the tournament currently offers the player: a rebuy, an add-on, nothing, or a kind of offer
 * this client does not support. Decoded from the server's code by PGPokerData.
 */
public enum MtctRebuyAddonStatus {
    SHOW_REBUY,
    SHOW_ADDON,
    NOT_AVAILABLE,
    NOT_SUPPORTED
}

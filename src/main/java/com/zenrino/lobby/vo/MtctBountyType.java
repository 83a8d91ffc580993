package com.zenrino.lobby.vo;

/**
 * Bounty kind of a tournament; NONE for no bounty.
 */
public enum MtctBountyType {

    NONE,
    REGULAR,
    PROGRESSIVE,

}

package com.zenrino.lobby.vo;

/**
 * Whether a player's tournament winnings are counted in chips or cash.
 */
public enum MtctPlayerPrizeType {

    CHIPS,
    CASH,

}

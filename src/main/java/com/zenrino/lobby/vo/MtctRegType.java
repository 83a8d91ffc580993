package com.zenrino.lobby.vo;

/**
 * How a player is registered to a tournament.
 */
public enum MtctRegType {

    REGISTERED,
    QUALIFIED,
    QUALIFIED_WITH_BUYIN,

}

package com.zenrino.lobby.vo;

/**
 * Whether the player's tournament prize carries a TTP award.
 */
public enum MtctUserTTPAwardType {

    NONE,
    TTP_AWARD,

}

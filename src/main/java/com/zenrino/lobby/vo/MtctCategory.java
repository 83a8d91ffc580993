package com.zenrino.lobby.vo;

/**
 * Tournament category from the server's category code: multi-table, single- or multi-table Sit & Go, Jackpot Sit & Go.
 */
public enum MtctCategory {

    MTCT,
    SNG_SINGLE_TABLE,
    SNG_MULTI_TABLE,
    SNG_JP,

}

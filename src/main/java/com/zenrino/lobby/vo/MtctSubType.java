package com.zenrino.lobby.vo;

/**
 * Tournament sub-type from the server's sub-type code.
 */
public enum MtctSubType {

    DOUBLE_SHOOTOUT_SATELLITE,
    DOUBLE_SHOOTOUT_SATELLITE_GPP,
    DOUBLE_TRIPLE_SHOOTOUT_SATELLITE,
    DOUBLE_TRIPLE_SHOOTOUT_SATELLITE_GPP,
    REGULAR_BOUNTY,
    REGULAR_PROGRESIVE_BOUNTY,
    MULTIDAY,
    PHASED_FLIGHTED,

}

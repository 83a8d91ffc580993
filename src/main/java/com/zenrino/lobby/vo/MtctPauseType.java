/*
 * Kinds of pause a tournament can carry in MtctFlightedData.pauseType, with NO_PAUSE for none.
 */
package com.zenrino.lobby.vo;

public enum MtctPauseType {

    NO_PAUSE,
    TIME_BASED,
    LEVEL_BASED,
    NO_OF_PLAYERS_BASED,

}

package com.zenrino.lobby.vo;

/**
 * Which buy-ins a flighted tournament's next day accepts.
 */
public enum FlightedBuyinOption {

    ALLOW_ALL,
    DIRECT_BUY_IN_ONLY,
    NEW_REGISTRATION_ONLY,
    BLOCK_ALL,

}

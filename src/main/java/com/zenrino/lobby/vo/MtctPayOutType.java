package com.zenrino.lobby.vo;

/**
 * What a tournament pays out: cash, tickets or a package.
 */
public enum MtctPayOutType {

    CASH,
    TICKET,
    PACKAGE,

}

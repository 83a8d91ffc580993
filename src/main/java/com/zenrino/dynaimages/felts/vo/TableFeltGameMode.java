package com.zenrino.dynaimages.felts.vo;

/**
 * Kind of table a felt is chosen for.
 */
public enum TableFeltGameMode {
    CASH_GAME, CASUAL_CASH_GAME, FASTFORWARD, MTT, MTT_WPT, MTT_DTD, SNG, SNGJP
}

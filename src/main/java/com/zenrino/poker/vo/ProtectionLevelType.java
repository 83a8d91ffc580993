package com.zenrino.poker.vo;

/**
 * Whether a table is protected (server codes in PGPokerData).
 */
public enum ProtectionLevelType {
    IS_NOT_PROTECTED, IS_PROTECTED
}

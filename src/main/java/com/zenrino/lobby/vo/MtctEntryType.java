package com.zenrino.lobby.vo;

/**
 * Entry kind of a tournament: single entry, re-entry or multi-entry.
 */
public enum MtctEntryType {

    REGULAR,
    REENTRY,
    MULTI_ENTRY,

}

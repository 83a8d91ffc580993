package com.zenrino.poker.vo;

/**
 * Kinds of table chat / dealer lines (server codes in PGPokerData).
 */
public enum PokerChatEventType {
    DEALER, PLAYER, INIT_GAME, DEAL_CARDS, JOIN_LEAVE, BET_MOVES, SHOW_CARDS, RESULTS, SYSTEM, MICS, BLOCKED, FOLD_AND_SHOW
}

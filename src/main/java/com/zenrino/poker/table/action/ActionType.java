/*
 * Lists the betting actions a table action can represent, from fold and check through bets,
 * raises, blinds and antes.
 */
package com.zenrino.poker.table.action;

public enum ActionType {
    FOLD, CHECK, CALL,  BET, BET_TO, RAISE, RAISE_TO, BLIND, ANTE
}

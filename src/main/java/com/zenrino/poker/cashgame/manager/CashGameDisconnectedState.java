package com.zenrino.poker.cashgame.manager;

/**
 * TODO
 */
public class CashGameDisconnectedState {

}

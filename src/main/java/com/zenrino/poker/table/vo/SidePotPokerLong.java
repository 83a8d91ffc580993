package com.zenrino.poker.table.vo;

/**
 * TODO
 */
public class SidePotPokerLong {

}

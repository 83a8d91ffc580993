package com.zenrino.poker.tableinfo.state;

/**
 * TODO
 */
public class MttTableInfoTabMenuState {

}

package com.zenrino.poker.tableinfo.view;

/**
 * TODO
 */
public class TablesCellView {

}

package com.zenrino.poker.table.ui.minitable;

/**
 * TODO
 */
public class DroidMiniTableViewHelper {

}

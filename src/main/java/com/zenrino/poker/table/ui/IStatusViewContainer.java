package com.zenrino.poker.table.ui;

/**
 * A table holder that can hide and show its whole container (while another screen covers it).
 */
public interface IStatusViewContainer {

    void hideContainer();

    void showContainer();
}

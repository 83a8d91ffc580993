/*
 * Drives a toaster view: show puts up a text and hide takes it down, each with or without
 * animation.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.toaster;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * A toaster message over the table.
 */
public interface IPokerActionToasterView extends IPokerActionView {

    void show(String text, boolean animated);

    void hide(boolean animated);
}

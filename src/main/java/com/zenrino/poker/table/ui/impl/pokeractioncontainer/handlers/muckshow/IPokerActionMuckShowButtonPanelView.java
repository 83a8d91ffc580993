/*
 * Drives the showdown panel with muck and show buttons, each with its own title and enabled flag,
 * and reports clicks to a listener.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * Muck / show buttons at showdown.
 */
public interface IPokerActionMuckShowButtonPanelView extends IPokerActionView {

    /**
     * Each button has its own callback, and both callbacks pass the panel that was clicked.
     */
    interface Listener {
        void onMuckbuttonClick(IPokerActionMuckShowButtonPanelView sender);

        void onShowbuttonClick(IPokerActionMuckShowButtonPanelView sender);
    }

    void setListener(Listener listener);

    void setMuckButtonEnabled(boolean enabled);

    void setMuckButtonTitle(String title);

    void setShowButtonEnabled(boolean enabled);

    void setShowButtonTitle(String title);
}

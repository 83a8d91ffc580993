/*
 * Drives the panel with show and don't-show buttons, each with its own title and enabled flag, and
 * reports clicks to a listener.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * Show / don't show buttons after winning uncalled.
 */
public interface IPokerActionShowDontShowButtonPanelView extends IPokerActionView {

    /**
     * The two buttons report through separate callbacks, and each callback passes the panel that
     * was clicked.
     */
    interface Listener {
        void onDontShowbuttonClick(IPokerActionShowDontShowButtonPanelView sender);

        void onShowbuttonClick(IPokerActionShowDontShowButtonPanelView sender);
    }

    void setListener(Listener listener);

    void setDontShowButtonEnabled(boolean enabled);

    void setDontShowButtonTitle(String title);

    void setShowButtonEnabled(boolean enabled);

    void setShowButtonTitle(String title);
}

/*
 * Drives the post-blind panel, which has an accept button and a cancel button. Each button is set
 * up with a title and a blind text, and each is shown and enabled separately. A reason text is
 * shown alongside the buttons. A click reaches the listener with accept set to true for the accept
 * button and false for the cancel button.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.blinds;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * Post blind / wait buttons.
 */
public interface IPokerActionPostBlindPanelView extends IPokerActionView {

    interface Listener {
        void onPokerPostBlindButtonClick(IPokerActionPostBlindPanelView view, boolean accept);
    }

    void setListener(Listener listener);

    void setAcceptButtonVisible(boolean buttonVisible);

    void setCancelButtonVisible(boolean buttonVisible);

    void setAcceptButtonEnabled(boolean buttonEnabled);

    void setCancelButtonEnabled(boolean buttonEnabled);

    void setupAcceptButton(String buttonTitle, String blindText);

    void setupCancelButton(String buttonTitle, String blindText);

    void setReasonText(String text);
}

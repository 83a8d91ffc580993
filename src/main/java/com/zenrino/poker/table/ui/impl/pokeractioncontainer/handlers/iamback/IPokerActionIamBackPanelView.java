package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * One button with a reason text: "I'm back" after sitting out, and the other one-button panels.
 */
public interface IPokerActionIamBackPanelView extends IPokerActionView {

    interface Listener {
        void onIamBackClick(IPokerActionIamBackPanelView view);
    }

    void setListener(Listener listener);

    void setButtonEnabled(boolean enabled);

    void setButtonTitle(String title);

    void setReasonText(String reason);
}

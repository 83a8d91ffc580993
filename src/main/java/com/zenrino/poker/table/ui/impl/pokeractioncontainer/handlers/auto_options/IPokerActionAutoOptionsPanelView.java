package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.auto_options;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * The pre-action (auto option) buttons: a fold button and a check/call button, each a toggle.
 */
public interface IPokerActionAutoOptionsPanelView extends IPokerActionView {

    /** What one button shows. */
    class ButtonDataHolder {
        public String title;
        public String value;
        /** True for a toggle button (selected / not selected). */
        public boolean checkBoxMode = true;
    }

    interface Listener {
        void onPokerAutoOptionButtonClick(IPokerActionAutoOptionsPanelView view, int idx);
    }

    void setListener(Listener listener);

    void setupButtons(ButtonDataHolder[] buttonData);

    void setMessage(String message);

    /** Index of the selected button, -1 for none. */
    void setButtonSelected(int buttonIndex);
}

package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn;

/**
 * The bet slider with its preset buttons.
 */
public interface IPokerActionTurnOptionBetPanelView {

    interface Listener {
        void onBetSliderPosChanged(IPokerActionTurnOptionBetPanelView sender, long position);

        void onBetButtonClick(IPokerActionTurnOptionBetPanelView sender, int buttonIndex);
    }

    void setListener(Listener l);

    void setNumberOfButtons(int numberOfButtons);

    void setupButton(int index, String text, boolean enabled);

    /** Index of the selected preset button, -1 for none. */
    void setButtonSelected(int selected);

    void setSliderPosition(long sliderPosition);

    void setupSlider(long position, long from, long to, long step);
}

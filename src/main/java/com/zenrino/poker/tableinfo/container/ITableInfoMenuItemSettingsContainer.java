/*
 * Extends the tab container contract with a settings panel of four bet-size buttons, two before
 * and two after the flop, plus on/off toggles for auto-muck, antes, blinds, sound, vibration and
 * the four-colour deck. Values are pushed in through the setters, and user changes come back
 * through the data-change listener.
 */
package com.zenrino.poker.tableinfo.container;

import com.zenrino.context.settings.vo.app.BetButtonsValue;

import java.util.List;

public interface ITableInfoMenuItemSettingsContainer extends ITableInfoTabMenuContainer {

    /**
     * One callback per setting, each receiving the newly chosen value.
     */
    public interface ITableInfoMenuSettingsContainerListener {
        public void preFlopButton2Changed(BetButtonsValue newValue);
        public void preFlopButton3Changed(BetButtonsValue newValue);
        public void postFlopButton2Changed(BetButtonsValue newValue);
        public void postFlopButton3Changed(BetButtonsValue newValue);
        public void autoMuckChanged(boolean newValue);
        public void autoPostAnteChanged(boolean newValue);
        public void autoPostBlindChanged(boolean newValue);
        public void fourColorDeckChanged(boolean newValue);
        public void soundChanged(boolean newValue);
        public void vibrateChanged(boolean newValue);
    }

    /**
     * Five labels: one pre-flop heading, then the titles for the second and third pre-flop and
     * post-flop buttons.
     */
    public void setTitles(String preFlop, String preTwo, String preThree, String postTwo, String postThree);

    public void setPreFlopButton2(String value);
    public void setPreFlopButton3(String value);
    public void setPostFlopButton2(String value);
    public void setPostFlopButton3(String value);

    /**
     * Each call gives the current value and the list of choices for one bet button.
     */
    public void updatePreFlopButton2Items(BetButtonsValue value, List<BetButtonsValue> items);
    public void updatePreFlopButton3Items(BetButtonsValue value, List<BetButtonsValue> items);
    public void updatePostFlopButton2Items(BetButtonsValue value, List<BetButtonsValue> items);
    public void updatePostFlopButton3Items(BetButtonsValue value, List<BetButtonsValue> items);

    void setupAutoMuck(String title, Boolean checked);

    void setupAutoPostAntes(String title, Boolean checked);

    void setupAutoPostBlind(String title, Boolean checked);

    void setupSound(String title, boolean checked);

    void setupVibrate(String title, boolean checked);

    void setupFourColorDeck(String title, boolean checked);

    public void setDataChangeListener(ITableInfoMenuSettingsContainerListener dataChangeListener);
}

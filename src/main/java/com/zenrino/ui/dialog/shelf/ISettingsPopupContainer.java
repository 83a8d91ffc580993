/*
 * Contract between the settings popup and its presenter. The presenter pushes section titles, bet
 * button titles, selectable values and toggle states through the set, update and setup methods.
 * The popup reports each user change back through the listener given to setListener.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.context.settings.vo.app.BetButtonsValue;

import java.util.List;

public interface ISettingsPopupContainer  {

    /**
     * One callback per control: the bet button pickers pass the chosen BetButtonsValue, toggles
     * pass their new checked state, and closing has its own call.
     */
    interface ISettingsPopupContainerEventListener {

        void onCloseButtonPressed ();

        void preFlopButton2Changed(BetButtonsValue unboxedValue);

        void preFlopButton3Changed(BetButtonsValue unboxedValue);

        void postFlopButton2Changed(BetButtonsValue unboxedValue);

        void postFlopButton3Changed(BetButtonsValue unboxedValue);

        void vibrateChanged(boolean checked);

        void soundChanged(boolean checked);

        void autoMuckChanged(boolean checked);

        void autoPostBlindChanged(boolean checked);

        void buyInForTournamentsChanged(boolean checked);

        void fourColorDeckChanged(boolean checked);

        void touchIdChange(boolean checked);
    }


    void setTitles(String preFlopSectionTitle,
                   String postFlopSectionTitle,
                   String pokerAppSectionTitle,
                   String cashSectionTitle);

    void setListener (ISettingsPopupContainerEventListener listener);

    void setPreFlopButton2(String title);

    void setPreFlopButton3(String title);

    /**
     * Passes the current value together with the list of choices to pick from.
     */
    void updatePreFlopButton2Items(BetButtonsValue preFlopButton2Value, List<BetButtonsValue> preFlopButton2Items);

    void updatePreFlopButton3Items(BetButtonsValue preFlopButton3Value, List<BetButtonsValue> preFlopButton3Items);

    void setPostFlopButton2(String title);

    void setPostFlopButton3(String title);

    void updatePostFlopButton2Items(BetButtonsValue postFlopButton2Value, List<BetButtonsValue> postFlopButton2Items);

    void updatePostFlopButton3Items(BetButtonsValue postFlopButton3Value, List<BetButtonsValue> postFlopButton3Items);

    void setupVibrate(String vibrateTitle, boolean vibrate);

    void setupSound(String soundTitle, boolean sound);

    void setupAutoMuck(String autoMuckTitle, boolean autoMuck);

    void setupAutoPostBlind(String autoBlindTitle, boolean autoBlind);

    /**
     * The extra flag decides whether the buy-in row is shown at all, apart from its checked state.
     */
    void setupBuyInForTournaments(String buyInForTournamentsTitle, boolean buyInForTournaments, boolean showBuyInForTournaments);

    void setupFourColorDeck(String useFourColorDeckTitle, boolean fourColorDeck);

    /**
     * touchIdCheckBoxVisible likewise decides whether the checkbox is shown, apart from its
     * checked state.
     */
    void setupTouchIdRow(String touchIdTitle, boolean touchIdChecked, boolean touchIdCheckBoxVisible);
}

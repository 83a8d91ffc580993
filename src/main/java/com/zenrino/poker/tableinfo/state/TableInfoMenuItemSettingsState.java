/*
 * Backs the settings tab of the table menu: it keeps a GameSettingsVo, fills an
 * ITableInfoMenuItemSettingsContainer with localized labels, checkbox states and bet-size choices
 * when attached, and acts as that container's change listener. Each change handler writes the new
 * value into the shared settings object, may report it to Tracker, and forwards a
 * TableInfoSettingsDataChangedVo to the OnDataChangeListener. The four bet-button choice lists are
 * rebuilt from two fixed ordered arrays, so the second button's options lie before the third
 * button's current value and the third's lie after the second's. attachToContainer must run before
 * a bet-button handler refreshes the container.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.poker.common.proposals.events.TableInfoSettingsDataChangedVo;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuItemSettingsContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;

import java.util.ArrayList;
import java.util.List;

public class TableInfoMenuItemSettingsState implements ITableInfoTabMenuState,ITableInfoMenuItemSettingsContainer.ITableInfoMenuSettingsContainerListener {

    private ITableInfoMenuItemSettingsContainer container;
    /**
     * Shared settings object; change handlers mutate it in place, and every choice list is
     * computed from its current button values.
     */
    private GameSettingsVo settingsVo;

    /**
     * Ordered candidates for the pre-flop buttons; the list builders rely on this order, taking
     * button 2 choices from the front up to button 3's value and button 3 choices from after
     * button 2's value.
     */
    private BetButtonsValue[] preFlopPossibleValues = {BetButtonsValue.BB_2_5,
            BetButtonsValue.BB_3,
            BetButtonsValue.BB_3_5,
            BetButtonsValue.BB_4,
            BetButtonsValue.POT_0_33,
            BetButtonsValue.POT_0_5,
            BetButtonsValue.POT_0_66,
            BetButtonsValue.POT_0_75};
    /**
     * Ordered candidates for the post-flop buttons, the same as the last four pre-flop values and
     * handled the same way.
     */
    private BetButtonsValue[] postFlopPossibleValues = {
            BetButtonsValue.POT_0_33,
            BetButtonsValue.POT_0_5,
            BetButtonsValue.POT_0_66,
            BetButtonsValue.POT_0_75};
    private OnDataChangeListener onDataChangeListener;

    public PokerAppConfig appConfig;

    public interface OnDataChangeListener {
        void onDataUpdated(TableInfoSettingsDataChangedVo vo);
    }

    /**
     * Takes appConfig from the application controller once; attachToContainer queries its
     * short-deck flag on each attach.
     */
    public TableInfoMenuItemSettingsState(GameSettingsVo vo) {
        settingsVo = vo;
        appConfig = BaseApplicationController.instance().appContext().appConfig();
    }

    /**
     * Replaces the settings object without touching an attached container; the new values reach
     * the view only on the next attachToContainer or when a bet-button change rebuilds the lists.
     */
    public void setGameSettingsVo(GameSettingsVo value) {
        this.settingsVo = value;
    }

    @Override
    public boolean isAttachedToContainer() {
        return container != null;
    }

    @Override
    public void attachToContainer(ITableInfoTabMenuContainer container) {
        // The cast requires the passed container to implement ITableInfoMenuItemSettingsContainer,
        // otherwise a ClassCastException is thrown; registering as listener routes the user's
        // toggles and picks back to the handlers below.
        this.container = (ITableInfoMenuItemSettingsContainer) container;
        this.container.setDataChangeListener(this);
        GameSettingsVo vo = settingsVo;

        String menuTitle = ResourcesManager.getString(RR_basepokerapp.string.common_settings);
        String betTitle = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_title);
        String preFLop = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_pre_flop);
        String postFLop = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_post_flop);

        String autoPostBlindsAntiesText;
        // The extra ante note is shown only for short deck; otherwise an empty string is passed so
        // setTitles still receives five values.
        if (appConfig.isShortDeckEnabled()) {
            autoPostBlindsAntiesText = ResourcesManager.getString(RR_basepokerapp.string.settings_amount_will_be_ante);
            this.container.setTitles(menuTitle, betTitle, preFLop, postFLop, autoPostBlindsAntiesText);
        } else {
            autoPostBlindsAntiesText = "";
            this.container.setTitles(menuTitle, betTitle, preFLop, postFLop, autoPostBlindsAntiesText);

        }

        String autoPostBlindText = ResourcesManager.getString(RR_basepokerapp.string.settings_autopostblind);
        this.container.setupAutoPostBlind(autoPostBlindText, vo.isAutoPostBlind());
        String autoPostAntiesText = ResourcesManager.getString(RR_basepokerapp.string.auto_post_ante_text_shortdeck);
        // The ante checkbox shows as checked only when the stored flag is set and short deck is
        // enabled; for example a stored true with short deck off displays unchecked, while the
        // stored value itself is left unchanged.
        this.container.setupAutoPostAntes(autoPostAntiesText, vo.isAutoPostAnte() && appConfig.isShortDeckEnabled() ? true : false);
        String autoMuckText = ResourcesManager.getString(RR_basepokerapp.string.settings_automuck);
        this.container.setupAutoMuck(autoMuckText, vo.isAutoMuck());
        String soundText = ResourcesManager.getString(RR_basepokerapp.string.settings_sound);
        this.container.setupSound(soundText, vo.isSoundEnabled());
        String vibrateText = ResourcesManager.getString(RR_basepokerapp.string.settings_vibratewhensilent);
        this.container.setupVibrate(vibrateText, vo.isVibrateEnabled());
        String fourColorDeckText = ResourcesManager.getString(RR_basepokerapp.string.settings_four_color_deck);
        this.container.setupFourColorDeck(fourColorDeckText, vo.isFourColorDeck());

        String betButton2 = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_preflop_2);
        this.container.setPreFlopButton2(betButton2);

        String betButton3 = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_preflop_3);
        this.container.setPreFlopButton3(betButton3);

        String postFlopButton2 = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_post_flop_2);
        this.container.setPostFlopButton2(postFlopButton2);


        String postFlopButton3 = ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_post_flop_3);
        this.container.setPostFlopButton3(postFlopButton3);

        // Choice lists are built after the labels, and each depends on the opposite button's
        // stored value, so both buttons of a street are filled together.
        this.container.updatePreFlopButton2Items(vo.getPreFlopButton2(), makeBetValuesFor2ButtonsOnPreFlop());
        this.container.updatePreFlopButton3Items(vo.getPreFlopButton3(), makeBetValuesFor3ButtonsOnPreFlop());

        this.container.updatePostFlopButton2Items(vo.getPostFlopButton2(), makeBetValuesFor2ButtonsOnPostFlop());
        this.container.updatePostFlopButton3Items(vo.getPostFlopButton3(), makeBetValuesFor3ButtonsOnPostFlop());
    }

    @Override
    public void detachFromContainer() {
        container.setDataChangeListener(null);
        container = null;
    }

    @Override
    public int getTag() {
        return TableInfoMenuItemTag.SETTINGS.getId();
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * Collects pre-flop values in array order up to, but excluding, button 3's current value.
     * Example: with button 3 at POT_0_5 the result is BB_2_5, BB_3, BB_3_5, BB_4, POT_0_33. If
     * button 3's value is not in the array, including null, the whole array is returned.
     */
    private List<BetButtonsValue> makeBetValuesFor2ButtonsOnPreFlop() {
        ArrayList<BetButtonsValue> list = new ArrayList<BetButtonsValue>();
        BetButtonsValue bbValue = settingsVo.getPreFlopButton3();
        for (BetButtonsValue betbValue : preFlopPossibleValues) {
            if (betbValue == bbValue) {
                break;
            }
            list.add(betbValue);
        }
        return list;
    }

    /**
     * Collects pre-flop values strictly after button 2's current value. Example: with button 2 at
     * BB_4 the result is POT_0_33, POT_0_5, POT_0_66, POT_0_75; with button 2 at POT_0_75, or at a
     * value not in the array, the list is empty.
     */
    private List<BetButtonsValue> makeBetValuesFor3ButtonsOnPreFlop() {
        ArrayList<BetButtonsValue> list = new ArrayList<BetButtonsValue>();
        BetButtonsValue bbValue = settingsVo.getPreFlopButton2();
        boolean add = false;
        for (BetButtonsValue betbValue : preFlopPossibleValues) {
            if (add) {
                list.add(betbValue);
            } else {
                if (betbValue == bbValue) {
                    add = true;
                }
            }
        }
        return list;
    }

    /**
     * Post-flop counterpart of the button 2 builder: values before button 3's choice, so button 3
     * at POT_0_66 gives POT_0_33 and POT_0_5.
     */
    private List<BetButtonsValue> makeBetValuesFor2ButtonsOnPostFlop() {
        ArrayList<BetButtonsValue> list = new ArrayList<BetButtonsValue>();
        BetButtonsValue bbValue = settingsVo.getPostFlopButton3();
        for (BetButtonsValue betbValue : postFlopPossibleValues) {
            if (betbValue == bbValue) {
                break;
            }
            list.add(betbValue);
        }
        return list;
    }

    /**
     * Post-flop counterpart of the button 3 builder: values after button 2's choice, so button 2
     * at POT_0_33 gives POT_0_5, POT_0_66 and POT_0_75.
     */
    private List<BetButtonsValue> makeBetValuesFor3ButtonsOnPostFlop() {
        ArrayList<BetButtonsValue> list = new ArrayList<BetButtonsValue>();
        BetButtonsValue bbValue = settingsVo.getPostFlopButton2();
        boolean add = false;
        for (BetButtonsValue betbValue : postFlopPossibleValues) {
            if (add) {
                list.add(betbValue);
            } else {
                if (betbValue == bbValue) {
                    add = true;
                }
            }
        }
        return list;
    }

    /**
     * Refreshes both post-flop lists because each one is bounded by the other button's value; it
     * writes to the container directly, so it applies only while attached.
     */
    private void updatePostFlopButtonStates() {
        container.updatePostFlopButton2Items(settingsVo.getPostFlopButton2(), makeBetValuesFor2ButtonsOnPostFlop());
        container.updatePostFlopButton3Items(settingsVo.getPostFlopButton3(), makeBetValuesFor3ButtonsOnPostFlop());
    }

    /**
     * Pre-flop counterpart: both lists are rebuilt together after either pre-flop button changes.
     */
    private void updatePreFlopButtons() {
        container.updatePreFlopButton2Items(settingsVo.getPreFlopButton2(), makeBetValuesFor2ButtonsOnPreFlop());
        container.updatePreFlopButton3Items(settingsVo.getPreFlopButton3(), makeBetValuesFor3ButtonsOnPreFlop());

    }

    /**
     * With no listener set the event is dropped; the settings object has already been updated by
     * the caller.
     */
    private void notifyDataChanged(TableInfoSettingsDataChangedVo vo) {
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataUpdated(vo);
        }
    }

    @Override
    public void autoPostBlindChanged(boolean isChecked) {
        settingsVo.setAutoPostBlind(isChecked);
        Tracker.trackSetAutopostblinds(isChecked);
        // Toggle events carry the checked state and a null bet value; the bet-button events below
        // carry false and the chosen value instead.
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.AUTO_POST_BLINDS, isChecked, null));
    }

    @Override
    public void autoPostAnteChanged(boolean isChecked) {
        // Unlike the other toggles, this one reports nothing to Tracker.
        settingsVo.setAutoPostAnte(isChecked);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.AUTO_POST_ANTES, isChecked, null));
    }


    @Override
    public void autoMuckChanged(boolean isChecked) {
        settingsVo.setAutoMuck(isChecked);
        Tracker.trackSetAutoMuck(isChecked);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.AUTO_MUCK, isChecked, null));
    }

    @Override
    public void soundChanged(boolean isChecked) {
        settingsVo.setSoundEnabled(isChecked);
        Tracker.trackSetSound(isChecked);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.SOUND, isChecked, null));
    }

    @Override
    public void vibrateChanged(boolean isChecked) {
        settingsVo.setVibrateEnabled(isChecked);
        Tracker.trackSetVibrate(isChecked);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.VIBRATE, isChecked, null));
    }

    @Override
    public void fourColorDeckChanged(boolean isChecked) {
        settingsVo.setFourColorDeck(isChecked);
        Tracker.trackSetFourColorDeck(isChecked);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.FOUR_COLOR_DECK, isChecked, null));

    }

    @Override
    public void preFlopButton2Changed(BetButtonsValue value) {
        // The stored value is set first because the list rebuild reads it; listeners are told
        // before the view's lists are refreshed.
        settingsVo.setPreFlopButton2(value);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.PREFLOP_BUTTON_2, false, value));
        updatePreFlopButtons();
    }

    @Override
    public void preFlopButton3Changed(BetButtonsValue value) {
        settingsVo.setPreFlopButton3(value);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.PREFLOP_BUTTON_3, false, value));
        updatePreFlopButtons();
    }

    @Override
    public void postFlopButton2Changed(BetButtonsValue value) {
        settingsVo.setPostFlopButton2(value);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.POSTFLOP_BUTTON_2, false, value));
        updatePostFlopButtonStates();
    }

    @Override
    public void postFlopButton3Changed(BetButtonsValue value) {
        settingsVo.setPostFlopButton3(value);
        notifyDataChanged(new TableInfoSettingsDataChangedVo(TableInfoSettingsDataChangedVo.SettingsIds.POSTFLOP_BUTTON_3, false, value));
        updatePostFlopButtonStates();
    }

    @Override
    public void setActive(boolean active) {

    }
}

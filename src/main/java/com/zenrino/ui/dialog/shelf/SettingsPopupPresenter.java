/*
 * Fills the game settings popup from the session's user settings when the view attaches, and
 * writes each change straight back. Every handler builds a new GameSettingsVo from the current
 * one, sets a single field and saves it through setGameSettings. The four bet-button handlers then
 * call updateBetRows, which reads the saved values back and narrows each button's choices against
 * its partner. The tournament buy-in choice is also sent through a session component when one is
 * registered, and unchecking touch id erases the saved credentials.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.components.PGCommonUserMessagesHandlerComponent;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.auth.TouchIdAuthHelper;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The game settings popup: fills the rows from the user's game settings and saves each change
 * the user makes, so open tables pick it up at once.
 */
@DialogIdTag(BaseAppDialogIds.SettingsPopup)
public class SettingsPopupPresenter extends DialogPresenter implements ISettingsPopupContainer.ISettingsPopupContainerEventListener {

    /** In order, as the table's settings tab offers them: pre-flop takes every value. */
    private static final List<BetButtonsValue> PRE_FLOP_ITEMS = Arrays.asList(BetButtonsValue.values());
    /**
     * Post-flop offers only these four, in this order; below and above depend on that order, so
     * reordering the list changes which choices each button gets.
     */
    private static final List<BetButtonsValue> POST_FLOP_ITEMS = Arrays.asList(
            BetButtonsValue.POT_0_33, BetButtonsValue.POT_0_5, BetButtonsValue.POT_0_66, BetButtonsValue.POT_0_75);

    /**
     * Gives access to the user settings and to the touch-id helper; nothing else is cached, so
     * every read goes back to the session.
     */
    private final AppContext appContext;

    public SettingsPopupPresenter(AppContext appContext) {
        super(1, 1000, SettingsPopupPresenter.class.getSimpleName());
        this.appContext = appContext;
    }

    @Override
    protected void attachedToView() {
        ISettingsPopupContainer container = getContainer();
        GameSettingsVo settings = userSettings().gameSettings();
        container.setListener(this);
        container.setTitles(ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_title),
                ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_pre_flop),
                ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_post_flop),
                ResourcesManager.getString(RR_basepokerapp.string.settings_amount_will_be_ante));
        container.setPreFlopButton2(ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_preflop_2));
        container.setPreFlopButton3(ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_preflop_3));
        container.setPostFlopButton2(ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_post_flop_2));
        container.setPostFlopButton3(ResourcesManager.getString(RR_basepokerapp.string.settings_bet_option_post_flop_3));
        updateBetRows();
        container.setupVibrate(ResourcesManager.getString(RR_basepokerapp.string.settings_vibratewhensilent), settings.isVibrateEnabled());
        container.setupSound(ResourcesManager.getString(RR_basepokerapp.string.settings_sound), settings.isSoundEnabled());
        // Boolean.TRUE.equals shows a null value as unchecked instead of failing on unboxing.
        container.setupAutoMuck(ResourcesManager.getString(RR_basepokerapp.string.settings_automuck), Boolean.TRUE.equals(settings.isAutoMuck()));
        container.setupAutoPostBlind(ResourcesManager.getString(RR_basepokerapp.string.settings_autopostblind), Boolean.TRUE.equals(settings.isAutoPostBlind()));
        // SettingsPopupContainer hides the row when the third argument is true.
        container.setupBuyInForTournaments(ResourcesManager.getString(RR_basepokerapp.string.settings_buyin_for_tournaments_option),
                settings.isUseCashBuyInFirst(), false);
        container.setupFourColorDeck(ResourcesManager.getString(RR_basepokerapp.string.settings_four_color_deck), settings.isFourColorDeck());
        // The helper can be null; then the row gets false both for its checked state and for the
        // third argument, which is true only when a helper exists.
        TouchIdAuthHelper touchId = appContext.factoryClub().primitiveFactory().getTouchIdAuthHelper();
        container.setupTouchIdRow(ResourcesManager.getString(RR_basepokerapp.string.settings_use_touchid_to_log_in),
                touchId != null && touchId.hasSavedCredentials(), touchId != null);
    }

    /**
     * Shows the saved bet buttons; button 2 offers only the values below button 3 and button 3
     * only those above button 2, so the two never cross.
     */
    private void updateBetRows() {
        ISettingsPopupContainer container = getContainer();
        GameSettingsVo settings = userSettings().gameSettings();
        // Each row gets its own saved value and a choice list computed from the other button's
        // saved value.
        container.updatePreFlopButton2Items(settings.getPreFlopButton2(), below(PRE_FLOP_ITEMS, settings.getPreFlopButton3()));
        container.updatePreFlopButton3Items(settings.getPreFlopButton3(), above(PRE_FLOP_ITEMS, settings.getPreFlopButton2()));
        // Example: post-flop button 2 at POT_0_5 and button 3 at POT_0_66 give button 2 the
        // choices POT_0_33 and POT_0_5, and button 3 the choices POT_0_66 and POT_0_75.
        container.updatePostFlopButton2Items(settings.getPostFlopButton2(), below(POST_FLOP_ITEMS, settings.getPostFlopButton3()));
        container.updatePostFlopButton3Items(settings.getPostFlopButton3(), above(POST_FLOP_ITEMS, settings.getPostFlopButton2()));
    }

    /** The items before the bound; all of them when it is not among them. */
    private static List<BetButtonsValue> below(List<BetButtonsValue> items, BetButtonsValue bound) {
        // indexOf uses equals, so a null bound or a value missing from the list gives -1; a
        // post-flop button 3 holding a value outside POST_FLOP_ITEMS leaves button 2 all four
        // choices.
        int index = items.indexOf(bound);
        return index < 0 ? items : items.subList(0, index);
    }

    /** The items after the bound; none when it is not among them. */
    private static List<BetButtonsValue> above(List<BetButtonsValue> items, BetButtonsValue bound) {
        // A missing bound leaves button 3 with no choices; a bound at the last item also gives an
        // empty list, since subList(size, size) is empty.
        int index = items.indexOf(bound);
        return index < 0 ? Collections.<BetButtonsValue>emptyList() : items.subList(index + 1, items.size());
    }

    /**
     * Read again on every call, so each handler sees the settings as last saved.
     */
    private BaseUserSettings userSettings() {
        return appContext.sessionState().userSettings();
    }

    // Saves a changed copy, so the settings' listeners are told of the change.
    private GameSettingsVo copy() {
        return new GameSettingsVo(userSettings().gameSettings());
    }

    /**
     * Replaces the whole game settings object; each field not set on the copy keeps the value it
     * had when copied.
     */
    private void save(GameSettingsVo settings) {
        userSettings().setGameSettings(settings);
    }

    @Override
    public void onCloseButtonPressed() {
        dismiss();
    }

    /**
     * Saving comes before updateBetRows because that method reads the values back from the saved
     * settings; in the other order, the partner row would be narrowed by the old value.
     */
    @Override
    public void preFlopButton2Changed(BetButtonsValue unboxedValue) {
        GameSettingsVo settings = copy();
        settings.setPreFlopButton2(unboxedValue);
        save(settings);
        updateBetRows();
    }

    @Override
    public void preFlopButton3Changed(BetButtonsValue unboxedValue) {
        GameSettingsVo settings = copy();
        settings.setPreFlopButton3(unboxedValue);
        save(settings);
        updateBetRows();
    }

    @Override
    public void postFlopButton2Changed(BetButtonsValue unboxedValue) {
        GameSettingsVo settings = copy();
        settings.setPostFlopButton2(unboxedValue);
        save(settings);
        updateBetRows();
    }

    @Override
    public void postFlopButton3Changed(BetButtonsValue unboxedValue) {
        GameSettingsVo settings = copy();
        settings.setPostFlopButton3(unboxedValue);
        save(settings);
        updateBetRows();
    }

    /**
     * The toggle handlers only save; they leave the bet rows untouched.
     */
    @Override
    public void vibrateChanged(boolean checked) {
        GameSettingsVo settings = copy();
        settings.setVibrateEnabled(checked);
        save(settings);
    }

    @Override
    public void soundChanged(boolean checked) {
        GameSettingsVo settings = copy();
        settings.setSoundEnabled(checked);
        save(settings);
    }

    @Override
    public void autoMuckChanged(boolean checked) {
        GameSettingsVo settings = copy();
        settings.setAutoMuck(checked);
        save(settings);
    }

    @Override
    public void autoPostBlindChanged(boolean checked) {
        GameSettingsVo settings = copy();
        settings.setAutoPostBlind(checked);
        save(settings);
    }

    @Override
    public void buyInForTournamentsChanged(boolean checked) {
        GameSettingsVo settings = copy();
        settings.setUseCashBuyInFirst(checked);
        save(settings);
        // The server keeps this choice too (user property TD_BUYIN_OPTION).
        PGCommonUserMessagesHandlerComponent user = (PGCommonUserMessagesHandlerComponent) appContext.sessionState()
                .componentManager().getComponent("PGCommonUserMessagesHandlerComponent");
        // The component is looked up by name and may be absent; then the choice is saved only in
        // the local settings.
        if (user != null) {
            user.updateTournamentDollarsValue(checked);
        }
    }

    @Override
    public void fourColorDeckChanged(boolean checked) {
        GameSettingsVo settings = copy();
        settings.setFourColorDeck(checked);
        save(settings);
    }

    /** Unchecking forgets the saved touch-id credentials; they are saved again at the next login. */
    @Override
    public void touchIdChange(boolean checked) {
        TouchIdAuthHelper touchId = appContext.factoryClub().primitiveFactory().getTouchIdAuthHelper();
        // Checking the box does nothing here, and with no helper there are no credentials to
        // erase.
        if (!checked && touchId != null) {
            touchId.eraseSavedCredentials();
        }
    }
}

/*
 * Carries one table-settings change identified by SettingsIds, with a boolean switch value and a
 * bet-button value; the constructor stores both whatever the id, so the reader picks the one that
 * fits the setting.
 */
package com.zenrino.poker.common.proposals.events;

import com.zenrino.context.settings.vo.app.BetButtonsValue;

public class TableInfoSettingsDataChangedVo {
    public final BetButtonsValue buttonValue;
    public final SettingsIds itemId;
    public final boolean switcherValue;

    public TableInfoSettingsDataChangedVo(SettingsIds id, boolean value, BetButtonsValue bValue) {
        itemId = id;
        buttonValue = bValue;
        switcherValue = value;
    }

    public enum SettingsIds {
        AUTO_POST_BLINDS,
        AUTO_POST_ANTES,
        AUTO_MUCK,
        SOUND,
        VIBRATE,
        FOUR_COLOR_DECK,
        PREFLOP_BUTTON_2,
        PREFLOP_BUTTON_3,
        POSTFLOP_BUTTON_2,
        POSTFLOP_BUTTON_3
    }
}

/*
 * Lists the main menu buttons, each carrying a fixed integer from 0 to 7 in declaration order,
 * which getValue returns.
 */
package com.zenrino.ui.state.consts;

public enum MainMenuButtonTag {
    CASH_GAME(0),
    FF(1),
    TOURNAMENTS(2),
    SIT_AND_GO(3),
    SNG_JP(4),
    MY_TOURNAMENTS(5),
    TOURNAMENTS_LIVE(6),
    SPORTS(7);

    private final int value;

    private MainMenuButtonTag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

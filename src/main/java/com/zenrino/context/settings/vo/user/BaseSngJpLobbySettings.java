package com.zenrino.context.settings.vo.user;

/**
 * Jackpot SNG lobby choice kept in the user settings: the weighted buy-in key of the last selected
 * entry.
 */
public class BaseSngJpLobbySettings {
    protected long lastSelectedBuyIn;

    public BaseSngJpLobbySettings(long lastSelectedBuyIn) {
        this.lastSelectedBuyIn = lastSelectedBuyIn;
    }

    public long getLastSelectedBuyIn() {
        return lastSelectedBuyIn;
    }
}

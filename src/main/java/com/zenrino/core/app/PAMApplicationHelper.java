package com.zenrino.core.app;

/**
 * Hook for a host (player account management) app that embeds the poker client: told the shown
 * balance and told to drop its data on logout. Brands without a host return none.
 */
public abstract class PAMApplicationHelper {

    public abstract void updateBalance(String balance);

    public abstract void clearData();
}

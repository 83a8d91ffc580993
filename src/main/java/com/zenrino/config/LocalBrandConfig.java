/*
 * Defines brand id constants to compare against the configured pgBrandId, plus a check that
 * decides whether a balance is shown. shouldShowBalance returns true for brands that
 * PayPalStateHelper reports as PayPal-transfer brands, and also when the brand id equals BWIN_GR.
 */
package com.zenrino.config;

import com.zenrino.context.AppContext;
import com.zenrino.poker.common.proposals.state.PayPalStateHelper;

public class LocalBrandConfig {
    public static final String PARTY_POKER = "PARTYPOKER";
    public static final String GIOCOD = "GIOCOD";
    public static final String BWIN_COM = "BWINCOM";
    public static final String BWIN_IT = "BWINIT";
    public static final String BWIN_BE = "BWINBE";
    public static final String BWIN_FR = "BWINFR";
    public static final String BWIN_GR = "BWINGR";
    public static final String BOR_POKER = "BORPOKER";
    public static final String PPNJ = "PPNJ";
    public static final String PARTY_SE = "PARTYSE";
    public static final String DANSKESPIL = "DANSKESPIL";
    public static final String PARTY_ES = "PARTYES";
    public static final String PREMIUM = "PREMIUM";
    public static final String PRTY_PREM = "PRTYPREM";
    public static final String PLAY_MGM = "PLAYMGM";
    public static final String PMU = "PMU";
    public static final String PARTY_FR = "PARTYFR";

    public static boolean shouldShowBalance(AppContext appContext) {
        String pgBrandId = appContext.appConfig().getPgBrandId();
        // The brand id is compared only when the PayPal check is false, and equals is called on
        // it, so in that case it must not be null.
        return PayPalStateHelper.isPayPalTransferBrand() ||
                pgBrandId.equals(LocalBrandConfig.BWIN_GR);
    }
}

/*
 * Handles the SNG JP lobby's more-info button through one lazily created shared instance. A
 * non-empty URL from the caller is opened externally. Without one, an additional-info URL is built
 * from the app context and opened inside the app in a radiator web screen titled with the jackpot
 * string.
 */
package com.zenrino.ui.state.view;

import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.customization.delegates.ISngJpLobbyDelegate;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.state.GeneralRadiatorWebActivityState;
import com.zenrino.ui.state.GeneralWebActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Strings;

public class PMUSngJpLobbyDelegate implements ISngJpLobbyDelegate {


    private static PMUSngJpLobbyDelegate instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static PMUSngJpLobbyDelegate instance() {
        if (instance == null) {
            instance = new PMUSngJpLobbyDelegate();
        }
        return instance;
    }

    @Override
    public void handleSngJpMoreInfoButtonPressed(PokerActivityState activityState, String infoUrl) {
        if(StringUtils.isNullOrEmpty(infoUrl)){
            String url = PMUWebUrlProvider.buildSngJpAdditionalInfoURL(activityState.appContext());
            // If no additional-info URL can be built, the press is ignored and nothing opens.
            if (Strings.isNullOrEmpty(url)) {
                return;
            }
            String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_jackpot);
            // The bundle carries the URL, the title and a fixed page identifier for this info
            // page.
            GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(url, title, "sngjp_info_page");
            Class baseClas = GeneralRadiatorWebActivityState.class;
            // The factory maps the radiator web base class to the concrete state to start, and
            // that state receives the bundle.
            activityState.startActivityState(ActivityStateFactory.stateForBaseClass(baseClas), dataBundle);
        } else {
            // A non-empty caller URL bypasses the in-app page and goes to the platform's external
            // URL handler.
            NativeUtilityFactory.instance().openExternalUrl(infoUrl);
        }
    }
}

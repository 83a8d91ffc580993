/*
 * Fills viewMap with the layout resources ending in _l for ten activity ids when setup runs. These
 * ids are a subset of those PMUViewFactory maps, with no dialog, popup or lobby-list entries. The
 * upload document screen uses the same upload_document layout in both factories.
 */
package com.zenrino.factory.impl;

import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.whitelabel.lib.R;

public class PMULViewFactory extends BaseViewFactory {


    public PMULViewFactory(BaseViewFactory baseFactory) {
        super(baseFactory);
    }

    @Override
    public void setup() {
        viewMap.put("SplashActivityId", R.layout.splash_l);
        viewMap.put("MaintenanceActivityId", R.layout.maintenance_l);
        viewMap.put("WelcomeActivityId", R.layout.login_l);
        viewMap.put("MainMenuActivityId", R.layout.main_menu_drawer_l);

        viewMap.put("WelcomeActivityId", R.layout.welcome_menu_l);
        viewMap.put("GeneralWebActivityId", R.layout.webpagex_l);
        viewMap.put("GeneralRadiatorWebActivityId", R.layout.webpagex_radiator_l);
        // Login and account screens reuse the plain and radiator web page layouts that the general
        // web ids use.
        viewMap.put("LoginActivityId", R.layout.webpagex_l);
        viewMap.put("AccountActivityId", R.layout.webpagex_radiator_l);

        viewMap.put("UploadDocumentActivityId", R.layout.upload_document);
        viewMap.put("LobbyDetailsActivityId", R.layout.lobby_details_activity_l);
    }
}

/*
 * Fills viewMap with a layout resource for each screen, dialog, popup and in-app notification id
 * when setup runs. The popup ids match the ones PMUDialogContainerFactory binds to container
 * classes, and MainMenuActivityId matches the id PMUActivityLContainerFactory binds, so one id
 * string ties a container to its layout. Several ids share a layout. The constructor only hands
 * the base factory to the superclass.
 */
package com.zenrino.factory.impl;

import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.whitelabel.lib.R;

public class PMUViewFactory extends BaseViewFactory {
    public PMUViewFactory(BaseViewFactory baseFactory) {
        super(baseFactory);
    }

    @Override
    public void setup() {
        viewMap.put("SplashActivityId", R.layout.splash);
        viewMap.put("MaintenanceActivityId", R.layout.maintenance);
        viewMap.put("WelcomeActivityId", R.layout.welcome_menu);
        viewMap.put("MainMenuActivityId", R.layout.main_menu_drawer);
        viewMap.put("GeneralWebActivityId", R.layout.webpagex);
        viewMap.put("GeneralRadiatorWebActivityId", R.layout.webpagex_radiator);
        viewMap.put("HelpActivityId", R.layout.help);
        // Login and account reuse the general web page layouts, so changing webpagex or
        // webpagex_radiator changes these screens too.
        viewMap.put("LoginActivityId", R.layout.webpagex);
        viewMap.put("AccountActivityId", R.layout.webpagex_radiator);

        //Dialogs
        viewMap.put("BasicMessagePopup", R.layout.dialog);
        // EnvironmentSelectorPopup and BasicMessagePopup are put again further down with the same
        // layouts, so those later calls leave each key bound to the same resource.
        viewMap.put("EnvironmentSelectorPopup", R.layout.environment_dialog);


        // In App Lobby
        viewMap.put("LobbyRingActivityId", R.layout.lobby_ring_activity);
        viewMap.put("LobbyPoolActivityId", R.layout.lobby_pool_activity);
        viewMap.put("LobbySngActivityId", R.layout.lobby_sng_activity);
        viewMap.put("LobbySngJpActivityId", R.layout.lobby_sng_jp_activity);
        viewMap.put("LobbyMtctActivityId", R.layout.lobby_mtct_activity);
        // LobbyMtctLiveActivityId reuses the same layout as LobbyMtctActivityId.
        viewMap.put("LobbyMtctLiveActivityId", R.layout.lobby_mtct_activity);
        viewMap.put("LobbyMyRegistrationsActivityId", R.layout.lobby_my_registrations_activity);
        viewMap.put("UploadDocumentActivityId", R.layout.upload_document);
        viewMap.put("LobbyDetailsActivityId", R.layout.lobby_details_activity);

        // MTT
        viewMap.put("MtctRegisterDialogView", R.layout.lobby_mtt_buyin_dialog);
        // Both register dialog ids use the same buy-in dialog layout.
        viewMap.put("MtctRegisterOnTableDialogView", R.layout.lobby_mtt_buyin_dialog);
        viewMap.put("MtctCommonRankDialogView", R.layout.table_mtt_common_rank_dialog);
        viewMap.put("MtctRebuyAddonDialogView", R.layout.table_mtt_rebuy_addon_dialog);
        viewMap.put("InitialCashBuyInView", R.layout.table_buyin_view);
        viewMap.put("IntialCashReduceFundsView", R.layout.table_reduce_funds_view);

        //Popups
        viewMap.put("EnvironmentSelectorPopup", R.layout.environment_dialog);
        viewMap.put("SettingsPopup", R.layout.settings_dialog_view);

        viewMap.put("MaxNumberTableSelectorPopup", R.layout.lobby_max_number_table_selector_dialog);

        //Generic
        viewMap.put("BasicMessagePopup", R.layout.dialog);
        viewMap.put("BasicMessagePopupV2", R.layout.dialog_v2);

        // There are two in-app notification view ids, one simple and one clickable, and each has
        // its own layout.
        viewMap.put("BaseInAppNotificationViewId", R.layout.simple_in_app_notification_view);
        viewMap.put("ClickableInAppNotificationViewId", R.layout.clickable_in_app_notification_view);

        viewMap.put("RateUSPopup", R.layout.rate_us_popup);

    }
}

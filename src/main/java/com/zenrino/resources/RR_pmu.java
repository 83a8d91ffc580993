/*
 * Holds string resource keys whose values equal their own names. When such a key is missing from
 * the bundle, ResourcesManager.getString returns the key, so the same text comes back.
 */
package com.zenrino.resources;

public final class RR_pmu {
    public static final class string {
        public static String drawer_menu_item_pmu_contact = "drawer_menu_item_pmu_contact";
        public static String lobby_mtt_filter_tournaments_welcome_lounge = "lobby_mtt_filter_tournaments_welcome_lounge";
        public static String lobby_mtt_filter_tournaments_special = "lobby_mtt_filter_tournaments_special";
        public static String welcome_screen_chat = "welcome_screen_chat";
        public static String welcome_screen_info = "welcome_screen_info";
    }

}

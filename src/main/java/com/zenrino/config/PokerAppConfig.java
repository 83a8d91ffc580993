/*
 * Holds the app's remote configuration, filled by Gson from JSON through the SerializedName keys,
 * and also serves as the IPGBackendConfig for backend hosts, port and ids. Most getters turn a
 * missing (null) Boolean into a default: false for most flags, but true for casinoExternal,
 * isSngJpEnabled and redirectionAllowed. Several getters choose between Play Store and
 * direct-download values by asking NativeUtilityFactory whether this is a Play Store build. Some
 * getters create an object on first call and store it, so reading can change state: the lobby tab
 * configs, the filters config and the localised string map, which is built once and then keeps the
 * language in use at that first call.
 */
package com.zenrino.config;

import com.zenrino.app.utils.AppUtils;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.drawermenu.config.PokerLinkVo;
import com.zenrino.pgbackend.IPGBackendConfig;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PokerAppConfig implements IPGBackendConfig {
    /**
     * Compared case-insensitively with the allowed-countries mode strings; a mode that is null,
     * empty or any other value makes the list act as a whitelist.
     */
    private static final String BLACK_LIST_MODE_KEY = "black_list";

    @SerializedName("app_domains")
    HashMap<String, String> appDomains;

    @SerializedName("adobe_app_id")
    private String adobeAppId;

    @SerializedName("pgbackend_host")
    String[] pgBackendHost;

    @SerializedName("pgbackend_host_play")
    String[] pgBackendPlayHost;

    @SerializedName("pgbackend_port")
    String pgBackendPort;

    @SerializedName("frontend_id")
    String pgFrontendId;

    @SerializedName("brand_id")
    String pgBrandId;

    @SerializedName("product_id")
    String pgProductId;

    @SerializedName("channel_id")
    String pgChannelId;

    /**
     * Boxed so that a missing JSON key stays null; IsPlayerMetricEnabled turns that null into
     * false.
     */
    @SerializedName("enable_playermetric")
    Boolean isEnabled;

    @SerializedName("enable_paypal")
    Boolean playpalEnabled;

    @SerializedName("playmoney_disabled")
    Boolean playMoneyDisabled;

    @SerializedName("enable_ensighten")
    Boolean isEnsightenEnabled;

    @SerializedName("enable_shortdeck_games")
    Boolean isShortDeckEnabled;

    @SerializedName("show_invite_friends")
    Boolean isInviteFriendsEnabled;

    @SerializedName("show_username_email")
    Boolean isUserNameEmailEnabled;

    @SerializedName("player_metric_url")
    String  playerMetricUrl;

    @SerializedName("statestack_fix_enabled")
    Boolean fixEnabled;

    @SerializedName("casino_external")
    Boolean casinoExternal;

    /**
     * A primitive boolean, so a missing key leaves it false and there is no null case to handle.
     */
    @SerializedName("disabled")
    boolean appDisabled;

    @SerializedName("disabled_url")
    String appDisableUrl;

    @SerializedName("maintenance")
    boolean maintenaceActive;

    @SerializedName("maintenance_url")
    String maintenaceInfoUrl;

    @SerializedName("currency_symbol")
    String currencySymbol;


    @SerializedName("latest_directdownload_version")
    String versionLatestDirectDownload;

    /**
     * generatedTs is transient, so Gson neither reads nor writes it; its value comes only from
     * setGeneratedTs and is 0 until then.
     */
    public long getGeneratedTs() {
        return generatedTs;
    }

    public void setGeneratedTs(long generatedTs) {
        this.generatedTs = generatedTs;
    }

    public String getVersionLatestDirectDownload() {
        return versionLatestDirectDownload;
    }

    public String getVersionLastSupportedDirectDownload() {
        return versionLastSupportedDirectDownload;
    }

    public String getVersionLatestPlaystore() {
        return versionLatestPlaystore;
    }

    public String getVersionLastSupportedPlaystore() {
        return versionLastSupportedPlaystore;
    }

    /**
     * Returns a Boolean object but never null, because a missing fabric_enabled becomes false.
     */
    public Boolean getFabricEnabled() {
        if (fabricEnabled == null) {
            return false;
        }
        return fabricEnabled;
    }

    public HashMap<String, String> getCasinoValuesMap() {
        return casinoValues;
    }

    public boolean IsPlayerMetricEnabled() {
        if (isEnabled == null) {
            return false;
        }
        return isEnabled;
    }

    public boolean IsEnsightenEnabled() {
        if (isEnsightenEnabled == null) {
            return false;
        }
        return isEnsightenEnabled;
    }

    /**
     * Shares its name with the clearWebviewCache field and returns that field, or false when the
     * key was absent.
     */
    public boolean clearWebviewCache() {
        if (clearWebviewCache == null) {
            return false;
        }
        return clearWebviewCache;
    }

    public boolean IsUserNameEnabled() {
        if (isUserNameEmailEnabled == null) {
            return false;
        }
        return isUserNameEmailEnabled;
    }

    public boolean IsIviteFriendsEnabled() {
        if (isInviteFriendsEnabled == null) {
            return false;
        }
        return isInviteFriendsEnabled;
    }

    public boolean isShortDeckEnabled() {
        if (isShortDeckEnabled == null) {
            return false;
        }
        return isShortDeckEnabled;
    }

    public String getPlayerMetricUrl() {
        return playerMetricUrl;
    }

    public boolean IsStackFixEnabled() {
        if (fixEnabled == null) {
            return false;
        }
        return fixEnabled;
    }

    /**
     * Defaults to true when casino_external is absent, the opposite of most flags here.
     */
    public boolean shouldOpenCasinoExternal() {
        if (casinoExternal == null) {
            return true;
        }
        return casinoExternal;
    }

    public String getAppDisableUrl() {
        return appDisableUrl;
    }

    public boolean isAppDisabled() {
        return appDisabled;
    }

    public boolean isMaintenaceActive() {
        return maintenaceActive;
    }

    public String getMaintenaceInfoUrl() {
        return maintenaceInfoUrl;
    }

    /**
     * Picks update_url_play_store on Play Store builds and update_url otherwise; the result is
     * null when the key for that build is missing.
     */
    public String getUpdateUrl() {
        if (NativeUtilityFactory.instance().isPlayStoreBuild())
            return updateUrlPlayStore;
        return updateUrl;
    }

    public boolean shouldShowLogoutMessage() {
        if (showLogoutMessage == null) {
            return false;
        }
        return showLogoutMessage;
    }

    /**
     * Missing key yields true because of the field initializer below, which Gson leaves in place
     * when the JSON lacks the key.
     */
    public boolean shouldShowDepositAfterRegistration() {
        return showDepositAfterRegistration;
    }

    @SerializedName("pos_api_urls")
    String[] posApiUrls;

    @SerializedName("pos_api_accessid")
    String posApiAccessId;

    @SerializedName("latest_playstore_version")
    String versionLatestPlaystore;

    @SerializedName("last_supported_directdownload_version")
    String versionLastSupportedDirectDownload;

    @SerializedName("last_supported_playstore_version")
    String versionLastSupportedPlaystore;

    @SerializedName("show_deposit_after_registration")
    boolean showDepositAfterRegistration = true;

    @SerializedName("update_url")
    String updateUrl;

    @SerializedName("update_url_play_store")
    String updateUrlPlayStore;

    @SerializedName("show_logout_message")
    Boolean showLogoutMessage;

    @SerializedName("fabric_enabled")
    Boolean fabricEnabled;

    /**
     * Boxed Long, so getLastLoginShowingTime returns null when the key is absent.
     */
    @SerializedName("last_login_showing_time")
    Long lastLoginShowingTime;

    @SerializedName("isDebug")
    Boolean debug;

    @SerializedName("allowed_redirection")
    Boolean redirectionAllowed;

    @SerializedName("allowed_countries")
    private ArrayList<String> allowedCountries;

    @SerializedName("allowed_countries_play_store")
    private ArrayList<String> allowedCountriesPlaySore;

    @SerializedName("allowed_countries_mode")
    private String allowedCountriesMode;

    @SerializedName("allowed_countries_mode_play_store")
    private String allowedCountriesModePlatStore;

    @SerializedName("dynamic_table_felt_url")
    String dynamicTableFeltUrl;

    @SerializedName("dyna_backgrounds_url")
    String dynamicBackgroundsUrl;

    @SerializedName("allowed_countries_casino")
    ArrayList<String> allowedCountriesCasino;

    @SerializedName("allowed_countries_mode_casino")
    String allowedCountriesModeCasino;

    @SerializedName("external_urls")
    private HashMap<String,String> externalUrls;

    @SerializedName("poker_links")
    private List<PokerLinkVo> pokerLinks;

    @SerializedName("table_background_colors")
    HashMap<String, String> tableBackgroundColors;

    @SerializedName("casino_side_games")
    HashMap<String, String>  casinoValues;

    @SerializedName("railingEnabled")
    boolean railingEnabled;

    @SerializedName("two_fa_enabled")
    Boolean twoFaEnabled;

    @SerializedName("isDealMakingEnabled")
    Boolean isDealMakingEnabled;

    @SerializedName("ab_enabled")
    Boolean abEnabled;

    @SerializedName("casino_games_enabled")
    Boolean isCasinoGamesEnabled;

    @SerializedName("sngjp_enabled")
    Boolean isSngJpEnabled;

    @SerializedName("rcpu_currency")
    String rcpuCurrency;

    @SerializedName("new_tournament_row_height")
    boolean tournamentRowHeight;

    @SerializedName("clear_webview_cache")
    Boolean clearWebviewCache;

    @SerializedName("rma_enabled")
    boolean rmaEnabled;

    @SerializedName("next_review_interval")
    String nextReviewInterval;

    public Long getLastLoginShowingTime() {
        return lastLoginShowingTime;
    }

    /**
     * Uses the same build check as getAllowedCountries, so the mode and the country list always
     * come from the same store variant.
     */
    private String getAllowedCountriesMode() {
        if (NativeUtilityFactory.instance().isPlayStoreBuild())
            return allowedCountriesModePlatStore;
        return allowedCountriesMode;
    }

    public ArrayList<String> getAllowedCountries() {
        if (NativeUtilityFactory.instance().isPlayStoreBuild())
            return allowedCountriesPlaySore;
        return allowedCountries;
    }


    public String getDynamicTableFeltUrl() {
        return dynamicTableFeltUrl;
    }

    public String getDynamicBackgroundsUrl() {
        return dynamicBackgroundsUrl;
    }

    /**
     * True when the mode is null or empty, or is anything other than black_list in any letter
     * case. For example "BLACK_LIST" gives false, while "white_list" and "" give true.
     */
    public boolean isAllowedCountriesWhiteList() {
        return StringUtils.isNullOrEmpty(getAllowedCountriesMode()) || !getAllowedCountriesMode().equalsIgnoreCase(BLACK_LIST_MODE_KEY);
    }

    public String getAllowedCountriesModeCasino() {
        return allowedCountriesModeCasino;
    }

    public ArrayList<String> getAllowedCountriesCasino() {
        return allowedCountriesCasino;
    }

    /**
     * Same rule as isAllowedCountriesWhiteList, but uses the casino mode field directly, with no
     * Play Store check.
     */
    public boolean isAllowedCountriesCasinoWhiteList() {
        return StringUtils.isNullOrEmpty(allowedCountriesModeCasino) || !allowedCountriesModeCasino.equalsIgnoreCase(BLACK_LIST_MODE_KEY);
    }

    public HashMap<String, String> getTableBackgroundColors() {
        return tableBackgroundColors;
    }

    public String[] getPosApiUrls() {
        return posApiUrls;
    }

    /**
     * Holds whichever entry of posApiUrls a caller stored through setValidPosApiUrl; nothing in
     * this class chooses it.
     */
    public String getValidPosApiUrl() {
        return validPosApiUrl;
    }

    public void setValidPosApiUrl(String validPosApiUrl) {
        this.validPosApiUrl = validPosApiUrl;
    }

    private String validPosApiUrl;

    public String getPosApiAccessId() {
        return posApiAccessId;
    }

    public HashMap<String, String> getAppDomainMap() {
        return appDomains;
    }

    @SerializedName("app_url_templates")
    HashMap<String, String> appUrlTemplates;

    @SerializedName("app_url_templates_vanilla6")
    HashMap<String, String> appUrlTemplatesV6;

    /**
     * Returns the app_url_templates_vanilla6 map only when v6_enabled is true; otherwise it
     * returns app_url_templates.
     */
    public HashMap<String, String> getAppDomainUrlTemplatesMap() {
        if (isVanilla6Enabled())
            return appUrlTemplatesV6;
        return appUrlTemplates;
    }

    @SerializedName("v6_enabled")
    boolean vanilla6Enabled = false;

    public boolean isVanilla6Enabled() {
        return vanilla6Enabled;
    }

    @SerializedName("sports_enabled")
    boolean sportsEnabled = false;

    public boolean isSportsEnabled() {
        return sportsEnabled;
    }

    /**
     * The IPGBackendConfig getters return the raw deserialized fields, which are null when their
     * keys are absent.
     */
    @Override
    public String[] getPgBackendHost() {
        return pgBackendHost;
    }

    @Override
    public String[] getPgBackendPlayHost() {
        return pgBackendPlayHost;
    }

    @Override
    public String getPgBackendPort() {
        return pgBackendPort;
    }

    @Override
    public String getPgFrontendId() {
        return pgFrontendId;
    }

    @Override
    public String getPgBrandId() {
        return pgBrandId;
    }

    @Override
    public String getPgProductId() {
        return pgProductId;
    }

    @Override
    public String getPgChannelId() {
        return pgChannelId;
    }

    public HashMap<String, String> getExternalUrls()
    {
        return externalUrls;
    }

    public List<PokerLinkVo> getPokerLinks() {
        return pokerLinks;
    }

    /**
     * Reads externalUrls directly, so a key that is not in the map gives null.
     */
    public String getExternalUrlWithName(final String key) {
        String urlValue = externalUrls.get(key);
        return urlValue;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public boolean isRailingEnabled() {
        return railingEnabled;
    }

    /**
     * Writes the false default back into the field, so later calls skip the null check; the other
     * boxed is...Enabled getters below work the same way.
     */
    public Boolean isTwoFaEnabled() {
        if (twoFaEnabled == null) {
            twoFaEnabled = false;
        }
        return twoFaEnabled;
    }

    public Boolean isDealMakingEnabled() {
        if (isDealMakingEnabled == null) {
            isDealMakingEnabled = false;
        }
        return isDealMakingEnabled;
    }

    public Boolean isAbEnabled() {
        if (abEnabled == null) {
            abEnabled = false;
        }
        return abEnabled;
    }


    public Boolean isDebugEnabled () {if (debug == null) {debug = false;} return debug;}

    public Boolean isCasinoGamesEnabled () {
        if (isCasinoGamesEnabled == null) {
            isCasinoGamesEnabled = false;
        }
        return isCasinoGamesEnabled;
    }

    /**
     * Unlike the neighbouring flags, a missing sngjp_enabled defaults to true, and that default is
     * stored.
     */
    public Boolean isSngJpEnabled () {
        if (isSngJpEnabled == null) {
            isSngJpEnabled = true;
        }
        return isSngJpEnabled;
    }

    public boolean isPlayMoneyDisabled() {
        if (playMoneyDisabled == null) {
            playMoneyDisabled = false;
        }

        return playMoneyDisabled;
    }

    public boolean isPaypalEnabled() {
        if (playpalEnabled == null) {
            playpalEnabled = false;
        }
        return playpalEnabled;
    }

    public String getRcpuCurrency() { return rcpuCurrency; }

    /**
     * Missing allowed_redirection counts as allowed (true), and the default is stored in the
     * field.
     */
    public boolean isRedirectionAllowed() {
        if (redirectionAllowed == null) {
            redirectionAllowed = true;
        }
        return redirectionAllowed;
    }

    /**
     * Maps the JSON "RM" and "PM" objects to real-money and play-money tab sets; each getter
     * creates and stores an empty set when its key was missing.
     */
    public static class LobbyTabConfig {

        @SerializedName("RM")
        LobbyTabConfigSet realMoneyTabs;

        @SerializedName("PM")
        LobbyTabConfigSet playMoneyTabs;

        public LobbyTabConfigSet getPlayMoneyTabs() {
            if (playMoneyTabs == null)
                playMoneyTabs = new LobbyTabConfigSet();
            return playMoneyTabs;
        }

        public LobbyTabConfigSet getRealMoneyTabs() {
            if (realMoneyTabs == null)
                realMoneyTabs = new LobbyTabConfigSet();
            return realMoneyTabs;
        }
    }

    /**
     * Holds integer lists for each lobby game type key (MTT, MTT_LIVE, PKR, CASH_FF, FF, SNG);
     * each getter swaps a missing list for a stored empty ArrayList, so callers can iterate
     * without null checks.
     */
    public static class LobbyTabConfigSet {
        @SerializedName("MTT")
        ArrayList<Integer> mtt;

        @SerializedName("MTT_LIVE")
        ArrayList<Integer> mttLive;

        @SerializedName("PKR")
        ArrayList<Integer> pkr;

        @SerializedName("CASH_FF")
        ArrayList<Integer> cashff;

        @SerializedName("FF")
        ArrayList<Integer> ff;

        @SerializedName("SNG")
        ArrayList<Integer> sng;


        public ArrayList<Integer> getMtt() {
            if (mtt == null) {
                mtt = new ArrayList<>();
            }
            return mtt;
        }

        public ArrayList<Integer> getMttLive() {
            if (mttLive == null) {
                mttLive = new ArrayList<>();
            }
            return mttLive;
        }

        public ArrayList<Integer> getPkr() {
            if (pkr == null) {
                pkr = new ArrayList<>();
            }
            return pkr;
        }

        public ArrayList<Integer> getCashFf() {
            if (cashff == null) {
                cashff = new ArrayList<>();
            }
            return cashff;
        }

        public ArrayList<Integer> getFf() {
            if (ff == null) {
                ff = new ArrayList<>();
            }
            return ff;
        }

        public ArrayList<Integer> getSng() {
            if (sng == null) {
                sng = new ArrayList<>();
            }
            return sng;
        }
    }

    @SerializedName("dynamic_games_tab_config")
    LobbyTabConfig lobbyTabConfigs;

    /**
     * Created when missing, so a chain such as getLobbyTabConfigs().getRealMoneyTabs().getMtt()
     * always ends in a list, empty at worst.
     */
    public LobbyTabConfig getLobbyTabConfigs() {
        if (lobbyTabConfigs == null)
            lobbyTabConfigs = new LobbyTabConfig();
        return lobbyTabConfigs;
    }

    /**
     * A primitive int that stays 0 when mtct_lobby_wait_time is absent.
     */
    @SerializedName("mtct_lobby_wait_time")
    private int mtctLobbyWaitTime;


    public int getMtctLobbyWaitTime() {
        return mtctLobbyWaitTime;
    }

    public void setMtctLobbyWaitTime(int mtctLobbyWaitTime) {
        this.mtctLobbyWaitTime = mtctLobbyWaitTime;
    }

    public String getAdobeAppId() {
        return adobeAppId;
    }

    public void setAdobeAppId(String adobeAppId) {
        this.adobeAppId = adobeAppId;
    }

    /**
     * Builds the DynaLobbyFiltersConfig once, passing this instance to it, and returns the same
     * object on every later call.
     */
    public DynaLobbyFiltersConfig getDynaFiltersConfig() {
        if (dynaFiltersConfig == null)
            dynaFiltersConfig = new DynaLobbyFiltersConfig(this);
        return dynaFiltersConfig;
    }

    private DynaLobbyFiltersConfig dynaFiltersConfig;

    @SerializedName("dynamic_lobby_filters_version")
    String dynamicLobbyFiltersVersion;

    @SerializedName("dynamic_lobby_filters_play_mtt")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersPlayMtt;

    @SerializedName("dynamic_lobby_filters_play_sng")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersPlaySng;

    @SerializedName("dynamic_lobby_filters_play_cg")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersPlayCg;

    @SerializedName("dynamic_lobby_filters_play_ff")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersPlayFf;

    @SerializedName("dynamic_lobby_filters_real_mtt")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersRealMtt;

    @SerializedName("dynamic_lobby_filters_real_mttlive")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersRealMttLive;

    @SerializedName("dynamic_lobby_filters_real_sng")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersRealSng;

    @SerializedName("dynamic_lobby_filters_real_cg")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersRealCg;

    @SerializedName("dynamic_lobby_filters_real_ff")
    DynaLobbyFiltersConfig.LobbyFiltersData dynamicLobbyFiltersRealFf;

    public boolean isTournamentRowHeight() {
        return tournamentRowHeight;
    }

    public boolean isRmaEnabled() {
        return rmaEnabled;
    }

    public String getnextReviewInterval() { return nextReviewInterval; }

    /**
     * An array of maps; each map has a "key" entry plus one entry per language id, which
     * getDynaLocalisedStringsMap flattens into a single key-to-text map.
     */
    @SerializedName("dynamic_localised_strings")
    HashMap<String, String>[] dynaLocalisedStrings;

    private HashMap<String,String> dynaLocalisedStringsMap;

    /**
     * On first call, for each entry it maps the "key" value to the text for the current app
     * language. For example, {"key":"lobby_title","en":"Lobby"} with language "en" gives
     * lobby_title→Lobby. If the language is missing from an entry, the stored text is null; if two
     * entries share a key, the later one wins. It returns null only when the JSON had no array and
     * nothing was built yet.
     */
    private HashMap<String,String> getDynaLocalisedStringsMap() {

        if (dynaLocalisedStringsMap == null) {
            if (dynaLocalisedStrings == null) {
                return null;
            }


            dynaLocalisedStringsMap = new HashMap<>();

            for (HashMap<String, String> localisedString : dynaLocalisedStrings) {
                String key = localisedString.get("key");
                // The language is read per entry, but only during this single build, so a later
                // language change does not rebuild the map.
                String lang = AppUtils.getAppLanguageId();
                HashMap<String, String> tmpLocalisedString = dynaLocalisedStringsMap;
                tmpLocalisedString.put(key, localisedString.get(lang));
                // Clears each source map once its text is copied, and the array is dropped
                // afterward; after that the built map is the only copy and it is never rebuilt.
                localisedString.clear();
            }

            dynaLocalisedStrings = null;
        }
        return dynaLocalisedStringsMap;
    }

    /**
     * A null or empty key returns "" straight away. Otherwise the dynamic map is tried first, and
     * a null or empty result falls back to ResourcesManager.getString(key).
     */
    public String getLocalisedString(String key) {
        String localised = "";
        if (StringUtils.isNullOrEmpty(key))
            return "";

        if (getDynaLocalisedStringsMap() != null) {
            localised = getDynaLocalisedStringsMap().get(key);
        }

        localised = StringUtils.isNullOrEmpty(localised) ?
                    ResourcesManager.getString(key) : localised;

        return localised;
    }

    /**
     * Compares with the configured brand id regardless of letter case; a null or empty argument is
     * never a match.
     */
    public boolean isBrand(String brand) {
        if (brand == null || brand.length() <= 0)
            return false;

        return getPgBrandId().equalsIgnoreCase(brand);
    }

    /**
     * The switch matches the brand id exactly, case included, unlike isBrand.
     */
    public boolean isNJBrand() {
        switch (getPgBrandId()) {
            case "PPNJ":
            case "PLAYMGM":
            case "BORPOKER":
                return true;
            default:
                return false;
        }
    }

    /**
     * Like isNJBrand, this is an exact, case-sensitive match against a fixed set of brand ids.
     */
    public boolean isDotComBrand() {
        switch (getPgBrandId()) {
            case "PARTYPOKER":
            case "BWINBE":
            case "BWINCOM":
            case "PREMIUM":
            case "DANSKESPIL":
            case "PARTYSE":
                return true;
            default:
                return false;
        }
    }

    private transient long generatedTs;
}

/*
 * Adds PMU-specific web URLs, cookie domains and an external URL list to PokerAppConfig, with Gson
 * filling each field from the snake_case key in its annotation. The getters return the fields as
 * parsed, so any key missing from the config yields null rather than an empty value or default.
 */
package com.zenrino.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class PMUAppConfig extends PokerAppConfig {
    @SerializedName("account_url")
    private String accountUrl;
    @SerializedName("portal_url")
    private String portalUrl;
    @SerializedName("promotion_url")
    private String promotionUrl;
    @SerializedName("cashback_url")
    private String cashbackUrl;
    @SerializedName("registration_url")
    private String registrationURL;
    @SerializedName("login_url")
    private String loginUrl;
    @SerializedName("cashier_url")
    private String cashierUrl;
    /**
     * getCookieDomains returns this same map object, not a copy.
     */
    @SerializedName("cookie_domains")
    Map<String, String> cookieDomains;
    /**
     * Declared as an ArrayList, and getPmuExternalUrls hands callers this parsed list itself.
     */
    @SerializedName("external_url_list")
    ArrayList<String> pmuExternalUrls;

    public String getPortalUrl() {
        return portalUrl;
    }

    public String getAccountUrl() {
        return accountUrl;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public Map<String, String> getCookieDomains() {
        return cookieDomains;
    }

    public ArrayList<String> getPmuExternalUrls() {
        return pmuExternalUrls;
    }

    public String getRegistrationURL() {
        return registrationURL;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getCashierUrl() {
        return cashierUrl;
    }

    public String getCashbackUrl() {
        return cashbackUrl;
    }
}

/*
 * Holds the server's view of the user as separate volatile fields, so each write is seen by reads
 * on other threads, though a group of setter calls is not seen as one atomic update.
 */
package com.zenrino.context.state;

import com.zenrino.poker.vo.PokerGameMoneyType;

/**
 * The user as the game server describes it after login (LoginSuccessUserProfile, UserInfo).
 */
public class ServerUserProfile {
    private volatile String screenName;
    private volatile String accountName;
    private volatile String accountCurrencyCode;
    private volatile String userCountry;
    /**
     * Null until setAccountType is called, so getAccountType can also return null before login
     * data arrives.
     */
    private volatile PokerGameMoneyType accountType;
    private volatile String loginId;
    private volatile String gender;

    public String getScreenName() { return screenName; }
    public void setScreenName(String screenName) { this.screenName = screenName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    /**
     * Currency of the user's account ("EUR").
     */
    public String getAccountCurrencyCode() { return accountCurrencyCode; }
    /**
     * Writes the same field that getAccountCurrencyCode reads, even though the setter and getter
     * names differ.
     */
    public void setUserCurrencyCode(String currencyCode) { this.accountCurrencyCode = currencyCode; }

    public String getUserCountry() { return userCountry; }
    public void setUserCountry(String userCountry) { this.userCountry = userCountry; }

    /**
     * REAL for a real-money account, PLAY otherwise.
     */
    public PokerGameMoneyType getAccountType() { return accountType; }
    public void setAccountType(PokerGameMoneyType accountType) { this.accountType = accountType; }

    public void setLoginId(String loginId) { this.loginId = loginId; }

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
}

/*
 * Immutable Message that gathers a user's identity and account fields, plus a nested
 * UserPersonalInfo. It is carried by LoginSuccessUserProfile and UserInfo. Every field is set only
 * by the seven-argument constructor and read through a getter. toString renders the fields in
 * declaration order, with the nested object's text inline.
 */
package common.messages;

import common.Message;

/**
 * Profile of the logged-in user. Account status 1 is a real-money account, any other value a
 * play-money one.
 */
public class UserProfile extends Message {

    private static final String MESSAGE_NAME = "UserProfile";
    private String loginId;
    private String screenName;
    private String accountName;
    private String accountCurrencyCode;
    /**
     * A plain int stored without range checks, so any value, including 0 from the no-argument
     * constructor, round-trips unchanged.
     */
    private int accountStatus;
    private String sex;
    private UserPersonalInfo userInfo;

    public UserProfile() {
    }

    /**
     * The arguments map one to one onto the fields in the same order. None are validated, so nulls
     * are kept and later print as null.
     */
    public UserProfile(String loginId, String screenName, String accountName, String accountCurrencyCode, int accountStatus, String sex, UserPersonalInfo userInfo) {
        this.loginId = loginId;
        this.screenName = screenName;
        this.accountName = accountName;
        this.accountCurrencyCode = accountCurrencyCode;
        this.accountStatus = accountStatus;
        this.sex = sex;
        this.userInfo = userInfo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountCurrencyCode() {
        return accountCurrencyCode;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getSex() {
        return sex;
    }

    public UserPersonalInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The nested userInfo prints its own |MN-UserPersonalInfo|mN-...|c-... text after |uI-, so one
     * line shows both messages.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|lI-").append(loginId)
                .append("|sN-").append(screenName)
                .append("|aN-").append(accountName)
                .append("|aCC-").append(accountCurrencyCode)
                .append("|aS-").append(accountStatus)
                .append("|s-").append(sex)
                .append("|uI-").append(userInfo).toString();
    }
}

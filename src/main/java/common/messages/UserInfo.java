/*
 * Wraps one UserProfile, held by reference and read with getProfile. toString nests the profile's
 * own tagged text after |p-, or null when no profile was given.
 */
package common.messages;

import common.Message;

/**
 * Pushed when the profile of the logged-in user changes.
 */
public class UserInfo extends Message {

    private static final String MESSAGE_NAME = "UserInfo";
    private UserProfile profile;

    public UserInfo() {
    }

    public UserInfo(UserProfile profile) {
        this.profile = profile;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|p-").append(profile).toString();
    }
}

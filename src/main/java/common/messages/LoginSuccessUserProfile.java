/*
 * Wraps one UserProfile in a Message. The profile is held and returned by reference, not copied,
 * and is set only by the constructor.
 */
package common.messages;

import common.Message;

/**
 * Second reply to a successful LoginRequest: the profile of the logged-in user.
 */
public class LoginSuccessUserProfile extends Message {

    private static final String MESSAGE_NAME = "LoginSuccessUserProfile";
    private UserProfile userProfile;

    public LoginSuccessUserProfile() {
    }

    public LoginSuccessUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * The profile's own pipe-tagged text is nested after |uP-; with a null profile the output ends
     * in |uP-null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|uP-").append(userProfile).toString();
    }
}

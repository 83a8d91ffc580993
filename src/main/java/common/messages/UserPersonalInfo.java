/*
 * Holds a single country string as an immutable Message, set only by the constructor. UserProfile
 * keeps it as a field, and the profile's toString embeds this class's output after its uI tag.
 */
package common.messages;

import common.Message;

/**
 * Personal details inside a UserProfile.
 */
public class UserPersonalInfo extends Message {

    private static final String MESSAGE_NAME = "UserPersonalInfo";
    private String country;

    public UserPersonalInfo() {
    }

    public UserPersonalInfo(String country) {
        this.country = country;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getCountry() {
        return country;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|c-").append(country).toString();
    }
}

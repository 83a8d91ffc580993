/*
 * Holds the user properties stored on the server as a name-to-value map. There is no setter, so
 * the field keeps the map given to the constructor, and the getter returns that same object rather
 * than a copy.
 */
package messages;

import common.Message;

import java.util.Map;

/**
 * Pushed after login: the user properties stored on the server.
 */
public class UserPropertySettings extends Message {

    private static final String MESSAGE_NAME = "UserPropertySettings";
    private Map<String, String> propertySettings;

    public UserPropertySettings() {
    }

    public UserPropertySettings(Map<String, String> propertySettings) {
        this.propertySettings = propertySettings;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Map<String, String> getPropertySettings() {
        return propertySettings;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|pS-").append(propertySettings).toString();
    }
}

/*
 * Carries a map of property names to values. The constructor or the setter stores the map by
 * reference, so later edits to the caller's map show up in this message and in what the getter
 * returns.
 */
package messages;

import common.Message;

import java.util.Map;

/**
 * Changes user properties on the server (key "TD_BUYIN_OPTION", ...); no reply.
 */
public class UpdateUserPropSettings extends Message {

    private static final String MESSAGE_NAME = "UpdateUserPropSettings";
    private Map<String, String> propertySettings;

    public UpdateUserPropSettings() {
    }

    public UpdateUserPropSettings(Map<String, String> propertySettings) {
        this.propertySettings = propertySettings;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Map<String, String> getPropertySettings() {
        return propertySettings;
    }

    public void setPropertySettings(Map<String, String> propertySettings) {
        this.propertySettings = propertySettings;
    }

    public String toString() {
        // The map prints through its own toString, which for a HashMap with one entry looks like
        // {key=value}. A null map prints as null.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|pS-").append(propertySettings).toString();
    }
}

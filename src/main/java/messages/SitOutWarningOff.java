/*
 * Carries no fields of its own, only a message number, a fixed name and a text form that shows
 * both.
 */
package messages;

import common.Message;

public class SitOutWarningOff extends Message {
    private static final String MESSAGE_NAME = "SitOutWarningOff";

    /**
     * Default constructor
     **/
    public SitOutWarningOff() {
    }

    public SitOutWarningOff(int msgNumber) {
        super(msgNumber);
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * toString method
     */
    public String toString() {
        // The whole string is the name and number, such as |MN-SitOutWarningOff|mN-4 when
        // msgNumber is 4.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber;
    }
}

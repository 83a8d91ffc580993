/*
 * Carries a StringEx text, a long time value and a count-down flag, with a fixed name and a
 * pipe-delimited text form. The class only stores and prints these values and never interprets
 * them.
 */
package messages;

import common.Message;
import common.StringEx;

public class ShowInfoOnTable extends Message {
    private static final String MESSAGE_NAME = "ShowInfoOnTable";
    private StringEx message;
    /**
     * Held as a long, so values beyond the int range fit. Nothing here treats it as a duration or
     * as a point in time.
     */
    private long time;
    private boolean countDown;

    /**
     * Default constructor
     **/
    public ShowInfoOnTable() {
    }

    public ShowInfoOnTable(int msgNumber, StringEx message, long time, boolean countDown) {
        super(msgNumber);
        this.message = message;
        this.time = time;
        this.countDown = countDown;
    }

    /**
     * Leaves the message number to the Message no-argument constructor.
     */
    public ShowInfoOnTable(StringEx message, long time, boolean countDown) {
        this.message = message;
        this.time = time;
        this.countDown = countDown;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getCountDown() {
        return countDown;
    }

    public StringEx getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setMessage(StringEx message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * toString method
     */
    public String toString() {
        // A null message prints as null, so a default instance ends |m-null|t-0|cD-false.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|m-" + message + "|t-" + time + "|cD-" + countDown;
    }
}

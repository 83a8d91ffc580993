/*
 * Carries an int option id and an int time-out, with a fixed name and a pipe-delimited text form.
 */
package messages;

import common.Message;

public class ShowCardsOptions extends Message {
    private static final String MESSAGE_NAME = "ShowCardsOptions";
    private int showCardsOptionId;
    /**
     * No unit is attached to timeOut; the class stores and prints it unchanged.
     */
    private int timeOut;

    /**
     * Default constructor
     **/
    public ShowCardsOptions() {
    }

    /**
     * Leaves the message number to the Message no-argument constructor.
     */
    public ShowCardsOptions(int showCardsOptionId, int timeOut) {
        this.showCardsOptionId = showCardsOptionId;
        this.timeOut = timeOut;
    }

    public ShowCardsOptions(int msgNumber, int showCardsOptionId, int timeOut) {
        super(msgNumber);
        this.showCardsOptionId = showCardsOptionId;
        this.timeOut = timeOut;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getShowCardsOptionId() {
        return showCardsOptionId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setShowCardsOptionId(int showCardsOptionId) {
        this.showCardsOptionId = showCardsOptionId;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * toString method
     */
    public String toString() {
        // With id 2, time-out 30 and msgNumber 5, this yields
        // |MN-ShowCardsOptions|mN-5|sCOI-2|tO-30.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sCOI-" + showCardsOptionId + "|tO-" + timeOut;
    }
}

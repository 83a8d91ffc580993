/*
 * Carries an int id and a show flag, with a fixed name and a pipe-delimited text form.
 */
package messages;

import common.Message;

public class ShowESC extends Message {
    private static final String MESSAGE_NAME = "ShowESC";
    private int mtctId;
    private boolean show;

    /**
     * Default constructor
     **/
    public ShowESC() {
    }

    public ShowESC(int msgNumber, int mtctId, boolean show) {
        super(msgNumber);
        this.mtctId = mtctId;
        this.show = show;
    }

    /**
     * Leaves the message number to the Message no-argument constructor; a default instance has id
     * 0 and the flag false.
     */
    public ShowESC(int mtctId, boolean show) {
        this.mtctId = mtctId;
        this.show = show;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public boolean getShow() {
        return show;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * toString method
     */
    public String toString() {
        // With id 7 and show true this ends |mI-7|s-true; Java prints the boolean as true or
        // false.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|s-" + show;
    }
}

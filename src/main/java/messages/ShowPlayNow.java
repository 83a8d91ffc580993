/*
 * Carries one boolean flag, with a fixed name and a pipe-delimited text form.
 */
package messages;

import common.Message;

public class ShowPlayNow extends Message {
    private static final String MESSAGE_NAME = "ShowPlayNow";
    private boolean showPlayNowBtn;

    /**
     * Default constructor
     **/
    public ShowPlayNow() {
    }

    public ShowPlayNow(int msgNumber, boolean showPlayNowBtn) {
        super(msgNumber);
        this.showPlayNowBtn = showPlayNowBtn;
    }

    /**
     * Leaves the message number to the Message no-argument constructor; a default instance has the
     * flag false.
     */
    public ShowPlayNow(boolean showPlayNowBtn) {
        this.showPlayNowBtn = showPlayNowBtn;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getShowPlayNowBtn() {
        return showPlayNowBtn;
    }

    public void setShowPlayNowBtn(boolean showPlayNowBtn) {
        this.showPlayNowBtn = showPlayNowBtn;
    }

    /**
     * toString method
     */
    public String toString() {
        // Prints the flag as true or false after the |sPNB- tag.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sPNB-" + showPlayNowBtn;
    }
}

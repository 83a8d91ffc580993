/*
 * Pairs an int type code with a StringEx description, with a fixed name and a pipe-delimited text
 * form.
 */
package messages;

import common.Message;
import common.StringEx;

public class ShowCongrats extends Message {
    private static final String MESSAGE_NAME = "ShowCongrats";
    private int congratsType;
    private StringEx desc;

    /**
     * Default constructor
     **/
    public ShowCongrats() {
    }

    /**
     * Passes msgNumber to the Message constructor; the two-argument version below sets the same
     * fields without it.
     */
    public ShowCongrats(int msgNumber, int congratsType, StringEx desc) {
        super(msgNumber);
        this.congratsType = congratsType;
        this.desc = desc;
    }

    public ShowCongrats(int congratsType, StringEx desc) {
        this.congratsType = congratsType;
        this.desc = desc;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCongratsType() {
        return congratsType;
    }

    public StringEx getDesc() {
        return desc;
    }

    public void setCongratsType(int congratsType) {
        this.congratsType = congratsType;
    }

    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    /**
     * toString method
     */
    public String toString() {
        // A null desc prints as null, so a default instance ends |cT-0|d-null.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cT-" + congratsType + "|d-" + desc;
    }
}

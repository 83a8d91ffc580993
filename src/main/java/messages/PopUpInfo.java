/*
 * Wraps one StringEx in a Message, held by reference. toString nests the StringEx's own
 * |tI-|pV-|iLPE- text after |pUM-, and a null StringEx prints as null.
 */
package messages;

import common.Message;
import common.StringEx;

/**
 * A message the client shows in a popup.
 */
public class PopUpInfo extends Message {

    private static final String MESSAGE_NAME = "PopUpInfo";
    private StringEx popUpMsg;

    public PopUpInfo() {
    }

    public PopUpInfo(StringEx popUpMsg) {
        this.popUpMsg = popUpMsg;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getPopUpMsg() {
        return popUpMsg;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|pUM-").append(popUpMsg).toString();
    }
}

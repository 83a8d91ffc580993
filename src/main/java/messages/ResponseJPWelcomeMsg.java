/*
 * Carries one StringEx text, desc, with the inherited message number. The field is assigned by
 * reference from a constructor or setDesc and is printed in toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseJPWelcomeMsg extends Message {

    private static final String MESSAGE_NAME = "ResponseJPWelcomeMsg";

    private StringEx desc;

    public ResponseJPWelcomeMsg() {
        super();
    }

    public ResponseJPWelcomeMsg(int messageNumber, StringEx desc) {
        super(messageNumber);
        this.desc = desc;
    }

    public ResponseJPWelcomeMsg(StringEx desc) {
        super();
        this.desc = desc;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getDesc() {
        return desc;
    }

    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    /**
     * Appends desc through StringBuffer.append(Object), so a null desc prints as the word null and
     * any other value is printed by StringEx's own toString.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|d-");
        buff.append(this.desc);
        return buff.toString();
    }
}

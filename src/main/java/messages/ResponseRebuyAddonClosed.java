/*
 * Wraps one StringEx description in a Message named ResponseRebuyAddonClosed. Only the
 * two-argument constructor also hands a message number to Message.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRebuyAddonClosed extends Message {

    private static final String MESSAGE_NAME = "ResponseRebuyAddonClosed";

    private StringEx desc;

    public ResponseRebuyAddonClosed() {
    }

    public ResponseRebuyAddonClosed(int msgNumber, StringEx desc) {
        super(msgNumber);
        this.desc = desc;
    }

    public ResponseRebuyAddonClosed(StringEx desc) {
        this.desc = desc;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getDesc() {
        return this.desc;
    }

    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    /**
     * Yields |MN-ResponseRebuyAddonClosed|mN-<number>|d-<desc>, with a null description shown as
     * null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|d-").append(this.desc).toString();
    }

}

/*
 * Confirms a successful rebuy as a Message named ResponseRebuySuccess, carrying a StringEx
 * description and a long conversation id. Values pass through constructors or setters unchanged,
 * and toString lists both after the message number.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRebuySuccess extends Message {

    private static final String MESSAGE_NAME = "ResponseRebuySuccess";

    private StringEx desc;

    /**
     * A long, so values above 2147483647 fit without truncation.
     */
    private long conversationId;

    public ResponseRebuySuccess() {
    }

    public ResponseRebuySuccess(int msgNumber, StringEx desc, long conversationId) {
        super(msgNumber);
        this.desc = desc;
        this.conversationId = conversationId;
    }

    public ResponseRebuySuccess(StringEx desc, long conversationId) {
        this.desc = desc;
        this.conversationId = conversationId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getConversationId() {
        return this.conversationId;
    }

    public StringEx getDesc() {
        return this.desc;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    /**
     * The conversation id prints under tag cI, for example |cI-9000000000 for a value past the int
     * range.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|d-").append(this.desc).append("|cI-").append(
                this.conversationId).toString();
    }

}

/*
 * Wraps a single int, targetSNGId, in a Message subclass. The id is set through a constructor or
 * the setter and is printed by toString together with the inherited message number.
 */
package messages;

import common.Message;

public class ResponseHUSNGRematchRejected extends Message {

    private static final String MESSAGE_NAME = "ResponseHUSNGRematchRejected";

    private int targetSNGId;

    public ResponseHUSNGRematchRejected() {
        super();
    }

    public ResponseHUSNGRematchRejected(int targetSNGId) {
        super();
        this.targetSNGId = targetSNGId;
    }

    public ResponseHUSNGRematchRejected(int messageNumber, int targetSNGId) {
        super(messageNumber);
        this.targetSNGId = targetSNGId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getTargetSNGId() {
        return targetSNGId;
    }

    public void setTargetSNGId(int targetSNGId) {
        this.targetSNGId = targetSNGId;
    }

    /**
     * Appends name, number and id in a fixed order with no trailing separator. When the id was
     * never set it prints as 0, since an unset int field is 0, giving for example
     * |MN-ResponseHUSNGRematchRejected|mN-3|tSNGI-0.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|tSNGI-");
        buff.append(targetSNGId);
        return buff.toString();
    }
}

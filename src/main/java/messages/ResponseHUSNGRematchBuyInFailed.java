/*
 * Carries a response message that holds one int, targetSNGId, on top of the message number
 * inherited from Message. The constructors set the id, the number or both, the getter and setter
 * expose the id, and toString renders everything in a pipe-delimited form.
 */
package messages;

import common.Message;

public class ResponseHUSNGRematchBuyInFailed extends Message {

    private static final String MESSAGE_NAME = "ResponseHUSNGRematchBuyInFailed";

    private int targetSNGId;

    public ResponseHUSNGRematchBuyInFailed() {
        super();
    }

    public ResponseHUSNGRematchBuyInFailed(int targetSNGId) {
        super();
        this.targetSNGId = targetSNGId;
    }

    public ResponseHUSNGRematchBuyInFailed(int messageNumber,
            int targetSNGId) {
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
     * Builds the log form field by field. With msgNumber 7 and targetSNGId 42 it yields
     * |MN-ResponseHUSNGRematchBuyInFailed|mN-7|tSNGI-42.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|tSNGI-");
        buff.append(this.targetSNGId);

        return buff.toString();
    }
}

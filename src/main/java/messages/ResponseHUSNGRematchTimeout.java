/*
 * Holds one int, targetSNGId, next to the message number inherited from Message. It has the same
 * shape as the other targetSNGId responses in this package and differs only in the name string it
 * reports.
 */
package messages;

import common.Message;

public class ResponseHUSNGRematchTimeout extends Message {

    private static final String MESSAGE_NAME = "ResponseHUSNGRematchTimeout";

    private int targetSNGId;

    public ResponseHUSNGRematchTimeout() {
        super();
    }

    public ResponseHUSNGRematchTimeout(int targetSNGId) {
        super();
        this.targetSNGId = targetSNGId;
    }

    /**
     * Passes messageNumber to the Message constructor first, because Java requires the super call
     * to come first, and then stores the id.
     */
    public ResponseHUSNGRematchTimeout(int messageNumber, int targetSNGId) {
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
     * For number 5 and id 12 this produces |MN-ResponseHUSNGRematchTimeout|mN-5|tSNGI-12.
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

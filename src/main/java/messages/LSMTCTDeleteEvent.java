/*
 * Holds a single mtctId as a named Message, with an optional message number forwarded to the
 * Message constructor; toString prints the constant name, msgNumber and the id.
 */
package messages;

import common.Message;

public class LSMTCTDeleteEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTDeleteEvent";

    private int mtctId;

    public LSMTCTDeleteEvent() {
    }

    public LSMTCTDeleteEvent(int mtctId) {
        super();
        this.mtctId = mtctId;
    }

    public LSMTCTDeleteEvent(int messageNumber, int mtctId) {
        super(messageNumber);
        this.mtctId = mtctId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    /**
     * For mtctId 42 the output ends in |mI-42, after |MN-LSMTCTDeleteEvent and the msgNumber
     * field.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);

        return sb.toString();
    }



}

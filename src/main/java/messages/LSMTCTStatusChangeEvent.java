/*
 * Carries an MTCT id with an int status. The code attaches no meaning or range to status values
 * and stores and prints whatever int it is given.
 */
package messages;

import common.Message;

public class LSMTCTStatusChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTStatusChangeEvent";

    private int    mtctId;
    private int     status;

    public LSMTCTStatusChangeEvent() {
    }

    /**
     * Comes in two-int and three-int forms; the three-argument one reads its first value as the
     * message number for Message.
     */
    public LSMTCTStatusChangeEvent(int mtctId, int status) {
        super();
        this.mtctId = mtctId;
        this.status = status;
    }

    public LSMTCTStatusChangeEvent(int messageNumber, int mtctId, int status) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.status = status;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public int getStatus() {
        return status;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Status prints as a plain decimal, e.g. |s-2 for status 2.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|s-").append        (status);

        return sb.toString();
    }



}

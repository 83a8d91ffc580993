/*
 * Reports an MTCT's late-registration state: a flag for whether it is in progress, plus a close
 * time and a remaining time, both longs whose units the code does not fix. The code sets no
 * relation between lrCloseTime and remainingLRTime. Each is stored as supplied, so whoever builds
 * the message must keep the two consistent.
 */
package messages;

import common.Message;

public class LSMTCTLateRegistrationChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTLateRegistrationChangeEvent";

    private int     mtctId;
    private boolean lateRegInProgress;
    private long    lrCloseTime;
    private long    remainingLRTime;

    /**
     * A default instance reports lateRegInProgress false and both times 0.
     */
    public LSMTCTLateRegistrationChangeEvent() {
    }

    /**
     * After the id, the parameters run flag, close time, remaining time; both times are long, so
     * swapping them compiles without warning.
     */
    public LSMTCTLateRegistrationChangeEvent(int messageNumber, int mtctId, boolean lateRegInProgress, long lrCloseTime, long remainingLRTime) {
        super(messageNumber);
        this.mtctId       	= mtctId;
        this.lateRegInProgress 	= lateRegInProgress;
        this.lrCloseTime    = lrCloseTime;
        this.remainingLRTime    = remainingLRTime;
    }

    public LSMTCTLateRegistrationChangeEvent(int mtctId, boolean lateRegInProgress, long lrCloseTime, long remainingLRTime) {
        super();
        this.mtctId       	= mtctId;
        this.lateRegInProgress 	= lateRegInProgress;
        this.lrCloseTime    = lrCloseTime;
        this.remainingLRTime    = remainingLRTime;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getLateRegInProgress() {
        return lateRegInProgress;
    }

    public long getLrCloseTime() {
        return lrCloseTime;
    }

    public int getMtctId() {
        return mtctId;
    }

    public long getRemainingLRTime() {
        return remainingLRTime;
    }

    public void setLateRegInProgress(boolean lateRegInProgress) {
        this.lateRegInProgress = lateRegInProgress;
    }

    public void setLrCloseTime(long lrCloseTime) {
        this.lrCloseTime = lrCloseTime;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setRemainingLRTime(long remainingLRTime) {
        this.remainingLRTime = remainingLRTime;
    }

    /**
     * Booleans print as true or false, so a default instance with only the flag set prints
     * |lRIP-true|lCT-0|rLRT-0 after the id.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|lRIP-").append     (lateRegInProgress);
        sb.append("|lCT-").append      (lrCloseTime);
        sb.append("|rLRT-").append     (remainingLRTime);

        return sb.toString();
    }



}

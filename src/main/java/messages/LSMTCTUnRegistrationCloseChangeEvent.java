/*
 * Carries an MTCT id and an unregClosed flag as one Message, with getters, setters and a toString
 * that prints the flag as true or false.
 */
package messages;

import common.Message;

public class LSMTCTUnRegistrationCloseChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTUnRegistrationCloseChangeEvent";

    private int     mtctId;
    private boolean unregClosed;

    /**
     * A default instance reports unregClosed as false until setUnregClosed(true) is called.
     */
    public LSMTCTUnRegistrationCloseChangeEvent() {
    }

    /**
     * The (int, int, boolean) and (int, boolean) signatures differ in shape, unlike the all-int
     * events, so a dropped messageNumber fails to compile instead of shifting values.
     */
    public LSMTCTUnRegistrationCloseChangeEvent(int messageNumber, int mtctId, boolean unregClosed) {
        super(messageNumber);
        this.mtctId         = mtctId;
        this.unregClosed    = unregClosed;
    }

    public LSMTCTUnRegistrationCloseChangeEvent(int mtctId, boolean unregClosed) {
        super();
        this.mtctId         = mtctId;
        this.unregClosed    = unregClosed;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public boolean getUnregClosed() {
        return unregClosed;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setUnregClosed(boolean unregClosed) {
        this.unregClosed = unregClosed;
    }

    /**
     * Id 5 with the flag set ends in |mI-5|uC-true.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|uC-").append       (unregClosed);

        return sb.toString();
    }



}

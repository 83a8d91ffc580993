/*
 * Carries two running counts and a one-byte status as a message object. The constructors copy the
 * three values, and one variant first passes msgNumber to Message. Accessors read or replace
 * single fields unchecked, and toString renders them as a pipe-delimited line.
 */
package messages;

import common.Message;

public class LSTourneyRebuyAddonChange extends Message {

    private int rebuyCountTillNow;

    private int addonCountTillNow;

    /**
     * A signed byte, so only -128 to 127 fit. No meaning for its values is defined in this class.
     */
    private byte rebuyAddonStatus;

    private static final String MESSAGE_NAME = "LSTourneyRebuyAddonChange";

    public LSTourneyRebuyAddonChange() {
    }

    public LSTourneyRebuyAddonChange(int rebuyCountTillNow, int addonCountTillNow, byte rebuyAddonStatus) {
        this.rebuyCountTillNow = rebuyCountTillNow;
        this.addonCountTillNow = addonCountTillNow;
        this.rebuyAddonStatus = rebuyAddonStatus;
    }

    /**
     * super(msgNumber) must run before the fields are assigned.
     */
    public LSTourneyRebuyAddonChange(int msgNumber, int rebuyCountTillNow, int addonCountTillNow, byte rebuyAddonStatus) {
        super(msgNumber);
        this.rebuyCountTillNow = rebuyCountTillNow;
        this.addonCountTillNow = addonCountTillNow;
        this.rebuyAddonStatus = rebuyAddonStatus;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getAddonCountTillNow() {
        return addonCountTillNow;
    }

    public byte getRebuyAddonStatus() {
        return rebuyAddonStatus;
    }

    public int getRebuyCountTillNow() {
        return rebuyCountTillNow;
    }

    public void setAddonCountTillNow(int addonCountTillNow) {
        this.addonCountTillNow = addonCountTillNow;
    }

    public void setRebuyAddonStatus(byte rebuyAddonStatus) {
        this.rebuyAddonStatus = rebuyAddonStatus;
    }

    public void setRebuyCountTillNow(int rebuyCountTillNow) {
        this.rebuyCountTillNow = rebuyCountTillNow;
    }

    /**
     * StringBuffer has no byte overload, so the status widens to int and prints in decimal. For
     * example, msgNumber 7 with counts 2 and 1 and status 0 gives
     * "|MN-LSTourneyRebuyAddonChange|mN-7|rCTN-2|aCTN-1|rAS-0".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|rCTN-").append(rebuyCountTillNow).append("|aCTN-").append(
                addonCountTillNow).append("|rAS-").append(rebuyAddonStatus).toString();
    }
}

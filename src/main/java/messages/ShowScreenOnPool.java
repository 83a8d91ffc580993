/*
 * Holds one long id, two int type codes, a flag and four StringEx texts. These are set through
 * either constructor or the setters, read back through getters, and written out with a fixed name
 * as a pipe-delimited string. The two constructors differ only in passing a message number to the
 * Message constructor. Nothing is validated or related: the codes may hold any int and any text
 * may be null.
 */
package messages;

import common.Message;
import common.StringEx;

public class ShowScreenOnPool extends Message {
    private static final String MESSAGE_NAME = "ShowScreenOnPool";
    /**
     * Stored as a long, unlike the int type codes, so it can hold values up to Long.MAX_VALUE.
     */
    private long entryId;
    private int screenType;
    /**
     * One of four StringEx texts; toString prints each through its own toString, or as null when
     * unset.
     */
    private StringEx alertMessageToShow;
    private int alertMessageType;
    private StringEx titleMessage;
    /**
     * Because the field is named isMandatory, its accessors are getIsMandatory and setIsMandatory
     * rather than isMandatory().
     */
    private boolean isMandatory;
    private StringEx failureMessage;
    private StringEx cancelMessage;

    /**
     * Default constructor
     **/
    public ShowScreenOnPool() {
    }

    /**
     * Eight field arguments follow msgNumber. The StringEx ones sit at positions 3, 5, 7 and 8 of
     * those eight, and the two int codes sit at 2 and 4. Swapping two of the same type still
     * compiles.
     */
    public ShowScreenOnPool(int msgNumber, long entryId, int screenType, StringEx alertMessageToShow, int alertMessageType, StringEx titleMessage, boolean isMandatory, StringEx failureMessage, StringEx cancelMessage) {
        super(msgNumber);
        this.entryId = entryId;
        this.screenType = screenType;
        this.alertMessageToShow = alertMessageToShow;
        this.alertMessageType = alertMessageType;
        this.titleMessage = titleMessage;
        this.isMandatory = isMandatory;
        this.failureMessage = failureMessage;
        this.cancelMessage = cancelMessage;
    }

    /**
     * Leaves the message number to the Message no-argument constructor.
     */
    public ShowScreenOnPool(long entryId, int screenType, StringEx alertMessageToShow, int alertMessageType, StringEx titleMessage, boolean isMandatory, StringEx failureMessage, StringEx cancelMessage) {
        this.entryId = entryId;
        this.screenType = screenType;
        this.alertMessageToShow = alertMessageToShow;
        this.alertMessageType = alertMessageType;
        this.titleMessage = titleMessage;
        this.isMandatory = isMandatory;
        this.failureMessage = failureMessage;
        this.cancelMessage = cancelMessage;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getAlertMessageToShow() {
        return alertMessageToShow;
    }

    public int getAlertMessageType() {
        return alertMessageType;
    }

    public StringEx getCancelMessage() {
        return cancelMessage;
    }

    public long getEntryId() {
        return entryId;
    }

    public StringEx getFailureMessage() {
        return failureMessage;
    }

    public boolean getIsMandatory() {
        return isMandatory;
    }

    public int getScreenType() {
        return screenType;
    }

    public StringEx getTitleMessage() {
        return titleMessage;
    }

    public void setAlertMessageToShow(StringEx alertMessageToShow) {
        this.alertMessageToShow = alertMessageToShow;
    }

    public void setAlertMessageType(int alertMessageType) {
        this.alertMessageType = alertMessageType;
    }

    public void setCancelMessage(StringEx cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setFailureMessage(StringEx failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setTitleMessage(StringEx titleMessage) {
        this.titleMessage = titleMessage;
    }

    /**
     * toString method
     */
    public String toString() {
        // Fields print in declaration order, so a default instance gives
        // |eI-0|sT-0|aMTS-null|aMT-0|tM-null|iM-false|fM-null|cM-null.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|eI-" + entryId + "|sT-" + screenType + "|aMTS-" + alertMessageToShow + "|aMT-" + alertMessageType + "|tM-" + titleMessage + "|iM-" + isMandatory + "|fM-" + failureMessage + "|cM-" + cancelMessage;
    }
}

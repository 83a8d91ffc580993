/*
 * Reports a failed account closure for rebuy or add-on as a Message named
 * ResponseRebuyAddonAccClosureFailure, pairing a StringEx text with an integer response id.
 * Constructors and setters only store values, and toString is the sole method that combines them.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRebuyAddonAccClosureFailure extends Message {

    private static final String MESSAGE_NAME = "ResponseRebuyAddonAccClosureFailure";

    private StringEx rebuyAddonAccountClosureFailureMessage;

    private int responseId;

    public ResponseRebuyAddonAccClosureFailure() {
    }

    /**
     * Takes the text first and the id second, the reverse of the constructor order in
     * ResponseRebuyAddonGenericFailure.
     */
    public ResponseRebuyAddonAccClosureFailure(int msgNumber, StringEx rebuyAddonAccountClosureFailureMessage, int responseId) {
        super(msgNumber);
        this.rebuyAddonAccountClosureFailureMessage = rebuyAddonAccountClosureFailureMessage;
        this.responseId = responseId;
    }

    public ResponseRebuyAddonAccClosureFailure(StringEx rebuyAddonAccountClosureFailureMessage, int responseId) {
        this.rebuyAddonAccountClosureFailureMessage = rebuyAddonAccountClosureFailureMessage;
        this.responseId = responseId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getRebuyAddonAccountClosureFailureMessage() {
        return this.rebuyAddonAccountClosureFailureMessage;
    }

    public int getResponseId() {
        return this.responseId;
    }

    public void setRebuyAddonAccountClosureFailureMessage(StringEx rebuyAddonAccountClosureFailureMessage) {
        this.rebuyAddonAccountClosureFailureMessage = rebuyAddonAccountClosureFailureMessage;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    /**
     * Prints the text through StringEx's own toString under tag rAACFM, then the id under rI. A
     * null text appears as null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rAACFM-").append(
                this.rebuyAddonAccountClosureFailureMessage).append("|rI-").append(this.responseId).toString();
    }

}

/*
 * Reports a generic rebuy failure as a Message named ResponseRebuyGenericFailure. It stores a
 * StringEx text and an integer response id as given and exposes each through a getter and setter.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRebuyGenericFailure extends Message {

    private static final String MESSAGE_NAME = "ResponseRebuyGenericFailure";

    private StringEx message;

    private int responseId;

    public ResponseRebuyGenericFailure() {
    }

    /**
     * Takes the text first and the id second, matching the field order.
     */
    public ResponseRebuyGenericFailure(int msgNumber, StringEx message, int responseId) {
        super(msgNumber);
        this.message = message;
        this.responseId = responseId;
    }

    public ResponseRebuyGenericFailure(StringEx message, int responseId) {
        this.message = message;
        this.responseId = responseId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getMessage() {
        return this.message;
    }

    public int getResponseId() {
        return this.responseId;
    }

    public void setMessage(StringEx message) {
        this.message = message;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    /**
     * Prints the text before the id (tags m, then rI), the reverse of
     * ResponseRebuyAddonGenericFailure's output order.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|m-").append(this.message).append("|rI-").append(
                this.responseId).toString();
    }

}

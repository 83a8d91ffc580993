/*
 * Sends a generic rebuy or add-on failure as a Message named ResponseRebuyAddonGenericFailure. It
 * holds an integer response id and a StringEx text, which are set at construction or through
 * setters and read back as given.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRebuyAddonGenericFailure extends Message {

    private static final String MESSAGE_NAME = "ResponseRebuyAddonGenericFailure";

    private int responseId;

    private StringEx message;

    public ResponseRebuyAddonGenericFailure() {
    }

    /**
     * Takes the id before the text, unlike ResponseRebuyGenericFailure, whose constructors take
     * the text first. Because int and StringEx differ, swapping the arguments in a call will not
     * compile.
     */
    public ResponseRebuyAddonGenericFailure(int msgNumber, int responseId, StringEx message) {
        super(msgNumber);
        this.responseId = responseId;
        this.message = message;
    }

    public ResponseRebuyAddonGenericFailure(int responseId, StringEx message) {
        this.responseId = responseId;
        this.message = message;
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

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rI-").append(this.responseId).append("|m-").append(
                this.message).toString();
    }

}

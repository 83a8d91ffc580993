/*
 * Wraps one LSHeadsUpTourenyPlayerSequence object in a Message so it can travel with a message
 * number. The class stores the reference it is given without copying it, and the getter hands back
 * that same reference. If the object is mutable, changes made to it after construction show in
 * this message too.
 */
package messages;

import common.Message;

public class ResponseLSHeadsUpTourenyPlayerSequence extends Message {

    private static final String MESSAGE_NAME = "ResponseLSHeadsUpTourenyPlayerSequence";
    private LSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence;

    public ResponseLSHeadsUpTourenyPlayerSequence() {
        super();
    }

    public ResponseLSHeadsUpTourenyPlayerSequence(int messageNumber,
            LSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence) {
        super(messageNumber);
        this.lsHeadsUpTourenyPlayerSequence = lsHeadsUpTourenyPlayerSequence;
    }

    public ResponseLSHeadsUpTourenyPlayerSequence(
            LSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence) {
        super();
        this.lsHeadsUpTourenyPlayerSequence = lsHeadsUpTourenyPlayerSequence;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public LSHeadsUpTourenyPlayerSequence getLsHeadsUpTourenyPlayerSequence() {
        return lsHeadsUpTourenyPlayerSequence;
    }

    public void setLsHeadsUpTourenyPlayerSequence(
            LSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence) {
        this.lsHeadsUpTourenyPlayerSequence = lsHeadsUpTourenyPlayerSequence;
    }

    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|lHUTPS-");
        // Delegates to the wrapped object's toString. It prints null when no sequence was set, as
        // happens after the no-arg constructor.
        buff.append(this.lsHeadsUpTourenyPlayerSequence);
        return buff.toString();
    }
}

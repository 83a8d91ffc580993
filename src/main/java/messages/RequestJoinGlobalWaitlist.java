/*
 * Wraps a GlobalWaitlistCriteria object and an int requestId in a Message. The constructor taking
 * msgNumber also numbers the message through Message; the other leaves that to Message's
 * no-argument constructor. toString appends the criteria via its own toString, then the request
 * id.
 */
package messages;

import common.Message;

/**
 * This request is sent from client to server to register for the global waitlist.
 */

public class RequestJoinGlobalWaitlist extends Message {

    private static final String MESSAGE_NAME = "RequestJoinGlobalWaitlist";
    /**
     * Held by reference exactly as passed, with no copy. It is null after the no-argument
     * constructor until setWaitlistCriteria runs, and toString then prints "null" after the wC-
     * tag.
     */
    private GlobalWaitlistCriteria waitlistCriteria;
    /**
     * Defaults to 0 when unset; toString prints it last, e.g. "|rI-42" for request id 42.
     */
    private int requestId;

    public RequestJoinGlobalWaitlist() {
    }

    public RequestJoinGlobalWaitlist(int msgNumber, GlobalWaitlistCriteria waitlistCriteria, int requestId) {
        super(msgNumber);
        this.waitlistCriteria = waitlistCriteria;
        this.requestId = requestId;
    }

    public RequestJoinGlobalWaitlist(GlobalWaitlistCriteria waitlistCriteria, int requestId) {
        this.waitlistCriteria = waitlistCriteria;
        this.requestId = requestId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getRequestId() {
        return requestId;
    }

    public GlobalWaitlistCriteria getWaitlistCriteria() {
        return waitlistCriteria;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setWaitlistCriteria(GlobalWaitlistCriteria waitlistCriteria) {
        this.waitlistCriteria = waitlistCriteria;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        s.append("|wC-").append(waitlistCriteria);
        s.append("|rI-").append(requestId);
        return s.toString();
    }
}

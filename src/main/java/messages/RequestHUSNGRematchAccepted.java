/*
 * A privileged Message carrying an int targetSNGId and a byte useTourneyTicket. Constructors set
 * both fields with or without a message number for Message, and setters can replace them later.
 * toString appends both values after the name and number.
 */
package messages;

import common.Message;

public class RequestHUSNGRematchAccepted extends Message {

    private static final String MESSAGE_NAME = "RequestHUSNGRematchAccepted";
    private int targetSNGId;
    /**
     * Held as a byte rather than a boolean; toString prints its signed decimal value, so 1 appears
     * as "|uTT-1" and an unset field as "|uTT-0".
     */
    private byte useTourneyTicket;

    public RequestHUSNGRematchAccepted() {
    }

    public RequestHUSNGRematchAccepted(int targetSNGId, byte useTourneyTicket) {
        this.targetSNGId = targetSNGId;
        this.useTourneyTicket = useTourneyTicket;
    }

    public RequestHUSNGRematchAccepted(int msgNumber, int targetSNGId, byte useTourneyTicket) {
        super(msgNumber);
        this.targetSNGId = targetSNGId;
        this.useTourneyTicket = useTourneyTicket;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getTargetSNGId() {
        return targetSNGId;
    }

    public byte getUseTourneyTicket() {
        return useTourneyTicket;
    }

    /**
     * Answers true for every instance, overriding the Message method.
     */
    @Override
    public boolean isPrivileged() {
        return true;
    }

    public void setTargetSNGId(int targetSNGId) {
        this.targetSNGId = targetSNGId;
    }

    public void setUseTourneyTicket(byte useTourneyTicket) {
        this.useTourneyTicket = useTourneyTicket;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        s.append("|tSNGI-").append(targetSNGId);
        s.append("|uTT-").append(useTourneyTicket);
        return s.toString();
    }
}

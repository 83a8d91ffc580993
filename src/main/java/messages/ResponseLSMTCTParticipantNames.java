/*
 * Pairs an mtctId with a raw List of participant names and the inherited message number. The list
 * is stored and returned as the same object, not copied. Because the type is raw, nothing here
 * checks what element type the list holds.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseLSMTCTParticipantNames extends Message {

    private static final String MESSAGE_NAME = "ResponseLSMTCTParticipantNames";

    private int mtctId;

    /**
     * Null after the no-arg constructor until setParticipantNames or another constructor supplies
     * a list.
     */
    private List participantNames;

    public ResponseLSMTCTParticipantNames() {
        super();
    }

    public ResponseLSMTCTParticipantNames(int messageNumber, int mtctId,
            List participantNames) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.participantNames = participantNames;
    }

    public ResponseLSMTCTParticipantNames(int mtctId, List participantNames) {
        super();
        this.mtctId = mtctId;
        this.participantNames = participantNames;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }
    public List getParticipantNames() {
        return participantNames;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setParticipantNames(List participantNames) {
        this.participantNames = participantNames;
    }


    /**
     * Relies on the list's own toString. With number 1, id 8 and a java.util list holding a and b,
     * the result is |MN-ResponseLSMTCTParticipantNames|mN-1|mI-8|pN-[a, b].
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|mI-");
        buff.append(this.mtctId);
        buff.append("|pN-");
        buff.append(this.participantNames);
        return buff.toString();
    }
}

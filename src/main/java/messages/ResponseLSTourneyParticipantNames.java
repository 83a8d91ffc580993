/*
 * Fills the same role as the list-based participant names response, but holds the names in a raw
 * Map next to an mtctId and the inherited message number. The keys and values are whatever the
 * caller puts in. The map object is kept and returned as given, not copied.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponseLSTourneyParticipantNames extends Message {

    private static final String MESSAGE_NAME = "ResponseLSTourneyParticipantNames";

    private int mtctId;

    /**
     * Null until it is set, and toString then prints null for it.
     */
    private Map participantNames;

    public ResponseLSTourneyParticipantNames() {
        super();
    }

    public ResponseLSTourneyParticipantNames(int messageNumber, int mtctId,
            Map participantNames) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.participantNames = participantNames;
    }

    public ResponseLSTourneyParticipantNames(int mtctId, Map participantNames) {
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

    public Map getParticipantNames() {
        return participantNames;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setParticipantNames(Map participantNames) {
        this.participantNames = participantNames;
    }

    /**
     * Map contents print through the map's own toString. For a java.util.HashMap, for example, the
     * entry order in the output follows the map's iteration order rather than insertion order.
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

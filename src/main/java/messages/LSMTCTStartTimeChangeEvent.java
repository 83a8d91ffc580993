/*
 * Carries an MTCT id and a tourneyStartTime held as a java.sql.Timestamp reference, set through
 * either constructor or the setters and printed by toString. Timestamp is mutable and is stored
 * without copying, so the caller and this message share one object.
 */
package messages;

import common.Message;

public class LSMTCTStartTimeChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTStartTimeChangeEvent";

    private int    mtctId;
    private java.sql.Timestamp tourneyStartTime;

    /**
     * tourneyStartTime stays null until setTourneyStartTime runs, and toString then prints
     * |tST-null.
     */
    public LSMTCTStartTimeChangeEvent() {
    }

    public LSMTCTStartTimeChangeEvent(int messageNumber, int mtctId, java.sql.Timestamp tourneyStartTime) {
        super(messageNumber);
        this.mtctId           = mtctId;
        this.tourneyStartTime = tourneyStartTime;
    }

    public LSMTCTStartTimeChangeEvent(int mtctId, java.sql.Timestamp tourneyStartTime) {
        super();
        this.mtctId           = mtctId;
        this.tourneyStartTime = tourneyStartTime;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public java.sql.Timestamp getTourneyStartTime() {
        return tourneyStartTime;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setTourneyStartTime(java.sql.Timestamp tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    /**
     * A set start time prints in Timestamp's toString form, nanosecond fraction included.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|tST-").append      (tourneyStartTime);

        return sb.toString();
    }



}

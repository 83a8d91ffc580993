/*
 * Carries an MTCT id, the name of the first-ranked player and a tourneyEndTime of type
 * java.sql.Timestamp, with getters, setters and a pipe-separated toString. The Timestamp is stored
 * as given, not copied, and Timestamp is mutable, so a caller who later calls setTime on that
 * object changes what this message reports.
 */
package messages;

import common.Message;

public class LSMTCTFirstRankChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTFirstRankChangeEvent";

    private int    mtctId;
    private String firstRankPlayerName;
    /**
     * Fully qualified rather than imported, so the type here is always java.sql.Timestamp.
     */
    private java.sql.Timestamp tourneyEndTime;

    public LSMTCTFirstRankChangeEvent() {
    }

    public LSMTCTFirstRankChangeEvent(int messageNumber, int mtctId, String firstRankPlayerName, java.sql.Timestamp tourneyEndTime) {
        super(messageNumber);
        this.mtctId      	= mtctId;
        this.firstRankPlayerName       = firstRankPlayerName;
        this.tourneyEndTime = tourneyEndTime;
    }

    public LSMTCTFirstRankChangeEvent(int mtctId, String firstRankPlayerName, java.sql.Timestamp tourneyEndTime) {
        super();
        this.mtctId      	= mtctId;
        this.firstRankPlayerName       = firstRankPlayerName;
        this.tourneyEndTime = tourneyEndTime;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getFirstRankPlayerName() {
        return firstRankPlayerName;
    }

    public int getMtctId() {
        return mtctId;
    }

    public java.sql.Timestamp getTourneyEndTime() {
        return tourneyEndTime;
    }

    public void setFirstRankPlayerName(String firstRankPlayerName) {
        this.firstRankPlayerName = firstRankPlayerName;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setTourneyEndTime(java.sql.Timestamp tourneyEndTime) {
        this.tourneyEndTime = tourneyEndTime;
    }

    /**
     * A set end time prints in Timestamp's toString form, including the nanosecond fraction; an
     * unset end time prints null, and so does a null firstRankPlayerName.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|fRPN-").append     (firstRankPlayerName);
        sb.append("|tET-").append      (tourneyEndTime);

        return sb.toString();
    }



}

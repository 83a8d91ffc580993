/*
 * Holds per-table game statistics (a table id, average pot, hands per hour and average flop seen)
 * as a Message with getters, setters and a tagged toString; nothing is computed or checked here.
 */
package messages;

import common.Message;

public class LSTableGameStats extends Message {

    private static final String MESSAGE_NAME = "LSTableGameStats";
    public LSTableGameStats() {
    }

    private int tableId ;
    private long avgPot ;
    /**
     * Both counters are shorts, so a caller must narrow larger values and they wrap: (short) 40000
     * is stored as -25536, and the getter returns -25536.
     */
    private short handsPerHour ;
    private short avgFlopSeen ;

    public LSTableGameStats(final int msgNumber ,final int tableId ,final long avgPot ,
            final short handsPerHour ,final short avgFlopSeen) {
        super(msgNumber) ;
        this.tableId = tableId ;
        this.avgPot = avgPot ;
        this.handsPerHour = handsPerHour ;
        this.avgFlopSeen = avgFlopSeen ;
    }

    public LSTableGameStats(final int tableId ,final long avgPot ,final short handsPerHour ,
            final short avgFlopSeen) {
        this.tableId = tableId ;
        this.avgPot = avgPot ;
        this.handsPerHour = handsPerHour ;
        this.avgFlopSeen = avgFlopSeen ;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME ;
    }

    public short getAvgFlopSeen() {
        return this.avgFlopSeen ;
    }
    public long getAvgPot() {
        return this.avgPot ;
    }
    public short getHandsPerHour() {
        return this.handsPerHour ;
    }
    public int getTableId() {
        return this.tableId ;
    }

    public void setAvgFlopSeen(final short avgFlopSeen) {
        this.avgFlopSeen = avgFlopSeen ;
    }
    public void setAvgPot(final long avgPot) {
        this.avgPot = avgPot ;
    }
    public void setHandsPerHour(final short handsPerHour) {
        this.handsPerHour = handsPerHour ;
    }
    public void setTableId(final int tableId) {
        this.tableId = tableId ;
    }

    public String toString() {
        // Each value follows a tag made from its field's initials, so hPH- precedes handsPerHour;
        // on a no-argument instance the four fields declared here all print as 0.
        return "|MN-" +MESSAGE_NAME +"|mN-" +this.msgNumber +"|tI-" +this.tableId +"|aP-" +this.avgPot +"|hPH-" +this.handsPerHour +"|aFS-" +this.avgFlopSeen ;
    }

}

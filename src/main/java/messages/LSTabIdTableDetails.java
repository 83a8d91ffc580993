/*
 * Holds a snapshot time in nanoseconds, a full-update flag and two raw Lists, tables and
 * deletedTables, as a Message; they are set by constructors or setters and returned as is by
 * getters. The constructor taking messageNo forwards it to Message, and the other two leave the
 * number to Message's no-argument constructor. toString lists the fields in constructor order
 * after the name and msgNumber.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTabIdTableDetails extends Message {

	private static final String MESSAGE_NAME="LSTabIdTableDetails";
    private long snapShotTimeInNanos;
    private boolean fullUpdate;
    /**
     * These are raw Lists, so element types go unchecked, and the references given are kept rather
     * than copied.
     */
    private List tables;
    private List deletedTables;

    public LSTabIdTableDetails() {
    }

    /**
     * The snapshot time and flag come before the lists, matching LSTabIdPoolDetails but not
     * LSTabIdMTCTDetails.
     */
    public LSTabIdTableDetails(int messageNo,long snapShotTimeInNanos,boolean fullUpdate,List tables,List deletedTables) {
		super(messageNo);
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
        this.tables=tables;
        this.deletedTables=deletedTables;
    }

    public LSTabIdTableDetails(long snapShotTimeInNanos,boolean fullUpdate,List tables,List deletedTables) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
        this.tables=tables;
        this.deletedTables=deletedTables;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public List getDeletedTables() {
        return deletedTables;
    }

    public boolean getFullUpdate() {
        return fullUpdate;
    }

    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }

    public List getTables() {
        return tables;
    }

    public void setDeletedTables(List deletedTables) {
        this.deletedTables=deletedTables;
    }

    public void setFullUpdate(boolean fullUpdate) {
        this.fullUpdate=fullUpdate;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
    }

    public void setTables(List tables) {
        this.tables=tables;
    }


    /**
     * A null list prints as null.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|sSTIN-")
            .append(this.snapShotTimeInNanos)
            .append("|fU-")
            .append(this.fullUpdate)
            .append("|t-")
            .append(this.tables)
            .append("|dT-")
            .append(this.deletedTables).toString();
    }
}

/*
 * Holds a snapshot time in nanoseconds, a full-update flag and two raw Lists, pools and
 * deletedPools, as a Message; they are set by constructors or setters and returned as is by
 * getters. The constructor taking messageNo forwards it to Message, and the other two leave the
 * number to Message's no-argument constructor. toString lists the fields in constructor order
 * after the name and msgNumber.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTabIdPoolDetails extends Message {

	private static final String MESSAGE_NAME="LSTabIdPoolDetails";
    private long snapShotTimeInNanos;
    private boolean fullUpdate;
    /**
     * These are raw Lists, so element types go unchecked, and the references given are kept rather
     * than copied.
     */
    private List pools;
    private List deletedPools;

    public LSTabIdPoolDetails() {
    }

    /**
     * Here the snapshot time and flag come before the lists, the reverse of the order
     * LSTabIdMTCTDetails uses.
     */
    public LSTabIdPoolDetails(int messageNo,long snapShotTimeInNanos,boolean fullUpdate,List pools,List deletedPools) {
		super(messageNo);
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
        this.pools=pools;
        this.deletedPools=deletedPools;
    }

    public LSTabIdPoolDetails(long snapShotTimeInNanos,boolean fullUpdate,List pools,List deletedPools) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
        this.pools=pools;
        this.deletedPools=deletedPools;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public List getDeletedPools() {
        return deletedPools;
    }

    public boolean getFullUpdate() {
        return fullUpdate;
    }

    public List getPools() {
        return pools;
    }

    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }

    public void setDeletedPools(List deletedPools) {
        this.deletedPools=deletedPools;
    }

    public void setFullUpdate(boolean fullUpdate) {
        this.fullUpdate=fullUpdate;
    }

    public void setPools(List pools) {
        this.pools=pools;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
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
            .append("|p-")
            .append(this.pools)
            .append("|dP-")
            .append(this.deletedPools).toString();
    }
}

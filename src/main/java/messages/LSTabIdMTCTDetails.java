/*
 * Carries three raw Lists, mtcts, deletedMtcts and updatemtcts, plus a snapshot time in
 * nanoseconds and a full-update flag as a Message. All five values come in through a constructor
 * or setters and go out unchanged through getters, and nothing here checks the lists or relates
 * them to the flag. The messageNo constructor forwards the number to Message, and toString prints
 * every field after the name and msgNumber.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTabIdMTCTDetails extends Message {

	private static final String MESSAGE_NAME="LSTabIdMTCTDetails";
    /**
     * The three lists are stored as the references passed in, so a caller that keeps and edits a
     * list changes this message too.
     */
    private List mtcts;
    private List deletedMtcts;
    private long snapShotTimeInNanos;
    private boolean fullUpdate;
    private List updatemtcts;

    public LSTabIdMTCTDetails() {
    }

    /**
     * Watch the argument order: updatemtcts comes last, after the flag, not beside the other two
     * lists.
     */
    public LSTabIdMTCTDetails(int messageNo,List mtcts,List deletedMtcts,long snapShotTimeInNanos,boolean fullUpdate,List updatemtcts) {
		super(messageNo);
        this.mtcts=mtcts;
        this.deletedMtcts=deletedMtcts;
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
        this.updatemtcts=updatemtcts;
    }

    public LSTabIdMTCTDetails(List mtcts,List deletedMtcts,long snapShotTimeInNanos,boolean fullUpdate,List updatemtcts) {
        this.mtcts=mtcts;
        this.deletedMtcts=deletedMtcts;
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
        this.updatemtcts=updatemtcts;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public List getDeletedMtcts() {
        return deletedMtcts;
    }

    public boolean getFullUpdate() {
        return fullUpdate;
    }

    public List getMtcts() {
        return mtcts;
    }

    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }

    public List getUpdatemtcts() {
        return updatemtcts;
    }

    public void setDeletedMtcts(List deletedMtcts) {
        this.deletedMtcts=deletedMtcts;
    }

    public void setFullUpdate(boolean fullUpdate) {
        this.fullUpdate=fullUpdate;
    }

    public void setMtcts(List mtcts) {
        this.mtcts=mtcts;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
    }

    public void setUpdatemtcts(List updatemtcts) {
        this.updatemtcts=updatemtcts;
    }


    /**
     * Each list prints through its own toString, and a null list prints as null.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|m-")
            .append(this.mtcts)
            .append("|dM-")
            .append(this.deletedMtcts)
            .append("|sSTIN-")
            .append(this.snapShotTimeInNanos)
            .append("|fU-")
            .append(this.fullUpdate)
            .append("|u-")
            .append(this.updatemtcts).toString();
    }
}

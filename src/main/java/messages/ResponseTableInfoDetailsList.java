/*
 * Carries one table-info update as a plain data object on Message. The update has a snapshot time,
 * a full-update flag, two lists of changed and deleted table infos, and a clear-all flag. The
 * constructors fill every field at once, and the setters replace single fields. toString writes
 * the whole state into one pipe-separated line. No field is checked against another, so a full
 * update may still carry a deleted list.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseTableInfoDetailsList extends Message {
    private static final String MESSAGE_NAME = "ResponseTableInfoDetailsList";
    /**
     * A long stored exactly as given; nothing here converts or checks it.
     */
    private long snapShotTimeInNanos;
    private boolean fullUpdate;
    /**
     * Raw List kept by reference, as is deletedTableInfos below; neither is copied, so later edits
     * by the caller show through the getters.
     */
    private List tableInfos;
    private List deletedTableInfos;
    private boolean clearAllTabIdSnapShots;
//---------------------------empty constructor---------------------------------------
    public ResponseTableInfoDetailsList() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTableInfoDetailsList(int _msgNumber, long _snapShotTimeInNanos, boolean _fullUpdate, List _tableInfos, List _deletedTableInfos, boolean _clearAllTabIdSnapShots) {
        // Hands the message number to Message; toString reads it back through the inherited
        // msgNumber.
        super(_msgNumber);
        snapShotTimeInNanos = _snapShotTimeInNanos;
        fullUpdate = _fullUpdate;
        tableInfos = _tableInfos;
        deletedTableInfos = _deletedTableInfos;
        clearAllTabIdSnapShots = _clearAllTabIdSnapShots;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTableInfoDetailsList(long _snapShotTimeInNanos, boolean _fullUpdate, List _tableInfos, List _deletedTableInfos, boolean _clearAllTabIdSnapShots) {
        // No super(...) call, so Message's no-argument constructor decides the message number.
        snapShotTimeInNanos = _snapShotTimeInNanos;
        fullUpdate = _fullUpdate;
        tableInfos = _tableInfos;
        deletedTableInfos = _deletedTableInfos;
        clearAllTabIdSnapShots = _clearAllTabIdSnapShots;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public boolean getClearAllTabIdSnapShots() {
        return clearAllTabIdSnapShots;
    }
    public List getDeletedTableInfos() {
        return deletedTableInfos;
    }
    public boolean getFullUpdate() {
        return fullUpdate;
    }
    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }
    public List getTableInfos() {
        return tableInfos;
    }
    public void setClearAllTabIdSnapShots(boolean newClearAllTabIdSnapShots) {
        clearAllTabIdSnapShots = newClearAllTabIdSnapShots;
    }
    public void setDeletedTableInfos(List newDeletedTableInfos) {
        deletedTableInfos = newDeletedTableInfos;
    }
    public void setFullUpdate(boolean newFullUpdate) {
        fullUpdate = newFullUpdate;
    }
    public void setSnapShotTimeInNanos(long newSnapShotTimeInNanos) {
        snapShotTimeInNanos = newSnapShotTimeInNanos;
    }
    public void setTableInfos(List newTableInfos) {
        tableInfos = newTableInfos;
    }
    public String toString() {
        // Fields print in declaration order; with msgNumber 3, time 100, fullUpdate true, two
        // empty ArrayLists and the flag false the text is
        // |MN-ResponseTableInfoDetailsList|mN-3|sSTIN-100|fU-true|tI-[]|dTI-[]|cATISS-false.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sSTIN-").append(snapShotTimeInNanos).append("|fU-").append(fullUpdate).append("|tI-").append(tableInfos).append("|dTI-").append(deletedTableInfos).append("|cATISS-").append(clearAllTabIdSnapShots).toString();
    }
}

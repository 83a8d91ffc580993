/*
 * Describes a change set of table info as of one snapshot time in nanoseconds: one raw list of
 * table infos and a separate raw list of deleted ones, with getters, setters and a tagged
 * toString.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTableInfoDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSTableInfoDeltaUpdate";
    public LSTableInfoDeltaUpdate() {
    }

    private long snapShotInNanos ;
    /**
     * Both lists are raw and stored by reference without checks, so either may be null or shared
     * with the caller; toString prints a null list as "null".
     */
    private List tableInfos ;
    private List deletedTableInfos ;

    public LSTableInfoDeltaUpdate(final int msgNumber ,final long snapShotInNanos ,final List tableInfos ,
            final List deletedTableInfos) {
        super(msgNumber) ;
        this.snapShotInNanos = snapShotInNanos ;
        this.tableInfos = tableInfos ;
        this.deletedTableInfos = deletedTableInfos ;
    }

    /**
     * Unlike the other full constructor, this one passes no message number to Message.
     */
    public LSTableInfoDeltaUpdate(final long snapShotInNanos ,final List tableInfos ,final List deletedTableInfos) {
        this.snapShotInNanos = snapShotInNanos ;
        this.tableInfos = tableInfos ;
        this.deletedTableInfos = deletedTableInfos ;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME ;
    }

    public List getDeletedTableInfos() {
        return this.deletedTableInfos ;
    }
    public long getSnapShotInNanos() {
        return this.snapShotInNanos ;
    }
    public List getTableInfos() {
        return this.tableInfos ;
    }

    public void setDeletedTableInfos(final List deletedTableInfos) {
        this.deletedTableInfos = deletedTableInfos ;
    }
    public void setSnapShotInNanos(final long snapShotInNanos) {
        this.snapShotInNanos = snapShotInNanos ;
    }
    public void setTableInfos(final List tableInfos) {
        this.tableInfos = tableInfos ;
    }

    public String toString() {
        return "|MN-" +MESSAGE_NAME +"|mN-" +this.msgNumber +"|sSIN-" +this.snapShotInNanos +"|tI-" +this.tableInfos +"|dTI-" +this.deletedTableInfos ;
    }

}

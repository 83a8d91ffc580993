/*
 * Carries a lobby update as a Message with an active flag, a raw List of tab snapshot times and a
 * single table-info snapshot time, both times named in nanoseconds. The three- and four-argument
 * constructors fill the same three fields, the latter also passing a message number to Message.
 * toString lists every field after the name and number.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestFeatureGamesLobbyUpdate extends Message {

    private static final String MESSAGE_NAME = "RequestFeatureGamesLobbyUpdate";
    /**
     * False after the no-argument constructor, as for any unset boolean field, until setActive
     * runs.
     */
    private boolean active;
    /**
     * Raw List with no element type checked; the reference is stored and returned exactly as
     * given, with no copy, so later changes by the caller show through the getter.
     */
    private List tabSnapshotTimeInNanosList;
    /**
     * Printed by toString as a plain decimal long, e.g. "|tISSTIN-1500000000" for 1.5 seconds
     * expressed in nanoseconds.
     */
    private long tableInfoSnapShotTimeInNanos;

    public RequestFeatureGamesLobbyUpdate() {
    }

    public RequestFeatureGamesLobbyUpdate(int msgNumber, boolean active, List tabSnapshotTimeInNanosList, long tableInfoSnapShotTimeInNanos) {
        super(msgNumber);
        this.active = active;
        this.tabSnapshotTimeInNanosList = tabSnapshotTimeInNanosList;
        this.tableInfoSnapShotTimeInNanos = tableInfoSnapShotTimeInNanos;
    }

    public RequestFeatureGamesLobbyUpdate(boolean active, List tabSnapshotTimeInNanosList, long tableInfoSnapShotTimeInNanos) {
        this.active = active;
        this.tabSnapshotTimeInNanosList = tabSnapshotTimeInNanosList;
        this.tableInfoSnapShotTimeInNanos = tableInfoSnapShotTimeInNanos;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getActive() {
        return active;
    }

    public List getTabSnapshotTimeInNanosList() {
        return tabSnapshotTimeInNanosList;
    }

    public long getTableInfoSnapShotTimeInNanos() {
        return tableInfoSnapShotTimeInNanos;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTabSnapshotTimeInNanosList(List tabSnapshotTimeInNanosList) {
        this.tabSnapshotTimeInNanosList = tabSnapshotTimeInNanosList;
    }

    public void setTableInfoSnapShotTimeInNanos(long tableInfoSnapShotTimeInNanos) {
        this.tableInfoSnapShotTimeInNanos = tableInfoSnapShotTimeInNanos;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        s.append("|a-").append(active);
        // Uses the List's own toString; a null list prints as "null".
        s.append("|tSTINL-").append(tabSnapshotTimeInNanosList);
        s.append("|tISSTIN-").append(tableInfoSnapShotTimeInNanos);
        return s.toString();
    }
}

/*
 * Carries the same table id, wait-list count and position as the lobby message, plus a raw List of
 * waiting players. The list is held by reference with no copy, so later changes to the caller's
 * list appear in this message and in its toString output.
 */
package messages;

import common.Message;

import java.util.List;

/**
 * Waiting list count, position and waiting players for a table.
 */
public class WaitingPlayersForTable extends Message {
    private int tableId;
    private int waitListCount;
    private int position;
    private List players;
    private static final String MESSAGE_NAME = "WaitingPlayersForTable";
    public WaitingPlayersForTable() {}
    /**
     * Here the message number is the first of four ints, followed by the list; the other overload
     * has three ints and no number.
     */
    public WaitingPlayersForTable(int msgNumber,int tableId, int waitListCount, int position, List players) {
        super(msgNumber);
        this.tableId = tableId;
        this.waitListCount = waitListCount;
        this.position = position;
        this.players = players;
    }
    public WaitingPlayersForTable(int tableId, int waitListCount, int position, List players) {
        this.tableId = tableId;
        this.waitListCount = waitListCount;
        this.position = position;
        this.players = players;
    }
    /**
     * Position and players are both written under the key p-, so a reader of this text must tell
     * them apart by order, e.g. |tI-10|wLC-2|p-1|p-[7, 8].
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
                + "|tI-" + tableId+"|wLC-"+waitListCount+"|p-"+position+"|p-"+players;
    }
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public List getPlayers() {
        return players;
    }
    public int getPosition() {
        return position;
    }
    public int getTableId() {
        return tableId;
    }
    public int getWaitListCount() {
        return waitListCount;
    }
    public void setPlayers(List players) {
        this.players = players;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
    public void setWaitListCount(int waitListCount) {
        this.waitListCount = waitListCount;
    }
}

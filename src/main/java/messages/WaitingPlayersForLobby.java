/*
 * Carries a table id with its wait-list count and a position for lobby display. It holds the same
 * three ints as the table wait-list message, without the list of players.
 */
package messages;

import common.Message;

/**
 * Waiting list count and position for a table, used for display in the lobby.
 */
public class WaitingPlayersForLobby extends Message{
    private int tableId;
    private int waitListCount;
    private int position;
    private static final String MESSAGE_NAME = "WaitingPlayersForLobby";
    public WaitingPlayersForLobby() {}
    /**
     * All three parameters are ints in the order table, count, position, so the compiler cannot
     * catch a swap.
     */
    public WaitingPlayersForLobby(int tableId, int waitListCount, int position) {
        this.tableId = tableId;
        this.waitListCount = waitListCount;
        this.position = position;
    }
    /**
     * The overloads differ only by arity, so the leading int is taken as the message number only
     * when four ints are given.
     */
    public WaitingPlayersForLobby(int msgNumber,int tableId, int waitListCount, int position) {
        super(msgNumber);
        this.tableId = tableId;
        this.waitListCount = waitListCount;
        this.position = position;
    }
    /**
     * Table 10 with 3 waiting, position 2, under number 4 prints
     * |MN-WaitingPlayersForLobby|mN-4|tI-10|wLC-3|p-2.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
                + "|tI-" + tableId+"|wLC-"+waitListCount+"|p-"+position;
    }
    public final String _getMessageName() {
        return MESSAGE_NAME;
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

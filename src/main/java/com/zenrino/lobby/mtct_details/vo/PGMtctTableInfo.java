/*
 * Immutable row of a tournament tables page, holding the table id and number, the seated player
 * count, and the largest and smallest chip stacks. PGMtctDetailsLobbyTablesEntry keeps a list of
 * these for the page last received.
 */
package com.zenrino.lobby.mtct_details.vo;

/**
 * One row of a tournament's tables page.
 */
public class PGMtctTableInfo {

    private final int tableId;
    private final int playerCount;
    /**
     * Stacks are held as long while the ids and counts are int.
     */
    private final long largestStack;
    private final long smallestStack;
    private final int tableNumber;

    public PGMtctTableInfo(int tableId, int playerCount, long largestStack, long smallestStack, int tableNumber) {
        this.tableId = tableId;
        this.playerCount = playerCount;
        this.largestStack = largestStack;
        this.smallestStack = smallestStack;
        this.tableNumber = tableNumber;
    }

    public int getTableId() { return tableId; }
    public int getPlayerCount() { return playerCount; }
    public long getLargestStack() { return largestStack; }
    public long getSmallestStack() { return smallestStack; }
    public int getTableNumber() { return tableNumber; }
}

/*
 * Immutable holder of a tournament's chip statistics and its table and watcher counts, built from
 * six values, all zero by default, or copied field by field from another instance.
 */
package com.zenrino.lobby.mtct_details.vo;

/**
 * Chip statistics of a running tournament; all zero before it starts.
 */
public class PGTourneyLobbyStackInfo {

    private final long averageStack;
    private final long chipsInPlay;
    private final long largestStack;
    private final long smallestStack;
    private final int tablesCount;
    private final int watchersCount;

    /**
     * Gives the all-zero statistics shown before the tournament starts.
     */
    public PGTourneyLobbyStackInfo() {
        this(0, 0, 0, 0, 0, 0);
    }

    public PGTourneyLobbyStackInfo(long averageStack, long chipsInPlay, long largestStack, long smallestStack, int tablesCount, int watchersCount) {
        this.averageStack = averageStack;
        this.chipsInPlay = chipsInPlay;
        this.largestStack = largestStack;
        this.smallestStack = smallestStack;
        this.tablesCount = tablesCount;
        this.watchersCount = watchersCount;
    }

    /**
     * Copies each of the six fields; o must not be null, since its fields are read directly.
     */
    public PGTourneyLobbyStackInfo(PGTourneyLobbyStackInfo o) {
        this(o.averageStack, o.chipsInPlay, o.largestStack, o.smallestStack, o.tablesCount, o.watchersCount);
    }

    public long getAverageStack() { return averageStack; }
    public long getLargestStack() { return largestStack; }
    public long getSmallestStack() { return smallestStack; }
}

/*
 * Bundles a set of tourney figures for one player into a Message. These are the chip total and
 * stack sizes as longs, the count of players remaining, the seconds to the next break, the
 * player's current position and a tableId. Both full constructors take the eight values in the
 * same order, one with the message number in front, and copy them straight into the fields.
 * Nothing here derives one figure from another, so averageStackSize, for example, is never checked
 * against chipsInPlay or numberOfPlayerRemaining.
 */
package messages;

import common.Message;

public class ResponseLSPlayerTourneyTabInfo extends Message {

    private static final String MESSAGE_NAME = "ResponseLSPlayerTourneyTabInfo";

    /**
     * Declared long, as are the other stack figures and the break time, so totals above
     * Integer.MAX_VALUE still fit.
     */
    private long chipsInPlay;

    private long largestStackSize;

    private long smallestStackSize;

    private long averageStackSize;

    /**
     * Declared int, like playerCurrentPosition and tableId. All three default to 0 under the
     * no-arg constructor.
     */
    private int numberOfPlayerRemaining;

    private long nextBreakInSecs;

    private int playerCurrentPosition;
    


    private int tableId;


    public ResponseLSPlayerTourneyTabInfo() {
        super();
    }

    /**
     * The newBreakInSecs argument is the value stored in nextBreakInSecs. The eight value
     * arguments must be given in exactly this order, because several of them share a type and a
     * swap would still compile.
     */
    public ResponseLSPlayerTourneyTabInfo(int messageNumber, long chipsInPlay,
            long largestStackSize, long smallestStackSize,
            long averageStackSize, int numberOfPlayerRemaining,
            long newBreakInSecs, int playerCurrentPosition, int tableId) {
        super(messageNumber);
        this.chipsInPlay = chipsInPlay;
        this.largestStackSize = largestStackSize;
        this.smallestStackSize = smallestStackSize;
        this.averageStackSize = averageStackSize;
        this.numberOfPlayerRemaining = numberOfPlayerRemaining;
        this.nextBreakInSecs = newBreakInSecs;
        this.playerCurrentPosition = playerCurrentPosition;
        this.tableId = tableId;
    }

    /**
     * Takes the same order as the overload above, minus messageNumber, which is left to Message's
     * no-arg constructor.
     */
    public ResponseLSPlayerTourneyTabInfo(long chipsInPlay,
            long largestStackSize, long smallestStackSize,
            long averageStackSize, int numberOfPlayerRemaining,
            long newBreakInSecs, int playerCurrentPosition, int tableId) {
        super();
        this.chipsInPlay = chipsInPlay;
        this.largestStackSize = largestStackSize;
        this.smallestStackSize = smallestStackSize;
        this.averageStackSize = averageStackSize;
        this.numberOfPlayerRemaining = numberOfPlayerRemaining;
        this.nextBreakInSecs = newBreakInSecs;
        this.playerCurrentPosition = playerCurrentPosition;
        this.tableId = tableId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getAverageStackSize() {
        return averageStackSize;
    }

    public long getChipsInPlay() {
        return chipsInPlay;
    }

    public long getLargestStackSize() {
        return largestStackSize;
    }

    
    public long getNextBreakInSecs() {
        return nextBreakInSecs;
    }

    public int getNumberOfPlayerRemaining() {
        return numberOfPlayerRemaining;
    }

    public int getPlayerCurrentPosition() {
        return playerCurrentPosition;
    }

    public long getSmallestStackSize() {
        return smallestStackSize;
    }

    public int getTableId() {
        return tableId;
    }

    public void setAverageStackSize(long averageStackSize) {
        this.averageStackSize = averageStackSize;
    }

    public void setChipsInPlay(long chipsInPlay) {
        this.chipsInPlay = chipsInPlay;
    }

    public void setLargestStackSize(long largestStackSize) {
        this.largestStackSize = largestStackSize;
    }

    
    public void setNextBreakInSecs(long nextBreakInSecs) {
        this.nextBreakInSecs = nextBreakInSecs;
    }

    public void setNumberOfPlayerRemaining(int numberOfPlayerRemaining) {
        this.numberOfPlayerRemaining = numberOfPlayerRemaining;
    }

    public void setPlayerCurrentPosition(int playerCurrentPosition) {
        this.playerCurrentPosition = playerCurrentPosition;
    }

    public void setSmallestStackSize(long smallestStackSize) {
        this.smallestStackSize = smallestStackSize;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * Writes every field in the constructor's order after the name and number. For example, number
     * 3, chips 1000, stacks 600, 400 and 500, 2 remaining, 120 seconds, position 1 and table 9
     * give
     * |MN-ResponseLSPlayerTourneyTabInfo|mN-3|cIP-1000|lSS-600|sSS-400|aSS-500|nOPR-2|nBIS-120|pCP-1|tI-9.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|cIP-");
        buff.append(this.chipsInPlay);
        buff.append("|lSS-");
        buff.append(this.largestStackSize);
        buff.append("|sSS-");
        buff.append(this.smallestStackSize);
        buff.append("|aSS-");
        buff.append(this.averageStackSize);
        buff.append("|nOPR-");
        buff.append(this.numberOfPlayerRemaining);
        buff.append("|nBIS-");
        buff.append(this.nextBreakInSecs);
        buff.append("|pCP-");
        buff.append(this.playerCurrentPosition);
        buff.append("|tI-");
        buff.append(this.tableId);
        return buff.toString();
    }
}

/*
 * Bundles tournament figures as a Message: chip totals and stack sizes as longs, players remaining
 * and the player's position as ints, and a seconds value for the next break. Two constructors fill
 * all seven fields, one also passing msgNumber to Message, and setters can change each afterwards.
 * toString lays every value out in declaration order after the name and msgNumber.
 */
package messages;

import common.Message;

public class ResponseTourneyTabInfo extends Message {
    private static final String MESSAGE_NAME = "ResponseTourneyTabInfo";
    /**
     * No check ties this total to the stack sizes below; the class stores whatever figures the
     * sender computed.
     */
    private long chipsInPlay;
    private long largestStackSize;
    /**
     * Nothing enforces smallest not above average not above largest; the three values are kept
     * exactly as passed.
     */
    private long smallestStackSize;
    private long averageStackSize;
    private int numberOfPlayerRemaining;
    /**
     * Held as a long count of seconds, per its name; the class does not convert or bound it.
     */
    private long nextBreakInSecs;
    private int playerCurrentPosition;

    public ResponseTourneyTabInfo() {
    }

    /**
     * Four long parameters sit next to each other, so a swapped argument still compiles; callers
     * must match this exact order.
     */
    public ResponseTourneyTabInfo(int msgNumber, long chipsInPlay, long largestStackSize, long smallestStackSize, long averageStackSize, int numberOfPlayerRemaining, long nextBreakInSecs, int playerCurrentPosition) {
        super(msgNumber);
        this.chipsInPlay = chipsInPlay;
        this.largestStackSize = largestStackSize;
        this.smallestStackSize = smallestStackSize;
        this.averageStackSize = averageStackSize;
        this.numberOfPlayerRemaining = numberOfPlayerRemaining;
        this.nextBreakInSecs = nextBreakInSecs;
        this.playerCurrentPosition = playerCurrentPosition;
    }

    /**
     * Same order as the constructor above minus msgNumber, which is left to Message's no-argument
     * constructor.
     */
    public ResponseTourneyTabInfo(long chipsInPlay, long largestStackSize, long smallestStackSize, long averageStackSize, int numberOfPlayerRemaining, long nextBreakInSecs, int playerCurrentPosition) {
        this.chipsInPlay = chipsInPlay;
        this.largestStackSize = largestStackSize;
        this.smallestStackSize = smallestStackSize;
        this.averageStackSize = averageStackSize;
        this.numberOfPlayerRemaining = numberOfPlayerRemaining;
        this.nextBreakInSecs = nextBreakInSecs;
        this.playerCurrentPosition = playerCurrentPosition;
    }

    /**
     * Not declared final, unlike the matching method in the sibling message classes, so a subclass
     * can override the returned name.
     */
    public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getAverageStackSize() {
        return this.averageStackSize;
    }

    public long getChipsInPlay() {
        return this.chipsInPlay;
    }

    public long getLargestStackSize() {
        return this.largestStackSize;
    }

    public long getNextBreakInSecs() {
        return this.nextBreakInSecs;
    }

    public int getNumberOfPlayerRemaining() {
        return this.numberOfPlayerRemaining;
    }

    public int getPlayerCurrentPosition() {
        return this.playerCurrentPosition;
    }

    public long getSmallestStackSize() {
        return this.smallestStackSize;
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

    /**
     * For msgNumber 1, chipsInPlay 9000, stacks 4000, 500 and 1800, 5 players, 120 seconds and
     * position 3, this yields
     * |MN-ResponseTourneyTabInfo|mN-1|cIP-9000|lss-4000|sss-500|aSs-1800|nPr-5|nB-120|pCP-3.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append(
                "|cIP-").append(this.chipsInPlay).append("|lss-").append(
                this.largestStackSize).append("|sss-").append(this.smallestStackSize).append(
                "|aSs-").append(this.averageStackSize).append("|nPr-").append(this.numberOfPlayerRemaining).append(
                "|nB-").append(this.nextBreakInSecs).append("|pCP-").append(this.playerCurrentPosition).toString();
    }
}

/*
 * Holds the current round and when the next round begins, the same two values as
 * LSTourneyRoundChange but without a break duration. Its constructors take the time before the
 * round, which is the reverse of that class.
 */
package messages;

import common.Message;

public class LSTourneyRoundInfo extends Message {

    private long nextRoundBeginsAt;

    private byte currentRound;

    private static final String MESSAGE_NAME = "LSTourneyRoundInfo";

    public LSTourneyRoundInfo() {
    }

    /**
     * The long time comes before the byte round. Passing them in LSTourneyRoundChange's order
     * fails to compile only when the first argument cannot convert to long.
     */
    public LSTourneyRoundInfo(int msgNumber, long nextRoundBeginsAt, byte currentRound) {
        super(msgNumber);
        this.nextRoundBeginsAt = nextRoundBeginsAt;
        this.currentRound = currentRound;
    }

    public LSTourneyRoundInfo(long nextRoundBeginsAt, byte currentRound) {
        this.nextRoundBeginsAt = nextRoundBeginsAt;
        this.currentRound = currentRound;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getCurrentRound() {
        return currentRound;
    }

    public long getNextRoundBeginsAt() {
        return nextRoundBeginsAt;
    }

    public void setCurrentRound(byte currentRound) {
        this.currentRound = currentRound;
    }

    public void setNextRoundBeginsAt(long nextRoundBeginsAt) {
        this.nextRoundBeginsAt = nextRoundBeginsAt;
    }

    /**
     * For example, msgNumber 2, time 0 and round 1 give "|MN-LSTourneyRoundInfo|mN-2|nRBA-0|cR-1".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|nRBA-").append(nextRoundBeginsAt).append("|cR-").append(currentRound)
                .toString();
    }
}

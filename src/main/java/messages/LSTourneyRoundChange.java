/*
 * Reports a round change as a message object: the current round, when the next round begins and a
 * shootout break duration. The constructors copy the three values, and one variant first passes
 * msgNumber to Message. Setters replace single fields unchecked, and toString prints them in
 * constructor order.
 */
package messages;

import common.Message;

public class LSTourneyRoundChange extends Message {

    /**
     * A signed byte, so rounds above 127 cannot be held. Casting a larger int to byte wraps, for
     * example 128 becomes -128.
     */
    private byte currentRound;

    /**
     * A long whose unit or time base is not fixed by this class.
     */
    private long nextRoundBeginsAt;

    /**
     * An int with no unit defined here. It is printed last by toString.
     */
    private int nextShootoutBreakDuration;

    private static final String MESSAGE_NAME = "LSTourneyRoundChange";

    public LSTourneyRoundChange() {
    }

    public LSTourneyRoundChange(byte currentRound, long nextRoundBeginsAt, int nextShootoutBreakDuration) {
        this.currentRound = currentRound;
        this.nextRoundBeginsAt = nextRoundBeginsAt;
        this.nextShootoutBreakDuration = nextShootoutBreakDuration;
    }

    /**
     * msgNumber reaches Message before the fields are set.
     */
    public LSTourneyRoundChange(int msgNumber, byte currentRound, long nextRoundBeginsAt, int nextShootoutBreakDuration) {
        super(msgNumber);
        this.currentRound = currentRound;
        this.nextRoundBeginsAt = nextRoundBeginsAt;
        this.nextShootoutBreakDuration = nextShootoutBreakDuration;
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

    public int getNextShootoutBreakDuration() {
        return nextShootoutBreakDuration;
    }

    public void setCurrentRound(byte currentRound) {
        this.currentRound = currentRound;
    }

    public void setNextRoundBeginsAt(long nextRoundBeginsAt) {
        this.nextRoundBeginsAt = nextRoundBeginsAt;
    }

    public void setNextShootoutBreakDuration(int nextShootoutBreakDuration) {
        this.nextShootoutBreakDuration = nextShootoutBreakDuration;
    }

    /**
     * The round is printed before the time here, while LSTourneyRoundInfo prints the time first.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|cR-").append(currentRound).append("|nRBA-").append(nextRoundBeginsAt)
                .append("|nSBD-").append(nextShootoutBreakDuration).toString();
    }
}

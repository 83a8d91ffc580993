/*
 * Holds per-pool statistics as a named Message: a pool id with handsPerHour, avgStack,
 * avgFlopsPerSeen and avgPot. Nothing is computed here; the values are plain mutable fields that
 * are only stored and printed.
 */
package messages;

import common.Message;

public class LSPoolGameStats extends Message {

    private static final String MESSAGE_NAME = "LSPoolGameStats";

    private int poolId;
    /**
     * handsPerHour and avgFlopsPerSeen are shorts, unlike the long stack and pot fields, so they
     * hold only -32768 to 32767.
     */
    private short handsPerHour;
    private long avgStack;
    private short avgFlopsPerSeen;
    private long avgPot;

    public LSPoolGameStats() {
    }

    /**
     * The two short parameters alternate with the two longs, so int literals in the short
     * positions need a (short) cast for this constructor to be selected.
     */
    public LSPoolGameStats(int msgNumber, int poolId, short handsPerHour, long avgStack, short avgFlopsPerSeen, long avgPot) {
        super(msgNumber);
        this.poolId = poolId;
        this.handsPerHour = handsPerHour;
        this.avgStack = avgStack;
        this.avgFlopsPerSeen = avgFlopsPerSeen;
        this.avgPot = avgPot;
    }

    public LSPoolGameStats(int poolId, short handsPerHour, long avgStack, short avgFlopsPerSeen, long avgPot) {
        this.poolId = poolId;
        this.handsPerHour = handsPerHour;
        this.avgStack = avgStack;
        this.avgFlopsPerSeen = avgFlopsPerSeen;
        this.avgPot = avgPot;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public short getAvgFlopsPerSeen() {
        return this.avgFlopsPerSeen;
    }

    public long getAvgPot() {
        return this.avgPot;
    }

    public long getAvgStack() {
        return this.avgStack;
    }

    public short getHandsPerHour() {
        return this.handsPerHour;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public void setAvgFlopsPerSeen(short avgFlopsPerSeen) {
        this.avgFlopsPerSeen = avgFlopsPerSeen;
    }

    public void setAvgPot(long avgPot) {
        this.avgPot = avgPot;
    }

    public void setAvgStack(long avgStack) {
        this.avgStack = avgStack;
    }

    public void setHandsPerHour(short handsPerHour) {
        this.handsPerHour = handsPerHour;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        // For example, pool 9, 60 hands and stack 2000 give |pI-9|hPH-60|aS-2000 after the name
        // and msgNumber tags.
        sb.append("|pI-").append(poolId).append("|hPH-").append(handsPerHour).append("|aS-").append(avgStack);
        sb.append("|aFPS-").append(avgFlopsPerSeen).append("|aP-").append(avgPot);
        return sb.toString();
    }
}

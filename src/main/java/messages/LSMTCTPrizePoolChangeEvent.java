/*
 * Carries an MTCT id and totalPrizePool as one Message. The pool is a long, unlike the int id, so
 * totals above Integer.MAX_VALUE (2147483647) still fit, and toString prints them in decimal after
 * the id.
 */
package messages;

import common.Message;

public class LSMTCTPrizePoolChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTPrizePoolChangeEvent";

    private int mtctId;
    private long totalPrizePool;

    public LSMTCTPrizePoolChangeEvent() {
    }

    /**
     * messageNumber comes first here and is absent from the two-argument form, so (7, 500L) means
     * id 7 with pool 500, while a three-value call reads 7 as the message number.
     */
    public LSMTCTPrizePoolChangeEvent(int messageNumber, int mtctId, long totalPrizePool) {
        super(messageNumber);
        this.mtctId       = mtctId;
        this.totalPrizePool = totalPrizePool;
    }

    public LSMTCTPrizePoolChangeEvent(int mtctId, long totalPrizePool) {
        super();
        this.mtctId       = mtctId;
        this.totalPrizePool = totalPrizePool;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public long getTotalPrizePool() {
        return totalPrizePool;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setTotalPrizePool(long totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|tPP-").append      (totalPrizePool);

        return sb.toString();
    }



}

/*
 * Carries three values for a message, an int id, a long championship amount and a byte counter
 * status, filled either by a constructor or by the setters and read back through the getters.
 * toString joins them, after the message name and number, into one pipe-separated debug line.
 */
package messages;

import common.Message;

public class PMUQuintePokCounter extends Message {

    /**
     * Returned by _getMessageName and printed first in toString.
     */
    private static final String MESSAGE_NAME = "PMUQuintePokCounter";

    private int mtctid;

    private long championshipAmount;

    private byte counterStatus;

    public PMUQuintePokCounter() {
	}

    public PMUQuintePokCounter(int msgNumber, int mtctid, long championshipAmount,
            byte counterStatus) {
        // Only this constructor passes a message number to Message; the other two leave that to
        // Message's no-argument constructor.
        super(msgNumber);
        this.mtctid = mtctid;
        this.championshipAmount = championshipAmount;
        this.counterStatus = counterStatus;
    }

    public PMUQuintePokCounter(int mtctid, long championshipAmount, byte counterStatus) {
        this.mtctid = mtctid;
        this.championshipAmount = championshipAmount;
        this.counterStatus = counterStatus;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the championshipAmount
     */
    public long getChampionshipAmount() {
        return championshipAmount;
    }

    /**
     * @return the counterStatus
     */
    public byte getCounterStatus() {
        return counterStatus;
    }

    /**
     * @return the mtctid
     */
    public int getMtctid() {
        return mtctid;
    }

    /**
     * @param championshipAmount the championshipAmount to set
     */
    public void setChampionshipAmount(long championshipAmount) {
        this.championshipAmount = championshipAmount;
    }

    /**
     * @param counterStatus the counterStatus to set
     */
    public void setCounterStatus(byte counterStatus) {
        this.counterStatus = counterStatus;
    }

    /**
     * @param mtctid the mtctid to set
     */
    public void setMtctid(int mtctid) {
        this.mtctid = mtctid;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // For example, msgNumber 3, mtctid 7, amount 1500 and status 1 give
        // "|MN-PMUQuintePokCounter|mN-3|m-7|cA-1500|cS-1"; the byte status appends as a signed
        // decimal.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|m-").append(mtctid).append(

        "|cA-").append(championshipAmount).append(

        "|cS-").append(counterStatus).toString();
    }

}

/*
 * Holds a snapshot of a tournament's prize figures as a message object: a text message, several
 * long amounts, two flags, a raw list of prize messages and a count of places paid. Both full
 * constructors copy every argument into its field in the same order. The one taking msgNumber
 * first hands it to the Message constructor, while the other relies on the implicit no-argument
 * super call. Getters and setters read or overwrite single fields with no checks, and toString
 * joins all fields into one pipe-delimited line headed by the message name.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class LSTourneyPrizeInfo extends Message {

    private StringEx message;

    private long totalDistributed;

    private long dealDistributed;

    private long totalPrizePool;

    private long remainingPrizePool;

    private boolean ignorePrizesUpdate;

    /**
     * Raw List, so the element type is not fixed here. The constructors and the setter store the
     * caller's list reference itself, so later changes to that list show in this message.
     */
    private List prizeMessages;

    private long mainPrizePool;

    private long bountyPrizePool;

    private long collectedPrizePool;

    private boolean considerLRCloseConfig;

    private int placesPaid;

    /**
     * Returned by _getMessageName and written as the first tag of toString.
     */
    private static final String MESSAGE_NAME = "LSTourneyPrizeInfo";

    /**
     * Leaves message and prizeMessages null, every number zero and both flags false until the
     * setters fill them.
     */
    public LSTourneyPrizeInfo() {
    }

    /**
     * Same assignments as the constructor below, but without msgNumber. The message number stays
     * at whatever Message's no-argument constructor gives it.
     */
    public LSTourneyPrizeInfo(StringEx message, long totalDistributed, long dealDistributed, long totalPrizePool, long remainingPrizePool, boolean ignorePrizesUpdate,
            List prizeMessages, long mainPrizePool, long bountyPrizePool, long collectedPrizePool, boolean considerLRCloseConfig, int placesPaid) {
        this.message = message;
        this.totalDistributed = totalDistributed;
        this.dealDistributed = dealDistributed;
        this.totalPrizePool = totalPrizePool;
        this.remainingPrizePool = remainingPrizePool;
        this.ignorePrizesUpdate = ignorePrizesUpdate;
        this.prizeMessages = prizeMessages;
        this.mainPrizePool = mainPrizePool;
        this.bountyPrizePool = bountyPrizePool;
        this.collectedPrizePool = collectedPrizePool;

        this.considerLRCloseConfig = considerLRCloseConfig;
        this.placesPaid = placesPaid;
    }

    /**
     * Java requires the super call first, so msgNumber is set on Message before any field here is
     * assigned.
     */
    public LSTourneyPrizeInfo(int msgNumber, StringEx message, long totalDistributed, long dealDistributed, long totalPrizePool, long remainingPrizePool,
            boolean ignorePrizesUpdate, List prizeMessages, long mainPrizePool, long bountyPrizePool, long collectedPrizePool, boolean considerLRCloseConfig, int placesPaid) {
        super(msgNumber);
        this.message = message;
        this.totalDistributed = totalDistributed;
        this.dealDistributed = dealDistributed;
        this.totalPrizePool = totalPrizePool;
        this.remainingPrizePool = remainingPrizePool;
        this.ignorePrizesUpdate = ignorePrizesUpdate;
        this.prizeMessages = prizeMessages;
        this.mainPrizePool = mainPrizePool;
        this.bountyPrizePool = bountyPrizePool;
        this.collectedPrizePool = collectedPrizePool;

        this.considerLRCloseConfig = considerLRCloseConfig;
        this.placesPaid = placesPaid;
    }

    /**
     * Declared final so that no subclass can report a different name than the one used in
     * toString.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getBountyPrizePool() {
        return bountyPrizePool;
    }

    public long getCollectedPrizePool() {
        return collectedPrizePool;
    }

    public boolean getConsiderLRCloseConfig() {
        return considerLRCloseConfig;
    }

    public long getDealDistributed() {
        return dealDistributed;
    }

    public boolean getIgnorePrizesUpdate() {
        return ignorePrizesUpdate;
    }

    public long getMainPrizePool() {
        return mainPrizePool;
    }

    public StringEx getMessage() {
        return message;
    }

    public int getPlacesPaid() {
        return placesPaid;
    }

    /**
     * Returns the stored list, not a copy, so callers that modify it change this message too.
     */
    public List getPrizeMessages() {
        return prizeMessages;
    }

    public long getRemainingPrizePool() {
        return remainingPrizePool;
    }

    public long getTotalDistributed() {
        return totalDistributed;
    }

    public long getTotalPrizePool() {
        return totalPrizePool;
    }

    public void setBountyPrizePool(long bountyPrizePool) {
        this.bountyPrizePool = bountyPrizePool;
    }

    public void setCollectedPrizePool(long collectedPrizePool) {
        this.collectedPrizePool = collectedPrizePool;
    }

    public void setConsiderLRCloseConfig(boolean considerLRCloseConfig) {
        this.considerLRCloseConfig = considerLRCloseConfig;
    }

    public void setDealDistributed(long dealDistributed) {
        this.dealDistributed = dealDistributed;
    }

    public void setIgnorePrizesUpdate(boolean ignorePrizesUpdate) {
        this.ignorePrizesUpdate = ignorePrizesUpdate;
    }

    public void setMainPrizePool(long mainPrizePool) {
        this.mainPrizePool = mainPrizePool;
    }

    public void setMessage(StringEx message) {
        this.message = message;
    }

    public void setPlacesPaid(int placesPaid) {
        this.placesPaid = placesPaid;
    }

    public void setPrizeMessages(List prizeMessages) {
        this.prizeMessages = prizeMessages;
    }

    public void setRemainingPrizePool(long remainingPrizePool) {
        this.remainingPrizePool = remainingPrizePool;
    }

    public void setTotalDistributed(long totalDistributed) {
        this.totalDistributed = totalDistributed;
    }

    public void setTotalPrizePool(long totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    /**
     * Tags follow constructor order. A null message or list is printed as "null" rather than
     * failing. For example, msgNumber 5 and placesPaid 3 produce a line that starts
     * "|MN-LSTourneyPrizeInfo|mN-5|m-" and ends "|pP-3".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|m-").append(message).append("|tD-")
                .append(totalDistributed).append("|dD-").append(dealDistributed).append("|tPP-").append(totalPrizePool).append("|rPP-").append(remainingPrizePool).append(
                        "|iPU-").append(ignorePrizesUpdate).append("|pM-").append(prizeMessages).append("|mPP-").append(mainPrizePool).append("|bPP-").append(bountyPrizePool)
                .append("|cPP-").append(collectedPrizePool).append("|cLRCC-").append(considerLRCloseConfig).append("|pP-").append(placesPaid).toString();
    }
}

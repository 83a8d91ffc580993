/*
 * Names the winner of a hand by a string id, with a won amount and a tax amount kept as separate
 * longs. Nothing here derives one amount from the other, so the sender must set both.
 */
package messages;

import common.Message;

/**
 *
 *This message declares winner of a hand.
 *
 */
public class Winner extends Message
{
    private String winnerId;
    private long amount;
    private long taxAmount;
    private static final String MESSAGE_NAME = "Winner";

    public Winner(){}
    /**
     * Parameter order is id, amount, tax; both amounts are longs, so swapping them compiles
     * without warning.
     */
    public Winner(int msgNumber, String winnerId, long amount, long taxAmount){
        super(msgNumber);
        this.winnerId = winnerId;
        this.amount = amount;
        this.taxAmount = taxAmount;
    }

    public Winner(String winnerId, long amount, long taxAmount) {
        this.winnerId = winnerId;
        this.amount = amount;
        this.taxAmount = taxAmount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public long getAmount(){
        return this.amount;
    }
    public long getTaxAmount(){
        return this.taxAmount;
    }
    public String getWinnerId(){
        return this.winnerId;
    }
    public void setAmount(long amount){
        this.amount = amount;
    }
    public void setTaxAmount(long taxAmount){
        this.taxAmount = taxAmount;
    }
    public void setWinnerId(String winnerId){
        this.winnerId = winnerId;
    }

    /**
     * Winner p1 taking 500 with tax 25 under number 2 prints |MN-Winner|mN-2|wI-p1|a-500|tA-25,
     * and a null id prints as null.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
                + "|wI-" + winnerId + "|a-" + amount + "|tA-" + taxAmount;
    }
}

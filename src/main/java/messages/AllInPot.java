/*
 * Pairs a pot number with an amount in one message; both are ints held as given, with the usual
 * accessors and a tagged text form.
 */
package messages;

import common.Message;

public class AllInPot extends Message {
    private static final String MESSAGE_NAME = "AllInPot";
    private int potNumber;
    /**
     * An int, unlike the long amount in Ante, so it tops out at 2147483647.
     */
    private int amount;

    public AllInPot(){
    }
    public  AllInPot(final int potNumber,final int amount){
        this.potNumber = potNumber;
        this.amount = amount;
    }
    public  AllInPot(final int msgNumber, final int potNumber,final int amount){
        super(msgNumber);
        this.potNumber = potNumber;
        this.amount = amount;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public int getAmount(){
        return amount;
    }

    public int getPotNumber(){
        return potNumber;
    }

    public void setAmount(final int amount){
        this.amount = amount;
    }

    public void setPotNumber(final int potNumber){
        this.potNumber = potNumber;
    }

    /**
     * Pot 1 with amount 250 prints as |MN-AllInPot|mN-...|pN-1|a-250.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|pN-").append(potNumber);
        stringToReturn.append("|a-").append(amount);
        return stringToReturn.toString();
    }
}

package messages;

import common.Message;

/**
 * The Payout message contains a seat number along with payout
 * percentage and value in cents.
 */
public class Payout extends Message {

    private static final String MESSAGE_NAME = "Payout"; // The message-name is stored to be printed in the toString

    private short seatNo;

    /**
     * Stored as a short with no check against payoutInCents; the two values are set independently.
     */
    private short payoutInPercentage;

    private long payoutInCents;

    public Payout() {
	}

    /**
     * sN and pIP are both short, so swapping them compiles; an int argument needs a cast, as in
     * (short) 50.
     */
    public Payout(int msgNumber, short sN, short pIP, long pIC) {
        super(msgNumber);
        this.seatNo = sN;
        this.payoutInPercentage = pIP;
        this.payoutInCents = pIC;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public Payout(short sN, short pIP, long pIC) {
        this.seatNo = sN;
        this.payoutInPercentage = pIP;
        this.payoutInCents = pIC;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the long
     */
    public long getPayoutInCents() {
        return payoutInCents;
    }

    /**
     * @return the short
     */
    public short getPayoutInPercentage() {
        return payoutInPercentage;
    }

    /**
     * @return the short
     */
    public short getSeatNo() {
        return seatNo;
    }

    /**
     * @param pIC the long to set
     */
    public void setPayoutInCents(long pIC) {
        this.payoutInCents = pIC;
    }

    /**
     * @param pIP the short to set
     */
    public void setPayoutInPercentage(short pIP) {
        this.payoutInPercentage = pIP;
    }

    /**
     * @param sN the short to set
     */
    public void setSeatNo(short sN) {
        this.seatNo = sN;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|sN-").append(seatNo).append(

        "|pIP-").append(payoutInPercentage).append(

        "|pIC-").append(payoutInCents).toString();
    }

}

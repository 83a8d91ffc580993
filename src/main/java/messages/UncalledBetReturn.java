/*
 * Carries an uncalled bet amount for one playerId and pot number as a Message. The values are
 * stored as given, with no checks, and toString renders them under keys pI, uBA and pN.
 */
package messages;

import common.Message;

public class UncalledBetReturn extends Message {

    /**
     * Unlike the int ids in the other messages here, the player id is a String. It is not
     * validated and may be null.
     */
    private String playerId;
    /**
     * Stored as a long with no sign or range check.
     */
    private long uncalledBetAmount;
    /**
     * Not checked against any count of pots.
     */
    private int potNo;

    private static final String MESSAGE_NAME = "UncalledBetReturn";

    public UncalledBetReturn() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int); the three-argument form below leaves
     * it to Message's no-arg constructor.
     */
    public UncalledBetReturn(int msgNumber, String playerId, long uncalledBetAmount, int potNo) {
        super(msgNumber);
        this.playerId = playerId;
        this.uncalledBetAmount = uncalledBetAmount;
        this.potNo = potNo;
    }

    public UncalledBetReturn(String playerId, long uncalledBetAmount, int potNo) {
        this.playerId = playerId;
        this.uncalledBetAmount = uncalledBetAmount;
        this.potNo = potNo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getPotNo() {
        return potNo;
    }

    public long getUncalledBetAmount() {
        return uncalledBetAmount;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPotNo(int potNo) {
        this.potNo = potNo;
    }

    public void setUncalledBetAmount(long uncalledBetAmount) {
        this.uncalledBetAmount = uncalledBetAmount;
    }

    /**
     * Prints for example |MN-UncalledBetReturn|mN-9|pI-p1|uBA-250|pN-0, with pI-null when no
     * player id was set.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("pI").append("-").append(playerId).append("|").append(
                "uBA").append("-").append(uncalledBetAmount).append("|").append("pN").append("-").append(potNo)
            .toString();
    }

}

/*
 * Holds one round total, twelve int prize fields named by two digits, and four player counts,
 * alongside a fixed name and a pipe-delimited text form. Values come in through one of the two
 * full constructors or the setters and go out through the getters. Nothing checks or relates them,
 * so any int, including zero or a negative, is kept exactly as given. The two full constructors
 * differ only in whether they pass a message number to the Message constructor. The no-argument
 * constructor leaves every int field at zero.
 */
package messages;

import common.Message;

public class ShootoutInfo extends Message {
    /**
     * Returned by _getMessageName and written first by toString, so both always report the same
     * name.
     */
    private static final String MESSAGE_NAME = "ShootoutInfo";
    private int totalRoundCount;
    /**
     * The prize fields use a first digit from 1 to 4 and a second from 1 to 3. toString writes
     * them with the first digit as the outer order: 11, 12, 13, 21, and so on up to 43.
     */
    private int prize11;
    private int prize12;
    private int prize13;
    private int prize21;
    private int prize22;
    private int prize23;
    private int prize31;
    private int prize32;
    private int prize33;
    private int prize41;
    private int prize42;
    private int prize43;
    /**
     * The four player counts are written last by toString, in order 1 to 4.
     */
    private int playerCount1;
    private int playerCount2;
    private int playerCount3;
    private int playerCount4;

    /**
     * Default constructor
     **/
    public ShootoutInfo() {
    }

    /**
     * Leaves the message number to the Message no-argument constructor. The seventeen values
     * follow field order, and all are int, so swapping two arguments still compiles and silently
     * stores values in the wrong fields.
     */
    public ShootoutInfo(int totalRoundCount, int prize11, int prize12, int prize13, int prize21, int prize22, int prize23, int prize31, int prize32, int prize33, int prize41, int prize42, int prize43, int playerCount1, int playerCount2, int playerCount3, int playerCount4) {
        this.totalRoundCount = totalRoundCount;
        this.prize11 = prize11;
        this.prize12 = prize12;
        this.prize13 = prize13;
        this.prize21 = prize21;
        this.prize22 = prize22;
        this.prize23 = prize23;
        this.prize31 = prize31;
        this.prize32 = prize32;
        this.prize33 = prize33;
        this.prize41 = prize41;
        this.prize42 = prize42;
        this.prize43 = prize43;
        this.playerCount1 = playerCount1;
        this.playerCount2 = playerCount2;
        this.playerCount3 = playerCount3;
        this.playerCount4 = playerCount4;
    }

    public ShootoutInfo(int msgNumber, int totalRoundCount, int prize11, int prize12, int prize13, int prize21, int prize22, int prize23, int prize31, int prize32, int prize33, int prize41, int prize42, int prize43, int playerCount1, int playerCount2, int playerCount3, int playerCount4) {
        // The message number goes to the Message constructor; the other seventeen values are
        // stored just as in the constructor above.
        super(msgNumber);
        this.totalRoundCount = totalRoundCount;
        this.prize11 = prize11;
        this.prize12 = prize12;
        this.prize13 = prize13;
        this.prize21 = prize21;
        this.prize22 = prize22;
        this.prize23 = prize23;
        this.prize31 = prize31;
        this.prize32 = prize32;
        this.prize33 = prize33;
        this.prize41 = prize41;
        this.prize42 = prize42;
        this.prize43 = prize43;
        this.playerCount1 = playerCount1;
        this.playerCount2 = playerCount2;
        this.playerCount3 = playerCount3;
        this.playerCount4 = playerCount4;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        // Being final, this fixes the name for any subclass; it is the same constant toString
        // writes after |MN-.
        return MESSAGE_NAME;
    }

    public int getPlayerCount1() {
        return playerCount1;
    }

    public int getPlayerCount2() {
        return playerCount2;
    }

    public int getPlayerCount3() {
        return playerCount3;
    }

    public int getPlayerCount4() {
        return playerCount4;
    }

    public int getPrize11() {
        return prize11;
    }

    public int getPrize12() {
        return prize12;
    }

    public int getPrize13() {
        return prize13;
    }

    public int getPrize21() {
        return prize21;
    }

    public int getPrize22() {
        return prize22;
    }

    public int getPrize23() {
        return prize23;
    }

    public int getPrize31() {
        return prize31;
    }

    public int getPrize32() {
        return prize32;
    }

    public int getPrize33() {
        return prize33;
    }

    public int getPrize41() {
        return prize41;
    }

    public int getPrize42() {
        return prize42;
    }

    public int getPrize43() {
        return prize43;
    }

    public int getTotalRoundCount() {
        return totalRoundCount;
    }

    /**
     * Each setter overwrites one field with no check, so a count can become negative or a prize
     * can change after construction.
     */
    public void setPlayerCount1(int playerCount1) {
        this.playerCount1 = playerCount1;
    }

    public void setPlayerCount2(int playerCount2) {
        this.playerCount2 = playerCount2;
    }

    public void setPlayerCount3(int playerCount3) {
        this.playerCount3 = playerCount3;
    }

    public void setPlayerCount4(int playerCount4) {
        this.playerCount4 = playerCount4;
    }

    public void setPrize11(int prize11) {
        this.prize11 = prize11;
    }

    public void setPrize12(int prize12) {
        this.prize12 = prize12;
    }

    public void setPrize13(int prize13) {
        this.prize13 = prize13;
    }

    public void setPrize21(int prize21) {
        this.prize21 = prize21;
    }

    public void setPrize22(int prize22) {
        this.prize22 = prize22;
    }

    public void setPrize23(int prize23) {
        this.prize23 = prize23;
    }

    public void setPrize31(int prize31) {
        this.prize31 = prize31;
    }

    public void setPrize32(int prize32) {
        this.prize32 = prize32;
    }

    public void setPrize33(int prize33) {
        this.prize33 = prize33;
    }

    public void setPrize41(int prize41) {
        this.prize41 = prize41;
    }

    public void setPrize42(int prize42) {
        this.prize42 = prize42;
    }

    public void setPrize43(int prize43) {
        this.prize43 = prize43;
    }

    public void setTotalRoundCount(int totalRoundCount) {
        this.totalRoundCount = totalRoundCount;
    }

    /**
     * toString method
     */
    public String toString() {
        // Builds the text in one buffer across several appends, beginning with the name, the
        // message number and then the round total after |tRC-.
        StringBuffer msgBuf = new StringBuffer();
        msgBuf.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|tRC-").append(this.totalRoundCount);
        // All twelve prizes share the tag |p-, so a reader of the string can tell them apart only
        // by position; the fourth |p- value, for instance, is prize21.
        msgBuf.append("|p-").append(this.prize11).append("|p-").append(this.prize12).append("|p-").append(this.prize13);
        msgBuf.append("|p-").append(this.prize21).append("|p-").append(this.prize22).append("|p-").append(this.prize23);
        msgBuf.append("|p-").append(this.prize31).append("|p-").append(this.prize32).append("|p-").append(this.prize33);
        msgBuf.append("|p-").append(this.prize41).append("|p-").append(this.prize42).append("|p-").append(this.prize43);
        // The player counts likewise share |pC-. With all fields at zero, the string ends
        // |pC-0|pC-0|pC-0|pC-0.
        msgBuf.append("|pC-").append(this.playerCount1).append("|pC-").append(this.playerCount2);
        msgBuf.append("|pC-").append(this.playerCount3).append("|pC-").append(this.playerCount4);
        return msgBuf.toString();
    }
}

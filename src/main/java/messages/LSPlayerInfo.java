/*
 * Holds one player's screen name, seat position, balance and seating status as a Message subclass
 * that names itself through _getMessageName and renders its fields as a compact tagged string in
 * toString. Every field is a plain mutable value, set by either constructor or a setter, with no
 * range or null checks.
 */
package messages;

import common.Message;

public class LSPlayerInfo extends Message {

    private static final String MESSAGE_NAME = "LSPlayerInfo";

    private String screenName;
    private int seatingPosition;
    private long balance;
    private int seatingStatus;

    /**
     * Leaves screenName null and the numeric fields 0, so the setters must fill them in.
     */
    public LSPlayerInfo() {
    }

    public LSPlayerInfo(int msgNumber, String screenName, int seatingPosition, long balance, int seatingStatus) {
        super(msgNumber);
        this.screenName = screenName;
        this.seatingPosition = seatingPosition;
        this.balance = balance;
        this.seatingStatus = seatingStatus;
    }

    /**
     * Skips super(msgNumber), so msgNumber keeps whatever the superclass no-arg constructor gives
     * it.
     */
    public LSPlayerInfo(String screenName, int seatingPosition, long balance, int seatingStatus) {
        this.screenName = screenName;
        this.seatingPosition = seatingPosition;
        this.balance = balance;
        this.seatingStatus = seatingStatus;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getBalance() {
        return this.balance;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public int getSeatingPosition() {
        return this.seatingPosition;
    }

    public int getSeatingStatus() {
        return this.seatingStatus;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSeatingPosition(int seatingPosition) {
        this.seatingPosition = seatingPosition;
    }

    public void setSeatingStatus(int seatingStatus) {
        this.seatingStatus = seatingStatus;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // For example, msgNumber 7, name ann, seat 3, balance 500 and status 1 build
        // |MN-LSPlayerInfo|mN-7|sN-ann|sP-3|b-500|sS-1, and a null name prints as null.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        sb.append("|sN-").append(screenName).append("|sP-").append(seatingPosition);
        sb.append("|b-").append(balance).append("|sS-").append(seatingStatus);
        return sb.toString();
    }
}

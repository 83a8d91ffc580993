/*
 * Reports a user's waiting state as three ints: a status, a position in the waiting list and the
 * total waiting count. Nothing here ties the position to the count, so any range check belongs to
 * the code that builds the message.
 */
package messages;

import common.Message;

public class WaitStatus extends Message {
    private int waitingStatus;// user can wait to play on a table
    private int waitingNo; //waiting status number in waiting list(position in waiting list).
    private int waitingUsersCount;//waiting list count
    private static final String MESSAGE_NAME = "WaitStatus";

    public WaitStatus() {
    }
    /**
     * Argument order is status, position, count; all three are ints, so swapping two compiles
     * silently.
     */
    public WaitStatus(int waitingStatus, int waitingNo, int waitingUsersCount) {
        this.waitingStatus = waitingStatus;
        this.waitingNo = waitingNo;
        this.waitingUsersCount = waitingUsersCount;
    }
    /**
     * Same order as the three-argument form, with the message number first and handed to the base
     * class.
     */
    public WaitStatus(int msgNumber,int waitingStatus, int waitingNo, int waitingUsersCount) {
        super(msgNumber);
        this.waitingStatus = waitingStatus;
        this.waitingNo = waitingNo;
        this.waitingUsersCount = waitingUsersCount;
    }
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getWaitingNo() {
        return waitingNo;
    }
    public int getWaitingStatus() {
        return waitingStatus;
    }
    public int getWaitingUsersCount() {
        return waitingUsersCount;
    }
    public void setWaitingNo(int waitingNo) {
        this.waitingNo = waitingNo;
    }
    public void setWaitingStatus(int waitingStatus) {
        this.waitingStatus = waitingStatus;
    }
    public void setWaitingUsersCount(int waitingUsersCount) {
        this.waitingUsersCount = waitingUsersCount;
    }
    
    /**
     * Status 1, position 2 of 5 under number 9 prints |MN-WaitStatus|mN-9|wS-1|wN-2|wUC-5.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
                + "|wS-" + waitingStatus + "|wN-" + waitingNo + "|wUC-" + waitingUsersCount;
    }
}

/*
 * Links a seat number to a raw List of winning cards. The list is kept and returned as the same
 * reference, so changes made through either side show in the message.
 */
package messages;

import common.Message;

import java.util.List;

/**
 *
 * This message declares winning cards of a winner 
 */

public class WinnerCards extends Message {
    private List winningCards;
    private byte seatNo;
    private static final String MESSAGE_NAME = "WinnerCards";

    public WinnerCards() {
    }
    public WinnerCards(int msgNumber, List winningCards, byte seatNo) {
        super(msgNumber);
        this.winningCards = winningCards;
        this.seatNo = seatNo;
    }
    /**
     * No message number is passed; the base class's no-argument constructor handles it.
     */
    public WinnerCards(List winningCards, byte seatNo) {
        this.winningCards = winningCards;
        this.seatNo = seatNo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public byte getSeatNo() {
        return this.seatNo;
    }
    public List getWinningCards() {
        return this.winningCards;
    }
    public void setSeatNo( byte seatNo ) {
        this.seatNo = seatNo;
    }
    public void setWinningCards(List winningCards) {
        this.winningCards = winningCards;
    }

    /**
     * Cards print through the list's own toString, e.g. |wC-[12, 25]|sN-3, and a null list prints
     * as null.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|wC-" + winningCards + "|sN-" + seatNo;
    }
}

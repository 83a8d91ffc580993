/*
 * Pairs a high-card seat number, held as a byte, with a raw list of per-player dealt cards. Both
 * fields can be set through constructors or setters. toString prints them after the message name
 * and number.
 */
package messages;

import common.Message;

import java.util.List;

public class DealHighCards extends Message {
    private static final String MESSAGE_NAME = "DealHighCards";
    private byte highCardSeat;
    private List playerDealCards;


    

    public DealHighCards() {
    }

    /**
     * The byte parameter means int literals need a (byte) cast. The list is kept by reference, and
     * no check ties the seat number to the list's entries.
     */
    public DealHighCards(byte highCardSeat, List playerDealCards) {
        this.highCardSeat = highCardSeat;
        this.playerDealCards = playerDealCards;
    }

    public DealHighCards(int msgNumber, byte highCardSeat, List playerDealCards) {
        super(msgNumber);
        this.highCardSeat = highCardSeat;
        this.playerDealCards = playerDealCards;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getHighCardSeat() {
        return highCardSeat;
    }

    public List getPlayerDealCards() {
        return playerDealCards;
    }

    public void setHighCardSeat(byte highCardSeat) {
        this.highCardSeat = highCardSeat;
    }

    public void setPlayerDealCards(List playerDealCards) {
        this.playerDealCards = playerDealCards;
    }

    /**
     * For example, message number 6 and seat 3 with an ArrayList holding one entry x give
     * "|MN-DealHighCards|mN-6|hCS-3|pDC-[x]".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|hCS-").append(highCardSeat).append("|pDC-").append(playerDealCards)
            .toString();
    }
}

package messages;

import common.Message;

import java.util.List;

/**
 * The <code>PlayerDealCards</code> message holds the cards
 * dealt to a seating position.
 */
public class PlayerDealCards extends Message {

    private static final String MESSAGE_NAME = "PlayerDealCards"; // The message-name is stored to be printed in the toString

    private int seatingPosition;

    /**
     * Kept by reference, not copied, so a caller changing the list after construction changes this
     * message too.
     */
    private List cards;

    public PlayerDealCards() {
	}

    public PlayerDealCards(int msgNumber, int sP, List c) {
        super(msgNumber);
        this.seatingPosition = sP;
        this.cards = c;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PlayerDealCards(int sP, List c) {
        this.seatingPosition = sP;
        this.cards = c;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the List
     */
    public List getCards() {
        return cards;
    }

    /**
     * @return the int
     */
    public int getSeatingPosition() {
        return seatingPosition;
    }

    /**
     * @param c the List to set
     */
    public void setCards(List c) {
        this.cards = c;
    }

    /**
     * @param sP the int to set
     */
    public void setSeatingPosition(int sP) {
        this.seatingPosition = sP;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // Cards print through the list's toString; a null list prints as null.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|sP-").append(seatingPosition).append(

        "|c-").append(cards).toString();
    }

}

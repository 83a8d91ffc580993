/*
 * Wraps a Hashtable of player cards as a named message. The table reference is stored and returned
 * as is, so changes made through getCards also show in the message and in its toString output.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class ArjelPlayerCards extends Message {
    private static final String MESSAGE_NAME = "ArjelPlayerCards";
    private Hashtable cards;
    
    // Default Constructor
    public ArjelPlayerCards() {}

    // Parameterized Constructor with messageNumber
    public ArjelPlayerCards(int messageNumber, Hashtable cards) {
        super(messageNumber);
        this.cards = cards;
    }
    
    /**
     * No message number is passed to the parent here.
     */
    public ArjelPlayerCards(Hashtable cards) {
        this.cards = cards;
    }
    
    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Hashtable getCards() {
        return cards;
    }

    public void setCards(Hashtable cards) {
        this.cards = cards;
    }

    @Override
    public String toString() {
        // The table is printed through its own toString, for example "{k=v}", or as "null" when
        // unset.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
            append("|c-").append(cards).toString());
    }
}

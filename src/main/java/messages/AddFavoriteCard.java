/*
 * Holds one raw List of cards as a message, with accessors and a tagged toString; the list
 * reference is kept exactly as passed in, never copied.
 */
package messages;

import common.Message;

import java.util.List;

public class AddFavoriteCard extends Message {
    private static final String MESSAGE_NAME = "AddFavoriteCard";
    private List cards;

    public AddFavoriteCard(){
    }
    public  AddFavoriteCard(final List cards){
        this.cards = cards;
    }
    public  AddFavoriteCard(final int msgNumber, final List cards){
        super(msgNumber);
        this.cards = cards;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public List getCards(){
        return cards;
    }

    public void setCards(final List cards){
        this.cards = cards;
    }

    /**
     * The list prints through its own toString after |c-, and a list that was never set prints as
     * null.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|c-").append(cards);
        return stringToReturn.toString();
    }
}

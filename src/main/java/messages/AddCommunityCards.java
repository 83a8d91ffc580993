/*
 * Carries a batch of cards as a raw List, together with an integer card number and a byte card
 * type. Nothing checks the list's contents or the range of cardNo or cardType; every value passes
 * through exactly as given.
 */
package messages;

import common.Message;

import java.util.List;

public class AddCommunityCards extends Message {
    private static final String MESSAGE_NAME = "AddCommunityCards";
    /**
     * Raw List with no element type, so any objects fit; the getter returns this same list, so
     * changes made by a caller show in the message.
     */
    private List cards;
    private int cardNo;
    private byte cardType;

    public AddCommunityCards(){
    }
    public  AddCommunityCards(final List cards,final int cardNo,final byte cardType){
        this.cards = cards;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }
    public  AddCommunityCards(final int msgNumber, final List cards,final int cardNo,final byte cardType){
        super(msgNumber);
        this.cards = cards;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public int getCardNo(){
        return cardNo;
    }

    public byte getCardType(){
        return cardType;
    }

    public List getCards(){
        return cards;
    }

    public void setCardNo(final int cardNo){
        this.cardNo = cardNo;
    }

    public void setCardType(final byte cardType){
        this.cardType = cardType;
    }

    public void setCards(final List cards){
        this.cards = cards;
    }

    /**
     * cardType is a byte, which StringBuffer appends as its decimal int value, so a type of -1
     * prints as |cT--1.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|c-").append(cards);
        stringToReturn.append("|cN-").append(cardNo);
        stringToReturn.append("|cT-").append(cardType);
        return stringToReturn.toString();
    }
}

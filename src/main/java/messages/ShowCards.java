/*
 * Holds a seat number, a list of cards, two StringEx hand-strength values, a show flag, a
 * best-cards string and a byte type code, exposed through getters and setters and written out as a
 * pipe-delimited string. The constructors and setCards keep the caller's List object itself, so
 * later changes to that list show through getCards and toString. The list is raw, so nothing here
 * checks its element type.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class ShowCards extends Message {
    private static final String MESSAGE_NAME = "ShowCards";
    private byte seatNo;
    /**
     * Raw List: any element type can be stored, and readers must cast each element they take out.
     */
    private List cards;
    private StringEx handStrengthHi;
    private StringEx handStrengthLo;
    private boolean show;
    private String bestCards;
    private byte showCardsType;

    /**
     * Default constructor
     **/
    public ShowCards() {
    }

    /**
     * Leaves the message number to the Message no-argument constructor; the next constructor
     * passes one explicitly.
     */
    public ShowCards(byte seatNo, List cards, StringEx handStrengthHi, StringEx handStrengthLo, boolean show, String bestCards, byte showCardsType) {
        this.seatNo = seatNo;
        // Stores the reference as given, not a copy.
        this.cards = cards;
        this.handStrengthHi = handStrengthHi;
        this.handStrengthLo = handStrengthLo;
        this.show = show;
        this.bestCards = bestCards;
        this.showCardsType = showCardsType;
    }

    public ShowCards(int msgNumber, byte seatNo, List cards, StringEx handStrengthHi, StringEx handStrengthLo, boolean show, String bestCards, byte showCardsType) {
        super(msgNumber);
        this.seatNo = seatNo;
        this.cards = cards;
        this.handStrengthHi = handStrengthHi;
        this.handStrengthLo = handStrengthLo;
        this.show = show;
        this.bestCards = bestCards;
        this.showCardsType = showCardsType;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getBestCards() {
        return bestCards;
    }

    public List getCards() {
        return cards;
    }

    public StringEx getHandStrengthHi() {
        return handStrengthHi;
    }

    public StringEx getHandStrengthLo() {
        return handStrengthLo;
    }

    public byte getSeatNo() {
        return seatNo;
    }

    public boolean getShow() {
        return show;
    }

    public byte getShowCardsType() {
        return showCardsType;
    }

    public void setBestCards(String bestCards) {
        this.bestCards = bestCards;
    }

    public void setCards(List cards) {
        this.cards = cards;
    }

    public void setHandStrengthHi(StringEx handStrengthHi) {
        this.handStrengthHi = handStrengthHi;
    }

    public void setHandStrengthLo(StringEx handStrengthLo) {
        this.handStrengthLo = handStrengthLo;
    }

    public void setSeatNo(byte seatNo) {
        this.seatNo = seatNo;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowCardsType(byte showCardsType) {
        this.showCardsType = showCardsType;
    }

    /**
     * toString method
     */
    public String toString() {
        // String concatenation prints null references as null, so a default instance gives
        // |sN-0|c-null|hSH-null|hSL-null|s-false|bC-null|sCT-0. A set list appears in its own
        // toString form.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sN-" + seatNo + "|c-" + cards + "|hSH-" + handStrengthHi + "|hSL-" + handStrengthLo + "|s-" + show + "|bC-" + bestCards + "|sCT-" + showCardsType;
    }
}

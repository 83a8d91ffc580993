/*
 * Pairs a long date with a String of dealt cards in a Message. The fields are set by constructor
 * or setter, read back unchanged, and printed by toString after the message name and number.
 */
package messages;

import common.Message;

public class ArjelGameCards extends Message {

    private static final String MESSAGE_NAME = "ArjelGameCards";

    private long date;

    /**
     * Stored as a single String with no parsing or validation here, so its format is whatever the
     * sender uses.
     */
    private String cardsDealt;

    public ArjelGameCards() {
    }

    public ArjelGameCards(int msgNumber, long date, String cardsDealt) {
        super(msgNumber);
        this.date = date;
        this.cardsDealt = cardsDealt;
    }

    public ArjelGameCards(long date, String cardsDealt) {
        this.date = date;
        this.cardsDealt = cardsDealt;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the cardsDealt.
     */
    public String getCardsDealt() {
        return cardsDealt;
    }

    /**
     * @return Returns the date.
     */
    public long getDate() {
        return date;
    }

    /**
     * @param cardsDealt
     *            The cardsDealt to set.
     */
    public void setCardsDealt(String cardsDealt) {
        this.cardsDealt = cardsDealt;
    }

    /**
     * @param date
     *            The date to set.
     */
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Example: date 1000, cards text c and number 5 give |MN-ArjelGameCards|mN-5|d-1000|cD-c.
     */
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        builder.append("|d-").append(date);
        builder.append("|cD-").append(cardsDealt);
        return builder.toString();
    }

}

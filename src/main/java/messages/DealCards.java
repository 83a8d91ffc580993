/*
 * Carries a number of turns together with a raw list of per-player dealt cards. Both fields are
 * mutable and can be filled through a constructor or through setters. toString prints them after
 * the message name and number.
 */
package messages;

import common.Message;

import java.util.List;

public class DealCards extends Message {
    private static final String MESSAGE_NAME = "DealCards";
    private int numberOfTurns;
    private List playerDealCards;


    

    public DealCards() {
    }
    /**
     * Forwards msgNumber to Message. The list is stored by reference, so it is neither copied nor
     * checked.
     */
    public DealCards(int msgNumber, int numberOfTurns, List playerDealCards) {
        super(msgNumber);
        this.numberOfTurns = numberOfTurns;
        this.playerDealCards = playerDealCards;
    }

    public DealCards(int numberOfTurns, List playerDealCards) {
        this.numberOfTurns = numberOfTurns;
        this.playerDealCards = playerDealCards;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getNumberOfTurns() {
        return numberOfTurns;
    }

    public List getPlayerDealCards() {
        return playerDealCards;
    }

    public void setNumberOfTurns(int numberOfTurns) {
        this.numberOfTurns = numberOfTurns;
    }

    public void setPlayerDealCards(List playerDealCards) {
        this.playerDealCards = playerDealCards;
    }

    /**
     * For example, message number 8 and numberOfTurns 2 with an empty ArrayList give
     * "|MN-DealCards|mN-8|nOT-2|pDC-[]".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|nOT-").append(numberOfTurns).append("|pDC-").append(playerDealCards)
            .toString();
    }
}

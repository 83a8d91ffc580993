/*
 * Carries one player's end-of-game figures as a message: the amount bet, the net result, a win
 * flag, the cards shown, start and end balances, and rake. Both argument constructors copy all
 * nine values into fields, but only the first passes a message number to the Message parent.
 * Getters and setters read and replace single fields without any checks. toString joins the
 * message name, the number and every field into one pipe-separated line.
 */
package messages;

import common.Message;

/**
 * Inherits msgNumber and the message-name contract from Message; _getMessageName is final here, so
 * no subclass can return a different name.
 */
public class ArjelGameSummaryPlayerInfo extends Message {
    /**
     * Returned by _getMessageName and written after the MN- tag in toString, so this text is what
     * the message is known by.
     */
    private static final String MESSAGE_NAME = "ArjelGameSummaryPlayerInfo"; 
    private long totalBetInGame;// total bet of the player in the game
    /**
     * Stored as given; nothing here ties it to the two balances or to totalBetInGame, so callers
     * must keep those consistent.
     */
    private long netAmount;
    private boolean won;   	// true-player won, otherwise false
    private String handStrengthCards;	// cards of a player to show at showdown
    private long initialBalance;	// Player balance at the start of the game 
    private long endBlance;	// Player balance at the end of the game 
    private long rake;	// Rake for a given player
    /**
     * An int, not a boolean, and not checked against any range here.
     */
    private int showCards;
    private int showCardsRound;	// defines at which round cards are shown 
    
    
    // Default Constructor
    public ArjelGameSummaryPlayerInfo() {
    }

    // Parameterized Constructor with messageNumber 
    public ArjelGameSummaryPlayerInfo(int messageNumber, long totalBetInGame, long netAmount, boolean won, String handStrengthCards, long initialBalance, long endBlance, long rake, int showCards, int showCardsRound) {
        super(messageNumber);
        this.totalBetInGame = totalBetInGame;
        this.netAmount = netAmount;
        this.won = won;
        this.handStrengthCards = handStrengthCards;
        this.initialBalance = initialBalance;
        this.endBlance = endBlance;
        this.rake = rake;
        this.showCards = showCards;
        this.showCardsRound = showCardsRound;
    }

    /**
     * Leaves the message number to Message's no-argument constructor; use the other constructor
     * when a number is needed.
     */
    public ArjelGameSummaryPlayerInfo(long totalBetInGame, long netAmount, boolean won, String handStrengthCards, long initialBalance, long endBlance, long rake, int showCards, int showCardsRound) {
        this.totalBetInGame = totalBetInGame;
        this.netAmount = netAmount;
        this.won = won;
        this.handStrengthCards = handStrengthCards;
        this.initialBalance = initialBalance;
        this.endBlance = endBlance;
        this.rake = rake;
        this.showCards = showCards;
        this.showCardsRound = showCardsRound;
    }

    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getEndBlance() {
        return endBlance;
    }

    public String getHandStrengthCards() {
        return handStrengthCards;
    }

    public long getInitialBalance() {
        return initialBalance;
    }

    public long getNetAmount() {
        return netAmount;
    }

    public long getRake() {
        return rake;
    }

    public int getShowCards() {
        return showCards;
    }

    public int getShowCardsRound() {
        return showCardsRound;
    }

    public long getTotalBetInGame() {
        return totalBetInGame;
    }

    public boolean getWon() {
        return won;
    }

    public void setEndBlance(long endBlance) {
        this.endBlance = endBlance;
    }

    public void setHandStrengthCards(String handStrengthCards) {
        this.handStrengthCards = handStrengthCards;
    }

    public void setInitialBalance(long initialBalance) {
        this.initialBalance = initialBalance;
    }

    public void setNetAmount(long netAmount) {
        this.netAmount = netAmount;
    }

    public void setRake(long rake) {
        this.rake = rake;
    }

    public void setShowCards(int showCards) {
        this.showCards = showCards;
    }

    public void setShowCardsRound(int showCardsRound) {
        this.showCardsRound = showCardsRound;
    }

    public void setTotalBetInGame(long totalBetInGame) {
        this.totalBetInGame = totalBetInGame;
    }

    public void setWon(boolean won) {
        this.won = won;
    }

    @Override
    public String toString() {
        // Builds, for example, "|MN-ArjelGameSummaryPlayerInfo|mN-5|tBIG-100|..." with a short tag
        // before each value; a null handStrengthCards is written as "null" by StringBuffer.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tBIG-").
            append(totalBetInGame).append("|nA-").append(netAmount).append("|w-").append(won).append("|hSC-").append(handStrengthCards).
            append("|iB-").append(initialBalance).append("|eB-").append(endBlance).append("|r-").append(rake).append("|sC-").append(showCards).
        append("|sCR-").append(showCardsRound).toString());
    }
}

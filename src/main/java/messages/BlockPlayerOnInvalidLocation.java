/*
 * Carries a free-form game-details string for blocking a player at an invalid location. The text
 * is stored as given, and no format is imposed here.
 */
package messages;

import common.Message;

public class BlockPlayerOnInvalidLocation extends Message {
    private static final String MESSAGE_NAME = "BlockPlayerOnInvalidLocation"; 
    private String gameDetails;

    // Default Constructor
    public BlockPlayerOnInvalidLocation() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public BlockPlayerOnInvalidLocation(int messageNumber, String gameDetails) {
    	  super(messageNumber);
        this.gameDetails = gameDetails;
    }
    /**
     * No message number is passed to the parent.
     */
    public BlockPlayerOnInvalidLocation(String gameDetails) {
        this.gameDetails = gameDetails;
    }
    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getGameDetails() {
        return gameDetails;
    }

    public void setGameDetails(String gameDetails) {
        this.gameDetails = gameDetails;
    }

    @Override
    public String toString() {
        // Prints, for example, "|MN-BlockPlayerOnInvalidLocation|mN-2|gD-<details>", or "null" in
        // place of the details when unset.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
            append("|gD-").append(gameDetails).toString());
    }
}

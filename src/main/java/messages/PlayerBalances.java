package messages;

import common.Message;

import java.util.Map;

/**
 * The <code>PlayerBalances</code> message holds the
 * player's balances.
 */
public class PlayerBalances extends Message {

    private static final String MESSAGE_NAME = "PlayerBalances"; // The message-name is stored to be printed in the toString

    /**
     * Key and value types are not declared here; the map is kept by reference and returned as is
     * by getBalances.
     */
    private Map balances;

    public PlayerBalances() {
    }

    public PlayerBalances(int msgNumber, Map b) {
        super(msgNumber);
        this.balances = b;
    }

    public PlayerBalances(Map b) {
        this.balances = b;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the Map
     */
    public Map getBalances() {
        return balances;
    }

    /**
     * @param b the Map to set
     */
    public void setBalances(Map b) {
        this.balances = b;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // The map prints through its own toString, or as null.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|b-").append(balances).toString();
    }

}

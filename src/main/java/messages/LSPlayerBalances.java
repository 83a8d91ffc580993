/*
 * Wraps a single raw Map of player balances as a Message, with a getter, a setter and a toString
 * that appends the map after |pB-.
 */
package messages;

import common.Message;

import java.util.Map;

public class LSPlayerBalances extends Message {

    private static final String MESSAGE_NAME = "LSPlayerBalances";

    /**
     * The Map is stored by reference, so later puts by the caller show up here; its key and value
     * types are unchecked.
     */
    public LSPlayerBalances(int msgNumber, Map playerBalances) {
        super(msgNumber);
        this.playerBalances = playerBalances;
    }

    public LSPlayerBalances(Map playerBalances) {
        this.playerBalances = playerBalances;
    }

    public LSPlayerBalances() {
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Map getPlayerBalances() {
        return playerBalances;
    }

    public void setPlayerBalances(Map playerBalances) {
        this.playerBalances = playerBalances;
    }

    /**
     * The map is written out through its own toString, so a HashMap holding one entry appears as
     * |pB-{key=value}.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSPlayerBalances").append("|mN-").append(msgNumber).append("|pB-").append(playerBalances).toString();
    }

    private Map playerBalances;
}

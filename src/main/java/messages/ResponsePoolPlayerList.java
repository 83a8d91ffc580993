/*
 * Carries a pool identifier and a list of players as a Message named ResponsePoolPlayerList.
 * toString renders both fields, with the inherited message number, as a pipe-separated trace
 * string.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponsePoolPlayerList extends Message {

    private static final String MESSAGE_NAME = "ResponsePoolPlayerList";

    private int poolId;

    /**
     * Raw, untyped list held by reference. The constructors and setPlayers store the caller's own
     * list, so later changes to that list show through getPlayers and toString.
     */
    private List players;

    public ResponsePoolPlayerList() {
    }

    public ResponsePoolPlayerList(int msgNumber, int poolId, List players) {
        super(msgNumber);
        this.poolId = poolId;
        this.players = players;
    }

    public ResponsePoolPlayerList(int poolId, List players) {
        this.poolId = poolId;
        this.players = players;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getPlayers() {
        return this.players;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public void setPlayers(List players) {
        this.players = players;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|pI-").append(this.poolId).append("|p-").append(
                this.players).toString();
    }

}

/*
 * Pairs a pool id with its player count as a small named Message that can stand alone or be
 * wrapped by LSPoolPlayerCountDeltaUpdate.
 */
package messages;

import common.Message;

public class LSPoolPlayerCount extends Message {

    private static final String MESSAGE_NAME = "LSPoolPlayerCount";

    private int poolId;
    private int playerCount;

    public LSPoolPlayerCount() {

    }

    /**
     * With two ints the first is poolId, but with three the first is msgNumber, so adding or
     * dropping an argument shifts the meaning of every other one.
     */
    public LSPoolPlayerCount(int poolId, int playerCount) {
        this.poolId = poolId;
        this.playerCount = playerCount;
    }

    public LSPoolPlayerCount(int msgNumber, int poolId, int playerCount) {
        super(msgNumber);
        this.poolId = poolId;
        this.playerCount = playerCount;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        // For example, pool 9 with 40 players prints |pI-9|pC-40 after the name and msgNumber
        // tags.
        sb.append("|pI-").append(poolId).append("|pC-").append(playerCount);
        return sb.toString();
    }
}

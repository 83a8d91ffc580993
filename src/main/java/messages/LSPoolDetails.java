/*
 * Bundles a pool's table info id, pool id, player count, per-hour and average figures and a server
 * peer id into one named Message with getters, setters and a tagged toString. Both full
 * constructors assign the same eight fields in the same order and differ only in whether msgNumber
 * is passed to the superclass. Nothing is validated, so any int, short or long value, including
 * negatives, is stored as given.
 */
package messages;

import common.Message;

public class LSPoolDetails extends Message {

    private static final String MESSAGE_NAME = "LSPoolDetails";

    private int tableInfoId;
    private int poolId;
    private int playerCount;
    /**
     * Declared short, so it holds -32768 to 32767. Callers with an int must cast, and a cast of
     * 40000 wraps to -25536.
     */
    private short handsPerHour;
    private long avgStack;
    /**
     * Also a short, with the same range and cast rule as handsPerHour.
     */
    private short avgFlopsPerSeen;
    private long avgPot;
    private int serverPeerId;

    public LSPoolDetails() {
    }

    /**
     * Argument order matters: tableInfoId comes before poolId and both are int, so passing them
     * swapped still compiles.
     */
    public LSPoolDetails(int msgNumber, int tableInfoId, int poolId, int playerCount, short handsPerHour, long avgStack, short avgFlopsPerSeen,
            long avgPot, int serverPeerId) {
        super(msgNumber);
        this.tableInfoId = tableInfoId;
        this.poolId = poolId;
        this.playerCount = playerCount;
        this.handsPerHour = handsPerHour;
        this.avgStack = avgStack;
        this.avgFlopsPerSeen = avgFlopsPerSeen;
        this.avgPot = avgPot;
        this.serverPeerId = serverPeerId;
    }

    public LSPoolDetails(int tableInfoId, int poolId, int playerCount, short handsPerHour, long avgStack, short avgFlopsPerSeen, long avgPot,
            int serverPeerId) {
        this.tableInfoId = tableInfoId;
        this.poolId = poolId;
        this.playerCount = playerCount;
        this.handsPerHour = handsPerHour;
        this.avgStack = avgStack;
        this.avgFlopsPerSeen = avgFlopsPerSeen;
        this.avgPot = avgPot;
        this.serverPeerId = serverPeerId;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public short getAvgFlopsPerSeen() {
        return this.avgFlopsPerSeen;
    }

    public long getAvgPot() {
        return this.avgPot;
    }

    public long getAvgStack() {
        return this.avgStack;
    }

    public short getHandsPerHour() {
        return this.handsPerHour;
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public int getServerPeerId() {
        return this.serverPeerId;
    }

    public int getTableInfoId() {
        return this.tableInfoId;
    }

    public void setAvgFlopsPerSeen(short avgFlopsPerSeen) {
        this.avgFlopsPerSeen = avgFlopsPerSeen;
    }

    public void setAvgPot(long avgPot) {
        this.avgPot = avgPot;
    }

    public void setAvgStack(long avgStack) {
        this.avgStack = avgStack;
    }

    public void setHandsPerHour(short handsPerHour) {
        this.handsPerHour = handsPerHour;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public void setServerPeerId(int serverPeerId) {
        this.serverPeerId = serverPeerId;
    }

    public void setTableInfoId(int tableInfoId) {
        this.tableInfoId = tableInfoId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        // Tags abbreviate the field names; for example, table info id 4, pool 9 and 120 players
        // give |tII-4|pI-9|pC-120 after the name and msgNumber tags.
        sb.append("|tII-").append(tableInfoId).append("|pI-").append(poolId).append("|pC-").append(playerCount);
        sb.append("|hPH-").append(handsPerHour).append("|aS-").append(avgStack).append("|aFPS-");
        sb.append(avgFlopsPerSeen).append("|aP-").append(avgPot).append("|sPI-").append(serverPeerId);
        return sb.toString();
    }
}

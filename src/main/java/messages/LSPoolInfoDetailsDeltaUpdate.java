/*
 * Reports a set of pool info changes as a named Message: one list of pool infos and a separate
 * list of deleted ones, stamped with a snapshot time. Both lists are raw and held by reference,
 * and nothing checks that an entry present in one list is absent from the other.
 */
package messages;

import common.Message;

import java.util.List;

public class LSPoolInfoDetailsDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSPoolInfoDetailsDeltaUpdate";

    private long snapShotTimeInNanos;
    private List poolInfos;
    private List deletedPoolInfos;

    public LSPoolInfoDetailsDeltaUpdate() {
    }

    /**
     * poolInfos comes before deletedPoolInfos and both are List, so passing them swapped compiles
     * without error.
     */
    public LSPoolInfoDetailsDeltaUpdate(int msgNumber, long snapShotTimeInNanos, List poolInfos, List deletedPoolInfos) {
        super(msgNumber);
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.poolInfos = poolInfos;
        this.deletedPoolInfos = deletedPoolInfos;
    }

    public LSPoolInfoDetailsDeltaUpdate(long snapShotTimeInNanos, List poolInfos, List deletedPoolInfos) {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.poolInfos = poolInfos;
        this.deletedPoolInfos = deletedPoolInfos;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getDeletedPoolInfos() {
        return this.deletedPoolInfos;
    }

    public List getPoolInfos() {
        return this.poolInfos;
    }

    public long getSnapShotTimeInNanos() {
        return this.snapShotTimeInNanos;
    }

    public void setDeletedPoolInfos(List deletedPoolInfos) {
        this.deletedPoolInfos = deletedPoolInfos;
    }

    public void setPoolInfos(List poolInfos) {
        this.poolInfos = poolInfos;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        // Here |pI- tags the poolInfos list, while other messages in this package use |pI- for an
        // int poolId.
        sb.append("|sSTIN-").append(snapShotTimeInNanos).append("|pI-").append(poolInfos).append("|dPI-");
        sb.append(deletedPoolInfos);
        return sb.toString();
    }
}

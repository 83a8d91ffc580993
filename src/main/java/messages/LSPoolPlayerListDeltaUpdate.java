/*
 * Attaches a raw list of delta events to a pool id in a named Message, the pool-keyed counterpart
 * of LSPlayerListDeltaUpdate. The list is held by reference and its elements are neither typed nor
 * checked, so any list of objects is accepted.
 */
package messages;

import common.Message;

import java.util.List;

public class LSPoolPlayerListDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSPoolPlayerListDeltaUpdate";

    private int poolId;
    private List deltaEvents;

    public LSPoolPlayerListDeltaUpdate() {
    }

    public LSPoolPlayerListDeltaUpdate(int msgNumber, int poolId, List deltaEvents) {
        super(msgNumber);
        this.poolId = poolId;
        this.deltaEvents = deltaEvents;
    }

    public LSPoolPlayerListDeltaUpdate(int poolId, List deltaEvents) {
        this.poolId = poolId;
        this.deltaEvents = deltaEvents;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getDeltaEvents() {
        return this.deltaEvents;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public void setDeltaEvents(List deltaEvents) {
        this.deltaEvents = deltaEvents;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The pool id prints under |pI-, and the list follows |dE- through its own toString, or as
        // null when unset.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pI-").append(poolId).append("|dE-");
        sb.append(deltaEvents);
        return sb.toString();
    }
}

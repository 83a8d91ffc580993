/*
 * Wraps a single LSPoolPlayerCount in its own named Message and holds that object by reference, so
 * later setter calls on it show through here.
 */
package messages;

import common.Message;

public class LSPoolPlayerCountDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSPoolPlayerCountDeltaUpdate";

    private LSPoolPlayerCount lsPoolPlayerCount;

    public LSPoolPlayerCountDeltaUpdate() {
    }

    public LSPoolPlayerCountDeltaUpdate(int msgNumber, LSPoolPlayerCount lsPoolPlayerCount) {
        super(msgNumber);
        this.lsPoolPlayerCount = lsPoolPlayerCount;
    }

    public LSPoolPlayerCountDeltaUpdate(LSPoolPlayerCount lsPoolPlayerCount) {
        this.lsPoolPlayerCount = lsPoolPlayerCount;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public LSPoolPlayerCount getLsPoolPlayerCount() {
        return this.lsPoolPlayerCount;
    }

    public void setLsPoolPlayerCount(LSPoolPlayerCount lsPoolPlayerCount) {
        this.lsPoolPlayerCount = lsPoolPlayerCount;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Appends the nested object's own toString, so the output holds two |MN- and two |mN-
        // tags, for example |lPPC-|MN-LSPoolPlayerCount|mN-..., and a null count prints as null.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|lPPC-").append(lsPoolPlayerCount);
        return sb.toString();
    }
}

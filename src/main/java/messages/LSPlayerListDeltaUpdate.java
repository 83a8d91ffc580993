/*
 * Carries a table id and a raw list of delta events as a named Message, and prints both in the
 * shared tagged format. The list is kept by reference, so changes the caller makes to it after
 * construction or setDeltaEvents show up in this message.
 */
package messages;

import common.Message;

import java.util.List;

public class LSPlayerListDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSPlayerListDeltaUpdate";

    private int tableId;
    private List deltaEvents;


    public LSPlayerListDeltaUpdate() {
    }

    public LSPlayerListDeltaUpdate(int msgNumber, int tableId, List deltaEvents) {
        super(msgNumber);
        this.tableId = tableId;
        this.deltaEvents = deltaEvents;
    }

    public LSPlayerListDeltaUpdate(int tableId, List deltaEvents) {
        this.tableId = tableId;
        this.deltaEvents = deltaEvents;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getDeltaEvents() {
        return this.deltaEvents;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setDeltaEvents(List deltaEvents) {
        this.deltaEvents = deltaEvents;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber);
        // The list prints through its own toString, for example [a, b], or as null when unset; tI-
        // here tags tableId.
        sb.append("|tI-").append(tableId).append("|dE-").append(deltaEvents);
        return sb.toString();
    }
}

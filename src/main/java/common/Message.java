package common;

import java.io.Serializable;

/**
 * Base of every wire message of the game protocol. Messages travel as serialized objects, so the
 * base and every field type are Serializable; the receiver dispatches on the exact runtime class.
 */
public abstract class Message implements Serializable {

    /**
     * Sequence number given by the sender; subclasses print it in their toString.
     */
    protected int msgNumber;

    /**
     * Id of the server-side peer (tournament, pool, table) a request is meant for, or that a reply
     * comes from; 0 when the message belongs to the domain server itself.
     */
    protected int reqServerPeerId;

    public Message() {
    }

    public Message(int msgNumber) {
        this.msgNumber = msgNumber;
    }

    /**
     * The protocol name of the message, declared by each subclass.
     */
    public abstract String _getMessageName();

    /**
     * Overridden to true by requests that change money or a deal (buy more chips, deal making,
     * Jackpot SNG registration); false for every other message.
     */
    public boolean isPrivileged() {
        return false;
    }

    public int getReqServerPeerId() {
        return reqServerPeerId;
    }

    public void setReqServerPeerId(int reqServerPeerId) {
        this.reqServerPeerId = reqServerPeerId;
    }
}

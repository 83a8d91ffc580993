/*
 * Carries a client-closing notice as a Message holding one StringEx description. toString renders
 * it as a pipe-separated trace line of the fixed name, the message number and the description.
 */
package messages;

import common.Message;
import common.StringEx;

/**
 * Request to notify the server that the client is closing.
 */
public class RequestCloseClient extends Message {

    private static final String MESSAGE_NAME = "RequestCloseClient";
    /**
     * The no-argument constructor leaves this null until setDesc runs, and StringBuffer.append
     * then prints it as "null" after the d- tag.
     */
    private StringEx desc;

    public RequestCloseClient() {
    }

    public RequestCloseClient(int msgNumber, StringEx desc) {
        super(msgNumber);
        this.desc = desc;
    }

    public RequestCloseClient(StringEx desc) {
        this.desc = desc;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getDesc() {
        return desc;
    }

    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        s.append("|d-").append(desc);
        return s.toString();
    }
}

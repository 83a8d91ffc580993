/*
 * Message carrying an int chat event type code and a raw List of lines. The List is held by
 * reference and its element type is not enforced, so readers must cast each entry.
 */
package messages;

import common.Message;

import java.util.List;

/**
 * Table chat: lines of StringEx and the chat event type (PokerChatEventType code).
 */
public class Chat extends Message {

    private static final String MESSAGE_NAME = "Chat";
    private int type;
    private List messages;

    public Chat() {
    }

    public Chat(int type, List messages) {
        this.type = type;
        this.messages = messages;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getType() {
        return type;
    }

    public List getMessages() {
        return messages;
    }

    /**
     * The List prints as [a, b] through each element's own toString; a null List prints null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|t-").append(type)
                .append("|m-").append(messages).toString();
    }
}

/*
 * Wraps one Chat object as a message. The Chat is set through a constructor or through setChat and
 * is returned by reference. toString appends it through its own toString.
 */
package messages;

import common.Message;

public class DealMakingChat extends Message {
    private static final String MESSAGE_NAME = "DealMakingChat";
    private Chat chat;


    

    public DealMakingChat() {
    }
    public DealMakingChat(int msgNumber, Chat chat) {
        super(msgNumber);
        this.chat = chat;
    }

    public DealMakingChat(Chat chat) {
        this.chat = chat;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    /**
     * A null chat prints as "|c-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|c-").append(chat).toString();
    }
}

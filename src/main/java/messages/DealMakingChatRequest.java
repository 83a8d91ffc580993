/*
 * Carries a chat request as a text body and a byte message type. Both fields are mutable and are
 * not validated. toString prints both after the message name and number.
 */
package messages;

import common.Message;

public class DealMakingChatRequest extends Message {
    private static final String MESSAGE_NAME = "DealMakingChatRequest";
    private String messageBody;
    private byte msgType;


    

    public DealMakingChatRequest() {
    }

    /**
     * Forwards msgNumber to Message. The body and type are stored exactly as given, so a null body
     * stays null.
     */
    public DealMakingChatRequest(int msgNumber, String messageBody, byte msgType) {
        super(msgNumber);
        this.messageBody = messageBody;
        this.msgType = msgType;
    }

    public DealMakingChatRequest(String messageBody, byte msgType) {
        this.messageBody = messageBody;
        this.msgType = msgType;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public byte getMsgType() {
        return msgType;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMsgType(byte msgType) {
        this.msgType = msgType;
    }

    /**
     * The type is a signed byte, so a value above 127 prints negative. For example, body hi with
     * type 2 gives "|mB-hi|mT-2" after the name and number tags.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|mB-").append(messageBody).append("|mT-").append(msgType).toString();
    }
}

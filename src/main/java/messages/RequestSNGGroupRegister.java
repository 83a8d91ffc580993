/*
 * Carries a group registration request as a Message: a request id, a template id, an int buy-in
 * value and a long conversation id. The fields are set through one of two constructors or by
 * setters, and toString lists them in declaration order.
 */
package messages;

import common.Message;

public class RequestSNGGroupRegister extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGGroupRegister";
    private int requestId;
    private int sngTemplateId;
    private int buyInValue;
    /**
     * The only long field. Its value goes unchanged into toString after the cI- tag.
     */
    private long conversationId;

    public RequestSNGGroupRegister()
    {
    }

    /**
     * The message number goes to the Message constructor first, and the four-argument constructor
     * below omits it.
     */
    public RequestSNGGroupRegister(int messageNumber, int requestId, int sngTemplateId, int buyInValue, long conversationId)
    {
        super(messageNumber);
        this.requestId = requestId;
        this.sngTemplateId = sngTemplateId;
        this.buyInValue = buyInValue;
        this.conversationId = conversationId;
    }

    public RequestSNGGroupRegister(int requestId, int sngTemplateId, int buyInValue, long conversationId)
    {
        this.requestId = requestId;
        this.sngTemplateId = sngTemplateId;
        this.buyInValue = buyInValue;
        this.conversationId = conversationId;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGGroupRegister";
    }

    public int getBuyInValue()
    {
        return buyInValue;
    }

    public long getConversationId()
    {
        return conversationId;
    }

    public int getRequestId()
    {
        return requestId;
    }

    public int getSngTemplateId()
    {
        return sngTemplateId;
    }

    public void setBuyInValue(int buyInValue)
    {
        this.buyInValue = buyInValue;
    }

    public void setConversationId(long conversationId)
    {
        this.conversationId = conversationId;
    }

    public void setRequestId(int requestId)
    {
        this.requestId = requestId;
    }

    public void setSngTemplateId(int sngTemplateId)
    {
        this.sngTemplateId = sngTemplateId;
    }

    /**
     * With requestId 1, sngTemplateId 42, buyInValue 500, conversationId 9 and msgNumber 2 the
     * result is |MN-RequestSNGGroupRegister|mN-2|rI-1|sTI-42|bIV-500|cI-9.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGGroupRegister" + "|mN-" +
                    msgNumber + "|rI-" +
                    requestId + "|sTI-" +
                    sngTemplateId + "|bIV-" +
                    buyInValue + "|cI-" +
                    conversationId;
    }
}

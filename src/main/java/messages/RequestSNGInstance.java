/*
 * Carries a request id, a template id and two byte codes as a Message. Values come from one of two
 * constructors or from setters, and toString prints them behind short tags.
 */
package messages;

import common.Message;

public class RequestSNGInstance extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGInstance";
    private int requestId;
    private int sngTemplateId;
    /**
     * Both codes are bytes, so only -128 to 127 can be stored, and a caller's int must be cast
     * before it is passed in.
     */
    private byte sourceType;
    private byte tourneyCategory;

    /**
     * Leaves every field at 0.
     */
    public RequestSNGInstance()
    {
    }

    public RequestSNGInstance(int requestId, int sngTemplateId, byte sourceType, byte tourneyCategory)
    {
        this.requestId = requestId;
        this.sngTemplateId = sngTemplateId;
        this.sourceType = sourceType;
        this.tourneyCategory = tourneyCategory;
    }

    /**
     * Only this form forwards a message number to Message.
     */
    public RequestSNGInstance(int messageNumber, int requestId, int sngTemplateId, byte sourceType, byte tourneyCategory)
    {
        super(messageNumber);
        this.requestId = requestId;
        this.sngTemplateId = sngTemplateId;
        this.sourceType = sourceType;
        this.tourneyCategory = tourneyCategory;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGInstance";
    }

    public int getRequestId()
    {
        return requestId;
    }

    public int getSngTemplateId()
    {
        return sngTemplateId;
    }

    public byte getSourceType()
    {
        return sourceType;
    }

    public byte getTourneyCategory()
    {
        return tourneyCategory;
    }

    public void setRequestId(int requestId)
    {
        this.requestId = requestId;
    }

    public void setSngTemplateId(int sngTemplateId)
    {
        this.sngTemplateId = sngTemplateId;
    }

    public void setSourceType(byte sourceType)
    {
        this.sourceType = sourceType;
    }

    public void setTourneyCategory(byte tourneyCategory)
    {
        this.tourneyCategory = tourneyCategory;
    }

    /**
     * Bytes print as signed decimals. With sourceType (byte) 130, tourneyCategory 3, msgNumber 4,
     * requestId 1 and sngTemplateId 8 the result is
     * |MN-RequestSNGInstance|mN-4|rI-1|sTI-8|sT--126|tC-3.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGInstance" + "|mN-" +
                    msgNumber + "|rI-" +
                    requestId + "|sTI-" +
                    sngTemplateId + "|sT-" +
                    sourceType + "|tC-" +
                    tourneyCategory;
    }
}

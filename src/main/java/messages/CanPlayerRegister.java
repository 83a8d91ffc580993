/*
 * Holds a conversationId and two int ids, mtctId and targetSNGId, set together through a
 * constructor or one at a time through setters and read back unchanged. toString lists them in
 * declaration order after the name and msgNumber.
 */
package messages;

import common.Message;

public class CanPlayerRegister extends Message
{
    private static final String MESSAGE_NAME = "CanPlayerRegister";

    /**
     * A long, the same type as the conversationId in BuyMoreChips and BlockSeatResponse; this
     * class only stores it and never generates one.
     */
    private long conversationId;
    private int mtctId;
    private int targetSNGId;

    public CanPlayerRegister()
    {}

    public CanPlayerRegister(final int msgNumber,
                             final long conversationId,
                             final int mtctId,
                             final int targetSNGId)
    {
        super(msgNumber);

        this.conversationId = conversationId;
        this.mtctId = mtctId;
        this.targetSNGId = targetSNGId;
    }

    /**
     * Omits the message number; Message's no-argument constructor runs implicitly.
     */
    public CanPlayerRegister(final long conversationId,
                             final int mtctId,
                             final int targetSNGId)
    {
        this.conversationId = conversationId;
        this.mtctId = mtctId;
        this.targetSNGId = targetSNGId;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getConversationId()
    {
        return conversationId;
    }

    public int getMtctId()
    {
        return mtctId;
    }

    public int getTargetSNGId()
    {
        return targetSNGId;
    }

    public void setConversationId(final long conversationId)
    {
        this.conversationId = conversationId;
    }

    public void setMtctId(final int mtctId)
    {
        this.mtctId = mtctId;
    }

    public void setTargetSNGId(final int targetSNGId)
    {
        this.targetSNGId = targetSNGId;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        sb.append("|cI-").append(conversationId);
        sb.append("|mI-").append(mtctId);
        // The tag tSNGI- is formed from the initials of targetSNGId, so id 42 prints as |tSNGI-42.
        sb.append("|tSNGI-").append(targetSNGId);

        return sb.toString();
    }
}

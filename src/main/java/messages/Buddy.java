/*
 * Describes one buddy entry as an id string, an integer status and an online flag, set through a
 * constructor or setters and read back through getters. toString prints the message name, the
 * inherited msgNumber and the three fields in declaration order.
 */
package messages;

import common.Message;

public class Buddy extends Message
{
    private static final String MESSAGE_NAME = "Buddy";

    private String buddyId;
    private int status;
    /**
     * The online flag is stored apart from status and nothing here keeps the two consistent, so a
     * caller can set isOnline true alongside any status value.
     */
    private boolean isOnline;

    public Buddy()
    {}

    public Buddy(final int msgNumber,
                 final String buddyId,
                 final int status,
                 final boolean isOnline)
    {
        super(msgNumber);

        this.buddyId = buddyId;
        this.status = status;
        this.isOnline = isOnline;
    }

    /**
     * Omits the message number; Message's no-argument constructor runs implicitly.
     */
    public Buddy(final String buddyId,
                 final int status,
                 final boolean isOnline)
    {
        this.buddyId = buddyId;
        this.status = status;
        this.isOnline = isOnline;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getBuddyId()
    {
        return buddyId;
    }

    public boolean getIsOnline()
    {
        return isOnline;
    }

    public int getStatus()
    {
        return status;
    }

    public void setBuddyId(final String buddyId)
    {
        this.buddyId = buddyId;
    }

    public void setIsOnline(final boolean isOnline)
    {
        this.isOnline = isOnline;
    }

    public void setStatus(final int status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        sb.append("|bI-").append(buddyId);
        sb.append("|s-").append(status);
        sb.append("|iO-").append(isOnline);

        return sb.toString();
    }
}

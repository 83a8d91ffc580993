/*
 * Pairs a responseId with one Buddy so a reply can name the buddy it concerns. Both values are
 * stored as given, with the Buddy held by reference.
 */
package messages;

import common.Message;

public class BuddyResponse extends Message
{
    private static final String MESSAGE_NAME = "BuddyResponse";

    private int responseId;
    private Buddy buddy;

    public BuddyResponse()
    {}

    public BuddyResponse(final int msgNumber, final int responseId, final Buddy buddy)
    {
        super(msgNumber);

        this.responseId = responseId;
        this.buddy = buddy;
    }

    /**
     * Omits the message number; Message's no-argument constructor runs implicitly.
     */
    public BuddyResponse(final int responseId, final Buddy buddy)
    {
        this.responseId = responseId;
        this.buddy = buddy;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Buddy getBuddy()
    {
        return buddy;
    }

    public int getResponseId()
    {
        return responseId;
    }

    public void setBuddy(final Buddy buddy)
    {
        this.buddy = buddy;
    }

    public void setResponseId(final int responseId)
    {
        this.responseId = responseId;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        sb.append("|rI-").append(responseId);
        // Appends the Buddy's own toString, so the nested entry's tags, starting with its own
        // |MN-Buddy, follow directly after |b-.
        sb.append("|b-").append(buddy);

        return sb.toString();
    }
}

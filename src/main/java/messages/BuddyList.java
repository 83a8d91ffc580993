/*
 * Wraps a Vector of buddies as one message. The list is stored, returned and replaced by reference
 * and never copied, so changes made to the Vector after construction show up in this message.
 */
package messages;

import common.Message;

public class BuddyList extends Message
{
    private static final String MESSAGE_NAME = "BuddyList";

    private java.util.Vector buddies;

    public BuddyList()
    {}

    public BuddyList(final int msgNumber, final java.util.Vector buddies)
    {
        super(msgNumber);

        this.buddies = buddies;
    }

    public BuddyList(final java.util.Vector buddies)
    {
        this.buddies = buddies;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public java.util.Vector getBuddies()
    {
        return buddies;
    }

    public void setBuddies(final java.util.Vector buddies)
    {
        this.buddies = buddies;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        // Vector.toString renders each element through its own toString inside brackets, and a
        // null Vector prints as null.
        sb.append("|b-").append(buddies);

        return sb.toString();
    }
}

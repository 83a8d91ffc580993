/*
 * A Message with no fields of its own, carrying only the inherited message number.
 */
package messages;

import common.Message;

public class RequestRegainPlayer extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestRegainPlayer";

    /**
     * Here msgNumber is left to Message's no-argument constructor.
     */
    public RequestRegainPlayer()
    {
    }

    public RequestRegainPlayer(int messageNumber)
    {
        super(messageNumber);
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestRegainPlayer";
    }

    /**
     * Returns true unconditionally, and no field or argument affects the result.
     */
    public boolean isPrivileged() {
        return true;
    }

    public String toString()
    {
        return "|MN-" + "RequestRegainPlayer" + "|mN-" +
                    msgNumber;
    }
}

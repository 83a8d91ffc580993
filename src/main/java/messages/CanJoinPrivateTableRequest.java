/*
 * A message with no payload beyond the inherited msgNumber, so only its class name sets it apart;
 * toString yields just the name and the number, for example |MN-CanJoinPrivateTableRequest|mN-7
 * for message number 7.
 */
package messages;

import common.Message;

public class CanJoinPrivateTableRequest extends Message
{
    private static final String MESSAGE_NAME = "CanJoinPrivateTableRequest";

    public CanJoinPrivateTableRequest()
    {}

    public CanJoinPrivateTableRequest(final int msgNumber)
    {
        super(msgNumber);
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);

        return sb.toString();
    }
}

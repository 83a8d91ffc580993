/*
 * Payload-free response identified by a constant name; toString emits the name tag and the
 * inherited message number in the pipe-delimited layout shared by the other messages.
 */
package messages;

import common.Message;

public class ResponseAddonFailureDBError extends Message
{
	private static final String MESSAGE_NAME = "ResponseAddonFailureDBError";

	public ResponseAddonFailureDBError()
	{		
	}
		
	public ResponseAddonFailureDBError(int msgNumber)
	{
		super(msgNumber);
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseAddonFailureDBError");
		sb.append("|mN-").append(this.msgNumber);

		return sb.toString();
	}
}

/*
 * Payload-free response identified by a constant name; toString emits the name tag and then the
 * inherited message number, in the pipe-delimited layout shared by sibling messages.
 */
package messages;

import common.Message;

public class ResponseAllinResetNotRequired extends Message
{
	private static final String MESSAGE_NAME = "ResponseAllinResetNotRequired";

	public ResponseAllinResetNotRequired()
	{		
	}
		
	public ResponseAllinResetNotRequired(int msgNumber)
	{
		super(msgNumber);
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseAllinResetNotRequired");
		sb.append("|mN-").append(this.msgNumber);

		return sb.toString();
	}
}

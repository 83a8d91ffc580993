/*
 * Request with no payload beyond the inherited message number, named by a constant, reporting
 * itself as privileged, and printed for logs as a pipe-delimited name and number.
 */
package messages;

import common.Message;

public class RequestUserBalance extends Message
{
	private static final String MESSAGE_NAME = "RequestUserBalance";

	public RequestUserBalance()
	{		
	}
		
	public RequestUserBalance(int msgNumber)
	{
		super(msgNumber);
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	/**
	 * Returns true unconditionally for every instance.
	 */
	public boolean isPrivileged()
	{
		return true;
	}
	
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("RequestUserBalance");
		sb.append("|mN-").append(this.msgNumber);

		return sb.toString();
	}
}

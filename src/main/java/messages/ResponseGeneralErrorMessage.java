/*
 * A Message with no fields of its own, so the receiver tells it apart only by its class or its
 * fixed name.
 */
package messages;

import common.Message;

public class ResponseGeneralErrorMessage extends Message
{
	private static final String MESSAGE_NAME = "ResponseGeneralErrorMessage";
	
	public ResponseGeneralErrorMessage()
	{}
	
	public ResponseGeneralErrorMessage( int msgNumber )
	{
		super( msgNumber );
	}

	public final String _getMessageName() 
	{
		return MESSAGE_NAME;	
	}

	public String toString()
	{
		// msgNumber 4 yields |MN-ResponseGeneralErrorMessage|mN-4, because nothing else is
		// appended.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
	}

}

/*
 * A fieldless message; only its name tells it apart from RequestAutoCheckOff.
 */
package messages;

import common.Message;

public class RequestAutoCheckOn extends Message 
{
  private static final String MESSAGE_NAME = "RequestAutoCheckOn";

  public RequestAutoCheckOn() 
  {
  }

  public RequestAutoCheckOn(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Yields for example "|MN-RequestAutoCheckOn|mN-7".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

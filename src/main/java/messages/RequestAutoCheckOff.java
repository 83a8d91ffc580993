/*
 * A fieldless message; only its name tells it apart from RequestAutoCheckOn.
 */
package messages;

import common.Message;

public class RequestAutoCheckOff extends Message 
{
  private static final String MESSAGE_NAME = "RequestAutoCheckOff";

  public RequestAutoCheckOff() 
  {
  }

  public RequestAutoCheckOff(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Yields for example "|MN-RequestAutoCheckOff|mN-7".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

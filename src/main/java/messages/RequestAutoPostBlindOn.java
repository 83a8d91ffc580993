/*
 * A fieldless message whose meaning comes only from its type name.
 */
package messages;

import common.Message;

public class RequestAutoPostBlindOn extends Message 
{
  private static final String MESSAGE_NAME = "RequestAutoPostBlindOn";

  public RequestAutoPostBlindOn() 
  {
  }

  public RequestAutoPostBlindOn(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Gives for example "|MN-RequestAutoPostBlindOn|mN-4".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

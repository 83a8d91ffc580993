/*
 * A message with no fields; only its name distinguishes it from RequestChatOffDisabled.
 */
package messages;

import common.Message;

public class RequestChatOffEnabled extends Message 
{
  private static final String MESSAGE_NAME = "RequestChatOffEnabled";

  public RequestChatOffEnabled() 
  {
  }

  public RequestChatOffEnabled(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Prints for example "|MN-RequestChatOffEnabled|mN-2".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

/*
 * A message with no fields; only its name distinguishes it from RequestChatOffEnabled.
 */
package messages;

import common.Message;

public class RequestChatOffDisabled extends Message 
{
  private static final String MESSAGE_NAME = "RequestChatOffDisabled";

  public RequestChatOffDisabled() 
  {
  }

  public RequestChatOffDisabled(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Prints for example "|MN-RequestChatOffDisabled|mN-2".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

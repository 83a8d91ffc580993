/*
 * A fieldless request that marks itself privileged; its only content is the message number.
 */
package messages;

import common.Message;

public class RequestBuddiesList extends Message 
{
  private static final String MESSAGE_NAME = "RequestBuddiesList";

  public RequestBuddiesList() 
  {
  }

  public RequestBuddiesList(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  /**
   * Returns a constant true, so every instance reports the same answer.
   */
  public boolean isPrivileged() 
  {
    return true;
  }

  public String toString() 
  {
    // For example "|MN-RequestBuddiesList|mN-10".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

/*
 * A fieldless request message that, unlike most of its neighbours here, also reports itself as
 * privileged.
 */
package messages;

import common.Message;

public class RequestAddMorePlayMoney extends Message
{
  private static final String MESSAGE_NAME = "RequestAddMorePlayMoney";

  public RequestAddMorePlayMoney() 
  {
  }

  public RequestAddMorePlayMoney(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  /**
   * Returns true unconditionally, with no state consulted.
   */
  public boolean isPrivileged() 
  {
    return true;
  }

  public String toString() 
  {
    // Prints "|MN-RequestAddMorePlayMoney|mN-" followed by the number.
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}

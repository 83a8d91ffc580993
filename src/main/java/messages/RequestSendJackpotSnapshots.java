/*
 * A request with no fields of its own; all it holds is its name from _getMessageName and the
 * inherited message number.
 */
package messages;

import common.Message;

public class RequestSendJackpotSnapshots
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSendJackpotSnapshots";
  
  public RequestSendJackpotSnapshots() {}
  
  public RequestSendJackpotSnapshots(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestSendJackpotSnapshots";
  }
  
  /**
   * Always produces exactly two tags: the message name and msgNumber.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSendJackpotSnapshots").append("|mN-").append(msgNumber).toString();
  }
}

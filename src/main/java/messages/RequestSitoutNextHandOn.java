/*
 * Carries no data of its own. The Off counterpart is RequestSitoutNextHandOff, and the two are
 * told apart by class and name string.
 */
package messages;

import common.Message;

public class RequestSitoutNextHandOn
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSitoutNextHandOn";
  
  public RequestSitoutNextHandOn() {}
  
  public RequestSitoutNextHandOn(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestSitoutNextHandOn";
  }
  
  /**
   * Only the name and msgNumber appear in the text.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSitoutNextHandOn").append("|mN-").append(msgNumber).toString();
  }
}

/*
 * A field-less request identified by its name and the inherited message number.
 */
package messages;

import common.Message;

public class RequestTourneyTabInfo
  extends Message
{
  public static final String MESSAGE_NAME = "RequestTourneyTabInfo";
  
  public RequestTourneyTabInfo() {}
  
  public RequestTourneyTabInfo(int messageNumber)
  {
    super(messageNumber);
  }
  
  /**
   * Not final, unlike the other _getMessageName methods here, so a subclass may override it.
   */
  public String _getMessageName()
  {
    return "RequestTourneyTabInfo";
  }
  
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTourneyTabInfo").append("|mN-").append(msgNumber).toString();
  }
}

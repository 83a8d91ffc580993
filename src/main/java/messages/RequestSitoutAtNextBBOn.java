/*
 * Counterpart of RequestSitoutAtNextBBOff with the same empty payload; only the class and returned
 * name differ.
 */
package messages;

import common.Message;

public class RequestSitoutAtNextBBOn
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSitoutAtNextBBOn";
  
  public RequestSitoutAtNextBBOn() {}
  
  public RequestSitoutAtNextBBOn(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestSitoutAtNextBBOn";
  }
  
  /**
   * Produces two tags only, because the class holds no fields.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSitoutAtNextBBOn").append("|mN-").append(msgNumber).toString();
  }
}

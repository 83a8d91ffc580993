/*
 * An empty request type whose only data is the inherited message number. It shares its shape with
 * RequestSitoutNextHandOn and differs from it only in name.
 */
package messages;

import common.Message;

public class RequestSitoutNextHandOff
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSitoutNextHandOff";
  
  public RequestSitoutNextHandOff() {}
  
  public RequestSitoutNextHandOff(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestSitoutNextHandOff";
  }
  
  /**
   * Uses the same two-tag layout as every field-less message here.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSitoutNextHandOff").append("|mN-").append(msgNumber).toString();
  }
}

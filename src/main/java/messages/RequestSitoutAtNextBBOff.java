/*
 * A payload-free request that carries only the inherited message number. It has the same shape as
 * RequestSitoutAtNextBBOn and differs from it only in name.
 */
package messages;

import common.Message;

public class RequestSitoutAtNextBBOff
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSitoutAtNextBBOff";
  
  public RequestSitoutAtNextBBOff() {}
  
  public RequestSitoutAtNextBBOff(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestSitoutAtNextBBOff";
  }
  
  /**
   * Prints the fixed name tag, then msgNumber.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSitoutAtNextBBOff").append("|mN-").append(msgNumber).toString();
  }
}

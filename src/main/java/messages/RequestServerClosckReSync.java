/*
 * A request with no payload beyond the inherited message number, identified only by the name
 * _getMessageName returns.
 */
package messages;

import common.Message;

public class RequestServerClosckReSync
  extends Message
{
  private static final String MESSAGE_NAME = "RequestServerClosckReSync";
  
  public RequestServerClosckReSync() {}
  
  public RequestServerClosckReSync(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestServerClosckReSync";
  }
  
  /**
   * The output is fixed except for msgNumber: |MN-RequestServerClosckReSync|mN- followed by that
   * number.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestServerClosckReSync").append("|mN-").append(msgNumber).toString();
  }
}

/*
 * A payload-free request; only its class and name string distinguish it from the other message
 * types here.
 */
package messages;

import common.Message;

public class RequestShowSitButtons
  extends Message
{
  private static final String MESSAGE_NAME = "RequestShowSitButtons";
  
  public RequestShowSitButtons() {}
  
  public RequestShowSitButtons(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestShowSitButtons";
  }
  
  /**
   * Renders just the name tag and msgNumber, since the class has no fields.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestShowSitButtons").append("|mN-").append(msgNumber).toString();
  }
}

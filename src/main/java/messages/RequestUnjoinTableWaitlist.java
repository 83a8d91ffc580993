/*
 * A payload-free request; apart from its fixed name, it holds only the inherited message number.
 */
package messages;

import common.Message;

public class RequestUnjoinTableWaitlist
  extends Message
{
  private static final String MESSAGE_NAME = "RequestUnjoinTableWaitlist";
  
  public RequestUnjoinTableWaitlist() {}
  
  public RequestUnjoinTableWaitlist(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestUnjoinTableWaitlist";
  }
  
  /**
   * The text is fixed apart from msgNumber: |MN-RequestUnjoinTableWaitlist|mN- followed by the
   * number.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestUnjoinTableWaitlist").append("|mN-").append(msgNumber).toString();
  }
}

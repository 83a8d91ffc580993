/*
 * Carries no payload beyond the inherited message number; it reports a fixed name and prints that
 * name with the number as pipe-delimited text.
 */
package messages;

import common.Message;

public class DoPlayNow
  extends Message
{
  public DoPlayNow()
  {
  }
  
  public DoPlayNow(int a_messageNumber)
  {
    super(a_messageNumber);
  }
  
  private static final String MESSAGE_NAME = "DoPlayNow";
  
  public final String _getMessageName()
  {
    return "DoPlayNow";
  }
  
  public String toString()
  {
    return 
    
      new StringBuffer().append("|MN-").append("DoPlayNow").append("|mN-").append(this.msgNumber).toString();
  }
}

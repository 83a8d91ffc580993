/*
 * Carries a single timeout value with the inherited message number, printed as a tag pair after
 * the message name.
 */
package messages;

import common.Message;

public class FoldNShowOption
  extends Message
{
  public FoldNShowOption()
  {
  }
  
  /**
   * Takes only the timeout, so new FoldNShowOption(5) sets timeOut to 5 and leaves the message
   * number as Message's no-argument constructor sets it.
   */
  public FoldNShowOption(int a_timeOut)
  {
    this.timeOut = a_timeOut;
  }
  
  public FoldNShowOption(int a_messageNumber, int a_timeOut)
  {
    super(a_messageNumber);
    this.timeOut = a_timeOut;
  }
  
  private static final String MESSAGE_NAME = "FoldNShowOption";
  private int timeOut;
  
  public final String _getMessageName()
  {
    return "FoldNShowOption";
  }
  
  public int getTimeOut()
  {
    return this.timeOut;
  }
  
  public void setTimeOut(int a_timeOut)
  {
    this.timeOut = a_timeOut;
  }
  
  public String toString()
  {
    return 
    
      new StringBuffer().append("|MN-").append("FoldNShowOption").append("|mN-").append(this.msgNumber).append("|tO-").append(this.timeOut).toString();
  }
}

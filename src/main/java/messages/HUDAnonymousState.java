/*
 * Message carrying a single boolean anonymity flag, set through either constructor or the setter
 * and read back by getIsAnonymousState and toString.
 */
package messages;

import common.Message;

public class HUDAnonymousState
  extends Message
{
  private static final String MESSAGE_NAME = "HUDAnonymousState";
  private boolean isAnonymousState;
  
  /**
   * The flag starts as false when this constructor is used.
   */
  public HUDAnonymousState() {}
  
  public HUDAnonymousState(int msgNumber, boolean isAnonymousState)
  {
    super(msgNumber);
    this.isAnonymousState = isAnonymousState;
  }
  






  /**
   * Leaves the message number to Message's no-argument constructor.
   */
  public HUDAnonymousState(boolean isAnonymousState)
  {
    this.isAnonymousState = isAnonymousState;
  }
  






  public final String _getMessageName()
  {
    return "HUDAnonymousState";
  }
  




  public boolean getIsAnonymousState()
  {
    return isAnonymousState;
  }
  





  public void setIsAnonymousState(boolean isAnonymousState)
  {
    this.isAnonymousState = isAnonymousState;
  }
  




  /**
   * For number 5 and a true flag the text is |MN-HUDAnonymousState|mN-5|iAS-true.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("HUDAnonymousState").append("|").append("mN-").append(this.msgNumber).append("|").append("iAS-").append(this.isAnonymousState).toString();
  }
}

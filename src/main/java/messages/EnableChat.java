/*
 * Carries a single on/off flag for chat along with the inherited message number, exposed through a
 * getter and setter and printed in pipe-delimited form.
 */
package messages;

import common.Message;

public class EnableChat
  extends Message
{
  public EnableChat()
  {
  }
  
  public EnableChat(int a_messageNumber, boolean a_enabled)
  {
    super(a_messageNumber);
    this.enabled = a_enabled;
  }
  
  /**
   * Does not pass a message number, so that field stays as Message's no-argument constructor sets
   * it.
   */
  public EnableChat(boolean a_enabled)
  {
    this.enabled = a_enabled;
  }
  
  private static final String MESSAGE_NAME = "EnableChat";
  private boolean enabled;
  
  public final String _getMessageName()
  {
    return "EnableChat";
  }
  
  public boolean getEnabled()
  {
    return this.enabled;
  }
  
  public void setEnabled(boolean a_enabled)
  {
    this.enabled = a_enabled;
  }
  
  public String toString()
  {
    return 
    
      new StringBuffer().append("|MN-").append("EnableChat").append("|mN-").append(this.msgNumber).append("|e-").append(this.enabled).toString();
  }
}

/*
 * Request message with no fields beyond the inherited message number; readers tell it apart by the
 * fixed name returned from _getMessageName.
 */
package messages;

import common.Message;

public class GeneralRequestAddMorePlayMoney
  extends Message
{
  private static final String MESSAGE_NAME = "GeneralRequestAddMorePlayMoney";
  
  public GeneralRequestAddMorePlayMoney() {}
  
  public GeneralRequestAddMorePlayMoney(int msgNumber)
  {
    super(msgNumber);
  }
  






  public final String _getMessageName()
  {
    return "GeneralRequestAddMorePlayMoney";
  }
  




  /**
   * Only two segments are printed, so number 12 gives |MN-GeneralRequestAddMorePlayMoney|mN-12.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("GeneralRequestAddMorePlayMoney").append("|").append("mN-").append(this.msgNumber).toString();
  }
}

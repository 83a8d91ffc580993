/*
 * Acknowledgement message with no payload of its own: it carries only the message number inherited
 * from Message and reports its fixed name.
 */
package messages;

import common.Message;

public class GamingSessionTimedOutPopUpAck
  extends Message
{
  private static final String MESSAGE_NAME = "GamingSessionTimedOutPopUpAck";
  
  public GamingSessionTimedOutPopUpAck() {}
  
  public GamingSessionTimedOutPopUpAck(int msgNumber)
  {
    super(msgNumber);
  }
  






  public final String _getMessageName()
  {
    return "GamingSessionTimedOutPopUpAck";
  }
  




  /**
   * For message number 3 this yields |MN-GamingSessionTimedOutPopUpAck|mN-3.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("GamingSessionTimedOutPopUpAck").append("|").append("mN-").append(this.msgNumber).toString();
  }
}

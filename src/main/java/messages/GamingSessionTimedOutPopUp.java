/*
 * Message carrying a session timeout length in minutes, held in one long field. The field is set
 * by a constructor or the setter and read back by the getter and toString. The two value
 * constructors differ only in whether they pass a message number up to Message.
 */
package messages;

import common.Message;

public class GamingSessionTimedOutPopUp
  extends Message
{
  private static final String MESSAGE_NAME = "GamingSessionTimedOutPopUp";
  private long sessionTimeOutDurationInMins;
  
  public GamingSessionTimedOutPopUp() {}
  
  /**
   * Passes msgNumber to the Message constructor first, so it shows as the mN- value in toString.
   */
  public GamingSessionTimedOutPopUp(int msgNumber, long sessionTimeOutDurationInMins)
  {
    super(msgNumber);
    this.sessionTimeOutDurationInMins = sessionTimeOutDurationInMins;
  }
  







  /**
   * Does not call super with a number, so the message number is whatever Message's no-argument
   * constructor leaves.
   */
  public GamingSessionTimedOutPopUp(long sessionTimeOutDurationInMins)
  {
    this.sessionTimeOutDurationInMins = sessionTimeOutDurationInMins;
  }
  





  public final String _getMessageName()
  {
    return "GamingSessionTimedOutPopUp";
  }
  




  public long getSessionTimeOutDurationInMins()
  {
    return sessionTimeOutDurationInMins;
  }
  





  public void setSessionTimeOutDurationInMins(long sessionTimeOutDurationInMins)
  {
    this.sessionTimeOutDurationInMins = sessionTimeOutDurationInMins;
  }
  




  /**
   * Builds pipe-separated key-value text. For number 7 and a 30-minute duration the result is
   * |MN-GamingSessionTimedOutPopUp|mN-7|sTODIM-30.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("GamingSessionTimedOutPopUp").append("|").append("mN-").append(this.msgNumber).append("|").append("sTODIM-").append(this.sessionTimeOutDurationInMins).toString();
  }
}

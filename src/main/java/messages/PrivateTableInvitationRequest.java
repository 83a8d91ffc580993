/*
 * Bundles a challenge id, a StringEx text and a GameTableStatus into one message, filled by either
 * constructor or by the setters. The getters return the stored references unchanged, and toString
 * lists the three values after the message number.
 */
package messages;

import common.Message;
import common.StringEx;

public class PrivateTableInvitationRequest
  extends Message
{
  private static final String MESSAGE_NAME = "PrivateTableInvitationRequest";
  private int challengeId;
  private StringEx msg;
  private GameTableStatus gameTableStatus;
  
  /**
   * Passes orderNumber on to the superclass before assigning the three fields. A null msg or
   * gameTableStatus is accepted and later prints as null.
   */
  public PrivateTableInvitationRequest(int orderNumber, int challengeId, StringEx msg, GameTableStatus gameTableStatus)
  {
    super(orderNumber);
    this.challengeId = challengeId;
    this.msg = msg;
    this.gameTableStatus = gameTableStatus;
  }
  
  public PrivateTableInvitationRequest(int challengeId, StringEx msg, GameTableStatus gameTableStatus) {
    this.challengeId = challengeId;
    this.msg = msg;
    this.gameTableStatus = gameTableStatus;
  }
  
  /**
   * Leaves challengeId at 0 and both references null until the setters run.
   */
  public PrivateTableInvitationRequest() {}
  
  public final String _getMessageName()
  {
    return "PrivateTableInvitationRequest";
  }
  
  public int getChallengeId()
  {
    return this.challengeId;
  }
  
  public GameTableStatus getGameTableStatus()
  {
    return this.gameTableStatus;
  }
  
  public StringEx getMsg()
  {
    return this.msg;
  }
  
  public void setChallengeId(int challengeId)
  {
    this.challengeId = challengeId;
  }
  




  public void setGameTableStatus(GameTableStatus gameTableStatus)
  {
    this.gameTableStatus = gameTableStatus;
  }
  


  public void setMsg(StringEx msg)
  {
    this.msg = msg;
  }
  
  public String toString()
  {
    return "|MN-PrivateTableInvitationRequest|mN-" + this.msgNumber + "|cI-" + this.challengeId + "|m-" + this.msg + "|gTS-" + this.gameTableStatus;
  }
}

/*
 * Carries a user name, an int free-roll id and a byte domain. All three are stored as passed and
 * can be replaced through setters.
 */
package messages;

import common.Message;

public class RemovedFreeRoll extends Message
{
  private static final String MESSAGE_NAME = "RemovedFreeRoll";
  private String userName;
  private int freeRollId;
  /**
   * A signed byte, so values above 127 must be stored as negatives, and toString shows them as
   * such.
   */
  private byte domain;

  public RemovedFreeRoll() 
  {
  }

  /**
   * The arguments follow the message number in the order user name, free-roll id, domain; the same
   * order is used in the shorter constructor.
   */
  public RemovedFreeRoll(int msgNumber, String userName, int freeRollId, byte domain) 
  {
    super(msgNumber);
    this.userName = userName;
    this.freeRollId = freeRollId;
    this.domain = domain;
  }

  public RemovedFreeRoll(String userName, int freeRollId, byte domain) 
  {
    this.userName = userName;
    this.freeRollId = freeRollId;
    this.domain = domain;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public byte getDomain()
  {
    return domain;
  }

  public int getFreeRollId() 
  {
    return freeRollId;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setDomain(byte domain) 
  {
    this.domain = domain;
  }

  public void setFreeRollId(int freeRollId) 
  {
    this.freeRollId = freeRollId;
  }

  public void setUserName(String userName) 
  {
    this.userName = userName;
  }

  public String toString() 
  {
    // For example "|MN-RemovedFreeRoll|mN-2|uN-bob|fRI-7|d-1"; a null name prints as "null" and
    // the byte prints in decimal.
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|uN-").append( userName ).append("|fRI-").append( freeRollId ).append("|d-").append( domain ).toString());
  }
}

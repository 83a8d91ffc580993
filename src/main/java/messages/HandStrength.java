/*
 * Message pairing a hand description, held as StringEx, with a high flag. Both are set together by
 * a constructor or separately by setters and read back unchanged.
 */
package messages;

import common.Message;
import common.StringEx;

public class HandStrength
  extends Message
{
  private static final String MESSAGE_NAME = "HandStrength";
  /**
   * Stored by reference; toString prints it through its own toString, or as null when unset, as
   * after the no-argument constructor.
   */
  private StringEx handDescription;
  private boolean isHigh;
  
  public HandStrength() {}
  
  public HandStrength(int msgNumber, StringEx handDescription, boolean isHigh)
  {
    super(msgNumber);
    this.handDescription = handDescription;
    this.isHigh = isHigh;
  }
  






  /**
   * Leaves the message number to Message's no-argument constructor.
   */
  public HandStrength(StringEx handDescription, boolean isHigh)
  {
    this.handDescription = handDescription;
    this.isHigh = isHigh;
  }
  






  public final String _getMessageName()
  {
    return "HandStrength";
  }
  




  public StringEx getHandDescription()
  {
    return handDescription;
  }
  




  public boolean getIsHigh()
  {
    return isHigh;
  }
  





  public void setHandDescription(StringEx handDescription)
  {
    this.handDescription = handDescription;
  }
  





  public void setIsHigh(boolean isHigh)
  {
    this.isHigh = isHigh;
  }
  




  /**
   * The description comes before the flag, so number 2 with a false flag prints
   * |MN-HandStrength|mN-2|hD-…|iH-false, with the description's text in place of the ellipsis.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("HandStrength").append("|").append("mN-").append(this.msgNumber).append("|").append("hD-").append(this.handDescription).append("|").append("iH-").append(this.isHigh).toString();
  }
}

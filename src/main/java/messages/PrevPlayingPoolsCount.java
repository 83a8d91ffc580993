/*
 * Carries a single int pool count as a message. Neither constructor takes an order number, so both
 * rely on the superclass no-argument constructor.
 */
package messages;

import common.Message;

public class PrevPlayingPoolsCount
  extends Message
{
  private static final String MESSAGE_NAME = "PrevPlayingPoolsCount";
  private int numberOfPools;
  
  public PrevPlayingPoolsCount() {}
  
  public PrevPlayingPoolsCount(int numberOfPools)
  {
    this.numberOfPools = numberOfPools;
  }
  
  /**
   * Not declared final, so a subclass may override this name.
   */
  public String _getMessageName()
  {
    return "PrevPlayingPoolsCount";
  }
  
  public int getNumberOfPools()
  {
    return this.numberOfPools;
  }
  
  public void setNumberOfPools(int numberOfPools)
  {
    this.numberOfPools = numberOfPools;
  }
  
  /**
   * Also prints reqServerPeerId, a field inherited from the superclass, between the message number
   * and the count.
   */
  public String toString()
  {
    return "|MN-PrevPlayingPoolsCount|mN-" + this.msgNumber + "|rSPI-" + this.reqServerPeerId + "|nOP-" + this.numberOfPools;
  }
}

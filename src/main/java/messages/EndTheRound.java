/*
 * Reports the end of a round with the round count, the current pot amount, a list of side pots and
 * two rake values, along with the inherited message number. The constructors and setters store
 * each value as given, with no checks between pot, side pots and rakes. toString prints every
 * field, including the side-pot list through its own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class EndTheRound
  extends Message
{
  public EndTheRound()
  {
  }
  
  public EndTheRound(int a_messageNumber, int a_roundCount, long a_currentPotAmount, List a_sidePots, int a_rake, int a_jackpotRake)
  {
    super(a_messageNumber);
    this.roundCount = a_roundCount;
    this.currentPotAmount = a_currentPotAmount;
    // The list reference is kept as passed, not copied, so changes the caller makes to it
    // afterwards show through getSidePots and toString.
    this.sidePots = a_sidePots;
    this.rake = a_rake;
    this.jackpotRake = a_jackpotRake;
  }
  
  public EndTheRound(int a_roundCount, long a_currentPotAmount, List a_sidePots, int a_rake, int a_jackpotRake)
  {
    this.roundCount = a_roundCount;
    this.currentPotAmount = a_currentPotAmount;
    this.sidePots = a_sidePots;
    this.rake = a_rake;
    this.jackpotRake = a_jackpotRake;
  }
  
  private static final String MESSAGE_NAME = "EndTheRound";
  private int roundCount;
  /**
   * Held as a long while both rake fields are ints; this class does not relate or convert between
   * them.
   */
  private long currentPotAmount;
  /**
   * Raw List with no element type, so callers must cast the elements they read.
   */
  private List sidePots;
  private int rake;
  private int jackpotRake;
  
  public final String _getMessageName()
  {
    return "EndTheRound";
  }
  
  public long getCurrentPotAmount()
  {
    return this.currentPotAmount;
  }
  
  public int getJackpotRake()
  {
    return this.jackpotRake;
  }
  
  public int getRake()
  {
    return this.rake;
  }
  
  public int getRoundCount()
  {
    return this.roundCount;
  }
  
  public List getSidePots()
  {
    return this.sidePots;
  }
  
  public void setCurrentPotAmount(long a_currentPotAmount)
  {
    this.currentPotAmount = a_currentPotAmount;
  }
  
  public void setJackpotRake(int a_jackpotRake)
  {
    this.jackpotRake = a_jackpotRake;
  }
  
  public void setRake(int a_rake)
  {
    this.rake = a_rake;
  }
  
  public void setRoundCount(int a_roundCount)
  {
    this.roundCount = a_roundCount;
  }
  
  public void setSidePots(List a_sidePots)
  {
    this.sidePots = a_sidePots;
  }
  
  public String toString()
  {
    // A null sidePots prints as "null" because StringBuffer.append(Object) goes through
    // String.valueOf.
    return 
    
      new StringBuffer().append("|MN-").append("EndTheRound").append("|mN-").append(this.msgNumber).append("|rC-").append(this.roundCount).append("|cPA-").append(this.currentPotAmount).append("|sP-").append(this.sidePots).append("|r-").append(this.rake).append("|jR-").append(this.jackpotRake).toString();
  }
}

/*
 * Message holding a hand count and a game identifier, both stored as given through a constructor
 * or the setters. It also answers isPrivileged with true for every instance, whatever its field
 * values.
 */
package messages;

import common.Message;

public class HandHistory
  extends Message
{
  private static final String MESSAGE_NAME = "HandHistory";
  private int noOfHands;
  private long gameId;
  
  public HandHistory() {}
  
  public HandHistory(int msgNumber, int noOfHands, long gameId)
  {
    super(msgNumber);
    this.noOfHands = noOfHands;
    this.gameId = gameId;
  }
  




  /**
   * Leaves the message number to Message's no-argument constructor.
   */
  public HandHistory(int noOfHands, long gameId)
  {
    this.noOfHands = noOfHands;
    this.gameId = gameId;
  }
  





  public final String _getMessageName()
  {
    return "HandHistory";
  }
  




  public long getGameId()
  {
    return gameId;
  }
  




  public int getNoOfHands()
  {
    return noOfHands;
  }
  




  /**
   * Returns a constant, so neither noOfHands nor gameId affects the answer.
   */
  public boolean isPrivileged()
  {
    return true;
  }
  





  public void setGameId(long gameId)
  {
    this.gameId = gameId;
  }
  





  public void setNoOfHands(int noOfHands)
  {
    this.noOfHands = noOfHands;
  }
  




  /**
   * For number 4, ten hands and game 99 the text is |MN-HandHistory|mN-4|nOH-10|gI-99.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("HandHistory").append("|").append("mN-").append(this.msgNumber).append("|").append("nOH-").append(this.noOfHands).append("|").append("gI-").append(this.gameId).toString();
  }
}

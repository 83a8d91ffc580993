/*
 * Carries a promotion ticker update as a message: a long handCounter, a long amount and an int
 * countDownHands. The values are set through the constructors or setters and read back unchanged.
 */
package messages;

import common.Message;

public class PromoUpdateTicker
  extends Message
{
  private static final String MESSAGE_NAME = "PromoUpdateTicker";
  /**
   * handCounter and amount are long while countDownHands is int, so values above Integer.MAX_VALUE
   * fit only the first two.
   */
  private long handCounter;
  private long amount;
  private int countDownHands;
  
  public PromoUpdateTicker(int orderNumber, long handCounter, long amount, int countDownHands)
  {
    super(orderNumber);
    this.handCounter = handCounter;
    this.amount = amount;
    this.countDownHands = countDownHands;
  }
  
  public PromoUpdateTicker(long handCounter, long amount, int countDownHands) {
    this.handCounter = handCounter;
    this.amount = amount;
    this.countDownHands = countDownHands;
  }
  
  public PromoUpdateTicker() {}
  
  public final String _getMessageName()
  {
    return "PromoUpdateTicker";
  }
  
  public long getAmount()
  {
    return this.amount;
  }
  
  public int getCountDownHands()
  {
    return this.countDownHands;
  }
  
  public long getHandCounter()
  {
    return this.handCounter;
  }
  
  public void setAmount(long amount)
  {
    this.amount = amount;
  }
  
  public void setCountDownHands(int countDownHands)
  {
    this.countDownHands = countDownHands;
  }
  
  public void setHandCounter(long handCounter)
  {
    this.handCounter = handCounter;
  }
  
  /**
   * Longs print as plain decimals, for example |hC-12345|a-500|cDH-3.
   */
  public String toString()
  {
    return "|MN-PromoUpdateTicker|mN-" + this.msgNumber + "|hC-" + this.handCounter + "|a-" + this.amount + "|cDH-" + this.countDownHands;
  }
}

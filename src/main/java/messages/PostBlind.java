/*
 * Describes a blind request in a Message subclass: a type code, the amount, a separate dead
 * amount, a timeOutAt value and a boolean warning flag. Nothing here combines amount and deadAmt
 * or checks them, and each is stored and printed as given.
 */
package messages;

import common.Message;

public class PostBlind extends Message
{
  private static final String MESSAGE_NAME = "PostBlind";
  private int blindType;
  private long amount;
  private long deadAmt;
  private int timeOutAt;
  /**
   * Defaults to false when the empty constructor is used, since only the value constructors and
   * the setter assign it.
   */
  private boolean showHeadsUpWarning;

  public PostBlind()
  {
  }

  /**
   * amount and deadAmt are both long and sit next to each other, so passing them in the wrong
   * order compiles without complaint.
   */
  public PostBlind(int messageNumber, int blindType, long amount, long deadAmt, int timeOutAt, boolean showHeadsUpWarning)
  {
    super(messageNumber);
    this.blindType = blindType;
    this.amount = amount;
    this.deadAmt = deadAmt;
    this.timeOutAt = timeOutAt;
    this.showHeadsUpWarning = showHeadsUpWarning;
  }

  public PostBlind(int blindType, long amount, long deadAmt, int timeOutAt, boolean showHeadsUpWarning)
  {
    this.blindType = blindType;
    this.amount = amount;
    this.deadAmt = deadAmt;
    this.timeOutAt = timeOutAt;
    this.showHeadsUpWarning = showHeadsUpWarning;
  }

  public final String _getMessageName() {
    return "PostBlind";
  }

  public long getAmount() {
    return this.amount; } 
  public int getBlindType() { return this.blindType; } 
  public long getDeadAmt() { return this.deadAmt; } 
  public boolean getShowHeadsUpWarning() { return this.showHeadsUpWarning; } 
  public int getTimeOutAt() { return this.timeOutAt;
  }

  public void setAmount(long amount)
  {
    this.amount = amount;
  }
  public void setBlindType(int blindType) {
    this.blindType = blindType; } 
  public void setDeadAmt(long deadAmt) { this.deadAmt = deadAmt; } 
  public void setShowHeadsUpWarning(boolean showHeadsUpWarning) { this.showHeadsUpWarning = showHeadsUpWarning; } 
  public void setTimeOutAt(int timeOutAt) { this.timeOutAt = timeOutAt;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // The boolean prints as true or false, e.g. |sHUW-false at the end of the line.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|bT-").append(this.blindType).append("|a-").append(this.amount).append("|dA-").append(this.deadAmt).append("|tOA-").append(this.timeOutAt).append("|sHUW-").append(this.showHeadsUpWarning);
    return sbArgs.toString();
  }
}

/*
 * Describes an ante request as a type code, a long amount and a timeOutAt value in a Message
 * subclass; the class only stores and prints these values and leaves their meaning and units to
 * the code that builds or reads the message.
 */
package messages;

import common.Message;

public class PostAnte extends Message
{
  private static final String MESSAGE_NAME = "PostAnte";
  private int anteType;
  private long amount;
  private int timeOutAt;

  public PostAnte() {
  }

  public PostAnte(int messageNumber, int anteType, long amount, int timeOutAt)
  {
    super(messageNumber);
    this.anteType = anteType;
    this.amount = amount;
    this.timeOutAt = timeOutAt;
  }

  /**
   * Without a number argument, msgNumber is not passed to Message; prefer the four-argument form
   * when the message number is known.
   */
  public PostAnte(int anteType, long amount, int timeOutAt)
  {
    this.anteType = anteType;
    this.amount = amount;
    this.timeOutAt = timeOutAt;
  }

  public final String _getMessageName() {
    return "PostAnte";
  }

  public long getAmount() {
    return this.amount; } 
  public int getAnteType() { return this.anteType; } 
  public int getTimeOutAt() { return this.timeOutAt;
  }

  public void setAmount(long amount)
  {
    this.amount = amount;
  }
  public void setAnteType(int anteType) {
    this.anteType = anteType; } 
  public void setTimeOutAt(int timeOutAt) { this.timeOutAt = timeOutAt;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // Type 1, amount 500, timeout 30 and number 6 print |MN-PostAnte|mN-6|aT-1|a-500|tOA-30.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|aT-").append(this.anteType).append("|a-").append(this.amount).append("|tOA-").append(this.timeOutAt);
    return sbArgs.toString();
  }
}

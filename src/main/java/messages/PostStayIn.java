/*
 * Stores an int amount and an int timeOutAt in a Message subclass; unlike in the ante and blind
 * messages, the amount here is an int rather than a long.
 */
package messages;

import common.Message;

public class PostStayIn extends Message
{
  private static final String MESSAGE_NAME = "PostStayIn";
  private int amount;
  private int timeOutAt;

  public PostStayIn() {
  }

  /**
   * This two-int form skips the message number, while the three-int form below treats its first
   * argument as messageNumber, so adding one argument shifts the meaning of every value.
   */
  public PostStayIn(int amount, int timeOutAt)
  {
    this.amount = amount;
    this.timeOutAt = timeOutAt;
  }

  public PostStayIn(int messageNumber, int amount, int timeOutAt)
  {
    super(messageNumber);
    this.amount = amount;
    this.timeOutAt = timeOutAt;
  }

  public final String _getMessageName() {
    return "PostStayIn";
  }

  public int getAmount() {
    return this.amount; } 
  public int getTimeOutAt() { return this.timeOutAt;
  }

  public void setAmount(int amount)
  {
    this.amount = amount;
  }
  public void setTimeOutAt(int timeOutAt) {
    this.timeOutAt = timeOutAt;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|a-").append(this.amount).append("|tOA-").append(this.timeOutAt);
    return sbArgs.toString();
  }
}

/*
 * Holds one long startDate in a Message subclass and prints it raw; this class does no parsing or
 * formatting of that value.
 */
package messages;

import common.Message;

public class PrePromoTicker extends Message
{
  private static final String MESSAGE_NAME = "PrePromoTicker";
  private long startDate;

  public PrePromoTicker() {
  }

  public PrePromoTicker(int messageNumber, long startDate)
  {
    super(messageNumber);
    this.startDate = startDate;
  }

  public PrePromoTicker(long startDate)
  {
    this.startDate = startDate;
  }

  public final String _getMessageName() {
    return "PrePromoTicker";
  }

  public long getStartDate() {
    return this.startDate;
  }

  public void setStartDate(long startDate) {
    this.startDate = startDate;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // startDate appears as a plain decimal long, for example 0 when it was never set, so any
    // conversion to a readable time has to happen where the value is read.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|sD-").append(this.startDate);
    return sbArgs.toString();
  }
}

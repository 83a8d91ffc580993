/*
 * Wraps one entry id in a Message subclass, with the same layout and toString format as the
 * sit-out notification apart from the name.
 */
package messages;

import common.Message;

public class PoolWaitingNotification extends Message
{
  private static final String MESSAGE_NAME = "PoolWaitingNotification";
  private long entryId;

  public PoolWaitingNotification() {
  }

  /**
   * This is the only constructor that passes a number to Message.
   */
  public PoolWaitingNotification(int messageNumber, long entryId)
  {
    super(messageNumber);
    this.entryId = entryId;
  }

  public PoolWaitingNotification(long entryId)
  {
    this.entryId = entryId;
  }

  public final String _getMessageName() {
    return "PoolWaitingNotification";
  }

  public long getEntryId() {
    return this.entryId;
  }

  public void setEntryId(long entryId) {
    this.entryId = entryId;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // Entry 0 prints |eI-0, which is the long field's default when the empty constructor is used
    // and no setter is called.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber)
      .append("|eI-").append(this.entryId);
    return sbArgs.toString();
  }
}

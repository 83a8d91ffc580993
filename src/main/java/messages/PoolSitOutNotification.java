/*
 * Holds a single entry id in a Message subclass, readable only through its accessors and toString.
 */
package messages;

import common.Message;

public class PoolSitOutNotification extends Message
{
  private static final String MESSAGE_NAME = "PoolSitOutNotification";
  private long entryId;

  public PoolSitOutNotification() {
  }

  public PoolSitOutNotification(int messageNumber, long entryId)
  {
    super(messageNumber);
    this.entryId = entryId;
  }

  /**
   * Leaves msgNumber as Message's no-argument constructor sets it; use the two-argument form when
   * the number is known.
   */
  public PoolSitOutNotification(long entryId)
  {
    this.entryId = entryId;
  }

  public final String _getMessageName() {
    return "PoolSitOutNotification";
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

    // Entry 40 with number 2 prints |MN-PoolSitOutNotification|mN-2|eI-40.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber)
      .append("|eI-").append(this.entryId);
    return sbArgs.toString();
  }
}

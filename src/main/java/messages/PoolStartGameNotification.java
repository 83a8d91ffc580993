/*
 * Ties an entry id (long) to a table id (int) in a Message subclass; the constructors, getters and
 * setters touch only these two fields, and toString lists them after the name and number.
 */
package messages;

import common.Message;

public class PoolStartGameNotification extends Message
{
  private static final String MESSAGE_NAME = "PoolStartGameNotification";
  private long entryId;
  private int tableId;

  public PoolStartGameNotification() {
  }

  public PoolStartGameNotification(int messageNumber, long entryId, int tableId)
  {
    super(messageNumber);
    this.entryId = entryId;
    this.tableId = tableId;
  }

  public PoolStartGameNotification(long entryId, int tableId)
  {
    this.entryId = entryId;
    this.tableId = tableId;
  }

  public final String _getMessageName() {
    return "PoolStartGameNotification";
  }

  public long getEntryId() {
    return this.entryId;
  }

  public int getTableId() {
    return this.tableId;
  }

  public void setEntryId(long entryId) {
    this.entryId = entryId;
  }

  public void setTableId(int tableId) {
    this.tableId = tableId;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // Each field is written as a tag and a decimal value, e.g. entry 8, table 3 and number 1 give
    // |MN-PoolStartGameNotification|mN-1|eI-8|tI-3.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber)
      .append("|eI-").append(this.entryId).append("|tI-").append(this.tableId);
    return sbArgs.toString();
  }
}

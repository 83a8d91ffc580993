/*
 * Carries a raw list of entry ids in a Message subclass; the constructors and the setter keep the
 * caller's list reference rather than a copy, so later changes to that list show in getEntryIds
 * and toString.
 */
package messages;

import common.Message;

import java.util.List;

public class PoolRequestUserReconnect extends Message
{
  private static final String MESSAGE_NAME = "PoolRequestUserReconnect";
  private List entryIds;

  public PoolRequestUserReconnect() {
  }

  public PoolRequestUserReconnect(int messageNumber, List entryIds)
  {
    super(messageNumber);
    this.entryIds = entryIds;
  }

  /**
   * Skips super(messageNumber), so msgNumber is whatever Message's no-argument constructor leaves.
   */
  public PoolRequestUserReconnect(List entryIds)
  {
    this.entryIds = entryIds;
  }

  public final String _getMessageName() {
    return "PoolRequestUserReconnect";
  }

  public List getEntryIds() {
    return this.entryIds;
  }

  public void setEntryIds(List entryIds) {
    this.entryIds = entryIds;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber)
      .append("|eI-").append(this.entryIds);
    return sbArgs.toString();
  }
}

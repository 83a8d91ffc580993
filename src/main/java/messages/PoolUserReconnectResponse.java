/*
 * Carries a raw list of player entry statuses in a Message subclass; the constructors and the
 * setter store the list reference as given, without copying or checking it, so changes the caller
 * makes later show through getPlayerEntryStatuses and toString.
 */
package messages;

import common.Message;

import java.util.List;

public class PoolUserReconnectResponse extends Message
{
  private static final String MESSAGE_NAME = "PoolUserReconnectResponse";
  private List playerEntryStatuses;

  public PoolUserReconnectResponse() {
  }

  public PoolUserReconnectResponse(int messageNumber, List playerEntryStatuses)
  {
    super(messageNumber);
    this.playerEntryStatuses = playerEntryStatuses;
  }

  public PoolUserReconnectResponse(List playerEntryStatuses)
  {
    this.playerEntryStatuses = playerEntryStatuses;
  }

  public final String _getMessageName() {
    return "PoolUserReconnectResponse";
  }

  public List getPlayerEntryStatuses() {
    return this.playerEntryStatuses;
  }

  public void setPlayerEntryStatuses(List playerEntryStatuses) {
    this.playerEntryStatuses = playerEntryStatuses;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // A null list prints as |pES-null.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber)
      .append("|pES-").append(this.playerEntryStatuses);
    return sbArgs.toString();
  }
}

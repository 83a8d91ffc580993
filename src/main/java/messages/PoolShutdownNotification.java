/*
 * Pairs an entry id with a text for the client in a Message subclass; both value constructors fill
 * both fields, but only the numbered one passes the message number up to Message.
 */
package messages;

import common.Message;
import common.StringEx;

public class PoolShutdownNotification extends Message
{
  private static final String MESSAGE_NAME = "PoolShutdownNotification";
  private long entryId;
  private StringEx messageToClient;

  public PoolShutdownNotification() {
  }

  public PoolShutdownNotification(int messageNumber, long entryId, StringEx messageToClient)
  {
    super(messageNumber);
    this.entryId = entryId;
    this.messageToClient = messageToClient;
  }

  public PoolShutdownNotification(long entryId, StringEx messageToClient)
  {
    this.entryId = entryId;
    this.messageToClient = messageToClient;
  }

  public final String _getMessageName() {
    return "PoolShutdownNotification";
  }

  public long getEntryId() {
    return this.entryId;
  }

  public StringEx getMessageToClient() {
    return this.messageToClient;
  }

  public void setEntryId(long entryId) {
    this.entryId = entryId;
  }

  public void setMessageToClient(StringEx messageToClient) {
    this.messageToClient = messageToClient;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // messageToClient goes through append(Object), so null prints as null and otherwise its own
    // toString is used; e.g. number 3 and entry 12 give
    // |MN-PoolShutdownNotification|mN-3|eI-12|mTC- followed by that text.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber)
      .append("|eI-").append(this.entryId).append("|mTC-").append(this.messageToClient);
    return sbArgs.toString();
  }
}

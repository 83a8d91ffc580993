/*
 * Signals that a tournament was deleted; the message has no payload beyond the inherited
 * msgNumber, which is the only value toString prints.
 */
package messages;

import common.Message;

public class LSTourneyDeleteChange extends Message {
  private static final String MESSAGE_NAME = "LSTourneyDeleteChange";

  public LSTourneyDeleteChange() {
  }

  public LSTourneyDeleteChange(int msgNumber) {
    super(msgNumber);
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).toString();
  }
}

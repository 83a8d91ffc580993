/*
 * Reports a tournament player count as a message holding one int, stored as given, zero or
 * negative included.
 */
package messages;

import common.Message;

public class LSTourneyPlayerCountChange extends Message {
  private static final  String MESSAGE_NAME = "LSTourneyPlayerCountChange";
  private int playerCount;

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public LSTourneyPlayerCountChange() {

  }
  public LSTourneyPlayerCountChange(
    int playerCount) {
    this.playerCount = playerCount;
  }
  /**
   * Takes msgNumber first, whereas the one-argument form above takes only the count; new
   * LSTourneyPlayerCountChange(3) therefore sets playerCount to 3, not the message number.
   */
  public LSTourneyPlayerCountChange(
      int msgNumber,
      int playerCount) {
    super(msgNumber);
    this.playerCount = playerCount;
  }

  public int getPlayerCount() {
    return this.playerCount;
  }

  public void setPlayerCount(int playerCount) {
    this.playerCount = playerCount;
  }

  /**
   * With playerCount 42, the line ends "|pC-42" after the name and message number tags.
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("|MN-");
    buff.append(MESSAGE_NAME);
    buff.append("|mN-");
    buff.append(this.msgNumber);
    buff.append("|pC-");
    buff.append(this.playerCount);
    return buff.toString();
  }
}

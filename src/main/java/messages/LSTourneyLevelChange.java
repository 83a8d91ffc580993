/*
 * Announces a tournament level change as a message carrying the new level and the current seat
 * size, both ints with no range checks.
 */
package messages;

import common.Message;

public class LSTourneyLevelChange extends Message {
  private static final String MESSAGE_NAME = "LSTourneyLevelChange";

  private int level;
  private int currSeatSize;

  public LSTourneyLevelChange() {
  }

  public LSTourneyLevelChange(int level, int currSeatSize) {
    this.level = level;
    this.currSeatSize = currSeatSize;
  }

  /**
   * With three ints the first is msgNumber, while the two-argument form starts with level. A call
   * that leaves out msgNumber binds to that other constructor, shifting each value one slot, and
   * it still compiles.
   */
  public LSTourneyLevelChange(int msgNumber, int level, int currSeatSize) {
    super(msgNumber);
    this.level = level;
    this.currSeatSize = currSeatSize;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public int getCurrSeatSize() {
    return currSeatSize;
  }

  public int getLevel() {
    return level;
  }

  public void setCurrSeatSize(int currSeatSize) {
    this.currSeatSize = currSeatSize;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|l-").append(level).append("|cSS-").append(
            currSeatSize).toString();
  }
}

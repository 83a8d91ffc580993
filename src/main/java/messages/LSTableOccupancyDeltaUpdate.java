/*
 * Wraps a single LSTableOccupancyChange so that one table's occupancy can travel as a delta-update
 * message. The wrapper holds the inner object by reference, so later setter calls on that object
 * also show in this message.
 */
package messages;

import common.Message;

public class LSTableOccupancyDeltaUpdate extends Message {
  private static final String MESSAGE_NAME = "LSTableOccupancyDeltaUpdate";

  private LSTableOccupancyChange lsTableOccupancyChange;

  public LSTableOccupancyDeltaUpdate() {
  }

  public LSTableOccupancyDeltaUpdate(int msgNumber, LSTableOccupancyChange lsTableOccupancyChange) {
    super(msgNumber);
    this.lsTableOccupancyChange = lsTableOccupancyChange;
  }

  public LSTableOccupancyDeltaUpdate(LSTableOccupancyChange lsTableOccupancyChange) {
    this.lsTableOccupancyChange = lsTableOccupancyChange;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public LSTableOccupancyChange getLsTableOccupancyChange() {
    return lsTableOccupancyChange;
  }

  public void setLsTableOccupancyChange(LSTableOccupancyChange lsTableOccupancyChange) {
    this.lsTableOccupancyChange = lsTableOccupancyChange;
  }

  public String toString() {
    // The inner message's own toString is embedded after |lTOC-, so the line carries two |MN- and
    // |mN- pairs, and a null inner prints as null.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|lTOC-").append(lsTableOccupancyChange).toString();
  }
}

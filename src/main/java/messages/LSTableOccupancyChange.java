/*
 * Holds one table's occupancy figures as a message: table id, player count, reserved count and
 * waiting count. Values enter through a constructor or a setter and are stored without checks, so
 * zero or negative counts pass through unchanged.
 */
package messages;

import common.Message;

public class LSTableOccupancyChange extends Message {
  private static final String MESSAGE_NAME = "LSTableOccupancyChange";

  private int tableId;
  private int playerCount;
  /**
   * A byte holds -128 to 127, and an int cast to fit wraps, so (byte) 200 is stored as -56.
   */
  private byte reservedCount;
  private int waitingCount;

  public LSTableOccupancyChange() {
  }

  public LSTableOccupancyChange(int tableId, int playerCount, byte reservedCount, int waitingCount) {
    this.tableId = tableId;
    this.playerCount = playerCount;
    this.reservedCount = reservedCount;
    this.waitingCount = waitingCount;
  }

  /**
   * The first int here is msgNumber, while the four-argument form leaves the number to Message's
   * no-arg constructor.
   */
  public LSTableOccupancyChange(int msgNumber, int tableId, int playerCount, byte reservedCount, int waitingCount) {
    super(msgNumber);
    this.tableId = tableId;
    this.playerCount = playerCount;
    this.reservedCount = reservedCount;
    this.waitingCount = waitingCount;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public int getPlayerCount() {
    return playerCount;
  }

  public byte getReservedCount() {
    return reservedCount;
  }

  public int getTableId() {
    return tableId;
  }

  public int getWaitingCount() {
    return waitingCount;
  }

  public void setPlayerCount(int playerCount) {
    this.playerCount = playerCount;
  }

  public void setReservedCount(byte reservedCount) {
    this.reservedCount = reservedCount;
  }

  public void setTableId(int tableId) {
    this.tableId = tableId;
  }

  public void setWaitingCount(int waitingCount) {
    this.waitingCount = waitingCount;
  }

  public String toString() {
    // Example: msgNumber 5, table 12, 6 players, 1 reserved and 0 waiting give
    // |MN-LSTableOccupancyChange|mN-5|tI-12|pC-6|rC-1|wC-0.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|tI-").append(tableId).append("|pC-").append(
            playerCount).append("|rC-").append(reservedCount).append("|wC-").append(
            waitingCount).toString();
  }
}

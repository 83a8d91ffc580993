/*
 * Carries chip-stack statistics for one tournament as a message: largest, smallest and average
 * stack, chips in play, and table and watcher counts, keyed by mtctId. Values arrive through one
 * of two constructors or the setters and leave unchanged through the getters. Nothing here
 * computes the average from the other figures or checks that the smallest stack does not exceed
 * the largest. toString writes the values as one pipe-tagged line; LSTourneyLobbyData embeds that
 * line when it prints its stack info.
 */
package messages;

import common.Message;

public class LSTourneyLobbyStackInfo extends Message {
  private static final  String MESSAGE_NAME = "LSTourneyLobbyStackInfo";
  private int mtctId;
  private long largestStack;
  private long smallestStack;
  private long averageStack;
  private long chipsInPlay;
  private int totalTablesCount;
  private int watchersCount;

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * Leaves all counts at zero and runs the no-argument Message constructor, for filling through
   * setters.
   */
  public LSTourneyLobbyStackInfo() {

  }

  /**
   * Passes msgNumber to Message first, then assigns each field from the parameter in the same
   * position.
   */
  public LSTourneyLobbyStackInfo(
      int msgNumber,
      int mtctId,
      long largestStack,
      long smallestStack,
      long averageStack,
        long chipsInPlay,
      int totalTablesCount,
        int watchersCount) {
    super(msgNumber);
    this.mtctId = mtctId;
    this.largestStack = largestStack;
    this.smallestStack = smallestStack;
    this.averageStack = averageStack;
    this.chipsInPlay = chipsInPlay;
    this.totalTablesCount = totalTablesCount;
    this.watchersCount = watchersCount;
  }

  /**
   * Same assignments as above without msgNumber, so the message number is whatever the no-argument
   * Message constructor leaves.
   */
  public LSTourneyLobbyStackInfo(
    int mtctId,
    long largestStack,
    long smallestStack,
    long averageStack,
    long chipsInPlay,
    int totalTablesCount,
    int watchersCount) {
    this.mtctId = mtctId;
    this.largestStack = largestStack;
    this.smallestStack = smallestStack;
    this.averageStack = averageStack;
    this.chipsInPlay = chipsInPlay;
    this.totalTablesCount = totalTablesCount;
    this.watchersCount = watchersCount;
  }

  public long getAverageStack() {
    return this.averageStack;
  }

  public long getChipsInPlay() {
    return this.chipsInPlay;
  }

  public long getLargestStack() {
    return this.largestStack;
  }

  public int getMtctId() {
    return this.mtctId;
  }

  public long getSmallestStack() {
    return this.smallestStack;
  }

  public int getTotalTablesCount() {
    return this.totalTablesCount;
  }

  public int getWatchersCount() {
    return this.watchersCount;
  }

  public void setAverageStack(long averageStack) {
    this.averageStack = averageStack;
  }

  public void setChipsInPlay(long chipsInPlay) {
    this.chipsInPlay = chipsInPlay;
  }

  public void setLargestStack(long largestStack) {
    this.largestStack = largestStack;
  }

  public void setMtctId(int mtctId) {
    this.mtctId = mtctId;
  }

  /**
   * Stored as given, with no comparison against largestStack or averageStack.
   */
  public void setSmallestStack(long smallestStack) {
    this.smallestStack = smallestStack;
  }

  public void setTotalTablesCount(int totalTablesCount) {
    this.totalTablesCount = totalTablesCount;
  }

  public void setWatchersCount(int watchersCount) {
    this.watchersCount = watchersCount;
  }

  /**
   * Fields print in declaration order after the name and message number. For example, arguments
   * (5, 9, 1200, 300, 750, 3000, 1, 2) to the full constructor produce a line ending
   * "|mI-9|lS-1200|sS-300|aS-750|cIP-3000|tTC-1|wC-2".
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("|MN-");
    buff.append(MESSAGE_NAME);
    buff.append("|mN-");
    buff.append(this.msgNumber);
    buff.append("|mI-");
    buff.append(this.mtctId);
    buff.append("|lS-");
    buff.append(this.largestStack);
    buff.append("|sS-");
    buff.append(this.smallestStack);
    buff.append("|aS-");
    buff.append(this.averageStack);
    buff.append("|cIP-");
    buff.append(this.chipsInPlay);
    buff.append("|tTC-");
    buff.append(this.totalTablesCount);
    buff.append("|wC-");
    buff.append(this.watchersCount);
    return buff.toString();
  }
}

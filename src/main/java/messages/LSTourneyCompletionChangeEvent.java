/*
 * Reports a tournament's completion as a message carrying the first-ranked player's name and the
 * end time. Both fields are null when the no-arg constructor is used, and no check links the two.
 */
package messages;

import common.Message;

import java.sql.Timestamp;

public class LSTourneyCompletionChangeEvent extends Message {
  private static final String MESSAGE_NAME = "LSTourneyCompletionChangeEvent";

  private String firstRankPlayerName;
  /**
   * A java.sql.Timestamp is mutable and is kept here by reference, so changing the caller's
   * instance after construction changes this message's end time.
   */
  private Timestamp tourneyEndTime;

  public LSTourneyCompletionChangeEvent() {
  }

  public LSTourneyCompletionChangeEvent(int msgNumber, String firstRankPlayerName, Timestamp tourneyEndTime) {
    super(msgNumber);
    this.firstRankPlayerName = firstRankPlayerName;
    this.tourneyEndTime = tourneyEndTime;
  }

  public LSTourneyCompletionChangeEvent(String firstRankPlayerName, Timestamp tourneyEndTime) {
    this.firstRankPlayerName = firstRankPlayerName;
    this.tourneyEndTime = tourneyEndTime;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String getFirstRankPlayerName() {
    return firstRankPlayerName;
  }

  public Timestamp getTourneyEndTime() {
    return tourneyEndTime;
  }

  public void setFirstRankPlayerName(String firstRankPlayerName) {
    this.firstRankPlayerName = firstRankPlayerName;
  }

  public void setTourneyEndTime(Timestamp tourneyEndTime) {
    this.tourneyEndTime = tourneyEndTime;
  }

  public String toString() {
    // Null fields print as null, and the end time prints through Timestamp's own toString.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|fRPN-").append(firstRankPlayerName).append("|tET-").append(
            tourneyEndTime).toString();
  }
}

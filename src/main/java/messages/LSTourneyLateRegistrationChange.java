/*
 * Reports a tournament's late-registration state as a message: whether late registration is in
 * progress, a close time and a remaining time, the last two as longs. The three values are set
 * independently, so nothing in this class keeps the remaining time consistent with the close time
 * or with the flag.
 */
package messages;

import common.Message;

public class LSTourneyLateRegistrationChange extends Message {
  private static final String MESSAGE_NAME = "LSTourneyLateRegistrationChange";

  private boolean lateRegInProgress;
  /**
   * No unit is fixed by this class, so the sender and the reader must agree on how these longs are
   * measured.
   */
  private long lrCloseTime;
  private long remainingLRTime;

  public LSTourneyLateRegistrationChange() {
  }

  public LSTourneyLateRegistrationChange(int msgNumber, boolean lateRegInProgress, long lrCloseTime, long remainingLRTime) {
    super(msgNumber);
    this.lateRegInProgress = lateRegInProgress;
    this.lrCloseTime = lrCloseTime;
    this.remainingLRTime = remainingLRTime;
  }

  public LSTourneyLateRegistrationChange(boolean lateRegInProgress, long lrCloseTime, long remainingLRTime) {
    this.lateRegInProgress = lateRegInProgress;
    this.lrCloseTime = lrCloseTime;
    this.remainingLRTime = remainingLRTime;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public boolean getLateRegInProgress() {
    return lateRegInProgress;
  }

  public long getLrCloseTime() {
    return lrCloseTime;
  }

  public long getRemainingLRTime() {
    return remainingLRTime;
  }

  public void setLateRegInProgress(boolean lateRegInProgress) {
    this.lateRegInProgress = lateRegInProgress;
  }

  public void setLrCloseTime(long lrCloseTime) {
    this.lrCloseTime = lrCloseTime;
  }

  public void setRemainingLRTime(long remainingLRTime) {
    this.remainingLRTime = remainingLRTime;
  }

  public String toString() {
    // The flag prints as true or false, and the two times print as plain numbers.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|lRIP-").append(lateRegInProgress).append("|lCT-").append(
            lrCloseTime).append("|rLRT-").append(remainingLRTime).toString();
  }
}

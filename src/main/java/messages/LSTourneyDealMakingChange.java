/*
 * Signals a change in a tournament's deal-making state as a message: a count of deal makings and
 * an on/off flag. The two values are independent, so a count above zero with the flag off, or the
 * reverse, is stored as given.
 */
package messages;

import common.Message;

public class LSTourneyDealMakingChange extends Message {
  private static final String MESSAGE_NAME = "LSTourneyDealMakingChange";

  /**
   * A short holds -32768 to 32767, and an int argument must be cast to fit, wrapping past that
   * range.
   */
  private short noOfDealMakings;
  private boolean dealMakingOn;

  public LSTourneyDealMakingChange() {
  }

  public LSTourneyDealMakingChange(int msgNumber, short noOfDealMakings, boolean dealMakingOn) {
    super(msgNumber);
    this.noOfDealMakings = noOfDealMakings;
    this.dealMakingOn = dealMakingOn;
  }

  public LSTourneyDealMakingChange(short noOfDealMakings, boolean dealMakingOn) {
    this.noOfDealMakings = noOfDealMakings;
    this.dealMakingOn = dealMakingOn;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public boolean getDealMakingOn() {
    return dealMakingOn;
  }

  public short getNoOfDealMakings() {
    return noOfDealMakings;
  }

  public void setDealMakingOn(boolean dealMakingOn) {
    this.dealMakingOn = dealMakingOn;
  }

  public void setNoOfDealMakings(short noOfDealMakings) {
    this.noOfDealMakings = noOfDealMakings;
  }

  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|nODM-").append(noOfDealMakings).append("|dMO-").append(
            dealMakingOn).toString();
  }
}

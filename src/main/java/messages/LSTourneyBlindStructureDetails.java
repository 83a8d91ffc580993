/*
 * Carries a whole tournament blind structure as a raw-typed list inside one message. The list is
 * stored and returned by reference without copying or element checks. The sender therefore decides
 * what the entries are, and any later change to that list is visible through this message.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTourneyBlindStructureDetails extends Message {
  private static final String MESSAGE_NAME = "LSTourneyBlindStructureDetails";

  private List blindStructureDetails;

  public LSTourneyBlindStructureDetails() {
  }

  public LSTourneyBlindStructureDetails(int msgNumber, List blindStructureDetails) {
    super(msgNumber);
    this.blindStructureDetails = blindStructureDetails;
  }

  public LSTourneyBlindStructureDetails(List blindStructureDetails) {
    this.blindStructureDetails = blindStructureDetails;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public List getBlindStructureDetails() {
    return blindStructureDetails;
  }

  public void setBlindStructureDetails(List blindStructureDetails) {
    this.blindStructureDetails = blindStructureDetails;
  }

  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|bSD-").append(blindStructureDetails).toString();
  }
}

/*
 * Carries two raw-typed lists for a tournament, its events and its qualifiers, as one change
 * message. Both lists are stored and returned by reference, with no copy and no element checks,
 * and both are null when the no-arg constructor is used.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTourneyEventsQualifiersChange extends Message {
  private static final String MESSAGE_NAME = "LSTourneyEventsQualifiersChange";

  private List mtctEvents;
  private List qualifiers;

  public LSTourneyEventsQualifiersChange() {
  }

  public LSTourneyEventsQualifiersChange(int msgNumber, List mtctEvents, List qualifiers) {
    super(msgNumber);
    this.mtctEvents = mtctEvents;
    this.qualifiers = qualifiers;
  }

  public LSTourneyEventsQualifiersChange(List mtctEvents, List qualifiers) {
    this.mtctEvents = mtctEvents;
    this.qualifiers = qualifiers;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public List getMtctEvents() {
    return mtctEvents;
  }

  public List getQualifiers() {
    return qualifiers;
  }

  public void setMtctEvents(List mtctEvents) {
    this.mtctEvents = mtctEvents;
  }

  public void setQualifiers(List qualifiers) {
    this.qualifiers = qualifiers;
  }

  public String toString() {
    // Each list prints through its own toString, so a long list yields a long log line.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|mE-").append(mtctEvents).append("|q-").append(
            qualifiers).toString();
  }
}

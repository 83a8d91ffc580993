/*
 * Wraps a single raw Map of participant statuses as a message. The map is stored, returned and
 * replaced by reference, with no checks on its keys or values.
 */
package messages;

import common.Message;

import java.util.Map;

public class LSTourneyParticipantStatus extends Message {
  private static final  String MESSAGE_NAME = "LSTourneyParticipantStatus";
  /**
   * Raw Map, so key and value types are unchecked; callers must agree on them among themselves.
   */
  private Map participantStatus;

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public LSTourneyParticipantStatus() {

  }

  public LSTourneyParticipantStatus(
      int msgNumber,
      Map participantStatus) {
    super(msgNumber);
    this.participantStatus = participantStatus;
  }

  public LSTourneyParticipantStatus(Map participantStatus) {
    this.participantStatus = participantStatus;
  }
  
  public Map getParticipantStatus() {
    return this.participantStatus;
  }

  public void setParticipantStatus(Map participantStatus) {
    this.participantStatus = participantStatus;
  }

  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("|MN-");
    buff.append(MESSAGE_NAME);
    buff.append("|mN-");
    buff.append(this.msgNumber);
    buff.append("|pS-");
    // Printed with the map's own toString, or as "null" when no map is set.
    buff.append(this.participantStatus);
    return buff.toString();
  }
}

/*
 * Pairs a tournament participant number with a screen name as a message; the pair is set through a
 * constructor or setters and printed by toString as one pipe-tagged line.
 */
package messages;

import common.Message;

public class LSTourneyParticipantName extends Message{
  private static final  String MESSAGE_NAME = "LSTourneyParticipantName";
  private int participantNo;

  /**
   * May be null, in which case toString prints "null" after the sN tag; an empty name leaves the
   * tag with nothing after it.
   */
  private String screenName;

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public LSTourneyParticipantName() {

  }

  public LSTourneyParticipantName(
      int msgNumber,
      int participantNo,
      String screenName) {
    super(msgNumber);
    this.participantNo = participantNo;
    this.screenName = screenName;
  }

  /**
   * Omits msgNumber, so the no-argument Message constructor runs instead of the one taking a
   * number.
   */
  public LSTourneyParticipantName(
    int participantNo,
    String screenName) {
    this.participantNo = participantNo;
    this.screenName = screenName;
  }
  public int getParticipantNo() {
    return this.participantNo;
  }

  public String getScreenName() {
    return this.screenName;
  }

  public void setParticipantNo(int participantNo) {
    this.participantNo = participantNo;
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("|MN-");
    buff.append(MESSAGE_NAME);
    buff.append("|mN-");
    buff.append(this.msgNumber);
    buff.append("|pN-");
    buff.append(this.participantNo);
    buff.append("|sN-");
    buff.append(this.screenName);
    return buff.toString();
  }

}

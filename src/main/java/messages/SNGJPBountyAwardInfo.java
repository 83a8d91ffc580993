/*
 * Bundles a raw list held in bountyWinningMessage, a timeToDisplay integer and a nested
 * SNGJPBountyInfo message into one message. Values enter by constructor or setter and leave by
 * getter. toString prints the nested info through that class's own toString, so its full
 * |MN-SNGJPBountyInfo text appears inline after the |sJPBI- key.
 */
package messages;

import common.Message;

import java.util.List;

public class SNGJPBountyAwardInfo extends Message
{
  private final static String MESSAGE_NAME = "SNGJPBountyAwardInfo";

  private List bountyWinningMessage;

  private int timeToDisplay;

  private SNGJPBountyInfo sngJPBountyInfo;

  /**
   * a no-arg constructor for Message.
   */
  public SNGJPBountyAwardInfo()
  {
  }

  /**
   * Passes messageNumber to Message; the list and the nested info are stored by reference, and the
   * nested message keeps its own separate msgNumber.
   */
  public SNGJPBountyAwardInfo(int messageNumber,
                                          List bountyWinningMessage,
                                          int timeToDisplay,
                                          SNGJPBountyInfo sngJPBountyInfo)
  {
    super(messageNumber);
    this.bountyWinningMessage = bountyWinningMessage;
    this.timeToDisplay = timeToDisplay;
    this.sngJPBountyInfo = sngJPBountyInfo;

  }

  /**
   * With no message number given, msgNumber comes from Message's no-arg constructor.
   */
  public SNGJPBountyAwardInfo(List bountyWinningMessage,
                                          int timeToDisplay,
                                          SNGJPBountyInfo sngJPBountyInfo)
  {
    this.bountyWinningMessage = bountyWinningMessage;
    this.timeToDisplay = timeToDisplay;
    this.sngJPBountyInfo = sngJPBountyInfo;
  }
  /**
   * Gets the name of the message.
   */
  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public List getBountyWinningMessage()
  {
    return bountyWinningMessage;
  }

  public SNGJPBountyInfo getSngJPBountyInfo()
  {
    return sngJPBountyInfo;
  }

  public int getTimeToDisplay()
  {
    return timeToDisplay;
  }

  public void setBountyWinningMessage(List bountyWinningMessage)
  {
      this.bountyWinningMessage = bountyWinningMessage;
  }

  public void setSngJPBountyInfo(SNGJPBountyInfo sngJPBountyInfo)
  {
    this.sngJPBountyInfo = sngJPBountyInfo;
  }

  public void setTimeToDisplay(int timeToDisplay)
  {
    this.timeToDisplay = timeToDisplay;
  }

  /**
   * a string representation of the contents of the message.  This DOES add
   * the messageName to the String.
   */
  public String toString()
  {
    // A null sngJPBountyInfo prints as null. Otherwise its whole pipe-separated text is embedded,
    // e.g. |tTD-5|sJPBI-|MN-SNGJPBountyInfo|mN-...
    return new StringBuffer()
        .append("|MN-").append(_getMessageName())
        .append("|mN-").append(msgNumber)
        .append("|bWM-").append(bountyWinningMessage)
        .append("|tTD-").append(timeToDisplay)
        .append("|sJPBI-").append(sngJPBountyInfo)
        .toString();
  }

}

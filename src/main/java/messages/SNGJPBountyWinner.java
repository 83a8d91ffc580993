package messages;

import common.Message;

public class SNGJPBountyWinner extends Message
{
  private final static String MESSAGE_NAME = "SNGJPBountyWinner";

  private String screenName;

  /**
   * Because this is a long, amounts above 2147483647 fit here but not in
   * SNGJPBountyInfo.bountyAmount.
   */
  private long amount;

  /**
   * a no-arg constructor for Message.
   */
  public SNGJPBountyWinner()
  {
  }

  public SNGJPBountyWinner(int messageNumber,
                           String screenName,
                           long amount)
  {
    super(messageNumber);
    this.screenName = screenName;
    this.amount = amount;
  }

  /**
   * Without a message number, msgNumber keeps the default from Message.
   */
  public SNGJPBountyWinner(String screenName,
                                        long amount)
  {
    this.screenName = screenName;
    this.amount = amount;
  }

  /**
   * Gets the name of the message.
   */
  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public long getAmount()
  {
    return amount;
  }

  public String getScreenName()
  {
    return screenName;
  }

  public void setAmount(long amount)
  {
    this.amount = amount;
  }

  public void setScreenName(String screenName)
  {
    this.screenName = screenName;
  }

  /**
   * a string representation of the contents of the message.  This DOES add
   * the messageName to the String.
   */
  public String toString()
  {
    return new StringBuffer()
        .append("|MN-").append(_getMessageName())
        .append("|mN-").append(msgNumber)
        .append("|sN-").append(screenName)
        .append("|a-").append(amount)
        .toString();
  }

}

/*
 * Holds a bounty as a message: a player screen name, an integer bountyAmount and a raw list in
 * bountyWinnersInfo. Fields are set by constructor or setter, read by getters and printed by
 * toString after the message name and number. SNGJPBountyAwardInfo holds an instance of this class
 * and prints it through this toString.
 */
package messages;

import common.Message;

import java.util.List;

public class SNGJPBountyInfo extends Message
{
  private final static String MESSAGE_NAME = "SNGJPBountyInfo";

  private String bountyPlayerScrName;

  /**
   * Stored as an int, so amounts above 2,147,483,647 cannot be held here, unlike the long amount
   * in SNGJPBountyWinner.
   */
  private int bountyAmount;

  private List bountyWinnersInfo;

  /**
   * a no-arg constructor for Message.
   */
  public SNGJPBountyInfo()
  {
  }

  public SNGJPBountyInfo(int messageNumber,
                                     String bountyPlayerScrName,
                                     int bountyAmount,
                                     List bountyWinnersInfo)
  {
    // Gives the number to Message before the three fields are copied unchanged.
    super(messageNumber);
    this.bountyPlayerScrName = bountyPlayerScrName;
    this.bountyAmount = bountyAmount;
    this.bountyWinnersInfo = bountyWinnersInfo;
  }

  /**
   * Without a message number, msgNumber is left to Message's no-arg constructor.
   */
  public SNGJPBountyInfo(String bountyPlayerScrName,
                                     int bountyAmount,
                                     List bountyWinnersInfo)
  {
    this.bountyPlayerScrName = bountyPlayerScrName;
    this.bountyAmount = bountyAmount;
    this.bountyWinnersInfo = bountyWinnersInfo;
  }

  /**
   * Gets the name of the message.
   */
  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public int getBountyAmount()
  {
    return bountyAmount;
  }

  public String getBountyPlayerScrName()
  {
    return bountyPlayerScrName;
  }

  public List getBountyWinnersInfo()
  {
    // Returns the list object itself; this class does not fix its element type.
    return bountyWinnersInfo;
  }

  public void setBountyAmount(int bountyAmount)
  {
      this.bountyAmount = bountyAmount;
  }

  public void setBountyPlayerScrName(String bountyPlayerScrName)
  {
      this.bountyPlayerScrName = bountyPlayerScrName;
  }

  public void setBountyWinnersInfo(List bountyWinnersInfo)
  {
      this.bountyWinnersInfo = bountyWinnersInfo;
  }

  /**
   * a string representation of the contents of the message.  This DOES add
   * the messageName to the String.
   */
  public String toString()
  {
    // Prints |bA- followed by the decimal amount, e.g. 250 gives |bA-250. The list prints through
    // its own toString, and a null name or list prints as null.
    return new StringBuffer()
        .append("|MN-").append(_getMessageName())
        .append("|mN-").append(msgNumber)
        .append("|bPSN-").append(bountyPlayerScrName)
        .append("|bA-").append(bountyAmount)
        .append("|bWI-").append(bountyWinnersInfo)
        .toString();
  }

}

/*
 * Pairs a pot number with a raw list of winners in a Message subclass; the list is kept by
 * reference and its elements are not type-checked.
 */
package messages;

import common.Message;

import java.util.List;

public class PotWinners extends Message
{
  private static final String MESSAGE_NAME = "PotWinners";
  private int potNumber;
  private List winners;

  public PotWinners()
  {
  }

  public PotWinners(int messageNumber, int potNumber, List winners)
  {
    super(messageNumber);
    this.potNumber = potNumber;
    this.winners = winners;
  }

  public PotWinners(int potNumber, List winners)
  {
    this.potNumber = potNumber;
    this.winners = winners;
  }

  public final String _getMessageName() {
    return "PotWinners";
  }

  public int getPotNumber() {
    return this.potNumber; } 
  public List getWinners() { return this.winners; }

  public void setPotNumber(int potNumber)
  {
    this.potNumber = potNumber;
  }
  public void setWinners(List winners) {
    this.winners = winners;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // The list prints through its own toString, e.g. pot 0 with an ArrayList of the two strings a
    // and b gives |pN-0|w-[a, b], and a null list prints |w-null.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|pN-").append(this.potNumber).append("|w-").append(this.winners);
    return sbArgs.toString();
  }
}

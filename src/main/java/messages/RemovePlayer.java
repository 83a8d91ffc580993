/*
 * Describes a player leaving a seat. It holds a seat number and three independent flags, each
 * exposed through a getIs- or get-style accessor rather than the usual is-prefix. toString lists
 * all four values in constructor order.
 */
package messages;

import common.Message;

public class RemovePlayer extends Message 
{
  private static final String MESSAGE_NAME = "RemovePlayer";
  private int seatNumber;
  private boolean isReserved;
  private boolean isSeatedPlayer;
  /**
   * Separate from the reserved and seated flags; the class sets no rule linking the three flags,
   * so any combination can be stored.
   */
  private boolean dontShowSeatOpen;

  public RemovePlayer() 
  {
  }

  /**
   * The four values follow the message number in the order seat, reserved, seated,
   * don't-show-open; since three are booleans, a misordered call still compiles.
   */
  public RemovePlayer(int msgNumber, int seatNumber, boolean isReserved, boolean isSeatedPlayer, boolean dontShowSeatOpen) 
  {
    super(msgNumber);
    this.seatNumber = seatNumber;
    this.isReserved = isReserved;
    this.isSeatedPlayer = isSeatedPlayer;
    this.dontShowSeatOpen = dontShowSeatOpen;
  }

  public RemovePlayer(int seatNumber, boolean isReserved, boolean isSeatedPlayer, boolean dontShowSeatOpen) 
  {
    this.seatNumber = seatNumber;
    this.isReserved = isReserved;
    this.isSeatedPlayer = isSeatedPlayer;
    this.dontShowSeatOpen = dontShowSeatOpen;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  /**
   * Boolean getters use a get prefix, so any code that looks for is-prefixed accessors will not
   * find them.
   */
  public boolean getDontShowSeatOpen() 
  {
    return dontShowSeatOpen;
  }

  public boolean getIsReserved() 
  {
    return isReserved;
  }

  public boolean getIsSeatedPlayer() 
  {
    return isSeatedPlayer;
  }

  public int getSeatNumber() 
  {
    return seatNumber;
  }

  public void setDontShowSeatOpen(boolean dontShowSeatOpen) 
  {
    this.dontShowSeatOpen = dontShowSeatOpen;
  }

  public void setIsReserved(boolean isReserved) 
  {
    this.isReserved = isReserved;
  }

  public void setIsSeatedPlayer(boolean isSeatedPlayer) 
  {
    this.isSeatedPlayer = isSeatedPlayer;
  }

  public void setSeatNumber(int seatNumber) 
  {
    this.seatNumber = seatNumber;
  }

  public String toString() 
  {
    // Seat 3 with only the seated flag set, under message 9, gives
    // "|MN-RemovePlayer|mN-9|sN-3|iR-false|iSP-true|dSSO-false".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|sN-").append( seatNumber ).append("|iR-").append( isReserved ).append("|iSP-").append( isSeatedPlayer ).append("|dSSO-").append( dontShowSeatOpen ).toString());
  }
}

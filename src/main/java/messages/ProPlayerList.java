/*
 * Holds a raw List of pro player screen names as a message. The list is stored and returned by
 * reference, so its element type is whatever the caller put in. toString prints the list's own
 * text after the message number.
 */
package messages;

import common.Message;

import java.util.List;

public class ProPlayerList
  extends Message
{
  private static final String MESSAGE_NAME = "ProPlayerList";
  private List proPlayerScreenNames;
  
  /**
   * Forwards orderNumber to the superclass; the list-only constructor below skips it and uses the
   * superclass no-argument constructor.
   */
  public ProPlayerList(int orderNumber, List proPlayerScreenNames)
  {
    super(orderNumber);
    this.proPlayerScreenNames = proPlayerScreenNames;
  }
  
  public ProPlayerList(List proPlayerScreenNames) {
    this.proPlayerScreenNames = proPlayerScreenNames;
  }
  
  public ProPlayerList() {}
  
  public final String _getMessageName()
  {
    return "ProPlayerList";
  }
  
  public List getProPlayerScreenNames()
  {
    return this.proPlayerScreenNames;
  }
  
  public void setProPlayerScreenNames(List proPlayerScreenNames)
  {
    this.proPlayerScreenNames = proPlayerScreenNames;
  }
  
  public String toString()
  {
    return "|MN-ProPlayerList|mN-" + this.msgNumber + "|pPSN-" + this.proPlayerScreenNames;
  }
}

/*
 * Wraps one raw List, gtList, as a message. The list is set through either constructor or
 * setGtList, and getGtList returns it by reference. toString appends the list's own text after the
 * message number.
 */
package messages;

import common.Message;

import java.util.List;

public class PrevPlayingGTs
  extends Message
{
  private static final String MESSAGE_NAME = "PrevPlayingGTs";
  private List gtList;
  
  public PrevPlayingGTs(int orderNumber, List gtList)
  {
    super(orderNumber);
    this.gtList = gtList;
  }
  
  public PrevPlayingGTs(List gtList) {
    this.gtList = gtList;
  }
  
  public PrevPlayingGTs() {}
  
  public final String _getMessageName()
  {
    return "PrevPlayingGTs";
  }
  
  public List getGtList()
  {
    return this.gtList;
  }
  
  public void setGtList(List gtList)
  {
    this.gtList = gtList;
  }
  
  public String toString()
  {
    return "|MN-PrevPlayingGTs|mN-" + this.msgNumber + "|gL-" + this.gtList;
  }
}

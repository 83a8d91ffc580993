/*
 * Names one table by an int id. The id is the only field and is not validated.
 */
package messages;

import common.Message;

public class RequestUnjoinOtherDomainWaitlist
  extends Message
{
  private static final String MESSAGE_NAME = "RequestUnjoinOtherDomainWaitlist";
  private int tableid;
  
  public RequestUnjoinOtherDomainWaitlist() {}
  
  public RequestUnjoinOtherDomainWaitlist(int tableid)
  {
    this.tableid = tableid;
  }
  
  /**
   * Same as the one-argument form, but it passes messageNumber to the Message constructor first.
   */
  public RequestUnjoinOtherDomainWaitlist(int messageNumber, int tableid)
  {
    super(messageNumber);
    this.tableid = tableid;
  }
  
  public final String _getMessageName()
  {
    return "RequestUnjoinOtherDomainWaitlist";
  }
  
  public int getTableid()
  {
    return tableid;
  }
  
  public void setTableid(int tableid)
  {
    this.tableid = tableid;
  }
  
  /**
   * For example, tableid 42 gives ...|t-42.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestUnjoinOtherDomainWaitlist").append("|mN-").append(msgNumber).append("|t-").append(tableid).toString();
  }
}

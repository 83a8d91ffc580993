/*
 * Requests tournament counts for a list of tab ids under one request type, with two boolean
 * filters. Either constructor or the setters set the fields, and the getters return them as
 * stored. toString renders all of them, including the list, on one tagged line.
 */
package messages;

import common.Message;

import java.util.List;

public class RequestTourneyCount
  extends Message
{
  private static final String MESSAGE_NAME = "RequestTourneyCount";
  /**
   * A raw List, so element types go unchecked. The reference is stored as given, so later changes
   * to the caller's list show through getTabIds and toString.
   */
  private List tabIds;
  private int requestType;
  private boolean filterHeadsUp;
  private boolean filter7CardStud;
  
  public RequestTourneyCount() {}
  
  public RequestTourneyCount(int messageNumber, List tabIds, int requestType, boolean filterHeadsUp, boolean filter7CardStud)
  {
    super(messageNumber);
    this.tabIds = tabIds;
    this.requestType = requestType;
    this.filterHeadsUp = filterHeadsUp;
    this.filter7CardStud = filter7CardStud;
  }
  
  public RequestTourneyCount(List tabIds, int requestType, boolean filterHeadsUp, boolean filter7CardStud)
  {
    this.tabIds = tabIds;
    this.requestType = requestType;
    this.filterHeadsUp = filterHeadsUp;
    this.filter7CardStud = filter7CardStud;
  }
  
  public final String _getMessageName()
  {
    return "RequestTourneyCount";
  }
  
  public boolean getFilter7CardStud()
  {
    return filter7CardStud;
  }
  
  public boolean getFilterHeadsUp()
  {
    return filterHeadsUp;
  }
  
  public int getRequestType()
  {
    return requestType;
  }
  
  public List getTabIds()
  {
    return tabIds;
  }
  
  public void setFilter7CardStud(boolean filter7CardStud)
  {
    this.filter7CardStud = filter7CardStud;
  }
  
  public void setFilterHeadsUp(boolean filterHeadsUp)
  {
    this.filterHeadsUp = filterHeadsUp;
  }
  
  public void setRequestType(int requestType)
  {
    this.requestType = requestType;
  }
  
  public void setTabIds(List tabIds)
  {
    this.tabIds = tabIds;
  }
  
  /**
   * The list prints through its own toString (for example [1, 2]) or as null. Booleans print as
   * true or false, e.g. |fHU-true|fCS-false.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTourneyCount").append("|mN-").append(msgNumber).append("|tI-").append(tabIds).append("|rT-").append(requestType).append("|fHU-").append(filterHeadsUp).append("|fCS-").append(filter7CardStud).toString();
  }
}

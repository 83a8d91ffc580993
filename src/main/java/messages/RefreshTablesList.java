/*
 * Wraps a raw, untyped List in a message. The same list reference passes through the constructor,
 * setter and getter with no copy, so later changes by whoever holds that list show through this
 * message.
 */
package messages;

import common.Message;

import java.util.List;

public class RefreshTablesList extends Message 
{
  private static final String MESSAGE_NAME = "RefreshTablesList";
  /**
   * The element type is unchecked, so readers must cast each element they take out.
   */
  private List refreshTablesList;

  public RefreshTablesList() 
  {
  }

  public RefreshTablesList(int msgNumber, List refreshTablesList) 
  {
    super(msgNumber);
    this.refreshTablesList = refreshTablesList;
  }

  public RefreshTablesList(List refreshTablesList) 
  {
    this.refreshTablesList = refreshTablesList;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public List getRefreshTablesList() 
  {
    return refreshTablesList;
  }

  public void setRefreshTablesList(List refreshTablesList) {
    this.refreshTablesList = refreshTablesList;
  }

  public String toString() 
  {
    // Appends the list's own toString after "|rTL-", for example "[a, b]", or "null" when unset.
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|rTL-").append( refreshTablesList ).toString());
  }
}

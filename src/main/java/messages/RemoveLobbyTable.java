/*
 * A message naming one table by its int id; the id is stored as given, with no validation.
 */
package messages;

import common.Message;

public class RemoveLobbyTable extends Message
{
  private static final String MESSAGE_NAME = "RemoveLobbyTable";
  private int tableId;

  public RemoveLobbyTable() 
  {
  }

  /**
   * One int is the table id; the two-int constructor takes the message number first.
   */
  public RemoveLobbyTable(int tableId) 
  {
    this.tableId = tableId;
  }

  public RemoveLobbyTable(int msgNumber, int tableId) 
  {
    super(msgNumber);
    this.tableId = tableId;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public int getTableId() 
  {
    return tableId;
  }

  public void setTableId(int tableId) 
  {
    this.tableId = tableId;
  }

  public String toString() 
  {
    // For example "|MN-RemoveLobbyTable|mN-1|tI-12".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|tI-").append( tableId ).toString());
  }
}

/*
 * A message naming an int table id and an int target server id. Neither value is range-checked,
 * and both can be replaced through setters after construction.
 */
package messages;

import common.Message;

public class RelocateTable extends Message 
{
  private static final String MESSAGE_NAME = "RelocateTable";
  private int targetServer;
  private int tableId;

  public RelocateTable() 
  {
  }

  /**
   * Target server comes first and table id second; both are ints, so swapping them still compiles.
   */
  public RelocateTable(int targetServer, int tableId) 
  {
    this.targetServer = targetServer;
    this.tableId = tableId;
  }

  public RelocateTable(int msgNumber, int targetServer, int tableId) 
  {
    super(msgNumber);
    this.targetServer = targetServer;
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

  public int getTargetServer() 
  {
    return targetServer;
  }

  public void setTableId(int tableId) 
  {
    this.tableId = tableId;
  }

  public void setTargetServer(int targetServer) 
  {
    this.targetServer = targetServer;
  }

  public String toString() 
  {
    // Server 2 and table 40 under message 6 render as "|MN-RelocateTable|mN-6|tS-2|tI-40".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|tS-").append( targetServer ).append("|tI-").append( tableId ).toString());
  }
}

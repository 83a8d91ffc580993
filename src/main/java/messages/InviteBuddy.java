/*
 * Message naming a buddy identifier, an int table identifier and a free-text message. Values are
 * set by a constructor or setters and returned unchanged by getters.
 */
package messages;

import common.Message;

public class InviteBuddy
  extends Message
{
  private static final String MESSAGE_NAME = "InviteBuddy";
  private String buddyId;
  private int tableId;
  private String message;
  
  /**
   * Fields start at their defaults: buddyId and message null, tableId 0.
   */
  public InviteBuddy() {}
  
  public InviteBuddy(int msgNumber, String buddyId, int tableId, String message)
  {
    super(msgNumber);
    this.buddyId = buddyId;
    this.tableId = tableId;
    this.message = message;
  }
  







  /**
   * Leaves the message number to Message's no-argument constructor.
   */
  public InviteBuddy(String buddyId, int tableId, String message)
  {
    this.buddyId = buddyId;
    this.tableId = tableId;
    this.message = message;
  }
  







  public final String _getMessageName()
  {
    return "InviteBuddy";
  }
  




  public String getBuddyId()
  {
    return buddyId;
  }
  




  public String getMessage()
  {
    return message;
  }
  




  public int getTableId()
  {
    return tableId;
  }
  





  public void setBuddyId(String buddyId)
  {
    this.buddyId = buddyId;
  }
  





  public void setMessage(String message)
  {
    this.message = message;
  }
  





  public void setTableId(int tableId)
  {
    this.tableId = tableId;
  }
  




  /**
   * Field order is buddy, table, message; for number 6, buddy x, table 42 and message hello the
   * text is |MN-InviteBuddy|mN-6|bI-x|tI-42|m-hello.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("InviteBuddy").append("|").append("mN-").append(this.msgNumber).append("|").append("bI-").append(this.buddyId).append("|").append("tI-").append(this.tableId).append("|").append("m-").append(this.message).toString();
  }
}

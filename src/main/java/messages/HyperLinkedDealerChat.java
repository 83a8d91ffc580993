/*
 * Message carrying one chat line together with a sender, an integer type, a tag id, a tag action
 * string and a table name. Values are assigned by either constructor or by setters and returned
 * unchanged. The class does not format the message text or act on the tag; readers of the fields
 * do that.
 */
package messages;

import common.Message;
import common.StringEx;

public class HyperLinkedDealerChat
  extends Message
{
  private static final String MESSAGE_NAME = "HyperLinkedDealerChat";
  private String sender;
  private int type;
  /**
   * message and tableName are StringEx while sender and tagAction are plain String, so callers
   * supply different types for the two pairs.
   */
  private StringEx message;
  /**
   * A byte, limited to -128..127; toString prints it as a signed decimal.
   */
  private byte tagId;
  private String tagAction;
  private StringEx tableName;
  
  public HyperLinkedDealerChat() {}
  
  public HyperLinkedDealerChat(int msgNumber, String sender, int type, StringEx message, byte tagId, String tagAction, StringEx tableName)
  {
    super(msgNumber);
    this.sender = sender;
    this.type = type;
    this.message = message;
    this.tagId = tagId;
    this.tagAction = tagAction;
    this.tableName = tableName;
  }
  










  /**
   * Leaves the message number to Message's no-argument constructor. sender and tagAction are both
   * String parameters, and message and tableName are both StringEx, so swapping either pair still
   * compiles.
   */
  public HyperLinkedDealerChat(String sender, int type, StringEx message, byte tagId, String tagAction, StringEx tableName)
  {
    this.sender = sender;
    this.type = type;
    this.message = message;
    this.tagId = tagId;
    this.tagAction = tagAction;
    this.tableName = tableName;
  }
  










  public final String _getMessageName()
  {
    return "HyperLinkedDealerChat";
  }
  




  public StringEx getMessage()
  {
    return message;
  }
  




  public String getSender()
  {
    return sender;
  }
  




  public StringEx getTableName()
  {
    return tableName;
  }
  




  public String getTagAction()
  {
    return tagAction;
  }
  




  public byte getTagId()
  {
    return tagId;
  }
  




  public int getType()
  {
    return type;
  }
  





  public void setMessage(StringEx message)
  {
    this.message = message;
  }
  





  public void setSender(String sender)
  {
    this.sender = sender;
  }
  





  public void setTableName(StringEx tableName)
  {
    this.tableName = tableName;
  }
  





  public void setTagAction(String tagAction)
  {
    this.tagAction = tagAction;
  }
  





  public void setTagId(byte tagId)
  {
    this.tagId = tagId;
  }
  





  public void setType(int type)
  {
    this.type = type;
  }
  




  /**
   * Output order is sender, type, message, tagId, tagAction, tableName. With number 1, sender
   * dealer, type 2 and tagId 3 the text begins |MN-HyperLinkedDealerChat|mN-1|s-dealer|t-2|, and
   * any unset object field prints as null.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("HyperLinkedDealerChat").append("|").append("mN-").append(this.msgNumber).append("|").append("s-").append(this.sender).append("|").append("t-").append(this.type).append("|").append("m-").append(this.message).append("|").append("tI-").append(this.tagId).append("|").append("tA-").append(this.tagAction).append("|").append("tN-").append(this.tableName).toString();
  }
  










}

/*
 * Message holding three strings, a source, a destination and a body, assigned together by a
 * constructor or one at a time by setters. Nothing is validated, so empty or null strings are
 * stored and later printed as given.
 */
package messages;

import common.Message;

public class Invitation
  extends Message
{
  private static final String MESSAGE_NAME = "Invitation";
  private String source;
  private String destination;
  private String messageBody;
  
  public Invitation() {}
  
  public Invitation(int msgNumber, String source, String destination, String messageBody)
  {
    super(msgNumber);
    this.source = source;
    this.destination = destination;
    this.messageBody = messageBody;
  }
  







  /**
   * Leaves the message number to Message's no-argument constructor. All three parameters are
   * String, so the compiler cannot catch them being passed in the wrong order.
   */
  public Invitation(String source, String destination, String messageBody)
  {
    this.source = source;
    this.destination = destination;
    this.messageBody = messageBody;
  }
  







  public final String _getMessageName()
  {
    return "Invitation";
  }
  




  public String getDestination()
  {
    return destination;
  }
  




  public String getMessageBody()
  {
    return messageBody;
  }
  




  public String getSource()
  {
    return source;
  }
  





  public void setDestination(String destination)
  {
    this.destination = destination;
  }
  





  public void setMessageBody(String messageBody)
  {
    this.messageBody = messageBody;
  }
  





  public void setSource(String source)
  {
    this.source = source;
  }
  




  /**
   * For number 8 with source a, destination b and body hi, the text is
   * |MN-Invitation|mN-8|s-a|d-b|mB-hi; a null body prints as mB-null.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("Invitation").append("|").append("mN-").append(this.msgNumber).append("|").append("s-").append(this.source).append("|").append("d-").append(this.destination).append("|").append("mB-").append(this.messageBody).toString();
  }
}

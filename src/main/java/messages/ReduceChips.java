/*
 * Carries a chip amount and a conversation id as one message, with getters, setters and a tagged
 * text form. The two-argument constructor does not take a message number, so that value comes from
 * Message's no-argument constructor.
 */
package messages;

import common.Message;

public class ReduceChips extends Message
{
  private static final String MESSAGE_NAME = "ReduceChips";    
  /**
   * Held as a long, so amounts beyond the int range fit without overflow.
   */
  private long amount;
  private long conversationId;

  public ReduceChips() 
  {
  }

  public ReduceChips(int msgNumber, long amount, long conversationId) 
  {
    super(msgNumber);
    this.amount = amount;
    this.conversationId = conversationId;
  }

  public ReduceChips(long amount, long conversationId) 
  {
    this.amount = amount;
    this.conversationId = conversationId;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public long getAmount() 
  {
    return amount;
  }

  public long getConversationId() 
  {
    return conversationId;
  }

  public void setAmount(long amount) 
  {
    this.amount = amount;
  }

  public void setConversationId(long conversationId)
  {
    this.conversationId = conversationId;
  }

  public String toString() 
  {
    // Yields for example "|MN-ReduceChips|mN-3|a-500|cI-42" for message number 3, amount 500 and
    // conversation 42.
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|a-").append( amount ).append("|cI-").append( conversationId ).toString());
  }
}

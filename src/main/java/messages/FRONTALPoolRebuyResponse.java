/*
 * Answers a pool rebuy with an entry id, one PlayerBalanceInfo object, the buy-in range, a
 * response id, a time value, a conversation id and the pool name, plus the inherited message
 * number. It combines the single balance object and entry id of the leave response with the buy-in
 * range and pool name of the join response. Each value is stored and returned unchanged, and
 * toString prints them all in declaration order.
 */
package messages;

import common.Message;

public class FRONTALPoolRebuyResponse
  extends Message
{
  public FRONTALPoolRebuyResponse()
  {
  }
  
  /**
   * The pool name comes last here, after conversationId, although the join response takes it
   * first; code moving between the two constructors must reorder arguments.
   */
  public FRONTALPoolRebuyResponse(int a_messageNumber, long a_entryId, PlayerBalanceInfo a_balanceInfo, int a_minBuyIn, int a_maxBuyIn, int a_responseId, long a_time, long a_conversationId, String a_poolName)
  {
    super(a_messageNumber);
    this.entryId = a_entryId;
    this.balanceInfo = a_balanceInfo;
    this.minBuyIn = a_minBuyIn;
    this.maxBuyIn = a_maxBuyIn;
    this.responseId = a_responseId;
    this.time = a_time;
    this.conversationId = a_conversationId;
    this.poolName = a_poolName;
  }
  
  public FRONTALPoolRebuyResponse(long a_entryId, PlayerBalanceInfo a_balanceInfo, int a_minBuyIn, int a_maxBuyIn, int a_responseId, long a_time, long a_conversationId, String a_poolName)
  {
    this.entryId = a_entryId;
    this.balanceInfo = a_balanceInfo;
    this.minBuyIn = a_minBuyIn;
    this.maxBuyIn = a_maxBuyIn;
    this.responseId = a_responseId;
    this.time = a_time;
    this.conversationId = a_conversationId;
    this.poolName = a_poolName;
  }
  
  private static final String MESSAGE_NAME = "FRONTALPoolRebuyResponse";
  private long entryId;
  private PlayerBalanceInfo balanceInfo;
  /**
   * Both buy-in limits are ints and are not compared with each other or with the balance object.
   */
  private int minBuyIn;
  private int maxBuyIn;
  private int responseId;
  private long time;
  private long conversationId;
  /**
   * A plain String, whereas FFCard holds its pool name as StringEx.
   */
  private String poolName;
  
  public final String _getMessageName()
  {
    return "FRONTALPoolRebuyResponse";
  }
  
  public PlayerBalanceInfo getBalanceInfo()
  {
    return this.balanceInfo;
  }
  
  public long getConversationId()
  {
    return this.conversationId;
  }
  
  public long getEntryId()
  {
    return this.entryId;
  }
  
  public int getMaxBuyIn()
  {
    return this.maxBuyIn;
  }
  
  public int getMinBuyIn()
  {
    return this.minBuyIn;
  }
  
  public String getPoolName()
  {
    return this.poolName;
  }
  
  public int getResponseId()
  {
    return this.responseId;
  }
  
  public long getTime()
  {
    return this.time;
  }
  
  public void setBalanceInfo(PlayerBalanceInfo a_balanceInfo)
  {
    this.balanceInfo = a_balanceInfo;
  }
  
  public void setConversationId(long a_conversationId)
  {
    this.conversationId = a_conversationId;
  }
  
  public void setEntryId(long a_entryId)
  {
    this.entryId = a_entryId;
  }
  
  public void setMaxBuyIn(int a_maxBuyIn)
  {
    this.maxBuyIn = a_maxBuyIn;
  }
  
  public void setMinBuyIn(int a_minBuyIn)
  {
    this.minBuyIn = a_minBuyIn;
  }
  
  public void setPoolName(String a_poolName)
  {
    this.poolName = a_poolName;
  }
  
  public void setResponseId(int a_responseId)
  {
    this.responseId = a_responseId;
  }
  
  public void setTime(long a_time)
  {
    this.time = a_time;
  }
  
  public String toString()
  {
    // Null strings and a null balance object print as "null" through String.valueOf.
    return 
    
      new StringBuffer().append("|MN-").append("FRONTALPoolRebuyResponse").append("|mN-").append(this.msgNumber).append("|eI-").append(this.entryId).append("|bI-").append(this.balanceInfo).append("|mBI-").append(this.minBuyIn).append("|mBI-").append(this.maxBuyIn).append("|rI-").append(this.responseId).append("|t-").append(this.time).append("|cI-").append(this.conversationId).append("|pN-").append(this.poolName).toString();
  }
}

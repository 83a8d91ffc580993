/*
 * Answers a pool join with the pool name, a map of balance information, the buy-in range, a
 * response id, a time value and a conversation id, along with the inherited message number. The
 * constructors and setters store each value unchanged, and the getters hand back the same
 * references, including the map. toString prints every field, the map through its own toString.
 */
package messages;

import common.Message;

import java.util.Map;

public class FRONTALJoinPoolResponse
  extends Message
{
  public FRONTALJoinPoolResponse()
  {
  }
  
  /**
   * Parameters follow the field order; minBuyIn precedes maxBuyIn and both are ints, so a swap
   * compiles without complaint.
   */
  public FRONTALJoinPoolResponse(int a_messageNumber, String a_poolName, Map a_balanceInfoMap, int a_minBuyIn, int a_maxBuyIn, int a_responseId, long a_time, long a_conversationId)
  {
    super(a_messageNumber);
    this.poolName = a_poolName;
    this.balanceInfoMap = a_balanceInfoMap;
    this.minBuyIn = a_minBuyIn;
    this.maxBuyIn = a_maxBuyIn;
    this.responseId = a_responseId;
    this.time = a_time;
    this.conversationId = a_conversationId;
  }
  
  public FRONTALJoinPoolResponse(String a_poolName, Map a_balanceInfoMap, int a_minBuyIn, int a_maxBuyIn, int a_responseId, long a_time, long a_conversationId)
  {
    this.poolName = a_poolName;
    this.balanceInfoMap = a_balanceInfoMap;
    this.minBuyIn = a_minBuyIn;
    this.maxBuyIn = a_maxBuyIn;
    this.responseId = a_responseId;
    this.time = a_time;
    this.conversationId = a_conversationId;
  }
  
  private static final String MESSAGE_NAME = "FRONTALJoinPoolResponse";
  private String poolName;
  /**
   * Raw Map with no key or value types and no copy taken, so entries the caller adds or removes
   * later are visible through this message.
   */
  private Map balanceInfoMap;
  private int minBuyIn;
  private int maxBuyIn;
  private int responseId;
  /**
   * Stored as a raw long; this class implies no unit for it.
   */
  private long time;
  private long conversationId;
  
  public final String _getMessageName()
  {
    return "FRONTALJoinPoolResponse";
  }
  
  public Map getBalanceInfoMap()
  {
    return this.balanceInfoMap;
  }
  
  public long getConversationId()
  {
    return this.conversationId;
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
  
  public void setBalanceInfoMap(Map a_balanceInfoMap)
  {
    this.balanceInfoMap = a_balanceInfoMap;
  }
  
  public void setConversationId(long a_conversationId)
  {
    this.conversationId = a_conversationId;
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
    // A null map or pool name prints as "null" because StringBuffer.append(Object) goes through
    // String.valueOf; an empty java.util HashMap prints as "{}".
    return 
    
      new StringBuffer().append("|MN-").append("FRONTALJoinPoolResponse").append("|mN-").append(this.msgNumber).append("|pN-").append(this.poolName).append("|bIM-").append(this.balanceInfoMap).append("|mBI-").append(this.minBuyIn).append("|mBI-").append(this.maxBuyIn).append("|rI-").append(this.responseId).append("|t-").append(this.time).append("|cI-").append(this.conversationId).toString();
  }
}

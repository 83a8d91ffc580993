/*
 * Answers a request to leave a pool with an entry id, one PlayerBalanceInfo object, a response id,
 * a time value, a conversation id and a session id, plus the inherited message number. Values pass
 * through the constructors and setters unchanged, and the getters return them as stored. toString
 * joins every field with a short tag.
 */
package messages;

import common.Message;

public class FRONTALLeavePoolResponse
  extends Message
{
  public FRONTALLeavePoolResponse()
  {
  }
  
  /**
   * Six payload parameters in field order; four of them are longs (entryId, time, conversationId,
   * sessionId), so swapping two longs compiles but stores the wrong values.
   */
  public FRONTALLeavePoolResponse(int a_messageNumber, long a_entryId, PlayerBalanceInfo a_balanceInfo, int a_responseId, long a_time, long a_conversationId, long a_sessionId)
  {
    super(a_messageNumber);
    this.entryId = a_entryId;
    this.balanceInfo = a_balanceInfo;
    this.responseId = a_responseId;
    this.time = a_time;
    this.conversationId = a_conversationId;
    this.sessionId = a_sessionId;
  }
  
  public FRONTALLeavePoolResponse(long a_entryId, PlayerBalanceInfo a_balanceInfo, int a_responseId, long a_time, long a_conversationId, long a_sessionId)
  {
    this.entryId = a_entryId;
    this.balanceInfo = a_balanceInfo;
    this.responseId = a_responseId;
    this.time = a_time;
    this.conversationId = a_conversationId;
    this.sessionId = a_sessionId;
  }
  
  private static final String MESSAGE_NAME = "FRONTALLeavePoolResponse";
  private long entryId;
  /**
   * Holds a single balance object, whereas FRONTALJoinPoolResponse carries a raw Map of balance
   * data instead; the reference is stored without a copy, so later changes to that object show
   * through.
   */
  private PlayerBalanceInfo balanceInfo;
  private int responseId;
  private long time;
  private long conversationId;
  private long sessionId;
  
  public final String _getMessageName()
  {
    return "FRONTALLeavePoolResponse";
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
  
  public int getResponseId()
  {
    return this.responseId;
  }
  
  public long getSessionId()
  {
    return this.sessionId;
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
  
  public void setResponseId(int a_responseId)
  {
    this.responseId = a_responseId;
  }
  
  public void setSessionId(long a_sessionId)
  {
    this.sessionId = a_sessionId;
  }
  
  public void setTime(long a_time)
  {
    this.time = a_time;
  }
  
  public String toString()
  {
    // The balance object prints through its own toString, or as "null" when it is absent.
    return 
    
      new StringBuffer().append("|MN-").append("FRONTALLeavePoolResponse").append("|mN-").append(this.msgNumber).append("|eI-").append(this.entryId).append("|bI-").append(this.balanceInfo).append("|rI-").append(this.responseId).append("|t-").append(this.time).append("|cI-").append(this.conversationId).append("|sI-").append(this.sessionId).toString();
  }
}

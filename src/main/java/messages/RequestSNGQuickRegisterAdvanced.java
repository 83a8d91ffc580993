/*
 * Carries a quick-register request described by game type, limit type and buy-in value, alongside
 * a request id. All four values are plain ints with no range checks. They are set through a
 * constructor or setters, read back unchanged, and flattened into tagged text by toString.
 */
package messages;

import common.Message;

public class RequestSNGQuickRegisterAdvanced
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSNGQuickRegisterAdvanced";
  private int requestId;
  private int gametype;
  private int limitType;
  private int buyInValue;
  
  public RequestSNGQuickRegisterAdvanced() {}
  
  /**
   * Omits the message number, so msgNumber keeps the value set by the implicit no-argument super
   * constructor.
   */
  public RequestSNGQuickRegisterAdvanced(int requestId, int gametype, int limitType, int buyInValue)
  {
    this.requestId = requestId;
    this.gametype = gametype;
    this.limitType = limitType;
    this.buyInValue = buyInValue;
  }
  
  public RequestSNGQuickRegisterAdvanced(int messageNumber, int requestId, int gametype, int limitType, int buyInValue)
  {
    super(messageNumber);
    this.requestId = requestId;
    this.gametype = gametype;
    this.limitType = limitType;
    this.buyInValue = buyInValue;
  }
  
  public final String _getMessageName()
  {
    return "RequestSNGQuickRegisterAdvanced";
  }
  
  public int getBuyInValue()
  {
    return buyInValue;
  }
  
  public int getGametype()
  {
    return gametype;
  }
  
  public int getLimitType()
  {
    return limitType;
  }
  
  public int getRequestId()
  {
    return requestId;
  }
  
  public void setBuyInValue(int buyInValue)
  {
    this.buyInValue = buyInValue;
  }
  
  public void setGametype(int gametype)
  {
    this.gametype = gametype;
  }
  
  public void setLimitType(int limitType)
  {
    this.limitType = limitType;
  }
  
  public void setRequestId(int requestId)
  {
    this.requestId = requestId;
  }
  
  /**
   * Tags follow field order, so requestId 4, gametype 1, limitType 2 and buyInValue 50 end the
   * text with |rI-4|g-1|lT-2|bIV-50.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSNGQuickRegisterAdvanced").append("|mN-").append(msgNumber).append("|rI-").append(requestId).append("|g-").append(gametype).append("|lT-").append(limitType).append("|bIV-").append(buyInValue).toString();
  }
}

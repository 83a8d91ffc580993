/*
 * Holds the six values of a quick-register request as plain mutable fields and renders them into
 * pipe-delimited text. Values enter through one of two full constructors or the setters, and the
 * matching getters return them unchanged. Only toString combines them.
 */
package messages;

import common.Message;

public class RequestSNGQuickRegister
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSNGQuickRegister";
  private int requestId;
  private int cardId;
  /**
   * Kept as a byte, so toString prints its signed numeric value: a value stored from (byte)200
   * prints as -56.
   */
  private byte selectedBuyInType;
  private int buyInValue;
  private int sngTemplateId;
  private long conversationId;
  
  public RequestSNGQuickRegister() {}
  
  /**
   * Takes no message number, so the implicit super() call runs and msgNumber keeps whatever the
   * no-argument Message constructor leaves.
   */
  public RequestSNGQuickRegister(int requestId, int cardId, byte selectedBuyInType, int buyInValue, int sngTemplateId, long conversationId)
  {
    this.requestId = requestId;
    this.cardId = cardId;
    this.selectedBuyInType = selectedBuyInType;
    this.buyInValue = buyInValue;
    this.sngTemplateId = sngTemplateId;
    this.conversationId = conversationId;
  }
  
  /**
   * Same as the six-argument form, but it hands messageNumber to the Message constructor before
   * storing the fields.
   */
  public RequestSNGQuickRegister(int messageNumber, int requestId, int cardId, byte selectedBuyInType, int buyInValue, int sngTemplateId, long conversationId)
  {
    super(messageNumber);
    this.requestId = requestId;
    this.cardId = cardId;
    this.selectedBuyInType = selectedBuyInType;
    this.buyInValue = buyInValue;
    this.sngTemplateId = sngTemplateId;
    this.conversationId = conversationId;
  }
  
  public final String _getMessageName()
  {
    return "RequestSNGQuickRegister";
  }
  
  public int getBuyInValue()
  {
    return buyInValue;
  }
  
  public int getCardId()
  {
    return cardId;
  }
  
  public long getConversationId()
  {
    return conversationId;
  }
  
  public int getRequestId()
  {
    return requestId;
  }
  
  public byte getSelectedBuyInType()
  {
    return selectedBuyInType;
  }
  
  public int getSngTemplateId()
  {
    return sngTemplateId;
  }
  
  public void setBuyInValue(int buyInValue)
  {
    this.buyInValue = buyInValue;
  }
  
  public void setCardId(int cardId)
  {
    this.cardId = cardId;
  }
  
  public void setConversationId(long conversationId)
  {
    this.conversationId = conversationId;
  }
  
  public void setRequestId(int requestId)
  {
    this.requestId = requestId;
  }
  
  public void setSelectedBuyInType(byte selectedBuyInType)
  {
    this.selectedBuyInType = selectedBuyInType;
  }
  
  public void setSngTemplateId(int sngTemplateId)
  {
    this.sngTemplateId = sngTemplateId;
  }
  
  /**
   * Emits each field after a short tag in declaration order; for example, requestId 7 and cardId 3
   * give ...|rI-7|cI-3|sBIT-... before the remaining tags.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSNGQuickRegister").append("|mN-").append(msgNumber).append("|rI-").append(requestId).append("|cI-").append(cardId).append("|sBIT-").append(selectedBuyInType).append("|bIV-").append(buyInValue).append("|sTI-").append(sngTemplateId).append("|cI-").append(conversationId).toString();
  }
}

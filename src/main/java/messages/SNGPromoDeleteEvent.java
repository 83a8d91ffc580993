/*
 * Message asking for a promotion event to be deleted, identified only by its promotion id. Besides
 * that int it has constructors with and without a message number, a getter, a setter and toString.
 */
package messages;

import common.Message;

/**
 * This message is to delete the promotion event
 *
 */
public class SNGPromoDeleteEvent  extends Message 
{

	private int promotionId;
	
	private static final String MESSAGE_NAME = "SNGPromoDeleteEvent";
	public final String _getMessageName() {
			return MESSAGE_NAME;
	} 

	public SNGPromoDeleteEvent()
	{
		
	} 
	
	public SNGPromoDeleteEvent(int promotionId)
	{
		this.promotionId = promotionId;
	} 

	public SNGPromoDeleteEvent(int msgNumber,int promotionId)
	{
		super(msgNumber);
		this.promotionId = promotionId;
	} 

	public int getPromotionId()
	{
		return promotionId;
	}	
	
	public void setPromotionId(int promotionId)
	{
		this.promotionId = promotionId;
	}
	
	public String toString()
  {
  		// For promotionId 3 and msgNumber 0 this yields |MN-SNGPromoDeleteEvent|mN-0|pI-3.
  		StringBuffer buff = new StringBuffer(64);
  		
  		buff.append("|MN-");
        buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|pI-");
		buff.append(promotionId);

  		return buff.toString();
	} 
}

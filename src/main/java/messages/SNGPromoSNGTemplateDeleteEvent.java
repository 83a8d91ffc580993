/*
 * Message naming one link between a promotion and an SNG template to remove, by the two ids alone.
 * The ids are plain ints set through a constructor or the setters, and only the pair together
 * identifies the link. This class does not check that either exists.
 */
package messages;

import common.Message;

/**
 * This message is to delete the association of an sng Template with a promotion
 *
 */

public class SNGPromoSNGTemplateDeleteEvent  extends Message 
{


	private int promotionId;
	private int sngTemplateId;
	
	private static final String MESSAGE_NAME = "SNGPromoSNGTemplateDeleteEvent";
	public final String _getMessageName() {
		return MESSAGE_NAME;
	} 
	
	public SNGPromoSNGTemplateDeleteEvent()
	{
	}
	
	public SNGPromoSNGTemplateDeleteEvent(int promotionId,int sngTemplateId)
	{
		this.promotionId = promotionId;
		this.sngTemplateId = sngTemplateId;
	} 
	
	public SNGPromoSNGTemplateDeleteEvent(int msgNumber,int promotionId,int sngTemplateId)
	{
		super(msgNumber);
		this.promotionId = promotionId;
		this.sngTemplateId = sngTemplateId;
	} 
	
	public int getPromotionId()
	{
		return promotionId;
	} 
	
	public int getSngTemplateId()
	{
		return sngTemplateId;
	} 
	
	public void setPromotionId(int promotionId)
	{
		this.promotionId = promotionId;
	}
	
	public void setSngTemplateId(int sngTemplateId)
	{
		this.sngTemplateId = sngTemplateId;
	}
	
	public String toString()
	{
		// Prints the promotion id before the template id, so ids 3 and 9 give ...|pI-3|sTI-9.
		StringBuffer buff = new StringBuffer(64);

		buff.append("|MN-");
		buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|pI-");
		buff.append(promotionId);
		buff.append("|sTI-");
		buff.append(sngTemplateId);

		return buff.toString();
	}
}

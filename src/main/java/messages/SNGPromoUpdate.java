/*
 * Reports whether a promotion is available, together with its id and a time stamp. Values come in
 * through either constructor or the setters and leave through the getters unchanged. toString
 * lists them on one log line.
 */
package messages;

import common.Message;

public class SNGPromoUpdate  extends Message 
{

	/**
	 * Defaults to false with the no-argument constructor, just as promoId and timeStamp default to
	 * 0.
	 */
	private boolean promoAvailable;
	private int promoId;
	private long timeStamp;
	
	private static final String MESSAGE_NAME = "SNGPromoUpdate";
	public final String _getMessageName() {
			return MESSAGE_NAME;
	} 

	public SNGPromoUpdate()
	{
	} 

	public SNGPromoUpdate(int msgNumber,boolean promoAvailable,int promoId,long timeStamp)
	{
		super(msgNumber);
		this.promoAvailable = promoAvailable;
		this.promoId = promoId;
		this.timeStamp = timeStamp;
	}

	public SNGPromoUpdate(boolean promoAvailable,int promoId,long timeStamp)
	{
		this.promoAvailable = promoAvailable;
		this.promoId = promoId;
		this.timeStamp = timeStamp;
	} 

	
	public boolean getPromoAvailable()
	{
		return promoAvailable;
	} 
	public int getPromoId()
	{
		return promoId;
	} 
	public long getTimeStamp()
	{
		return timeStamp;
	} 
	public void setPromoAvailable(boolean promoAvailable)
	{
		this.promoAvailable = promoAvailable;
	}
	
	
	public void setPromoId(int promoId)
	{
		this.promoId = promoId;
	}
	
	public void setTimeStamp(long timeStamp)
	{
		this.timeStamp = timeStamp;
	}
	public String toString()
  {
  		// The boolean prints as true or false, so an available promo 12 gives
  		// ...|pA-true|pI-12|tS-...
  		StringBuffer buff = new StringBuffer(64);
  		
  		buff.append("|MN-");
        buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|pA-");
		buff.append(promoAvailable);
		buff.append("|pI-");
		buff.append(promoId);
		buff.append("|tS-");
		buff.append(timeStamp);

  		return buff.toString();
	} 
}

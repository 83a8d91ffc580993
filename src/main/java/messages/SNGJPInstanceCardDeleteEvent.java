/*
 * Carries a single observerCardId, the same field name SNGJPInstanceCard holds, with a getter, a
 * setter and a pipe-separated toString; the constructor taking msgNumber passes it to Message,
 * while the other leaves it to Message's no-argument constructor.
 */
package messages;

import common.Message;

public class SNGJPInstanceCardDeleteEvent  extends Message
{
	private static  final String messageName = "SNGJPInstanceCardDeleteEvent";
	private int observerCardId;
	
	public SNGJPInstanceCardDeleteEvent()
	{
	}
	public SNGJPInstanceCardDeleteEvent (
		int observerCardId
		)
	{
		this.observerCardId  = observerCardId;
	}
			
	public SNGJPInstanceCardDeleteEvent (
		int msgNumber,
		int observerCardId
		)
	{
		super (msgNumber) ;
		this.observerCardId  = observerCardId;
	}

	public final String _getMessageName()
	{
		return messageName;
	}

	public int getObserverCardId() 
	{
		return observerCardId;	
	}
	public void setObserverCardId(int observerCardId) 
	{
		this.observerCardId = observerCardId;
	}
	public String toString()
	{
		return new StringBuffer().append("|MN-")
			.append(messageName).append("|mN-")
			.append(msgNumber)
			.append("|oCI-")
			.append(observerCardId).toString();
	}
}

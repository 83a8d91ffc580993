/*
 * Carries a jackpot identifier, an entries count and a long conversationId, and defines
 * isPrivileged to return true. Fields are plain and unchecked, so an entries value of zero or
 * below is stored as given, and toString prints all three after the message name and number.
 */
package messages;

import common.Message;

public class SNGJPPlayNowRequest  extends Message
{
	private static  final String messageName = "SNGJPPlayNowRequest";
	private int sngJackpotID;
	private int entries;
	private long conversationId;
	
	public SNGJPPlayNowRequest()
	{
	}
			
	public SNGJPPlayNowRequest (
		int msgNumber,
		int sngJackpotID ,
		int entries ,
		long conversationId
		)
	{
		super (msgNumber) ;
		this.sngJackpotID  = sngJackpotID;
		this.entries  = entries;
		this.conversationId  = conversationId;
	}

	public SNGJPPlayNowRequest (
		int sngJackpotID ,
		int entries ,
		long conversationId
		)
	{
		this.sngJackpotID  = sngJackpotID;
		this.entries  = entries;
		this.conversationId  = conversationId;
	}

	public final String _getMessageName()
	{
		return messageName;
	}

	public long getConversationId() 
	{
		return conversationId;	
	}
	public int getEntries() 
	{
		return entries;	
	}
	public int getSngJackpotID() 
	{
		return sngJackpotID;	
	}
	/**
	 * Returns true for every instance, whatever sngJackpotID, entries or conversationId hold.
	 */
	public boolean isPrivileged()
	{
		return true;
	}
	public void setConversationId(long conversationId) 
	{
		this.conversationId = conversationId;
	}
	public void setEntries(int entries) 
	{
		this.entries = entries;
	}
	public void setSngJackpotID(int sngJackpotID) 
	{
		this.sngJackpotID = sngJackpotID;
	}
	/**
	 * conversationId is printed under the same |cI- tag that SNGJPInstanceCard uses for
	 * customisedImage, so one tag means different fields across these dumps.
	 */
	public String toString()
	{
		return new StringBuffer().append("|MN-")
			.append(messageName).append("|mN-")
			.append(msgNumber)
			.append("|sJID-")
			.append(sngJackpotID)
			.append("|e-")
			.append(entries)
			.append("|cI-")
			.append(conversationId).toString();
	}
}

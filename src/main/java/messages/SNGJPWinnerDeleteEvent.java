/*
 * Message that names, by feed id alone, an SNG jackpot winner event to delete. It holds that
 * single int, offers three constructors and a getter and setter, and prints itself for logs.
 */
package messages;

import common.Message;

/**
 * This Class is used to delete an SNGJP winner event by its feed id
 * 
 *
 */
public class SNGJPWinnerDeleteEvent  extends Message 
{

	private int feedID;
	private static final String MESSAGE_NAME = "SNGJPWinnerDeleteEvent";
	public final String _getMessageName() {
			return MESSAGE_NAME;
	} 

	public SNGJPWinnerDeleteEvent()
	{
		
	} 

	public SNGJPWinnerDeleteEvent(int feedID)
	{
		this.feedID = feedID;
	} 

	public SNGJPWinnerDeleteEvent(int msgNumber,int feedID)
	{
		super(msgNumber);	
		this.feedID = feedID;
	} 

	
	public int getFeedID()
	{
		return feedID;
	} 
	
	
	public void setFeedID(int feedID)
	{
		this.feedID = feedID;
	}
	
	public String toString()
  {
  		// For msgNumber 5 and feedID 42 this yields |MN-SNGJPWinnerDeleteEvent|mN-5|fID-42.
  		StringBuffer buff = new StringBuffer(64);
  		
  		buff.append("|MN-");
        buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|fID-");
		buff.append(feedID);

  		return buff.toString();
	} 
}

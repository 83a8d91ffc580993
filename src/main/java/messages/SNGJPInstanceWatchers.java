/*
 * Pairs an observerCardId and a tournamentID with a watchersCount, three field names that
 * SNGJPInstanceCard also holds. Fields are set through either constructor or the unchecked
 * setters, and toString prints them in declaration order after the message name and number.
 */
package messages;

import common.Message;

public class SNGJPInstanceWatchers  extends Message
{
	private static  final String messageName = "SNGJPInstanceWatchers";
	private int observerCardId;
	private int tournamentID;
	private int watchersCount;
	
	public SNGJPInstanceWatchers()
	{
	}
			
	public SNGJPInstanceWatchers (
		int msgNumber,
		int observerCardId ,
		int tournamentID ,
		int watchersCount
		)
	{
		super (msgNumber) ;
		this.observerCardId  = observerCardId;
		this.tournamentID  = tournamentID;
		this.watchersCount  = watchersCount;
	}

	/**
	 * Without msgNumber, Message's no-argument constructor runs implicitly; the three arguments
	 * are assigned in the same order as in the four-argument form.
	 */
	public SNGJPInstanceWatchers (
		int observerCardId ,
		int tournamentID ,
		int watchersCount
		)
	{
		this.observerCardId  = observerCardId;
		this.tournamentID  = tournamentID;
		this.watchersCount  = watchersCount;
	}

	public final String _getMessageName()
	{
		return messageName;
	}

	public int getObserverCardId() 
	{
		return observerCardId;	
	}
	public int getTournamentID() 
	{
		return tournamentID;	
	}
	public int getWatchersCount() 
	{
		return watchersCount;	
	}
	public void setObserverCardId(int observerCardId) 
	{
		this.observerCardId = observerCardId;
	}
	public void setTournamentID(int tournamentID) 
	{
		this.tournamentID = tournamentID;
	}
	public void setWatchersCount(int watchersCount) 
	{
		this.watchersCount = watchersCount;
	}
	public String toString()
	{
		return new StringBuffer().append("|MN-")
			.append(messageName).append("|mN-")
			.append(msgNumber)
			.append("|oCI-")
			.append(observerCardId)
			.append("|tID-")
			.append(tournamentID)
			.append("|wC-")
			.append(watchersCount).toString();
	}
}

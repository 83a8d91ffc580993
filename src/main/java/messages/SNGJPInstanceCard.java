/*
 * Holds the data for one card as a flat message object: jackpot, tournament and table identifiers,
 * fee and prize amounts, display and type codes, a watcher count, a start time and image details.
 * It extends Message, and its two full constructors differ only in whether a message number is
 * passed to Message's constructor. Every field has a plain getter and setter with no checks, so
 * any mix of values, including null references, can be stored. toString flattens every field into
 * one pipe-separated line in declaration order, after the message name and number.
 */
package messages;

import common.Message;

public class SNGJPInstanceCard  extends Message
{
	/**
	 * Constant returned by _getMessageName and printed first by toString; being static, it is the
	 * same for every instance.
	 */
	private static  final String messageName = "SNGJPInstanceCard";
	private int sngJPId;
	private int tournamentID;
	private int tableId;
	private int buyIn;
	private int tourneyFee;
	/**
	 * The flag and the percentage are stored independently; nothing in this class keeps
	 * trnyFeePercent consistent with whether this flag is set, nor links either of them to
	 * tourneyFee.
	 */
	private boolean isTrnyFeeTypePercent;
	private short trnyFeePercent;
	/**
	 * Held as a long while buyIn and tourneyFee are int, so the pool can go beyond the int range
	 * that those per-entry amounts are limited to.
	 */
	private long totalPrizePool;
	private String gameCurrency;
	/**
	 * SNGJPInstanceCardDeleteEvent and SNGJPInstanceWatchers each declare an int field of this
	 * same name, and the latter also has watchersCount and tournamentID.
	 */
	private int observerCardId;
	private int status;
	private int remainingPlayers;
	private common.StringEx name;
	private int gameType;
	private int maxSeats;
	private int gamePlayType;
	private int limitType;
	/**
	 * instanceDisplayType and sngJPType are single bytes, so an int code cast into them must fit
	 * in -128 to 127 or it wraps.
	 */
	private byte instanceDisplayType;
	private byte sngJPType;
	private int watchersCount;
	/**
	 * java.sql.Timestamp is mutable, and the constructors and setter keep the caller's reference,
	 * so changing that object afterwards changes what this card reports.
	 */
	private java.sql.Timestamp startTime;
	private String imageId;
	private boolean customisedImage;
	
	/**
	 * Leaves every int, long, short and byte field at 0, booleans at false and references at null
	 * until setters run.
	 */
	public SNGJPInstanceCard()
	{
	}
			
	/**
	 * Passes msgNumber to Message's constructor, then copies the twenty-three remaining arguments
	 * into the fields of the same name; references such as name and startTime are stored as given,
	 * not copied.
	 */
	public SNGJPInstanceCard (
		int msgNumber,
		int sngJPId ,
		int tournamentID ,
		int tableId ,
		int buyIn ,
		int tourneyFee ,
		boolean isTrnyFeeTypePercent ,
		short trnyFeePercent ,
		long totalPrizePool ,
		String gameCurrency ,
		int observerCardId ,
		int status ,
		int remainingPlayers ,
		common.StringEx name ,
		int gameType ,
		int maxSeats,
		int gamePlayType ,
		int limitType ,
		byte instanceDisplayType ,
		byte sngJPType ,
		int watchersCount,
		java.sql.Timestamp startTime,
		String imageId,
		boolean customisedImage
		)
	{
		super (msgNumber) ;
		this.sngJPId  = sngJPId;
		this.tournamentID  = tournamentID;
		this.tableId  = tableId;
		this.buyIn  = buyIn;
		this.tourneyFee  = tourneyFee;
		this.isTrnyFeeTypePercent  = isTrnyFeeTypePercent;
		this.trnyFeePercent  = trnyFeePercent;
		this.totalPrizePool  = totalPrizePool;
		this.gameCurrency = gameCurrency;
		this.observerCardId  = observerCardId;
		this.status  = status;
		this.remainingPlayers  = remainingPlayers;
		this.name  = name;
		this.gameType  = gameType;
		this.maxSeats  = maxSeats;
		this.gamePlayType  = gamePlayType;
		this.limitType  = limitType;
		this.instanceDisplayType  = instanceDisplayType;
		this.sngJPType  = sngJPType;
		this.watchersCount = watchersCount;
		this.startTime = startTime;
		this.imageId = imageId;
		this.customisedImage = customisedImage;
	}

	/**
	 * Same field copies as the constructor above but without a message number; Message's
	 * no-argument constructor runs implicitly, so msgNumber keeps whatever value that constructor
	 * gives it.
	 */
	public SNGJPInstanceCard (
		int sngJPId ,
		int tournamentID ,
		int tableId ,
		int buyIn ,
		int tourneyFee ,
		boolean isTrnyFeeTypePercent ,
		short trnyFeePercent ,
		long totalPrizePool ,
		String gameCurrency ,
		int observerCardId ,
		int status ,
		int remainingPlayers ,
		common.StringEx name ,
		int gameType ,
		int maxSeats,
		int gamePlayType ,
		int limitType ,
		byte instanceDisplayType ,
		byte sngJPType ,
		int watchersCount,
		java.sql.Timestamp startTime,
		String imageId,
		boolean customisedImage
		)
	{
		this.sngJPId  = sngJPId;
		this.tournamentID  = tournamentID;
		this.tableId  = tableId;
		this.buyIn  = buyIn;
		this.tourneyFee  = tourneyFee;
		this.isTrnyFeeTypePercent  = isTrnyFeeTypePercent;
		this.trnyFeePercent  = trnyFeePercent;
		this.totalPrizePool  = totalPrizePool;
		this.gameCurrency = gameCurrency;
		this.observerCardId  = observerCardId;
		this.status  = status;
		this.remainingPlayers  = remainingPlayers;
		this.name  = name;
		this.gameType  = gameType;
		this.maxSeats  = maxSeats;
		this.gamePlayType  = gamePlayType;
		this.limitType  = limitType;
		this.instanceDisplayType  = instanceDisplayType;
		this.sngJPType  = sngJPType;
		this.watchersCount = watchersCount;
		this.startTime = startTime;
		this.imageId = imageId;
		this.customisedImage = customisedImage;
	}

	/**
	 * Final, so subclasses cannot replace the name; it returns the same static constant for every
	 * instance.
	 */
	public final String _getMessageName()
	{
		return messageName;
	}

	public int getBuyIn() 
	{
		return buyIn;	
	}
	public boolean getCustomisedImage() 
	{
		return customisedImage;	
	}
	public String getGameCurrency() 
	{
		return gameCurrency;	
	}
	public int getGamePlayType() 
	{
		return gamePlayType;	
	}
	public int getGameType() 
	{
		return gameType;	
	}
	public String getImageId() 
	{
		return imageId;	
	}
	public byte getInstanceDisplayType() 
	{
		return instanceDisplayType;	
	}
	public boolean getIsTrnyFeeTypePercent() 
	{
		return isTrnyFeeTypePercent;	
	}
	public int getLimitType() 
	{
		return limitType;	
	}
	public int getMaxSeats() 
	{
		return maxSeats;	
	}
	public common.StringEx getName() 
	{
		return name;	
	}
	public int getObserverCardId() 
	{
		return observerCardId;	
	}
	public int getRemainingPlayers() 
	{
		return remainingPlayers;	
	}
	public int getSngJPId() 
	{
		return sngJPId;	
	}
	public byte getSngJPType() 
	{
		return sngJPType;	
	}
	public java.sql.Timestamp getStartTime() 
	{
		return startTime;	
	}
	public int getStatus() 
	{
		return status;	
	}
	public int getTableId() 
	{
		return tableId;	
	}
	public long getTotalPrizePool() 
	{
		return totalPrizePool;	
	}
	public int getTournamentID() 
	{
		return tournamentID;	
	}
	public int getTourneyFee() 
	{
		return tourneyFee;	
	}
	public short getTrnyFeePercent() 
	{
		return trnyFeePercent;	
	}
	public int getWatchersCount() 
	{
		return watchersCount;	
	}
	public void setBuyIn(int buyIn) 
	{
		this.buyIn = buyIn;
	}
	public void setCustomisedImage(boolean customisedImage) 
	{
		this.customisedImage = customisedImage;
	}
	public void setGameCurrency(String gameCurrency) 
	{
		this.gameCurrency = gameCurrency;
	}
	public void setGamePlayType(int gamePlayType) 
	{
		this.gamePlayType = gamePlayType;
	}
	public void setGameType(int gameType) 
	{
		this.gameType = gameType;
	}
	public void setImageId(String imageId) 
	{
		this.imageId = imageId;
	}
	public void setInstanceDisplayType(byte instanceDisplayType) 
	{
		this.instanceDisplayType = instanceDisplayType;
	}
	public void setIsTrnyFeeTypePercent(boolean isTrnyFeeTypePercent) 
	{
		this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
	}
	public void setLimitType(int limitType) 
	{
		this.limitType = limitType;
	}
	public void setMaxSeats(int maxSeats) 
	{
		this.maxSeats = maxSeats;
	}
	public void setName(common.StringEx name) 
	{
		this.name = name;
	}
	public void setObserverCardId(int observerCardId) 
	{
		this.observerCardId = observerCardId;
	}
	public void setRemainingPlayers(int remainingPlayers) 
	{
		this.remainingPlayers = remainingPlayers;
	}
	public void setSngJPId(int sngJPId) 
	{
		this.sngJPId = sngJPId;
	}
	public void setSngJPType(byte sngJPType) 
	{
		this.sngJPType = sngJPType;
	}
	public void setStartTime(java.sql.Timestamp startTime) 
	{
		this.startTime = startTime;
	}
	public void setStatus(int status) 
	{
		this.status = status;
	}
	public void setTableId(int tableId) 
	{
		this.tableId = tableId;
	}
	public void setTotalPrizePool(long totalPrizePool) 
	{
		this.totalPrizePool = totalPrizePool;
	}
	public void setTournamentID(int tournamentID) 
	{
		this.tournamentID = tournamentID;
	}
	public void setTourneyFee(int tourneyFee) 
	{
		this.tourneyFee = tourneyFee;
	}
	public void setTrnyFeePercent(short trnyFeePercent) 
	{
		this.trnyFeePercent = trnyFeePercent;
	}
	public void setWatchersCount(int watchersCount) 
	{
		this.watchersCount = watchersCount;
	}
	/**
	 * Builds a one-line dump where each field follows a short tag between a pipe and a dash, in
	 * declaration order; null references such as gameCurrency, name, startTime or imageId print as
	 * the text null through StringBuffer.append. Example: a card with msgNumber 5 and sngJPId 12
	 * starts as |MN-SNGJPInstanceCard|mN-5|sJPI-12. startTime appears in Timestamp's own toString
	 * format.
	 */
	public String toString()
	{
		return new StringBuffer().append("|MN-")
			.append(messageName).append("|mN-")
			.append(msgNumber)
			.append("|sJPI-")
			.append(sngJPId)
			.append("|tID-")
			.append(tournamentID)
			.append("|tI-")
			.append(tableId)
			.append("|bI-")
			.append(buyIn)
			.append("|tF-")
			.append(tourneyFee)
			.append("|iTFTP-")
			.append(isTrnyFeeTypePercent)
			.append("|tFP-")
			.append(trnyFeePercent)
			.append("|tPP-")
			.append(totalPrizePool)
			.append("|gC-")
			.append(gameCurrency)
			.append("|oCI-")
			.append(observerCardId)
			.append("|s-")
			.append(status)
			.append("|rP-")
			.append(remainingPlayers)
			.append("|n-")
			.append(name)
			.append("|gT-")
			.append(gameType)
			.append("|mS-")
			.append(maxSeats)
			.append("|gPT-")
			.append(gamePlayType)
			.append("|lT-")
			.append(limitType)
			.append("|iDT-")
			.append(instanceDisplayType)
			.append("|sJPT-")
			.append(sngJPType)
			.append("|wC-")
			.append(watchersCount)
			.append("|sT-")
			.append(startTime)
			.append("|iI-")
			.append(imageId)
			.append("|cI-")
			.append(customisedImage).toString();
	}
}

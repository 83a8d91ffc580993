/*
 * Describes one SNG jackpot win: who won, how much and in which currency, the buy-in and
 * multiplier of the game, a win type, an award time and a feed id. It is a plain holder with no
 * checks or arithmetic between its fields. Values go in through a constructor or the setters and
 * come out through the matching getters. toString lists them all on one line for logging.
 */
package messages;

import common.Message;

public class SNGJPWinner  extends Message 
{

	private int  feedId;
	private String screenName;
	/**
	 * Held as a long, unlike buyIn and multiplier, so it can go past the int limit of 2147483647.
	 * This class never computes it from buyIn and multiplier.
	 */
	private long winningAmount;
	private int winningType;
	private String gameCurrency;
	private int buyIn;
	private int multiplier;
	private long awardTime;
	private static final String MESSAGE_NAME = "SNGJPWinner";
	public final String _getMessageName() {
			return MESSAGE_NAME;
	} 

	public SNGJPWinner()
	{
	} 

	public SNGJPWinner(int msgNumber,int feedId,String screenName,long winningAmount,int winningType,String gameCurrency,int buyIn,int multiplier,long awardTime)
	{
		super(msgNumber);
		this.feedId = feedId;
		this.screenName = screenName;
		this.winningAmount = winningAmount;
		this.winningType = winningType;
		this.gameCurrency = gameCurrency;
		this.buyIn = buyIn;
		this.multiplier = multiplier;
		this.awardTime = awardTime;
	} 

	/**
	 * Unlike the constructor above, leaves the message number to the superclass no-argument
	 * constructor.
	 */
	public SNGJPWinner(int feedId,String screenName,long winningAmount,int winningType,String gameCurrency,int buyIn,int multiplier,long awardTime)
	{
		this.feedId = feedId;
		this.screenName = screenName;
		this.winningAmount = winningAmount;
		this.winningType = winningType;
		this.gameCurrency = gameCurrency;
		this.buyIn = buyIn;
		this.multiplier = multiplier;
		this.awardTime = awardTime;
	} 

	public long getAwardTime()
	{
		return awardTime;
	} 
	public int getBuyIn()
	{
		return buyIn;
	} 
	public int getFeedId()
	{
		return feedId;
	} 
	public String getGameCurrency()
	{
		return gameCurrency;
	} 
	public int getMultiplier()
	{
		return multiplier;
	} 
	public String getScreenName()
	{
		return screenName;
	} 
	public long getWinningAmount()
	{
		return winningAmount;
	} 
	public int getWinningType()
	{
		return winningType;
	} 
	public void setAwardTime(long awardTime)
	{
		this.awardTime = awardTime;
	}
	
	public void setBuyIn(int buyIn)
	{
		this.buyIn = buyIn;
	}
	
	public void setFeedId(int feedId)
	{
		this.feedId = feedId;
	}
	
	public void setGameCurrency(String gameCurrency)
	{
		this.gameCurrency = gameCurrency;
	}
	
	public void setMultiplier(int multiplier)
	{
		this.multiplier = multiplier;
	}
	
	public void setScreenName(String screenName)
	{
		this.screenName = screenName;
	}
	
	public void setWinningAmount(long winningAmount)
	{
		this.winningAmount = winningAmount;
	}
	
	public void setWinningType(int winningType)
	{
		this.winningType = winningType;
	}
	
	public String toString()
  {
  		// Output starts with the name and message number, then the fields in declaration order.
  		// For example, feed id 7 with a null screen name gives ...|fI-7|sN-null|...
  		StringBuffer buff = new StringBuffer(64);
  		
  		buff.append("|MN-");
        buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|fI-");
		buff.append(feedId);
		buff.append("|sN-");
		buff.append(screenName);
		buff.append("|wA-");
		buff.append(winningAmount);
		buff.append("|wT-");
		buff.append(winningType);
		buff.append("|gC-");
		buff.append(gameCurrency);
		buff.append("|bI-");
		buff.append(buyIn);
		buff.append("|m-");
		buff.append(multiplier);
		buff.append("|aT-");
		buff.append(awardTime);

  		return buff.toString();
	} 
}

/*
 * Describes one SNG jackpot offering: its id and name, buy-in and tourney fee with their currency,
 * and its game, limit and play types. It also holds seat and registration caps, two pairs of
 * multiplier bounds plus a selected multiplier, the peer id of the serving server, payout details
 * in an SNGJPPayoutInfo, and a table background image. Both constructors copy every argument
 * straight into the matching field, and the setters replace fields one at a time. No field is
 * validated against another, for instance selectedMultiplier against either pair of bounds.
 * toString flattens everything, including the nested payout object, into one log line.
 */
package messages;

import common.Message;
import common.StringEx;

public class SNGJackpotInfo  extends Message 
{

	
	private int sngJackpotID;
	private StringEx name;
	private int buyIn;
	private int tourneyFee;
	private String gameCurrency;
	/**
	 * This field and the other byte fields (maxSeats, maxRegistrations, gamePlayType) hold -128 to
	 * 127. A caller casting a larger int, such as 200, stores -56.
	 */
	private byte sngJPType;
	private int gameType;
	private int limitType;
	private byte maxSeats;
	private byte maxRegistrations;
	private byte gamePlayType;
	/**
	 * minMultiplier and maxMultiplier form one bound pair, and minMultiplierNew and
	 * maxMultiplierNew form another. Both pairs are stored and printed independently, and nothing
	 * here says which pair applies to selectedMultiplier.
	 */
	private int minMultiplier;
	private int maxMultiplier;
	private String serverPeerId;
	/**
	 * Held by reference: the object passed in is the one the getter returns, so changes made to it
	 * elsewhere show up here and in toString.
	 */
	private SNGJPPayoutInfo sngJPPayoutInfo;
	private int selectedMultiplier;
	private int minMultiplierNew;
	private int maxMultiplierNew;
	private String tableBackgroundImage;
	
	private static final String MESSAGE_NAME = "SNGJackpotInfo";
	public final String _getMessageName() {
			return MESSAGE_NAME;
	} 

	public SNGJackpotInfo()
	{
	} 

	public SNGJackpotInfo(int msgNumber,int sngJackpotID,StringEx name,int buyIn,int tourneyFee,String gameCurrency,byte sngJPType,int gameType,int limitType,byte maxSeats,byte maxRegistrations,byte gamePlayType,int minMultiplier,int maxMultiplier,String serverPeerId,SNGJPPayoutInfo sngJPPayoutInfo,int selectedMultiplier,int minMultiplierNew,int maxMultiplierNew,String tableBackgroundImage)
	{
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.name = name;
		this.buyIn = buyIn;
		this.tourneyFee = tourneyFee;
		this.gameCurrency = gameCurrency;
		this.sngJPType = sngJPType;
		this.gameType = gameType;
		this.limitType = limitType;
		this.maxSeats = maxSeats;
		this.maxRegistrations = maxRegistrations;
		this.gamePlayType = gamePlayType;
		this.minMultiplier = minMultiplier;
		this.maxMultiplier = maxMultiplier;
		this.serverPeerId = serverPeerId;
		this.sngJPPayoutInfo = sngJPPayoutInfo;
		this.selectedMultiplier = selectedMultiplier;
		this.minMultiplierNew = minMultiplierNew;
		this.maxMultiplierNew = maxMultiplierNew;
		this.tableBackgroundImage = tableBackgroundImage;
	} 

	/**
	 * Same as the constructor above except that no message number is passed, so msgNumber keeps
	 * what the implicit no-argument superclass constructor gives it.
	 */
	public SNGJackpotInfo(int sngJackpotID,StringEx name,int buyIn,int tourneyFee,String gameCurrency,byte sngJPType,int gameType,int limitType,byte maxSeats,byte maxRegistrations,byte gamePlayType,int minMultiplier,int maxMultiplier,String serverPeerId,SNGJPPayoutInfo sngJPPayoutInfo,int selectedMultiplier,int minMultiplierNew,int maxMultiplierNew,String tableBackgroundImage)
	{
		this.sngJackpotID = sngJackpotID;
		this.name = name;
		this.buyIn = buyIn;
		this.tourneyFee = tourneyFee;
		this.gameCurrency = gameCurrency;
		this.sngJPType = sngJPType;
		this.gameType = gameType;
		this.limitType = limitType;
		this.maxSeats = maxSeats;
		this.maxRegistrations = maxRegistrations;
		this.gamePlayType = gamePlayType;
		this.minMultiplier = minMultiplier;
		this.maxMultiplier = maxMultiplier;
		this.serverPeerId = serverPeerId;
		this.sngJPPayoutInfo = sngJPPayoutInfo;
		this.selectedMultiplier = selectedMultiplier;
		this.minMultiplierNew = minMultiplierNew;
		this.maxMultiplierNew = maxMultiplierNew;
		this.tableBackgroundImage = tableBackgroundImage;
	} 

	public int getBuyIn()
	{
		return buyIn;
	} 
	public String getGameCurrency()
	{
		return gameCurrency;
	} 
	public byte getGamePlayType()
	{
		return gamePlayType;
	} 
	public int getGameType()
	{
		return gameType;
	} 
	public int getLimitType()
	{
		return limitType;
	} 
	public int getMaxMultiplier()
	{
		return maxMultiplier;
	} 
	public int getMaxMultiplierNew()
	{
		return maxMultiplierNew;
	} 
	public byte getMaxRegistrations()
	{
		return maxRegistrations;
	} 
	public byte getMaxSeats()
	{
		return maxSeats;
	} 
	public int getMinMultiplier()
	{
		return minMultiplier;
	} 
	public int getMinMultiplierNew()
	{
		return minMultiplierNew;
	} 
	public StringEx getName()
	{
		return name;
	} 
	public int getSelectedMultiplier()
	{
		return selectedMultiplier;
	} 
	public String getServerPeerId()
	{
		return serverPeerId;
	} 
	/**
	 * Returns the stored payout object itself, or null if none was set, as after the no-argument
	 * constructor.
	 */
	public SNGJPPayoutInfo getSngJPPayoutInfo()
	{
		return sngJPPayoutInfo;
	} 
	public byte getSngJPType()
	{
		return sngJPType;
	} 
	public int getSngJackpotID()
	{
		return sngJackpotID;
	} 
	public String getTableBackgroundImage()
	{
		return tableBackgroundImage;
	} 
	public int getTourneyFee()
	{
		return tourneyFee;
	} 
	public void setBuyIn(int buyIn)
	{
		this.buyIn = buyIn;
	}
	
	public void setGameCurrency(String gameCurrency)
	{
		this.gameCurrency = gameCurrency;
	}
	
	public void setGamePlayType(byte gamePlayType)
	{
		this.gamePlayType = gamePlayType;
	}
	
	public void setGameType(int gameType)
	{
		this.gameType = gameType;
	}
	
	public void setLimitType(int limitType)
	{
		this.limitType = limitType;
	}
	
	public void setMaxMultiplier(int maxMultiplier)
	{
		this.maxMultiplier = maxMultiplier;
	}
	
	public void setMaxMultiplierNew(int maxMultiplierNew)
	{
		this.maxMultiplierNew = maxMultiplierNew;
	}
	
	public void setMaxRegistrations(byte maxRegistrations)
	{
		this.maxRegistrations = maxRegistrations;
	}
	
	public void setMaxSeats(byte maxSeats)
	{
		this.maxSeats = maxSeats;
	}
	
	public void setMinMultiplier(int minMultiplier)
	{
		this.minMultiplier = minMultiplier;
	}
	
	public void setMinMultiplierNew(int minMultiplierNew)
	{
		this.minMultiplierNew = minMultiplierNew;
	}
	
	public void setName(StringEx name)
	{
		this.name = name;
	}
	
	public void setSelectedMultiplier(int selectedMultiplier)
	{
		this.selectedMultiplier = selectedMultiplier;
	}
	
	public void setServerPeerId(String serverPeerId)
	{
		this.serverPeerId = serverPeerId;
	}
	
	public void setSngJPPayoutInfo(SNGJPPayoutInfo sngJPPayoutInfo)
	{
		this.sngJPPayoutInfo = sngJPPayoutInfo;
	}
	
	public void setSngJPType(byte sngJPType)
	{
		this.sngJPType = sngJPType;
	}
	
	public void setSngJackpotID(int sngJackpotID)
	{
		this.sngJackpotID = sngJackpotID;
	}
	
	public void setTableBackgroundImage(String tableBackgroundImage)
	{
		this.tableBackgroundImage = tableBackgroundImage;
	}
	
	public void setTourneyFee(int tourneyFee)
	{
		this.tourneyFee = tourneyFee;
	}
	
	public String toString()
  {
  		// Builds the log line field by field, growing the buffer past its starting 64 characters
  		// as needed. Byte fields widen to int and print as decimal numbers.
  		StringBuffer buff = new StringBuffer(64);
  		
  		buff.append("|MN-");
        buff.append(_getMessageName());
		buff.append("|mN-");
		buff.append(msgNumber);
		buff.append("|sJID-");
		buff.append(sngJackpotID);
		buff.append("|n-");
		// name is a StringEx and sngJPPayoutInfo an object, so both print through their own
		// toString, or as null when unset.
		buff.append(name);
		buff.append("|bI-");
		buff.append(buyIn);
		buff.append("|tF-");
		buff.append(tourneyFee);
		buff.append("|gC-");
		buff.append(gameCurrency);
		buff.append("|sJPT-");
		buff.append(sngJPType);
		buff.append("|gT-");
		buff.append(gameType);
		buff.append("|lT-");
		buff.append(limitType);
		buff.append("|mS-");
		buff.append(maxSeats);
		buff.append("|mR-");
		buff.append(maxRegistrations);
		buff.append("|gPT-");
		buff.append(gamePlayType);
		// The mM- label is used for both minMultiplier and maxMultiplier, so a log reader tells
		// them apart only by order, min first. The mMN- pair below works the same way.
		buff.append("|mM-");
		buff.append(minMultiplier);
		buff.append("|mM-");
		buff.append(maxMultiplier);
		buff.append("|sPI-");
		buff.append(serverPeerId);
		buff.append("|sJPPI-");
		buff.append(sngJPPayoutInfo);
		buff.append("|sM-");
		buff.append(selectedMultiplier);
		buff.append("|mMN-");
		buff.append(minMultiplierNew);
		buff.append("|mMN-");
		buff.append(maxMultiplierNew);
		buff.append("|tBI-");
		buff.append(tableBackgroundImage);

  		return buff.toString();
	} 
}

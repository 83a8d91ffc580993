/*
 * Reports the live state of one multi-table tournament as a Message subtype. This covers player
 * and participant counts, status, blind level and amounts, break and round timing,
 * late-registration and unregistration flags, and deal-making and shootout progress. Like the
 * tournament-info message, it only keeps what a constructor or the setters give and returns it
 * through getters and toString. Nothing is validated or derived, and no call order is required.
 */
package messages;

import common.Message;
import common.StringEx;

public class MTCTTourneyStatus extends Message
{
	private static final String MESSAGE_NAME = "MTCTTourneyStatus";
	/**
	 * Four ints declared on one line, each with its own getter and setter.
	 */
	private int mtctId, noOfPlayers, noOfParticipants, status;
	/**
	 * No unit is attached to nextBreakTime, nextLevelValue or nextRoundBeginsAt here, so sender
	 * and reader must agree on it.
	 */
	private long nextBreakTime, nextLevelValue;
	private StringEx currentBlindAmt, nextBlindAmt;
	private int tourneyCurrentLevel	;
	private int watchersCount;
	private boolean lateRegInProgress;
	private boolean unregClosed;
	/**
	 * A short caps at 32767 and a byte at 127; casting a larger int wraps, e.g. (byte) 130 reads
	 * back as -126.
	 */
	private short noOfDealMakings;
	private byte currentShootoutRound;
	private int nextShootoutBreakDuration;
	private long nextRoundBeginsAt;
	private boolean dealMakingOn;
	
	/**
	 * Leaves counts at 0, flags false and blind amounts null until the setters fill them.
	 */
	public MTCTTourneyStatus()
	{
		super();
	}

	/**
	 * Hands msCount to the Message constructor and copies the other 17 arguments into the fields
	 * of the same name. noOfPlayers, noOfParticipants and status are adjacent ints, so swapping
	 * them compiles but mislabels the counts.
	 */
	public MTCTTourneyStatus(int msCount, int mtctId, int noOfPlayers, int noOfParticipants, int status, long nextBreakTime, long nextLevelValue, StringEx currentBlindAmt, StringEx nextBlindAmt, int tourneyCurrentLevel, int watchersCount, boolean lateRegInProgress, boolean unregClosed, short noOfDealMakings, byte currentShootoutRound, int nextShootoutBreakDuration, long nextRoundBeginsAt, boolean dealMakingOn)
	{
		super(msCount);
		this.mtctId = mtctId;
		this.noOfPlayers = noOfPlayers;
		this.noOfParticipants = noOfParticipants;
		this.status = status;
		this.nextBreakTime = nextBreakTime;
		this.nextLevelValue = nextLevelValue;
		this.currentBlindAmt = currentBlindAmt;
		this.nextBlindAmt = nextBlindAmt;
		this.tourneyCurrentLevel = tourneyCurrentLevel;
		this.watchersCount = watchersCount;
		this.lateRegInProgress = lateRegInProgress;
		this.unregClosed = unregClosed;
		this.noOfDealMakings = noOfDealMakings;
		this.currentShootoutRound = currentShootoutRound;
		this.nextShootoutBreakDuration = nextShootoutBreakDuration;
		this.nextRoundBeginsAt = nextRoundBeginsAt;
		this.dealMakingOn = dealMakingOn;
	}
	/**
	 * Takes no count, so the implicit super() runs, and the msgNumber that toString prints is
	 * whatever Message's no-argument constructor leaves.
	 */
	public MTCTTourneyStatus(int mtctId, int noOfPlayers, int noOfParticipants, int status, long nextBreakTime, long nextLevelValue, StringEx currentBlindAmt, StringEx nextBlindAmt, int tourneyCurrentLevel, int watchersCount, boolean lateRegInProgress, boolean unregClosed, short noOfDealMakings, byte currentShootoutRound, int nextShootoutBreakDuration, long nextRoundBeginsAt, boolean dealMakingOn)
	{
		this.mtctId = mtctId;
		this.noOfPlayers = noOfPlayers;
		this.noOfParticipants = noOfParticipants;
		this.status = status;
		this.nextBreakTime = nextBreakTime;
		this.nextLevelValue = nextLevelValue;
		this.currentBlindAmt = currentBlindAmt;
		this.nextBlindAmt = nextBlindAmt;
		this.tourneyCurrentLevel = tourneyCurrentLevel;
		this.watchersCount = watchersCount;
		this.lateRegInProgress = lateRegInProgress;
		this.unregClosed = unregClosed;
		this.noOfDealMakings = noOfDealMakings;
		this.currentShootoutRound = currentShootoutRound;
		this.nextShootoutBreakDuration = nextShootoutBreakDuration;
		this.nextRoundBeginsAt = nextRoundBeginsAt;
		this.dealMakingOn = dealMakingOn;
	}

	
	/**
	 * Final and tied to the constant that toString prints first.
	 */
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public StringEx getCurrentBlindAmt()
	{
		return currentBlindAmt;
	}

	public byte getCurrentShootoutRound()
	{
		return currentShootoutRound;
	}

	
	public boolean getDealMakingOn()
	{
		return dealMakingOn;
	}

	public boolean getLateRegInProgress()
	{
		return lateRegInProgress;
	}

	
	public int getMtctId()
	{
		return mtctId;
	}

	
	public StringEx getNextBlindAmt()
	{
		return nextBlindAmt;
	}

	
	public long getNextBreakTime()
	{
		return nextBreakTime;
	}

	public long getNextLevelValue()
	{
		return nextLevelValue;
	}

	public long getNextRoundBeginsAt()
	{
		return nextRoundBeginsAt;
	}

	public int getNextShootoutBreakDuration()
	{
		return nextShootoutBreakDuration;
	}

	public short getNoOfDealMakings()
	{
		return noOfDealMakings;
	}

	public int getNoOfParticipants()
	{
		return noOfParticipants;
	}

	public int getNoOfPlayers()
	{
		return noOfPlayers;
	}

	public int getStatus()
	{
		return status;
	}

	public int getTourneyCurrentLevel()
	{
		return tourneyCurrentLevel;
	}

	public boolean getUnregClosed()
	{
		return unregClosed;
	}

	
	public int getWatchersCount()
	{
		return watchersCount;
	}

	public void setCurrentBlindAmt(StringEx ex)
	{
		currentBlindAmt = ex;
	}

	public void setCurrentShootoutRound(byte b)
	{
		currentShootoutRound = b;
	}

	public void setDealMakingOn(boolean b)
	{
		dealMakingOn = b;
	}

	public void setLateRegInProgress(boolean b)
	{
		lateRegInProgress = b;
	}

	public void setMtctId(int mtctId)
	{
		this.mtctId = mtctId;
	}

	public void setNextBlindAmt(StringEx ex)
	{
		nextBlindAmt = ex;
	}

	public void setNextBreakTime(long l)
	{
		nextBreakTime = l;
	}

	public void setNextLevelValue(long l)
	{
		nextLevelValue = l;
	}

	public void setNextRoundBeginsAt(long l)
	{
		nextRoundBeginsAt = l;
	}

	public void setNextShootoutBreakDuration(int i)
	{
		nextShootoutBreakDuration = i;
	}

	public void setNoOfDealMakings(short s)
	{
		noOfDealMakings = s;
	}

	public void setNoOfParticipants(int i)
	{
		noOfParticipants = i;
	}

	public void setNoOfPlayers(int i)
	{
		noOfPlayers = i;
	}

	public void setStatus(int i)
	{
		status = i;
	}

	public void setTourneyCurrentLevel(int i)
	{
		tourneyCurrentLevel = i;
	}

	public void setUnregClosed(boolean b)
	{
		unregClosed = b;
	}

	public void setWatchersCount(int i)
	{
		watchersCount = i;
	}	
	
	/**
	 * Emits "|tag-value" pairs in field order after the name and msgNumber. "|nOP-" is used twice:
	 * the first holds the player count and the second the participant count. Null blind amounts
	 * print as "null".
	 */
	public String toString()
	{
		return(new StringBuffer())
		.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)		
		.append("|mI-").append(mtctId)
		.append("|nOP-").append(noOfPlayers)
		.append("|nOP-").append(noOfParticipants)
		.append("|s-").append(status)
		.append("|nBT-").append(nextBreakTime)
		.append("|nLV-").append(nextLevelValue)
		.append("|cBA-").append(currentBlindAmt)
		.append("|nBA-").append(nextBlindAmt)
		.append("|tCL-").append(tourneyCurrentLevel)
		.append("|wC-").append(watchersCount)
		.append("|lRIP-").append(lateRegInProgress)
		.append("|uC-").append(unregClosed)
		.append("|nODM-").append(noOfDealMakings)
		.append("|cSR-").append(currentShootoutRound)
		.append("|nSBD-").append(nextShootoutBreakDuration)
		.append("|nRBA-").append(nextRoundBeginsAt)
		.append("|dMO-").append(dealMakingOn)	
		.toString();
	}
}

/*
 * Holds the state of one deal-making session: payout options, player chip data, timing and
 * chip-leader seat given to the constructor, plus view, dialog and edit selections set later
 * through setters. Listeners join through the notifier methods and are called with this object
 * whenever notifyObservers runs. Among the setters, only setUserSelectedPos triggers that call.
 * Every other setter changes state silently, so a caller that needs listeners to refresh after one
 * of them must call notifyObservers itself.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class DealMakingDetailsVo implements IDealMakingDetailsNotifier
{
	/**
	 * Int codes for pop-up kinds; they are plain constants, so any int is accepted wherever they
	 * are expected.
	 */
	public static class DealMakingPopUpType
	{
		public static final int OUT_OF_TIME_POPUP = 0;
		public static final int NO_DEAL_POPUP = 1;
	}

	/**
	 * Values meant for payoutType; setPayoutType and the constructor store whatever int they
	 * receive without checking it against these four.
	 */
	public static class PayoutType
	{
		public static final int PAYOUT_NODEAL = 0;
		public static final int PAYOUT_CUSTOM = 1;
		public static final int PAYOUT_CHIPCOUNT = 2;
		public static final int PAYOUT_POSTDEAL = 3;
	}

	/**
	 * Int codes, while the playerType field is a byte; all four values fit in a byte, so a widened
	 * byte compares equal to them.
	 */
	public static class PlayerType
	{
		public static int PLAYER_CHIP_LEADER = 1;
		public static int PLAYER_SEATED = 2;
		public static int PLAYER_RAILBIRD = 3;
		public static int PLAYER_VISITOR = 4;
	}

	/**
	 * Starts as none and changes only through setSummaryViewType, which does not notify listeners.
	 */
	public enum SummaryViewType
	{
		none,
		chipCountSummaryView,
		PostDealSummaryView;

	}

	/**
	 * The dialog to show, with none meaning no dialog; setDialogType does not notify listeners.
	 */
	public enum DialogType
	{
		none, submitFailure, dealMakingVeteod, dealMakingPayoutVeteod, dealMakingTimeOut, dealMakingTourneyRank, noDeal, waitingForOtherPlayers, backTOGamePlay
	}

	public enum InfoViews
	{
		none, individualsummaryView, leftToPlayView
	}

	private SummaryViewType summaryViewType = SummaryViewType.none;
	private DialogType dialogType = DialogType.none;
	private InfoViews infoViews = InfoViews.none;
	private boolean isOnBoardingClicked;
	private String CustomDealEditValue;
	private boolean dealMakingRejected;
	private String PostDealEditValue;
	private NumberFormatter numberFormatter;
	/**
	 * Stays 0 until setDealMakingEndTime runs, because the constructor sets only dealMakingTime.
	 */
	private long dealMakingEndTime;
	private BaseMessagesHandler baseMessagesHandler;
	private boolean isDealMakingConfirmedData;
	private int confirmedPlayerCount;
	private boolean hasResponded;
	/**
	 * This default never survives construction, because the constructor always assigns its
	 * payoutType argument.
	 */
	private int payoutType = PayoutType.PAYOUT_CHIPCOUNT;
	private int userSelectedPos;
	private byte playerType;
	private List<DealMakingPayoutDataVo> payoutData;
	private long dealMakingTime;
	private long remainingPrizePool;
	private List<DealPlayerDataVo> playerDataVo;
	private byte chipLeaderSeatNo;
	/**
	 * Guards only the observers list; every other field is read and written without locking.
	 */
	private final Object MUTEX = new Object();
	/**
	 * Created empty in the constructor; register keeps null and duplicate entries out of it.
	 */
	private ArrayList<IDealMakingDetailsListener> observers;
	private long totalChips;
	private long totalPayoutInCents;
	/**
	 * These three lists start null and are filled only through their setters, apart from the
	 * per-option lists inside payoutData.
	 */
	private List<DealMakingPayoutVo> chipCountPayouts;
	private List<DealMakingPayoutVo> postDealPayouts;
	private List<DealMakingPayoutVo> customPayouts;

	/**
	 * Stores the given lists by reference, so later changes a caller makes to them show through
	 * the getters.
	 */
	public DealMakingDetailsVo(byte playerType, List<DealMakingPayoutDataVo> payoutData, long dealMakingTime, long remainingPrizePool, List<DealPlayerDataVo> playerDataVo,
			byte chipLeaderSeatNo, int payoutType, boolean isDealMakingConfirmedData)
	{
		this.playerType = playerType;
		this.payoutData = payoutData;
		this.dealMakingTime = dealMakingTime;
		this.remainingPrizePool = remainingPrizePool;
		this.playerDataVo = playerDataVo;
		this.chipLeaderSeatNo = chipLeaderSeatNo;
		this.payoutType = payoutType;
		this.isDealMakingConfirmedData = isDealMakingConfirmedData;
		observers = new ArrayList<IDealMakingDetailsListener>();
	}

	public SummaryViewType getSummaryViewType()
	{
		return this.summaryViewType;
	}

	public void setSummaryViewType(SummaryViewType summaryViewType)
	{
		this.summaryViewType = summaryViewType;
	}

	public boolean isOnBoardingClicked()
	{
		return this.isOnBoardingClicked;
	}

	public void setOnBoardingClicked(boolean isOnBoardingClicked)
	{
		this.isOnBoardingClicked = isOnBoardingClicked;
	}

	public String getCustomDealEditValue()
	{
		return this.CustomDealEditValue;
	}

	public void setCustomDealEditValue(String customDealEditValue)
	{
		this.CustomDealEditValue = customDealEditValue;
	}

	public InfoViews getInfoViews()
	{
		return this.infoViews;
	}

	public void setInfoViews(InfoViews infoViews)
	{
		this.infoViews = infoViews;
	}

	public DialogType getDialogType()
	{
		return this.dialogType;
	}

	public void setDialogType(DialogType dialogType)
	{
		this.dialogType = dialogType;
	}

	public boolean isDealMakingRejected()
	{
		return dealMakingRejected;
	}

	public void setDealMakingRejected(boolean dealMakingRejected)
	{
		this.dealMakingRejected = dealMakingRejected;
	}

	public String getPostDealEditValue()
	{
		return PostDealEditValue;
	}

	public void setPostDealEditValue(String postDealEditValue)
	{
		PostDealEditValue = postDealEditValue;
	}

	public NumberFormatter getNumberFormatter()
	{
		return numberFormatter;
	}

	public void setNumberFormatter(NumberFormatter numberFormatter)
	{
		this.numberFormatter = numberFormatter;
	}

	public long getDealMakingEndTime()
	{
		return dealMakingEndTime;
	}

	public void setBaseMessagesHandler(BaseMessagesHandler baseMessagesHandler)
	{
		this.baseMessagesHandler = baseMessagesHandler;
	}

	public BaseMessagesHandler getBaseMessagesHandler()
	{
		return baseMessagesHandler;
	}

	public void setDealMakingEndTime(long dealMakingEndTime)
	{
		this.dealMakingEndTime = dealMakingEndTime;
	}

	public boolean isDealMakingConfirmedData()
	{
		return this.isDealMakingConfirmedData;
	}

	public void setDealMakingConfirmedData(boolean isDealMakingConfirmedData)
	{
		this.isDealMakingConfirmedData = isDealMakingConfirmedData;
	}

	public int getConfirmedPlayerCount()
	{
		return confirmedPlayerCount;
	}

	public void setConfirmedPlayerCount(int confirmedPlayerCount)
	{
		this.confirmedPlayerCount = confirmedPlayerCount;
	}

	public boolean isHasResponded()
	{
		return hasResponded;
	}

	public void setHasResponded(boolean hasResponded)
	{
		this.hasResponded = hasResponded;
	}

	public int getPayoutType()
	{
		return this.payoutType;
	}

	public void setPayoutType(int payoutType)
	{
		this.payoutType = payoutType;
	}

	public int getUserSelectedPos()
	{
		return this.userSelectedPos;
	}

	/**
	 * Stores the position first and then notifies every listener on the calling thread before
	 * returning, so a listener that reads getUserSelectedPos inside update sees the new value.
	 */
	public void setUserSelectedPos(int userSelectedPos)
	{
		this.userSelectedPos = userSelectedPos;
		notifyObservers();
	}

	public byte getPlayerType()
	{
		return this.playerType;
	}

	public void setPlayerType(byte playerType)
	{
		this.playerType = playerType;
	}

	public List<DealMakingPayoutDataVo> getPayoutData()
	{
		return payoutData;
	}

	public void setPayoutData(List<DealMakingPayoutDataVo> payoutData)
	{
		this.payoutData = payoutData;
	}

	public long getDealMakingTime()
	{
		return this.dealMakingTime;
	}

	public void setDealMakingTime(long dealMakingTime)
	{
		this.dealMakingTime = dealMakingTime;
	}

	public long getRemainingPrizePool()
	{
		return remainingPrizePool;
	}

	public void setRemainingPrizePool(long remainingPrizePool)
	{
		this.remainingPrizePool = remainingPrizePool;
	}

	public List<DealPlayerDataVo> getPlayerDataVo()
	{
		return this.playerDataVo;
	}

	public void setPlayerDataVo(List<DealPlayerDataVo> playerDataVo)
	{
		this.playerDataVo = playerDataVo;
	}

	public byte getChipLeaderSeatNo()
	{
		return chipLeaderSeatNo;
	}

	public void setChipLeaderSeatNo(byte chipLeaderSeatNo)
	{
		this.chipLeaderSeatNo = chipLeaderSeatNo;
	}

	/**
	 * Null is ignored, and contains uses equals, so registering the same listener twice still
	 * yields one update per notify.
	 */
	@Override
	public void register(IDealMakingDetailsListener update)
	{
		if (update != null)
		{
			synchronized (MUTEX)
			{
				if (!observers.contains(update))
				{
					observers.add(update);
				}
			}
		}
	}

	/**
	 * Removing a listener that is absent, or null, leaves the list unchanged; a notify already
	 * looping over its snapshot still calls a listener removed meanwhile.
	 */
	@Override
	public void unregister(IDealMakingDetailsListener update)
	{
		synchronized (MUTEX)
		{
			observers.remove(update);
		}
	}

	@Override
	public void notifyObservers()
	{
		// Copy under the lock so listeners are called without holding it
		List<IDealMakingDetailsListener> observersLocal = null;
		synchronized (MUTEX)
		{
			observersLocal = new ArrayList<IDealMakingDetailsListener>(observers);
		}
		for (IDealMakingDetailsListener obj : observersLocal)
		{
			// Each listener gets this same object rather than a copy, so a setter called from one
			// listener changes what the listeners after it read.
			obj.update(this);
		}
	}

	public long getTotalChips()
	{
		return totalChips;
	}

	public void setTotalChips(long totalChips)
	{
		this.totalChips = totalChips;
	}

	/**
	 * Set independently; nothing here sums any payout list to produce this total.
	 */
	public long getTotalPayoutInCents()
	{
		return this.totalPayoutInCents;
	}

	public void setTotalPayoutInCents(long totalPayoutInCents)
	{
		this.totalPayoutInCents = totalPayoutInCents;
	}

	public List<DealMakingPayoutVo> getChipCountPayouts()
	{
		return chipCountPayouts;
	}

	public void setChipCountPayouts(List<DealMakingPayoutVo> chipCountPayouts)
	{
		this.chipCountPayouts = chipCountPayouts;
	}

	public List<DealMakingPayoutVo> getPostDealPayouts()
	{
		return postDealPayouts;
	}

	public void setPostDealPayouts(List<DealMakingPayoutVo> list)
	{
		this.postDealPayouts = list;
	}

	public List<DealMakingPayoutVo> getCustomPayouts()
	{
		return customPayouts;
	}

	public void setCustomPayouts(List<DealMakingPayoutVo> customPayouts)
	{
		this.customPayouts = customPayouts;
	}

}

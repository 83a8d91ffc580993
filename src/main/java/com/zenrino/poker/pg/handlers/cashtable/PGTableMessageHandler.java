/*
 * Turns server table messages into calls on a BaseTableController. Each tagged method handles one
 * message type, converts raw ids, amounts and card strings into table types (enums, PokerLong,
 * Card arrays) using the formatters, and forwards them. The only state kept between messages is a
 * seat-to-screen-name map: AnonymousPlayerInfo fills it, AddPlayer reads it, and RemovePlayer
 * clears it, so a seat's anonymous name is used only when it arrives before that seat's AddPlayer.
 * Per-seat arrays are sized by tableInfo.tableSeatCount and indexed by seat number. Balances from
 * AddPlayer and PlayerStatus are also written into tableInfo.stack.
 */
package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.pgbackend.data.ErrorFlowConstants;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.common.proposals.pg.PGTableChatHelper;
import com.zenrino.poker.common.proposals.state.BaseTableActionTableInfoProposalState;
import com.zenrino.poker.pg.data.PGCardParser;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.data.PokerConverterUtils;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.utils.PGHandStrengthEvaluatorShort;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.AddCommunityCards;
import messages.AddPlayer;
import messages.AnonymousPlayerInfo;
import messages.Ante;
import messages.Blind;
import messages.ChangePlayerState;
import messages.CurrentPlayer;
import messages.DealCards;
import messages.DealHighCards;
import messages.EndTheRound;
import messages.GameStatus;
import messages.HandStrength;
import messages.MuckCards;
import messages.NewGame;
import messages.PlayerBalance;
import messages.PlayerBalances;
import messages.PlayerDealCards;
import messages.PlayerStates;
import messages.PlayerStatus;
import messages.PlayerStatuses;
import messages.PlayersBountyInfo;
import messages.PotWinners;
import messages.ProgressiveBountyAnimationInfo;
import messages.RemovePlayer;
import messages.RequestEndOfTheGame;
import messages.SelectedOption;
import messages.ShowCards;
import messages.SidePot;
import messages.TimeOut;
import messages.Winner;

public class PGTableMessageHandler extends BaseMessagesHandler
{
	public interface Listener
	{
		void onChatEvent(PGTableChatHelper cc, PGTableChatHelper.ChatVo m);
	}

	BaseTableActionTableInfoProposalState baseTableActionTableInfoProposalState;

	private LoggerD.Log log = LoggerD.getLogger(PGTableMessageHandler.class.getSimpleName());
	private final AppContext appContext;
	private final BaseTableController tableController;
	private final BaseTableSpec tableInfo;
	private final NumberFormatter moneyFormatter;
	private final NumberFormatter formatter;
	private final String myScreenName;
	/**
	 * Worked out once at construction from the table speed: 5 seconds for speed tables, 15 seconds
	 * otherwise; onTimeOut passes it when computing the start time.
	 */
	private final long defaultActionDuration;

	/**
	 * Keyed by seat number; a later AnonymousPlayerInfo for the same seat replaces the earlier
	 * name.
	 */
	private final Map<Integer, String> anonTablePlayerMap;

	private final PGHandStrengthEvaluatorShort handEvaluatorShort;
	private final PlayerState defaultPlayerState;
	private final boolean isRealNameTable;

	private PGTableMessageHandler(BaseMessageHandlerList appMessageHandlerList, AppContext appContext, BaseTableController tableController,
								  BaseTableSpec tableInfo, NumberFormatter moneyFormatter, NumberFormatter formatter, String myScreenName, PlayerState defaultPlayerState)
	{
		super(appMessageHandlerList);
		this.appContext = appContext;
		this.tableController = tableController;
		this.tableInfo = tableInfo;
		this.moneyFormatter = moneyFormatter;
		this.formatter = formatter;
		this.myScreenName = myScreenName;
		// tableInfo must already be assigned here because getDefaultUserMoveDuration reads its
		// speed type.
		defaultActionDuration = getDefaultUserMoveDuration();
		anonTablePlayerMap = new HashMap<>();

		handEvaluatorShort = new PGHandStrengthEvaluatorShort(appContext.sessionState().backendDataState().stringExResolver());
		this.defaultPlayerState = defaultPlayerState;
		this.isRealNameTable = false;
	}

	/**
	 * This form has a single formatter, so amounts and bounty values share moneyFormatter.
	 */
	private PGTableMessageHandler(BaseMessageHandlerList appMessageHandlerList, AppContext appContext, BaseTableController tableController,
								  BaseTableSpec tableInfo, NumberFormatter moneyFormatter, String myScreenName, PlayerState defaultPlayerState, boolean isRealNameTable)
	{
		super(appMessageHandlerList);
		this.appContext = appContext;
		this.tableController = tableController;
		this.tableInfo = tableInfo;
		this.moneyFormatter = moneyFormatter;
		this.formatter = moneyFormatter;
		this.myScreenName = myScreenName;

		defaultActionDuration = getDefaultUserMoveDuration();
		anonTablePlayerMap = new HashMap<>();

		handEvaluatorShort = new PGHandStrengthEvaluatorShort(appContext.sessionState().backendDataState().stringExResolver());
		this.defaultPlayerState = defaultPlayerState;
		this.isRealNameTable = isRealNameTable;
	}

	/**
	 * Of the four factories, the two that take a separate formatter build tables that are not
	 * real-name tables. The two without one reuse moneyFormatter for every amount. Where no player
	 * state is given, new seats start as NOT_IN_GAME.
	 */
	public static PGTableMessageHandler create(BaseMessageHandlerList messageList, AppContext appContext, BaseTableController tableController,
											   BaseTableSpec tableInfo, NumberFormatter moneyFormatter, NumberFormatter formatter, String myScreenName)
	{
		return new PGTableMessageHandler(messageList, appContext, tableController, tableInfo, moneyFormatter, formatter, myScreenName, PlayerState.NOT_IN_GAME);
	}

	public static PGTableMessageHandler create(BaseMessageHandlerList messageList, AppContext appContext, BaseTableController tableController,
											   BaseTableSpec tableInfo, NumberFormatter moneyFormatter, NumberFormatter formatter, String myScreenName, PlayerState defaultPlayerState)
	{
		return new PGTableMessageHandler(messageList, appContext, tableController, tableInfo, moneyFormatter, formatter, myScreenName, defaultPlayerState);
	}

	public static PGTableMessageHandler create(BaseMessageHandlerList messageList, AppContext appContext, BaseTableController tableController,
											   BaseTableSpec tableInfo, NumberFormatter moneyFormatter, String myScreenName, PlayerState defaultPlayerState)
	{
		return new PGTableMessageHandler(messageList, appContext, tableController, tableInfo, moneyFormatter, myScreenName, defaultPlayerState, false);
	}

	public static PGTableMessageHandler create(BaseMessageHandlerList messageList, AppContext appContext, BaseTableController tableController,
											   BaseTableSpec tableInfo, NumberFormatter moneyFormatter, String myScreenName, boolean isRealNameTable)
	{
		return new PGTableMessageHandler(messageList, appContext, tableController, tableInfo, moneyFormatter, myScreenName, PlayerState.NOT_IN_GAME, isRealNameTable);
	}

	@MessageHandlerTag
	protected void onGameStatus(GameStatus m)
	{
		TableData newTableData;
		try
		{
			// A snapshot that fails to convert is logged and dropped, which leaves the
			// controller's previous table data in place.
			newTableData = PokerConverterUtils.toTableData(tableInfo, m, formatter, myScreenName, isRealNameTable);
		}
		catch (Exception e)
		{
			log.e("onGameStatus failed to convert snapshot", e);
			return;
		}

		tableController.replaceTableData(newTableData);
	}

	@MessageHandlerTag
	protected void onAnonymousPlayerInfo(AnonymousPlayerInfo m)
	{
		anonTablePlayerMap.put(m.getSeatNo(), m.getScreenName());
	}

	@MessageHandlerTag
	protected void onAddPlayer(AddPlayer m)
	{
		// Prefer the anonymous screen name announced for this seat, if any
		String playerId = anonTablePlayerMap.get(m.getSeatingPosition());
		if (playerId == null)
			playerId = m.getPlayerId();
		PokerLong balance = PokerLong.get(m.getBalance(), formatter);
		PokerLong currBet = PokerLong.ZERO;
		String realName = m.getPlayerRealName();
		String nickname = m.getPlayerFullName();
		int accId = m.getPlayerAccountId();
		// A new seat starts with a zero current bet and defaultPlayerState until a state or status
		// message updates it.
		SeatData seatData = new SeatData(playerId, balance, currBet, null, defaultPlayerState, null, realName, nickname, accId, isRealNameTable);
		// Every AddPlayer, for any seat, overwrites the shared static stack balance and
		// tableInfo.stack with the joining player's balance, both before and after the seat is
		// added.
		ErrorFlowConstants.STACK_BALANCE = balance;
		tableInfo.stack = balance;
		tableController.addPlayer(m.getSeatingPosition(), seatData);
		tableController.setSeatStack(balance);
		tableInfo.stack = balance;
	}

	@MessageHandlerTag
	protected void onRemovePlayer(RemovePlayer m)
	{
		tableController.removePlayer(m.getSeatNumber());
		// Boxing as Integer matters: the map's keys are Integers, and a Byte or Short key would
		// never be equal to them.
		anonTablePlayerMap.remove(Integer.valueOf(m.getSeatNumber()));
	}

	@MessageHandlerTag
	protected void onChangePlayerState(ChangePlayerState m)
	{
		byte seatId = m.getSeatNo();
		// The raw server state number is mapped to the PlayerState enum before it is forwarded.
		PlayerState state = PGPokerData.<PlayerState>fromServer(m.getState(), PlayerState.class);
		tableController.changePlayerState(seatId, state);

		// Rate my app invocation
		if (NativeUtilityFactory.instance().isEnableRateMyAppPopUp()) {
			// The extra active-state call, carrying the server peer id, happens only when the
			// rate-my-app popup is enabled.
			tableController.activeState(seatId, state, m.getReqServerPeerId());
		}
	}

	@MessageHandlerTag
	protected void onPlayerStates(PlayerStates m)
	{
		// The raw map is cast to seat-number keys and raw state values; each entry is converted
		// and applied on its own.
		for (Map.Entry<Byte, Integer> entry : ((Map<Byte, Integer>) m.getStates()).entrySet())
		{
			PlayerState state = PGPokerData.<PlayerState>fromServer(entry.getValue(), PlayerState.class);
			tableController.changePlayerState(entry.getKey(), state);
		}
	}

	@MessageHandlerTag
	protected void onPlayerStatus(PlayerStatus m)
	{
		int seatNo = m.getSeatingPosition();
		SeatData playerData = PokerConverterUtils.toSeatData(m, formatter, isRealNameTable);
		tableController.updatePlayerData(seatNo, playerData);
		// Unlike onPlayerStatuses, the single-status form also copies this status's balance into
		// tableInfo.stack, whichever seat it is for.
		tableInfo.stack = PokerLong.get(m.getBalance(), formatter);
	}

	@MessageHandlerTag
	protected void onPlayerStatuses(PlayerStatuses m)
	{
		// A null or empty status list is ignored without touching the controller.
		if (m.getPlayerStatuses() == null || m.getPlayerStatuses().isEmpty())
			return;
		for (PlayerStatus playerStatus : (List<PlayerStatus>) m.getPlayerStatuses())
		{
			SeatData seatData = PokerConverterUtils.toSeatData(playerStatus, formatter, isRealNameTable);
			tableController.updatePlayerData(playerStatus.getSeatingPosition(), seatData);
		}
	}

	@MessageHandlerTag
	protected void onPlayerBalance(PlayerBalance m)
	{
		tableController.setPlayerBalance(m.getSeatNo(), new PokerLong(m.getBalance(), formatter));
	}

	@MessageHandlerTag
	protected void onPlayerBalances(PlayerBalances m)
	{
		// Each seat balance in the map is applied in turn, just as onPlayerBalance does for one
		// seat.
		for (Map.Entry<Byte, Long> entry : ((Map<Byte, Long>) m.getBalances()).entrySet())
			tableController.setPlayerBalance(entry.getKey(), new PokerLong(entry.getValue(), formatter));
	}

	@MessageHandlerTag
	protected void onNewGame(NewGame m)
	{
		long gameId = m.getGameId();
		byte seatId = m.getSeatNo();
		tableController.startHand(gameId, seatId);
	}

	@MessageHandlerTag
	protected void onRequestEndOfTheGame(RequestEndOfTheGame m)
	{
		tableController.endHand();
	}

	@MessageHandlerTag
	protected void onEndTheRound(EndTheRound m)
	{
		PokerLong potSize = new PokerLong(m.getCurrentPotAmount(), formatter);
		List<SidePot> srcSidePots = m.getSidePots();
		SidePotPokerLong[] sidePots;
		// With no side pots the controller gets null rather than an empty array.
		if (srcSidePots == null || srcSidePots.size() <= 0)
		{
			sidePots = null;
		}
		else
		{
			sidePots = new SidePotPokerLong[srcSidePots.size()];
			int idx = 0;
			// Null entries are skipped and the array is trimmed afterwards; for example, a server
			// list [A, null, B] fills 2 of 3 slots, so copyOf returns [A, B].
			for (int i = 0; i < srcSidePots.size(); i++)
			{
				SidePot sidePotFromServer = srcSidePots.get(i);
				if (sidePotFromServer == null)
				{
					continue;
				}
				sidePots[idx] = new SidePotPokerLong(sidePotFromServer.getPotNo(), sidePotFromServer.getAmount(), formatter);
				idx++;
			}
			if (idx != sidePots.length)
			{
				sidePots = Arrays.copyOf(sidePots, idx);
			}
		}
		// The round count is mapped to a PokerBettingRound enum value before endRound.
		tableController.endRound(PGPokerData.<PokerBettingRound>fromServer(m.getRoundCount(), PokerBettingRound.class), potSize, sidePots);
	}

	@MessageHandlerTag
	protected void onCurrentPlayer(CurrentPlayer m)
	{
		tableController.setActiveSeat(m.getSeatNo());
	}

	@MessageHandlerTag
	protected void onDealCards(DealCards m)
	{
		// One slot per seat; seats that receive no cards stay null. A table with zero seats
		// returns before the controller is called, and each seating position must be below
		// tableSeatCount.
		Card[][] sidePots = new Card[tableInfo.tableSeatCount][];

		if(sidePots.length == 0) return;

		List<PlayerDealCards> playerDealCards = m.getPlayerDealCards();
		for (PlayerDealCards commutityCardFromServer : playerDealCards)
		{
			sidePots[commutityCardFromServer.getSeatingPosition()] = PGCardParser.fromStrings(commutityCardFromServer.getCards());
		}
		tableController.dealPocketCards(sidePots);
	}

	@MessageHandlerTag
	protected void onDealHighCards(DealHighCards m)
	{
		// Uses the same per-seat layout as onDealCards, passed to dealHighCards.
		Card[][] sidePots = new Card[tableInfo.tableSeatCount][];
		List<PlayerDealCards> playerDealCards = m.getPlayerDealCards();
		for (PlayerDealCards commutityCardFromServer : playerDealCards)
		{
			sidePots[commutityCardFromServer.getSeatingPosition()] = PGCardParser.fromStrings(commutityCardFromServer.getCards());
		}
		tableController.dealHighCards(sidePots);
	}

	@MessageHandlerTag
	protected void onShowCards(ShowCards m)
	{
		// Messages whose show flag is false are ignored entirely.
		if (!m.getShow())
			return;

		System.out.println("Dana onShowCards message " + m);
		Card[] cards = PGCardParser.fromStrings(m.getCards());

		String bestCardsString = m.getBestCards();
		// The best-hand string is split on commas into one card per entry; a null or empty string
		// gives null best cards.
		Card[] bestCards = !StringUtils.isNullOrEmpty(bestCardsString) ? PGCardParser.fromStrings(bestCardsString.split(",")) : null;

		tableController.showDownCards(m.getSeatNo(), cards, bestCards, m);
		ShowVo.setsMessage(m);
	}

	@MessageHandlerTag
	protected void onAddCommunityCards(AddCommunityCards m)
	{
		int roundType = m.getCardType();
		int offset = m.getCardNo();
		Card[] cards = PGCardParser.fromStrings(m.getCards());
		// The card number from the message is passed as the offset for the added community cards.
		tableController.addCommunityCards(offset, cards);
	}

	@MessageHandlerTag
	protected void onTimeOut(TimeOut m)
	{
		// The period is converted to local time, and the start timestamp is derived from it
		// together with the table's default move duration.
		long period = serverTimeToLocal(m.getPeriod());
		byte seatNo = m.getSeatNo();
		long startTs = TimerUtils.calculateStartTs(period, defaultActionDuration);
		tableController.setTimeToAct(seatNo, startTs, period);
	}

	@MessageHandlerTag
	protected void onSelectedOption(SelectedOption m)
	{
		ActionType actionType = PGPokerData.<ActionType>fromServer(m.getOptionId(), ActionType.class);
		byte seatNo = m.getSeatNo();
		// The raw amount is wrapped with the formatter, and the all-in flag is passed through
		// unchanged.
		PokerLong chips = new PokerLong(m.getAmount(), formatter);
		tableController.setPlayerAction(seatNo, actionType, chips, m.getIsAllIn());
	}

	@MessageHandlerTag
	protected void onBlind(Blind m)
	{
		log.d("onBlind " + m);
		// Only accepted blinds reach the controller, which gets the raw blind, dead and dead-ante
		// amounts along with the formatter to build values from.
		if (m.getAccepted())
		{
			PokerBlindType blindType = PGPokerData.<PokerBlindType>fromServer(m.getBlindType(), PokerBlindType.class);
			tableController.setPlayerBlindAction(m.getSeatNo(), blindType, m.getAmount(), m.getDeadAmt(), m.getDeadAnteAmount(), formatter);
		}
	}

	@MessageHandlerTag
	protected void onAnte(Ante m)
	{
		// Only accepted antes are recorded; each is shown as an ANTE action and never marked
		// all-in.
		if (m.getAccepted())
		{
			PokerLong ante = new PokerLong(m.getAmount(), formatter);
			tableController.setPlayerAction(m.getSeatNo(), ActionType.ANTE, ante, false);
		}
	}

	@MessageHandlerTag
	protected void onHandStrength(HandStrength m)
	{
		// The server's hand description is turned into display text; the isHigh flag is forwarded
		// unchanged.
		String handStrengthString = handEvaluatorShort.build(m.getHandDescription());
		tableController.setHandStrength(handStrengthString, m.getIsHigh());
	}

	@MessageHandlerTag
	protected void onMuckCards(MuckCards m)
	{
		System.out.println("Dana Muckcards message responce " + m.getSeatNo());
	}

	@MessageHandlerTag
	protected void onPotWinners(PotWinners m)
	{
		List<Winner> winners = m.getWinners();
		// Winners are placed by seat. Names not seated at the table (negative seat) are skipped,
		// seats without winnings stay null, and a seat listed twice keeps its last amount. The
		// method returns without calling the controller when there are no winners or no seats.
		PokerLong[] potWinAmounts = new PokerLong[tableInfo.tableSeatCount];

		if (winners == null || winners.size() == 0 || potWinAmounts.length == 0) return;

		for (Winner winner : winners)
		{
			int pos = tableController.findPlayerSeat(winner.getWinnerId());
			if (pos < 0)
			{
				continue;
			}

			potWinAmounts[pos] = PokerLong.get(winner.getAmount(), formatter);
		}

		tableController.showPotWinners(potWinAmounts);
	}

	@MessageHandlerTag
	protected void onPlayersBountyInfo(PlayersBountyInfo m)
	{
		PokerLong[] allPlayersBounties = convertAllPayersBounty(m.getAllPlayersBountyOnHeadValues());
		tableController.updatePlayersBountyInfo(allPlayersBounties);
	}

	@MessageHandlerTag
	protected void onProgressiveBountyAnimationInfo(ProgressiveBountyAnimationInfo m)
	{
		PokerLong[] allPlayersBounties = convertAllPayersBounty(m.getAllPlayersBountyOnHeadValues());
		PokerLong[] bountyWinnerBounties = convertAllPayersBounty(m.getWinnersBountyValues());
		List<String> koPlayers = m.getKoPlayersScrNames();
		for (String pName : koPlayers)
		{
			int pos = tableController.findPlayerSeat(pName);
			if (pos < 0)
			{
				continue;
			}
			// Knocked-out players get a PokerLong of -1L in both arrays, sharing one instance.
			allPlayersBounties[pos] = PokerLong.get(-1L, null);
			bountyWinnerBounties[pos] = allPlayersBounties[pos];
		}

		// This pass runs after the knockout pass, so a knocked-out player who also has a winner
		// value ends with that value in the winner array and -1L in the overall array.
		for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) m.getWinnersBountyValues()).entrySet())
		{
			int pos = tableController.findPlayerSeat(entry.getKey());
			if (pos < 0)
			{
				continue;
			}
			bountyWinnerBounties[pos] = PokerLong.get(entry.getValue(), moneyFormatter);
		}
		tableController.updatePlayersBountyInfoWithWinnerAnim(allPlayersBounties, bountyWinnerBounties);
	}

	/**
	 * Maps each screen name to its seat and stores the value there using moneyFormatter; unknown
	 * names are skipped, so their seats stay null. The input map must be non-null.
	 */
	private PokerLong[] convertAllPayersBounty(Map<String, Integer> inpVal)
	{
		PokerLong[] allPlayersBounties = new PokerLong[tableInfo.tableSeatCount];
		for (Map.Entry<String, Integer> entry : inpVal.entrySet())
		{
			int pos = tableController.findPlayerSeat(entry.getKey());
			if (pos < 0)
			{
				continue;
			}
			allPlayersBounties[pos] = PokerLong.get(entry.getValue(), moneyFormatter);
		}

		return allPlayersBounties;
	}

	private long getDefaultUserMoveDuration()
	{
		if (tableInfo.speedType.standardOrSpeed() == PokerGameSpeedType.SPEED)
		    return TimerUtils.SECOND * 5;

		return TimerUtils.SECOND*15;
	}
}

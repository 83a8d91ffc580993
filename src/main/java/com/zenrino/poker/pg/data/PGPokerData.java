/*
 * Translates the integer and string codes a poker server sends into the client's constants, and
 * maps those constants to localized display text. A static initializer fills one integer table per
 * constant class, one string table for money type and a label-id table. It then builds a reverse
 * table from every integer table. fromServer looks a code up in the table registered for the
 * requested class, toServer reads the reverse table, and valueToString resolves a label id through
 * ResourcesManager. The tables are built when the class initializes, so any static method can be
 * called first, and the shown code only reads them afterwards.
 */
package com.zenrino.poker.pg.data;

import com.zenrino.lobby.vo.FlightedBuyinOption;
import com.zenrino.lobby.vo.FlightedDisplayId;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctEntryType;
import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.lobby.vo.MtctPlayerPrizeType;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.lobby.vo.MtctUserTTPAwardType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.fastforward.data.PoolPlayerEntryStatus;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonStatus;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerChatEventType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static methods; nothing here reads instance data.
 */
public class PGPokerData {

	/**
	 * Used only to report failed lookups, and each call is guarded by isLoggableE so the message
	 * is built only when error logging is on.
	 */
	static LoggerD.Log log = LoggerD.getLogger(PGPokerData.class.getSimpleName());
	
	/**
	 * Keyed by the constant's Class object, and each inner table maps a server integer to
	 * constants of that same class; fromServer relies on this to cast its result to the requested
	 * type.
	 */
	static HashMap<Class<?>,HashMap<Integer,?>> mapClazzToIntValueMap = new HashMap<Class<?>, HashMap<Integer,?>>();
	/**
	 * Only PokerGameMoneyType is registered here, so the string overload of fromServer returns
	 * null for every other class.
	 */
	static HashMap<Class<?>,HashMap<String,Object>> mapClazzToStingValueMap = new HashMap<Class<?>, HashMap<String,Object>>();
	/**
	 * Keyed by the constant itself. Constants of different classes are distinct objects, so one
	 * shared map can hold every class without key clashes.
	 */
	static HashMap<Object,Integer> mapValueToServerInt = new HashMap<Object, Integer>();
	/**
	 * Independent of the integer tables: a constant can have a label without a server code
	 * (PokerGameSpeedType.REGULAR) or a code without a label (most Mtct types).
	 */
	static HashMap<Object,String> mapObjectToStringId = new HashMap<Object, String>();
	
	static {
		// Both -1 and 9 decode to NOT_IN_GAME, and 6 and 8 have no entry, so fromServer(6,
		// PlayerState.class) returns null and logs an error.
		HashMap<Integer,PlayerState> playerstateDataMap = new HashMap<Integer, PlayerState>();
		playerstateDataMap.put(-1,PlayerState.NOT_IN_GAME);
		playerstateDataMap.put(1,PlayerState.SIT_OUT);
		playerstateDataMap.put(2,PlayerState.SIT_IN);
		playerstateDataMap.put(3,PlayerState.ALL_IN);
		playerstateDataMap.put(4,PlayerState.FOLDED);
		playerstateDataMap.put(5,PlayerState.AUTOPOST_BLIND_AND_FOLD);
		playerstateDataMap.put(7,PlayerState.ALL_IN_NOTRESPONDING);
		playerstateDataMap.put(9,PlayerState.NOT_IN_GAME);
		playerstateDataMap.put(10,PlayerState.SIT_OUT_WITHOUT_BACK);
		mapClazzToIntValueMap.put(PlayerState.class, playerstateDataMap);

		// Codes 6 to 9 are absent, and RAISE_TO is 10 while BET_TO is 11, so the two "to" actions
		// are not in the same order as BET and RAISE.
		HashMap<Integer,ActionType> actionTypeDataMap = new HashMap<Integer, ActionType>();
		actionTypeDataMap.put(1,ActionType.FOLD);
		actionTypeDataMap.put(2,ActionType.CALL);
		actionTypeDataMap.put(3,ActionType.CHECK);
		actionTypeDataMap.put(4,ActionType.BET);
		actionTypeDataMap.put(5,ActionType.RAISE);
		actionTypeDataMap.put(11, ActionType.BET_TO);
		actionTypeDataMap.put(10, ActionType.RAISE_TO);
		mapClazzToIntValueMap.put(ActionType.class, actionTypeDataMap);
		
		// Uses the same 0 and 1 codes as PokerGameMoneyType below. The tables are separate, so the
		// same integer decodes to a Domain or a money type depending on the class passed.
		HashMap<Integer, IPGPokerBackend.Domain> domainDataMap = new HashMap<Integer, IPGPokerBackend.Domain>();
		domainDataMap.put(0, IPGPokerBackend.Domain.Real);
		domainDataMap.put(1, IPGPokerBackend.Domain.Play);
		mapClazzToIntValueMap.put(IPGPokerBackend.Domain.class, domainDataMap);

		HashMap<Integer, PokerGameMoneyType> moneyTypeDataMap = new HashMap<Integer, PokerGameMoneyType>();
		moneyTypeDataMap.put(0, PokerGameMoneyType.REAL);
		moneyTypeDataMap.put(1, PokerGameMoneyType.PLAY);
		mapClazzToIntValueMap.put(PokerGameMoneyType.class, moneyTypeDataMap);

		// Keys are lowercase and HashMap lookup is exact, so "Real" or "PLAY" find nothing and the
		// string overload returns null.
		HashMap<String, Object> moneyTypeStringDataMap = new HashMap<String, Object>();
		moneyTypeStringDataMap.put("real", PokerGameMoneyType.REAL);
		moneyTypeStringDataMap.put("play", PokerGameMoneyType.PLAY);
		mapClazzToStingValueMap.put(PokerGameMoneyType.class, moneyTypeStringDataMap);
		
		HashMap<Integer, PokerBettingLimitType> bettingLimitType = new HashMap<Integer, PokerBettingLimitType>();
		bettingLimitType.put(0, PokerBettingLimitType.FIXED_LIMIT);
		bettingLimitType.put(1, PokerBettingLimitType.NO_LIMIT);
		bettingLimitType.put(2, PokerBettingLimitType.POT_LIMIT);
		mapClazzToIntValueMap.put(PokerBettingLimitType.class, bettingLimitType);
		
		// Code 5 has no entry, so fromServer(5, PokerGameType.class) yields null, while 6 yields
		// DOUBLE_HOLDEM.
		HashMap<Integer, PokerGameType> pokerGametypeType = new HashMap<Integer, PokerGameType>();
		pokerGametypeType.put(0, PokerGameType.TEXAS_HOLDEM);
		pokerGametypeType.put(1, PokerGameType.OMAHA_HI);
		pokerGametypeType.put(2, PokerGameType.OMAHA_HI_LOW);
		pokerGametypeType.put(3, PokerGameType.STUD);
		pokerGametypeType.put(4, PokerGameType.STUD_HI_LOW);
		pokerGametypeType.put(6, PokerGameType.DOUBLE_HOLDEM);
		pokerGametypeType.put(7, PokerGameType.SHORT_DECK);
		mapClazzToIntValueMap.put(PokerGameType.class, pokerGametypeType);

		HashMap<Integer, PokerGameSpeedType> pokerGameSpeedType = new HashMap<Integer, PokerGameSpeedType>();
		pokerGameSpeedType.put(0, PokerGameSpeedType.STANDARD);
		pokerGameSpeedType.put(1, PokerGameSpeedType.SPEED);
		pokerGameSpeedType.put(2, PokerGameSpeedType.ANY);
		pokerGameSpeedType.put(3, PokerGameSpeedType.TURBO);
		pokerGameSpeedType.put(4, PokerGameSpeedType.SUPER_SPEED);
		pokerGameSpeedType.put(5, PokerGameSpeedType.HYPER_TURBO);
		mapClazzToIntValueMap.put(PokerGameSpeedType.class, pokerGameSpeedType);

		// Three codes (-5, 0 and 1) all decode to PREFLOP. The rest step one round per code, so 3
		// gives TURN and 5 gives SHOWDOWN.
		HashMap<Integer, PokerBettingRound> pokerBettingRound = new HashMap<Integer, PokerBettingRound>();
		pokerBettingRound.put(-5, PokerBettingRound.PREFLOP);
		pokerBettingRound.put(0, PokerBettingRound.PREFLOP);
		pokerBettingRound.put(1, PokerBettingRound.PREFLOP);
		pokerBettingRound.put(2, PokerBettingRound.FLOP);
		pokerBettingRound.put(3, PokerBettingRound.TURN);
		pokerBettingRound.put(4, PokerBettingRound.RIVER);
		pokerBettingRound.put(5, PokerBettingRound.SHOWDOWN);
		mapClazzToIntValueMap.put(PokerBettingRound.class, pokerBettingRound);
		
		HashMap<Integer, ProtectionLevelType> protectionLevelType = new HashMap<Integer, ProtectionLevelType>();
		protectionLevelType.put(0, ProtectionLevelType.IS_NOT_PROTECTED);
		protectionLevelType.put(1, ProtectionLevelType.IS_PROTECTED);
		mapClazzToIntValueMap.put(ProtectionLevelType.class, protectionLevelType);
		
		// Codes 0 to 12 are contiguous and then jump to 18 for MULTIDAY_PAUSE, so 13 to 17 decode
		// to null.
		HashMap<Integer, MtctStatus> mtctStatusType = new HashMap<Integer, MtctStatus>();
		mtctStatusType.put(0, MtctStatus.CREATED);
		mtctStatusType.put(1, MtctStatus.ANNOUNCED);
		mtctStatusType.put(2, MtctStatus.REGISTERING);
		mtctStatusType.put(3, MtctStatus.REGISTRATION_CLOSED);
		mtctStatusType.put(4, MtctStatus.SEATING);
		mtctStatusType.put(5, MtctStatus.RUNNING);
		mtctStatusType.put(6, MtctStatus.FINISHED);
		mtctStatusType.put(7, MtctStatus.CRASHED);
		mtctStatusType.put(8, MtctStatus.CANCELED);
		mtctStatusType.put(9, MtctStatus.SETTLED);
		mtctStatusType.put(10, MtctStatus.PAUSED);
		mtctStatusType.put(11, MtctStatus.BREAK);
		mtctStatusType.put(12, MtctStatus.CANCELED_INSUFFICIENT_PLAYERS);
		mtctStatusType.put(18, MtctStatus.MULTIDAY_PAUSE);
		mapClazzToIntValueMap.put(MtctStatus.class, mtctStatusType);

		// NOT_SUPPORTED uses 100, outside the 1-to-3 run of the other statuses.
		HashMap<Integer, MtctRebuyAddonStatus> mttRebuyAddonStatusType = new HashMap<Integer, MtctRebuyAddonStatus>();
		mttRebuyAddonStatusType.put(1, MtctRebuyAddonStatus.SHOW_REBUY);
		mttRebuyAddonStatusType.put(2, MtctRebuyAddonStatus.SHOW_ADDON);
		mttRebuyAddonStatusType.put(3, MtctRebuyAddonStatus.NOT_AVAILABLE);
		mttRebuyAddonStatusType.put(100, MtctRebuyAddonStatus.NOT_SUPPORTED);
		mapClazzToIntValueMap.put(MtctRebuyAddonStatus.class, mttRebuyAddonStatusType);

		HashMap<Integer, MtctCategory> mtctCategoryType = new HashMap<Integer, MtctCategory>();
		mtctCategoryType.put(0, MtctCategory.MTCT);
		mtctCategoryType.put(1, MtctCategory.SNG_SINGLE_TABLE);
		mtctCategoryType.put(2, MtctCategory.SNG_MULTI_TABLE);
		mtctCategoryType.put(3, MtctCategory.SNG_JP);
		mapClazzToIntValueMap.put(MtctCategory.class, mtctCategoryType);

		// Codes start at 1, so 0 has no MtctType and decodes to null with an error log.
		HashMap<Integer, MtctType> mtctDataType = new HashMap<Integer, MtctType>();
		mtctDataType.put(1, MtctType.REGULAR_MTCT);
		mtctDataType.put(2, MtctType.REGULAR_MTCT_WITH_REBUY);
		mtctDataType.put(3, MtctType.REGULAR_MTCT_WITH_REBUY_ADDON);
		mtctDataType.put(4, MtctType.QUINTPOK_MTCT);
		mtctDataType.put(5, MtctType.COINFLIP_MTCT);
		mtctDataType.put(6, MtctType.SHOOTOUT_MTCT);
		mtctDataType.put(7, MtctType.DOUBLE_SHOOTOUT_SATELLITE);
		mtctDataType.put(8, MtctType.TRIPLE_SHOOTOUT_SATELLITE);
		mtctDataType.put(9, MtctType.HEADSUP_MTCT);
		mtctDataType.put(10, MtctType.BOUNTY_MTCT);
		mtctDataType.put(11, MtctType.REGULAR_DON);
		mtctDataType.put(12, MtctType.BOUNTY_PROGRESSIVE);
		mtctDataType.put(13, MtctType.FLIGHTED_DAY);
		mtctDataType.put(14, MtctType.FLIGHTED_FINAL);
		mtctDataType.put(15, MtctType.REGULAR_MULTIDAY);
		mapClazzToIntValueMap.put(MtctType.class, mtctDataType);
		
		HashMap<Integer, MtctPauseType> pauseTypes = new HashMap<Integer, MtctPauseType>();
		pauseTypes.put(0,MtctPauseType.NO_PAUSE);
		pauseTypes.put(1,MtctPauseType.TIME_BASED);
		pauseTypes.put(2,MtctPauseType.LEVEL_BASED);
		pauseTypes.put(3,MtctPauseType.NO_OF_PLAYERS_BASED);
		mapClazzToIntValueMap.put(MtctPauseType.class, pauseTypes);
		
		HashMap<Integer, MtctSubType> subTypes = new HashMap<Integer, MtctSubType>();
		subTypes.put(1, MtctSubType.DOUBLE_SHOOTOUT_SATELLITE);
		subTypes.put(2, MtctSubType.DOUBLE_SHOOTOUT_SATELLITE_GPP);
		subTypes.put(3, MtctSubType.DOUBLE_TRIPLE_SHOOTOUT_SATELLITE);
		subTypes.put(4, MtctSubType.DOUBLE_TRIPLE_SHOOTOUT_SATELLITE_GPP);
		subTypes.put(5, MtctSubType.REGULAR_BOUNTY);
		subTypes.put(6, MtctSubType.REGULAR_PROGRESIVE_BOUNTY);
		subTypes.put(7, MtctSubType.MULTIDAY);
		subTypes.put(8, MtctSubType.PHASED_FLIGHTED);
		mapClazzToIntValueMap.put(MtctSubType.class, subTypes);
		
		// The codes are not in display order: phases are 1 to 4 and 12 to 13, days are 5 to 8 and
		// 14 to 15, and rounds are 16 to 21 with 21 as Final_Round. Codes 9 to 11 are the knockout
		// stages.
		HashMap<Integer, FlightedDisplayId> displayIdMap = new HashMap<Integer, FlightedDisplayId>();
		displayIdMap.put(0, FlightedDisplayId.None);
		
		displayIdMap.put(1, FlightedDisplayId.Phase_1);
		displayIdMap.put(2, FlightedDisplayId.Phase_2);
		displayIdMap.put(3, FlightedDisplayId.Phase_3);
		displayIdMap.put(4, FlightedDisplayId.Final_Phase);
		
		displayIdMap.put(5, FlightedDisplayId.Day_1);
		displayIdMap.put(6, FlightedDisplayId.Day_2);
		displayIdMap.put(7, FlightedDisplayId.Day_3);
		displayIdMap.put(8, FlightedDisplayId.Final_Day);
		
		displayIdMap.put(12, FlightedDisplayId.Phase_4);
		displayIdMap.put(13, FlightedDisplayId.Phase_5);
		displayIdMap.put(14, FlightedDisplayId.Day_4);
		displayIdMap.put(15, FlightedDisplayId.Day_5);
		
		displayIdMap.put(16, FlightedDisplayId.Round_1);
		displayIdMap.put(17, FlightedDisplayId.Round_2);
		displayIdMap.put(18, FlightedDisplayId.Round_3);
		displayIdMap.put(19, FlightedDisplayId.Round_4);
		displayIdMap.put(20, FlightedDisplayId.Round_5);
		
		displayIdMap.put(9, FlightedDisplayId.Quater_Final);
		displayIdMap.put(10, FlightedDisplayId.Semi_Final);
		displayIdMap.put(11, FlightedDisplayId.Final);
		displayIdMap.put(21, FlightedDisplayId.Final_Round);
		mapClazzToIntValueMap.put(FlightedDisplayId.class, displayIdMap);
		
		HashMap<Integer, FlightedMttType> mttTypes = new HashMap<Integer, FlightedMttType>();
		mttTypes.put(0, FlightedMttType.REGULAR);
		mttTypes.put(1, FlightedMttType.FLIGHTED_DAY1);
		mttTypes.put(2, FlightedMttType.FLIGHTED_DAY2);
		mttTypes.put(3, FlightedMttType.FLIGHTED_DAY3);
		mttTypes.put(4, FlightedMttType.FLIGHTED_DAY4);
		mttTypes.put(5, FlightedMttType.FLIGHTED_DAY5);
		mttTypes.put(6, FlightedMttType.FLIGHTED_DAY6);
		mapClazzToIntValueMap.put(FlightedMttType.class, mttTypes);
		
		// Here 1 is CASH and 0 is CHIPS, while MtctPayOutType below uses 0 for CASH. The same
		// integer therefore means different things depending on the class passed.
		HashMap<Integer, MtctPlayerPrizeType> playerPrizeType = new HashMap<Integer, MtctPlayerPrizeType>();
		playerPrizeType.put(1, MtctPlayerPrizeType.CASH);
		playerPrizeType.put(0, MtctPlayerPrizeType.CHIPS);
		mapClazzToIntValueMap.put(MtctPlayerPrizeType.class, playerPrizeType);
		
		HashMap<Integer, MtctUserTTPAwardType> userTTPAwardType = new HashMap<Integer, MtctUserTTPAwardType>();
		userTTPAwardType.put(0, MtctUserTTPAwardType.NONE);
		userTTPAwardType.put(1, MtctUserTTPAwardType.TTP_AWARD);
		mapClazzToIntValueMap.put(MtctUserTTPAwardType.class, userTTPAwardType);
		
		HashMap<Integer, MtctBountyType> bountyTypes = new HashMap<Integer, MtctBountyType>();
		bountyTypes.put(0, MtctBountyType.NONE);
		bountyTypes.put(1, MtctBountyType.REGULAR);
		bountyTypes.put(2, MtctBountyType.PROGRESSIVE);
		mapClazzToIntValueMap.put(MtctBountyType.class, bountyTypes);
		
		// Buy-in codes start at 1, so 0 decodes to null; the payout table that follows starts at
		// 0.
		HashMap<Integer, MtctBuyInType> buyintypes = new HashMap<Integer, MtctBuyInType>();
		buyintypes.put(1, MtctBuyInType.CASH);
		buyintypes.put(2, MtctBuyInType.TICKET);
		buyintypes.put(3, MtctBuyInType.CASH_OR_TICKET);
		buyintypes.put(4, MtctBuyInType.POINTS);
		mapClazzToIntValueMap.put(MtctBuyInType.class, buyintypes);
		
		HashMap<Integer, MtctPayOutType> payouttypes = new HashMap<Integer, MtctPayOutType>();
		payouttypes.put(0, MtctPayOutType.CASH);
		payouttypes.put(1, MtctPayOutType.TICKET);
		payouttypes.put(2, MtctPayOutType.PACKAGE);
		mapClazzToIntValueMap.put(MtctPayOutType.class, payouttypes);
		
		// Codes 1 to 10 are contiguous, then 21 to 23 follow with CALL_BB at 21, BET_POT at 22 and
		// FORWARD_FOLD at 23. Codes 11 to 20 decode to null.
		HashMap<Integer, PokerAutoOption> autoOptions = new HashMap<Integer, PokerAutoOption>();
		autoOptions.put(1, PokerAutoOption.FOLD);
		autoOptions.put(2, PokerAutoOption.FOLD_CHECK);
		autoOptions.put(3, PokerAutoOption.CHECK);
		autoOptions.put(4, PokerAutoOption.CHECK_CALL);
		autoOptions.put(5, PokerAutoOption.CALL);
		autoOptions.put(6, PokerAutoOption.CALL_ANY);
		autoOptions.put(7, PokerAutoOption.BET);
		autoOptions.put(8, PokerAutoOption.BET_RAISE);
		autoOptions.put(9, PokerAutoOption.RAISE);
		autoOptions.put(10, PokerAutoOption.RAISE_ANY);
		autoOptions.put(22, PokerAutoOption.BET_POT);
		autoOptions.put(21, PokerAutoOption.CALL_BB);
		autoOptions.put(23, PokerAutoOption.FORWARD_FOLD);
		mapClazzToIntValueMap.put(PokerAutoOption.class, autoOptions);
		
		// Blind codes sit in the 520s. Codes 524 and 528 are absent, and 523 decodes to
		// BLIND_TYPE_UNKNOWN.
		HashMap<Integer, PokerBlindType> blindTypes = new HashMap<Integer, PokerBlindType>();
		blindTypes.put(520, PokerBlindType.BLIND_TYPE_SMALL);
		blindTypes.put(521, PokerBlindType.BLIND_TYPE_BIG);
		blindTypes.put(522, PokerBlindType.BLIND_TYPE_NEW_PLAYER);
		blindTypes.put(525, PokerBlindType.BLIND_TYPE_BIG_PLUS_DEAD);
		blindTypes.put(526, PokerBlindType.BLIND_TYPE_NEW_PLAYER_WAIT_FOR_BB);
		blindTypes.put(527, PokerBlindType.BLIND_TYPE_BIG_PLUS_DEAD_WAIT_FOR_BB);
		blindTypes.put(529, PokerBlindType.BLIND_TYPE_MISSED_SMALL);
		blindTypes.put(530, PokerBlindType.BLIND_TYPE_MISSED_SMALL_WAIT_FOR_BB);
		blindTypes.put(523, PokerBlindType.BLIND_TYPE_UNKNOWN);
		mapClazzToIntValueMap.put(PokerBlindType.class, blindTypes);
		
		HashMap<Integer, MtctEntryType> entryTypes = new HashMap<Integer, MtctEntryType>();
		entryTypes.put(0, MtctEntryType.REGULAR);
		entryTypes.put(1, MtctEntryType.REENTRY);
		entryTypes.put(2, MtctEntryType.MULTI_ENTRY);
		mapClazzToIntValueMap.put(MtctEntryType.class, entryTypes);
		
		// Keys are inserted out of order, but lookup is by key: 1 is WAITING_FOR_PLAYERS and 2 is
		// SITTING_OUT.
		HashMap<Integer, PoolPlayerEntryStatus> entryStatus = new HashMap<Integer, PoolPlayerEntryStatus>();
		entryStatus.put(0, PoolPlayerEntryStatus.ON_GAME_TABLE);
		entryStatus.put(2, PoolPlayerEntryStatus.SITTING_OUT);
		entryStatus.put(1, PoolPlayerEntryStatus.WAITING_FOR_PLAYERS);
		mapClazzToIntValueMap.put(PoolPlayerEntryStatus.class, entryStatus);
		
		HashMap<Integer, PokerChatEventType> chatEventTypes = new HashMap<Integer, PokerChatEventType>();
		chatEventTypes.put(0, PokerChatEventType.DEALER);
		chatEventTypes.put(1, PokerChatEventType.PLAYER);
		chatEventTypes.put(2, PokerChatEventType.INIT_GAME);
		chatEventTypes.put(3, PokerChatEventType.DEAL_CARDS);
		chatEventTypes.put(4, PokerChatEventType.JOIN_LEAVE);
		chatEventTypes.put(5, PokerChatEventType.BET_MOVES);
		chatEventTypes.put(6, PokerChatEventType.SHOW_CARDS);
		chatEventTypes.put(7, PokerChatEventType.RESULTS);
		chatEventTypes.put(8, PokerChatEventType.SYSTEM);
		chatEventTypes.put(9, PokerChatEventType.MICS);
		chatEventTypes.put(10, PokerChatEventType.BLOCKED);
		chatEventTypes.put(11, PokerChatEventType.FOLD_AND_SHOW);
		mapClazzToIntValueMap.put(PokerChatEventType.class, chatEventTypes);
		
		// Only 1, 8 and 9 are registered; codes 2 to 7 decode to null.
		HashMap<Integer, MtctRegType> regTypes = new HashMap<Integer, MtctRegType>();
		regTypes.put(1, MtctRegType.REGISTERED);
		regTypes.put(8, MtctRegType.QUALIFIED);
		regTypes.put(9, MtctRegType.QUALIFIED_WITH_BUYIN);
		mapClazzToIntValueMap.put(MtctRegType.class, regTypes);
		
		HashMap<Integer, FlightedBuyinOption> buyinOptions = new HashMap<Integer, FlightedBuyinOption>();
		buyinOptions.put(1, FlightedBuyinOption.ALLOW_ALL);
		buyinOptions.put(2, FlightedBuyinOption.DIRECT_BUY_IN_ONLY);
		buyinOptions.put(3, FlightedBuyinOption.NEW_REGISTRATION_ONLY);
		buyinOptions.put(4, FlightedBuyinOption.BLOCK_ALL);
		mapClazzToIntValueMap.put(FlightedBuyinOption.class, buyinOptions);
		
		// REGULAR gets a label even though the speed table has no code for it, so it can be
		// displayed but has no server integer.
		mapObjectToStringId.put(PokerGameSpeedType.STANDARD, RR_basepokerapp.string.common_gameplay_standard);
		mapObjectToStringId.put(PokerGameSpeedType.REGULAR, RR_basepokerapp.string.lobby_mtt_filter_gameplay_freezeout);
		mapObjectToStringId.put(PokerGameSpeedType.SPEED, RR_basepokerapp.string.common_gameplay_speed);
		mapObjectToStringId.put(PokerGameSpeedType.TURBO, RR_basepokerapp.string.common_gameplay_turbo);
		mapObjectToStringId.put(PokerGameSpeedType.ANY, RR_basepokerapp.string.common_gameplay_any);
		mapObjectToStringId.put(PokerGameSpeedType.SUPER_SPEED, RR_basepokerapp.string.common_gameplay_super_speed);
		mapObjectToStringId.put(PokerGameSpeedType.HYPER_TURBO, RR_basepokerapp.string.common_gameplay_hyper_turbo);
		
		mapObjectToStringId.put(PokerGameType.TEXAS_HOLDEM, RR_basepokerapp.string.common_gametype_texas_holdem);
		mapObjectToStringId.put(PokerGameType.OMAHA_HI, RR_basepokerapp.string.common_gametype_omaha_hi);
		mapObjectToStringId.put(PokerGameType.OMAHA_HI_LOW, RR_basepokerapp.string.common_gametype_omaha_hi_low);
		mapObjectToStringId.put(PokerGameType.STUD, RR_basepokerapp.string.common_gametype_stud);
		mapObjectToStringId.put(PokerGameType.STUD_HI_LOW, RR_basepokerapp.string.common_gametype_stud_hi_low);
		mapObjectToStringId.put(PokerGameType.DOUBLE_HOLDEM, RR_basepokerapp.string.common_gametype_double_holdem);
		mapObjectToStringId.put(PokerGameType.SHORT_DECK, RR_basepokerapp.string.common_gametype_short_deck);
		
		mapObjectToStringId.put(ActionType.FOLD, RR_basepokerapp.string.table_action_fold);
		mapObjectToStringId.put(ActionType.CHECK, RR_basepokerapp.string.table_action_check);
		mapObjectToStringId.put(ActionType.CALL, RR_basepokerapp.string.table_action_call);
		mapObjectToStringId.put(ActionType.BET, RR_basepokerapp.string.table_action_bet);
		// BET_TO shares the plain bet label, while RAISE_TO has its own raise-to label.
		mapObjectToStringId.put(ActionType.BET_TO, RR_basepokerapp.string.table_action_bet);
		mapObjectToStringId.put(ActionType.RAISE, RR_basepokerapp.string.table_action_raise);
		mapObjectToStringId.put(ActionType.RAISE_TO, RR_basepokerapp.string.table_action_raise_to);
		
		mapObjectToStringId.put(PokerAutoOption.FORWARD_FOLD, RR_basepokerapp.string.table_action_foldforward);
		mapObjectToStringId.put(PokerAutoOption.FOLD, RR_basepokerapp.string.table_action_fold);
		mapObjectToStringId.put(PokerAutoOption.FOLD_CHECK, RR_basepokerapp.string.table_action_check_fold);
		mapObjectToStringId.put(PokerAutoOption.CHECK, RR_basepokerapp.string.table_action_check);
		mapObjectToStringId.put(PokerAutoOption.CALL, RR_basepokerapp.string.table_action_call);
		mapObjectToStringId.put(PokerAutoOption.CHECK_CALL, RR_basepokerapp.string.table_action_check_call);
		// CALL_ANY and CALL_BB reuse the plain call label. The bet and raise auto options have no
		// entry, so valueToString returns null for them.
		mapObjectToStringId.put(PokerAutoOption.CALL_ANY, RR_basepokerapp.string.table_action_call);
		mapObjectToStringId.put(PokerAutoOption.CALL_BB, RR_basepokerapp.string.table_action_call);
		
		
		mapObjectToStringId.put(MtctType.REGULAR_MTCT_WITH_REBUY, RR_basepokerapp.string.mtt_rebuyaddon_rebuy);
		
		// An explicit null entry, so valueToString returns null for cash, just as it does for a
		// constant with no entry at all.
		mapObjectToStringId.put(MtctPayOutType.CASH, null);
		mapObjectToStringId.put(MtctPayOutType.TICKET, RR_basepokerapp.string.common_ticket);
		mapObjectToStringId.put(MtctPayOutType.PACKAGE, RR_basepokerapp.string.common_package);
		
		mapObjectToStringId.put(PokerBettingLimitType.FIXED_LIMIT, RR_basepokerapp.string.common_fixed_limit);
		mapObjectToStringId.put(PokerBettingLimitType.NO_LIMIT, RR_basepokerapp.string.common_no_limit);
		mapObjectToStringId.put(PokerBettingLimitType.POT_LIMIT, RR_basepokerapp.string.common_pot_limit);
		
		// Reverse lookup: every mapped value back to its server integer
		for (HashMap<Integer, ?> map : mapClazzToIntValueMap.values()) {
			// Where a table maps several codes to one constant, the reverse map keeps whichever
			// pair is visited last, and HashMap iteration order decides which that is.
			// PlayerState.NOT_IN_GAME (-1 or 9) and PokerBettingRound.PREFLOP (-5, 0 or 1) are
			// such cases. Only integer tables are walked, so the money-type string codes get no
			// reverse entry.
			for (Map.Entry<Integer, ?> entry : map.entrySet()) {
				mapValueToServerInt.put(entry.getValue(), entry.getKey());
			}
		}
	}

	/**
	 * Finds the table for clazz, then the code within it; an unregistered class and an unknown
	 * code both give null and are logged as errors. The unchecked cast holds because each table
	 * stores only constants of its own class, so 4 with PokerBettingRound.class returns RIVER
	 * typed as PokerBettingRound.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fromServer(int serverValue, Class<T> clazz) {
		Object obj = null;
		// Lookup is by the exact Class object, so a class that is not itself a key, such as an
		// interface the constants implement, finds no table.
		HashMap<Integer, ?> dataMap = mapClazzToIntValueMap.get(clazz);
		if (dataMap != null) {
			// serverValue is boxed to Integer for the lookup, so negative codes such as -5 work
			// like any other key.
			obj = dataMap.get(serverValue);
		}
		if (obj == null && log.isLoggableE()) {
			log.e("Server value "+serverValue+" not found in map for "+clazz.getSimpleName());
		}
		// Returns null rather than throwing when nothing matched, so callers must handle a null
		// constant.
		return (T) obj;
	}
	
	/**
	 * Follows the integer overload but uses the string tables, which hold only money types. "real"
	 * gives REAL and "play" gives PLAY. Anything else, including null (HashMap accepts it as a
	 * key), gives null without logging.
	 */
	public static <T> T fromServer(String serverValue, Class<T> clazz) {
		HashMap<String, Object> dataMap = mapClazzToStingValueMap.get(clazz);
		if (dataMap != null) {
			Object objectInt = dataMap.get(serverValue);
			if (objectInt != null) {
				try {
					// clazz.cast checks the type at run time. A mismatch throws
					// ClassCastException, which is caught, logged and turned into the null return
					// below. With the shown table keyed by its own class, the cast succeeds.
					return clazz.cast(objectInt);
				} catch (Exception e) {
					if (log.isLoggableE()) log.e("fromServer: error instantiating "+clazz.getSimpleName());
				}
			}
		}
		return null;
	}
	
	/**
	 * Reverses fromServer for any constant held in an integer table: PokerGameType.OMAHA_HI gives
	 * 1 and PokerBlindType.BLIND_TYPE_BIG gives 521. The value must be present in the reverse map,
	 * because the result is unboxed from the lookup.
	 */
	public static int toServer(Object value) {
		Integer myInt = mapValueToServerInt.get(value);
		return myInt.intValue();
	}
	
	/**
	 * Two steps: the constant gives a resource id, and ResourcesManager turns that id into text.
	 * No id, including the explicit null for MtctPayOutType.CASH, returns null without calling the
	 * resource manager.
	 */
	public static String valueToString(Object value) {
		String id = mapObjectToStringId .get(value);
		String ret = null;
		// The null check keeps ResourcesManager from ever being asked for a null id. For example,
		// ActionType.RAISE_TO passes its raise-to id, while PokerAutoOption.BET skips this call.
		if (id != null) {
			ret = ResourcesManager.getString(id);
		}
		return ret;
	}
	
}

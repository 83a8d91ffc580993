/*
 * Turns the hand events recorded by the hand-recorder base class into one end-of-game report and
 * sends it through the handler list. startHand resets the per-hand flags, logDataIsNotComplete
 * marks the current hand so it is not reported, and endHand builds and sends the report only when
 * the own player was dealt in and the data is complete. The report's roundsInfo table is keyed by
 * integer slot: blinds at 1, dealt hole cards at 2, community cards at 3 to 5, bet actions at 6 to
 * 9, bet totals at 10 to 13, the player summary at 14 and the end time at 15. Private converters
 * map game type, actions, blind types, cards and seats into the report's encoding.
 */
package com.zenrino.poker.regulations.arjelfr;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.regulations.handrecorder.HandRecorderTableEventsMonitor;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderBaseData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderBlindData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderCommunityCardsData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderDataType;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPlayerAtHandStartData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPlayerBestCardsData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPlayerCardsData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPotWinnersData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderRoundData;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.utils.LoggerD;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import messages.ArjelBlindsRoundData;
import messages.ArjelBlindsRoundPlayerData;
import messages.ArjelEndOfTheGameEventReq;
import messages.ArjelGameAllPlayersAction;
import messages.ArjelGameCards;
import messages.ArjelGameLongValue;
import messages.ArjelGamePlayerAction;
import messages.ArjelGameSummary;
import messages.ArjelGameSummaryPlayerInfo;
import messages.ArjelPlayerCards;

/**
 * Arjel adapter.
 * Collects the hand events and forms/sends the Arjel report.
 */
public class ArjelTableEventsMonitor extends HandRecorderTableEventsMonitor {
	
	/**
	 * The logger is named after the runtime simple class name, so a subclass logs under its own
	 * name.
	 */
	private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

	/**
	 * Supplies the peer id to the first constructor and carries the finished report out through
	 * send.
	 */
	private final BaseMessageHandlerList handlerList;
	
	/**
	 * Helper variable.  
	 * When the server reports <data is not complete> during the
	 * monitored game, we shouldn't report anything to Arjel.
	 * We set this flag when we see this report from the server.
	 */
	private boolean dataIsNotComplete;
	/**
	 * Helper variable, means that this instance is tracking own game.
	 * If this flag is not set, we shouldn't report anything to Arjel.
	 */
	private boolean ownPlayerInGame;
	
	/**
	 * Constructor for a <i>real</i> player.
	 * playerId for the monitor will be set to peerId  
	 * @param handlerList 
	 */
	public ArjelTableEventsMonitor(BaseMessageHandlerList handlerList,
			BaseTableSpec tableSpec) {
		// For a real player the peer id doubles as the player id, so the monitor tracks the
		// connected peer's own seat.
		super(tableSpec, handlerList.getPeerId(), handlerList.getPeerId());
		this.handlerList = handlerList;
	}
	
	/**
	 * Constructor for a <i>observing</i> player.
	 * playerId for the monitor will be set to the specified value
	 * @param handlerList 
	 */
	public ArjelTableEventsMonitor(BaseMessageHandlerList handlerList,
			BaseTableSpec tableSpec, int peerId, int playerId) {
		super(tableSpec, peerId, playerId);
		this.handlerList = handlerList;
	}
	
	/* (non-Javadoc)
	 * @see com.zenrino.poker.regulations.handrecorder.HandRecorderTableEventsMonitor#startHand(long, boolean)
	 */
	public void startHand(long handNumber, boolean ownPlayerInGame) {
		// The base class starts its new hand record first; then both flags are set for this hand,
		// so an incomplete-data mark from an earlier hand cannot block this hand's report.
		super.startHand(handNumber, ownPlayerInGame);
		this.ownPlayerInGame = ownPlayerInGame;
		this.dataIsNotComplete = false;
	}
	
	@Override
	public void logDataIsNotComplete() {
		super.logDataIsNotComplete();
		// Once set, the flag stays true until the next startHand, and endHand skips the whole
		// report for this hand.
		dataIsNotComplete = true;
	}
	
	/* (non-Javadoc)
	 * @see com.zenrino.poker.regulations.handrecorder.HandRecorderTableEventsMonitor#endHand()
	 */
	public void endHand() {
		// The base class closes the hand before the events are read below, so the report sees the
		// final event list.
		super.endHand();

		if (this.ownPlayerInGame && !this.dataIsNotComplete) {
			// Own player dealt in this game, so have to report
			// and also the data is complete
			
			if (getHandEvents().size() == 0) {
				// Indicates an error
				if (log.isLoggableD())
					log.d("ARJEL: Empty log to report !");
				return;
			}
			
			// GAME ENDED! need to wrap up the data and send to Arjel...
			ArjelEndOfTheGameEventReq rep = new ArjelEndOfTheGameEventReq();
			// Unsupported type and limit pairs map to 0, and every mapped value is small enough
			// for the byte cast.
			rep.setGameType((byte)gameType4Arjel(this.getGameType(), this.getGameLimitType()));
			handlerList.getPeerId();
			rep.setHandNumber(this.getHandNumber());
			rep.setLowerStake(this.getLowerStake());
			rep.setUpperStake(this.getUpperStake());
			rep.setTournId(this.getTourneyId());
			// A fresh table for each report; each helper below writes its own slots into it.
			rep.setRoundsInfo(new Hashtable<Integer, Object>());
			
			// Order matters: the blind pot goes into slot 10 first, and the preflop bet round then
			// adds its bets to that same slot instead of replacing it.
			logBlindRoundForArjel(rep);
			logBlindPlayerCardRoundForArjel(rep);
			logCommunityCardsForArjel(rep, PokerBettingRound.FLOP, 3);
			logCommunityCardsForArjel(rep, PokerBettingRound.TURN, 4);
			logCommunityCardsForArjel(rep, PokerBettingRound.RIVER, 5);
			logBetRoundForArjel(rep, PokerBettingRound.PREFLOP, 6, 10);
			logBetRoundForArjel(rep, PokerBettingRound.FLOP, 7, 11);
			logBetRoundForArjel(rep, PokerBettingRound.TURN, 8, 12);
			logBetRoundForArjel(rep, PokerBettingRound.RIVER, 9, 13);
			logSummaryForArjel(rep);
			
			handlerList.send(rep);
			if (log.isLoggableI())
				log.i("send data:"+rep);
			// Events are cleared only after a successful build and send, so the next hand starts
			// with an empty list.
			getHandEvents().clear();
		}
	}

	/**
	 * Builds slot 1 from the players recorded at hand start, taking at most one blind per player,
	 * and puts the summed blind amounts into slot 10.
	 */
	private void logBlindRoundForArjel(ArjelEndOfTheGameEventReq rep) {
		long pot = 0;
		ArjelBlindsRoundData blindData = new ArjelBlindsRoundData();
		blindData.setBlindRoundPlayerData(new Hashtable<Integer, ArjelBlindsRoundPlayerData>());
		ArrayList<HandRecorderBaseData> playerData = filterRecordsForRound(null, -1, HandRecorderDataType.HandRecorderPlayerAtHandStartDataType);
		if (playerData.size() > 0) {
			// move through the players
			for (HandRecorderBaseData d1 : playerData) {
				HandRecorderPlayerAtHandStartData d;
				d = (HandRecorderPlayerAtHandStartData)d1;
				ArrayList<HandRecorderBaseData> playerBlind = filterRecordsForRound(null, d.getSeat(), HandRecorderDataType.HandRecorderAnyDataType);
				// A seat whose lookup returns exactly one record gets no entry in the blind table
				// and adds nothing to the pot.
				if (playerBlind.size() == 1) {
					continue;
				}
				ArjelBlindsRoundPlayerData xx = new ArjelBlindsRoundPlayerData();
				xx.setPlayerId(d.getNickName());
				xx.setSeatNo(seat4Arjel(d.getSeat()));
				xx.setGameStartAmt(d.getStack());
				for (HandRecorderBaseData d2 : playerBlind) {
					if (d2.getDataType() == HandRecorderDataType.HandRecorderBlindDataType) {
						HandRecorderBlindData dblind = (HandRecorderBlindData)d2;
						// Only the first blind record per player counts; for example, a small
						// blind of 5 and a big blind of 10 give a pot of 15.
						xx.setBlindAmtIfPosted(dblind.getBlindAmount());
						xx.setBlindTypeIfPosted(blindType2Arjel(dblind.getBlindType()));
						pot += dblind.getBlindAmount();
						// allow only one "blind" entry per player
						break;
					}
				}
				// Entries are keyed by the one-based seat, so two records for the same seat leave
				// only the last one.
				blindData.getBlindRoundPlayerData().put((int)xx.getSeatNo(), xx);
			}
		} else {
			if (log.isLoggableD())
				log.d("logBlindRoundForArjel: expected to have blind data");
		}
		// index 1 - blinds round data type ... detailed player players blinds posted info
		// index 10 - blinds round pot ... accumulating the pot from the bet round data
		rep.getRoundsInfo().put(1, blindData);
		// Slot 10 is only created here when some blind was posted; otherwise the preflop round
		// creates it if needed.
		if (pot > 0) {
			ArjelGameLongValue potData = new ArjelGameLongValue();
			potData.setValue(pot);
			rep.getRoundsInfo().put(10, potData);
		}
	}

	/**
	 * Fills slot 2 with the hole cards and their timestamp for each seat; a later record for the
	 * same seat replaces an earlier one.
	 */
	private void logBlindPlayerCardRoundForArjel(ArjelEndOfTheGameEventReq rep) {
		ArjelPlayerCards cardsDealt = new ArjelPlayerCards();
		cardsDealt.setCards(new Hashtable<Integer, ArjelGameCards>());
		ArrayList<HandRecorderBaseData> playersCardsDealt = filterRecordsForRound(null, -1, HandRecorderDataType.HandRecorderPlayerCardsDataType);
		if (playersCardsDealt.size() > 0) {
			for (int i=0; i<playersCardsDealt.size(); i++) {
				HandRecorderPlayerCardsData pcd = (HandRecorderPlayerCardsData)playersCardsDealt.get(i);
				ArjelGameCards gc = new ArjelGameCards();
				gc.setCardsDealt(cards2Arjel(pcd.getCards()));
				gc.setDate(date2Arjel(pcd.getTimestamp()));
				int seatNo = seat4Arjel(pcd.getSeat());
				cardsDealt.getCards().put(seatNo, gc);
			}
		} else {
			if (log.isLoggableD())
				log.d("logBlindPlayerCardRoundForArjel: expected to have player cards");
		}
		// index 2 - blinds round dealt player cards data type
		rep.getRoundsInfo().put(2, cardsDealt);
	}

	/**
	 * Only the first community-card record of the round is used; when the round has none, its slot
	 * is left out of the report.
	 */
	private void logCommunityCardsForArjel(ArjelEndOfTheGameEventReq rep,
			PokerBettingRound round, int indexArjel) {
		ArrayList<HandRecorderBaseData> communityCardsDealt = filterRecordsForRound(round, -1, HandRecorderDataType.HandRecorderCommunityCardsDataType);
		if (communityCardsDealt.size() == 0) {
			if (log.isLoggableD())
				log.d("logCommunityCardsForArjel: no such round "+round);
			return;
		}
		ArjelGameCards communityCards = new ArjelGameCards();
		HandRecorderCommunityCardsData cdd = (HandRecorderCommunityCardsData)communityCardsDealt.get(0);
		communityCards.setCardsDealt(cards2Arjel(cdd.getCards()));
		communityCards.setDate(date2Arjel(cdd.getTimestamp()));
		
		// indexes 3 (flop) and 4 (turn) and 5 (river) - community card
		rep.getRoundsInfo().put(indexArjel, communityCards);
	}

	/**
	 * Fills the action slot for one betting round with actions numbered from 1 in record order,
	 * and adds the sum of their amounts to the round's total slot.
	 */
	private void logBetRoundForArjel(ArjelEndOfTheGameEventReq rep,
			PokerBettingRound round, int indexArjelFrom, int indexArjelTo) {
		long pot = 0;
		ArrayList<HandRecorderBaseData> roundData = filterRecordsForRound(round, -1, HandRecorderDataType.HandRecorderRoundDataType);
		if (roundData.size() > 0) {
			ArjelGameAllPlayersAction allAction = new ArjelGameAllPlayersAction();
			allAction.setActions(new Hashtable<Integer, ArjelGamePlayerAction>());
			int actionNo=1;
			for (int i=0; i<roundData.size(); i++) {
				HandRecorderRoundData hr = (HandRecorderRoundData)roundData.get(i);
				ArjelGamePlayerAction action = new ArjelGamePlayerAction();
				action.setAction(betAction2Arjel(hr.getRoundAction(), hr.isRoundAllIn()));
				action.setActionAmtIfAny(hr.getRoundAmount());
				action.setSeatNo(seat4Arjel(hr.getSeat()));
				action.setDate(date2Arjel(hr.getTimestamp()));
				allAction.getActions().put(actionNo, action);
				pot += hr.getRoundAmount();
				actionNo++;
			}
			// indexes 6 (preflop) and 7 (flop) and 8 (turn) and 9 (river) - round bet data
			rep.getRoundsInfo().put(indexArjelFrom, allAction);
		} else {
			if (log.isLoggableD())
				log.d("logBetRoundForArjel: no such round "+round);
			// When the round has no bet records but does have other events, the method still falls
			// through and ensures the total slot exists with 0 added.
			if (filterRecordsForRound(round, -1, HandRecorderDataType.HandRecorderAnyDataType).size() == 0) {
				// no events at all for this round
				return;
			}
		}
		// indexes 10, 11, 12, 13 - accumulate round bets amount
		ArjelGameLongValue v = (ArjelGameLongValue)rep.getRoundsInfo().get(indexArjelTo);
		// The total slot may already hold a value; for preflop, slot 10 can hold blinds of 15, and
		// preflop bets of 40 raise it to 55.
		if (v == null) {
			v = new ArjelGameLongValue();
			rep.getRoundsInfo().put(indexArjelTo, v);
		}
		v.setValue(v.getValue()+pot);
	}
	
	/**
	 * Builds slot 14 by walking every hand event and totalling, per seat, the amount won from
	 * pots, the amount bet and the best cards; it then records the build time in slot 15.
	 */
	private void logSummaryForArjel(ArjelEndOfTheGameEventReq rep) {
		ArjelGameSummary summary = new ArjelGameSummary();
		summary.setSummary(new Hashtable<Integer, ArjelGameSummaryPlayerInfo>());
		for (int i=0; i<getHandEvents().size(); i++) {
			HandRecorderBaseData event = getHandEvents().get(i);
			Card[] proofOfWin = null;
			long netAmount = 0;
			// Locals are reset for each event, so each event adds only its own amount to its
			// seat's entry.
			long totalBetInGame = 0;
			if (event.getDataType() == HandRecorderDataType.HandRecorderRoundDataType) {
				totalBetInGame += ((HandRecorderRoundData)event).getRoundAmount();
			} else if (event.getDataType() == HandRecorderDataType.HandRecorderPotWinnersDataType) {
				netAmount += ((HandRecorderPotWinnersData)event).getPotAmount();
			} else if (event.getDataType() == HandRecorderDataType.HandRecorderBlindDataType) {
				totalBetInGame += ((HandRecorderBlindData)event).getBlindAmount();
			} else if (event.getDataType() == HandRecorderDataType.HandRecorderBestPlayerCardsDataType) {
				HandRecorderPlayerBestCardsData b = (HandRecorderPlayerBestCardsData)event;
				proofOfWin = b.getCards();
			} else {
				// Event types that carry no money or best cards do not create a summary entry for
				// their seat.
				continue;
			}
			int seatNo = seat4Arjel(event.getSeat());
			ArjelGameSummaryPlayerInfo info = (ArjelGameSummaryPlayerInfo)summary.getSummary().get(seatNo);
			if (info == null) {
				info = new ArjelGameSummaryPlayerInfo();
				summary.getSummary().put(seatNo, info);
			}
			info.setNetAmount(info.getNetAmount() + netAmount);
			info.setTotalBetInGame(info.getTotalBetInGame() + totalBetInGame);
			// A later best-cards record for the same seat replaces the earlier one.
			if (proofOfWin != null) {
				// strength cards for every player
				info.setHandStrengthCards(cards2Arjel(proofOfWin));
			}
		}
		// Amount WON by player and LOST by other players
		for (ArjelGameSummaryPlayerInfo info : (Collection<ArjelGameSummaryPlayerInfo>)summary.getSummary().values()) {
			// The entry keeps an absolute amount and the won flag: bets of 40 and a pot of 100
			// give 60 with won set, while bets of 40 and no pot give 40 with won left unchanged,
			// and a result of 0 is not a win.
			long amount = info.getNetAmount() - info.getTotalBetInGame();
			if (amount > 0) {
				info.setWon(true);
			} else {
				amount = -amount;
			}
			info.setNetAmount(amount);
		}
		
		rep.getRoundsInfo().put(14, summary);
		
		ArjelGameLongValue dateOfGameEnd = new ArjelGameLongValue();
		// The end time comes from the clock when the report is built, not from a recorded event.
		dateOfGameEnd.setValue(date2Arjel(System.currentTimeMillis()));
		rep.getRoundsInfo().put(15, dateOfGameEnd);
	}
	
	/**
	 * Maps game type and limit to the report's game code; only the five pairs below have a code,
	 * and every other pair returns 0.
	 */
	private int gameType4Arjel(PokerGameType gameType, PokerBettingLimitType gameLimit) {
		if (gameType == PokerGameType.TEXAS_HOLDEM) {
			if (gameLimit == PokerBettingLimitType.FIXED_LIMIT) {
				return 1; // HE, Limite
			}
			if (gameLimit == PokerBettingLimitType.NO_LIMIT) {
				return 2; // HE, SN
			}
			if (gameLimit == PokerBettingLimitType.POT_LIMIT) {
				return 3; // HE, Pot Limit
			}
		} else if (gameType == PokerGameType.OMAHA_HI) {
			if (gameLimit == PokerBettingLimitType.POT_LIMIT) {
				return 4; // PLO
			}
		} else if (gameType == PokerGameType.OMAHA_HI_LOW) {
			if (gameLimit == PokerBettingLimitType.POT_LIMIT) {
				return 5; // PLO Omaha Hi/Lo
			}
		}
		return 0; // unknown or unsupported game type
	}
	
	private int betAction2Arjel(ActionType roundAction, boolean roundAllIn) {
		if (roundAllIn) {
			// An all-in flag overrides the action type, so any all-in action is reported as 25.
			return 25;
		}
		return PGPokerData.toServer(roundAction);
	}
	
	private int blindType2Arjel(PokerBlindType s) {
		if (s != null) {
			return PGPokerData.toServer(s);
		} else {
			// A missing blind type is reported as -1 instead of being passed to the converter.
			return -1; // does not apply
		}
	}
	
	/**
	 * Builds a comma-separated string of face and suit codes, with the suit taken from value / 13
	 * and the face from value % 13; for example, value 14 gives suit 1 and face 1, which is "3Ca".
	 */
	private String cards2Arjel(Card[] cards) {
		if (cards == null) {
			return null;
		}
		String s = null;
		String[] cardSuit = new String[] { "Tr", "Ca", "Co", "Pi" };
		String[] cardType = new String[] { "2", "3", "4", "5", "6", "7", "8", "9", "10", "V", "D", "R", "1" }; 
		for (Card c : cards) {
			int cardVal = c.getTotalCardValue();
			// Values outside 0 to 51 are skipped, so an array with no valid card gives null, as a
			// null array does.
			if (cardVal<0 || cardVal >51) {
				continue;
			}
			int suit = cardVal / 13;
			int face = cardVal % 13;
			if (s != null) {
				s += "," + cardType[face] + cardSuit[suit];
			} else {
				s = cardType[face] + cardSuit[suit];
			}
		}
		return s;
	}

	/**
	 * Timestamps are passed through unchanged, in the same units as System.currentTimeMillis used
	 * for the end time.
	 */
	private long date2Arjel(long s) {
		return s;
	}
	
	/** Converts internal zero-based seat number to Arjel's one-based seat numbering */
	private int seat4Arjel(int s) {
		return s + 1;
	}
}

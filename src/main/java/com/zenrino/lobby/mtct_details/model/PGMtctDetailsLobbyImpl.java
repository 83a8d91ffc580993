/*
 * Keeps a client-side model of one multi-table tournament's detail lobby in sync with the backend
 * and pushes it to UI listeners on the main thread. startUpdate registers a listener and the
 * message handler, then sends an open request. The full-details response builds tourneyLobbyEntry,
 * looks up linked tournaments and asks for player grid page 1. Delta, grid, name and heads-up
 * responses then each replace that entry with a converter's result. Linked tournaments come from
 * LobbyCache or, for misses, from the tournament info getter, which calls back into
 * onTournamentInfoFetched. stopUpdate drops all listeners, optionally sends a close request and
 * unregisters the handler.
 */
package com.zenrino.lobby.mtct_details.model;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.lobby.common.pg.PGBaseLobbyImpl;
import com.zenrino.lobby.data.pg.LobbyCache;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.data.pg.LobbyDetailsConverterUtils;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctBlindInfo;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctPrizeInfo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyRebuyAddonsEntry;
import com.zenrino.lobby.mtct_details.vo.PGTourneyLobbyStackInfo;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.poker.pg.session.PGTournamentInfoGetter;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messages.LSHeadsUpTourenyPlayerSequence;
import messages.LSMultiDayChangeData;
import messages.LSTourneyBlindStructureDetails;
import messages.LSTourneyCustomPropertyChange;
import messages.LSTourneyDeleteChange;
import messages.LSTourneyEventsQualifiersChange;
import messages.LSTourneyLevelChange;
import messages.LSTourneyLobbyData;
import messages.LSTourneyLobbyStackInfo;
import messages.LSTourneyParticipantName;
import messages.LSTourneyPlayerCountChange;
import messages.LSTourneyPrizeInfo;
import messages.LSTourneyRebuyAddonChange;
import messages.LSTourneyRegistrationChange;
import messages.LSTourneyRoundChange;
import messages.LSTourneyStartTimeChange;
import messages.LSTourneyStatusChange;
import messages.LSTourneySyncAddonBreakTimeChange;
import messages.LSTourneyUnRegistrationCloseChangeEvent;
import messages.RequestLSHeadsUpTourenyPlayerSequence;
import messages.RequestLSMTCTParticipantNames;
import messages.RequestMTCTLobbyGridOnPageNumber;
import messages.RequestMTCTLobbyTablesOnPageNumber;
import messages.RequestOpenMTCTLobby;
import messages.ResponseLSHeadsUpTourenyPlayerSequence;
import messages.ResponseLSMTCTParticipantNames;
import messages.ResponseTourenyLobbyPlayersGrid;
import messages.ResponseTourenyLobbyTablesGrid;
import messages.ResponseTourneyLobbyDeltaChanges;
import messages.ResponseTourneyLobbyDetails;

public class PGMtctDetailsLobbyImpl extends PGBaseLobbyImpl implements IPGMtctDetailsLobbyImpl, PGTournamentInfoGetter.Listener {

    private final AppContext appContext;
    /**
     * Mtct string resolver taken from the session's backend data state at construction; every
     * lobby-entry conversion in this class receives it.
     */
    private final StringExResolver mtctNameResolver;
    /**
     * Built with NumberFormatter.EMPTY; used only when converting prize info, both from full
     * snapshots and from prize deltas.
     */
    private StringExUtils stringExUtils;
    /**
     * mtctId and tourneyCategory are set by startUpdate and read by every outgoing request, so
     * requests sent before startUpdate carry the int default 0.
     */
    private int mtctId;
    private int tourneyCategory;
    /**
     * Null until the first full-details response arrives. The delta and players-grid handlers
     * return early while it is null, and deliverUiUpdate skips delivery.
     */
    private PGMtctDetailsLobbyEntry tourneyLobbyEntry;
    /**
     * Rebuilt on each requestLinkedTournamentsInfoUpdate call; holds the linked tournaments
     * already found in LobbyCache so they can be merged with fetched results.
     */
    private HashMap<Integer, PGMtctLobbyEntry> cachedLinkedMtctMap;
    
    /**
     * Participant number to screen name. It is filled by the names response and read by the
     * players-grid converter; stopUpdate does not clear it because it only clears listeners.
     */
    private HashMap<Integer, String> playerNoToNameCacheMap = new HashMap<Integer, String>();

	/**
	 * A set, so registering the same listener twice keeps one entry; null entries are skipped at
	 * delivery.
	 */
	final private HashSet<Listener> listeners;
	/**
	 * Ids of tournaments the player holds tickets for, fetched in startUpdate; the lobby-entry
	 * converters use it to set the ticket flag.
	 */
	private Set<Integer> mtctsWithTickets;
	private NumberFormatter numberFormatter;

    /**
     * The second argument to the base constructor is passed as given. The resolver and prize
     * StringExUtils are fixed here for the object's lifetime.
     */
    public PGMtctDetailsLobbyImpl(AppContext appContext, IPGPokerBackend.Domain domain, NumberFormatter numberFormatter) {
        super(domain, 0);
        this.appContext = appContext;
        mtctNameResolver = appContext.sessionState().backendDataState().stringExResolverMtct();
        stringExUtils = new StringExUtils(appContext, mtctNameResolver, NumberFormatter.EMPTY, true);
        listeners = new HashSet<Listener>();
        this.numberFormatter = numberFormatter;
    }

    /**
     * Runs on the main thread via prepareUIUpdate and hands every listener the entry current at
     * run time, not the one current when the update was queued.
     */
    @Override
    protected void deliverUiUpdate() {
		if (listeners.isEmpty() || tourneyLobbyEntry == null) {
			return;
		}
		for (Listener listener : listeners) {
			if (listener != null) {
				listener.mtctLobbyWasUpdated(tourneyLobbyEntry);
			}
		}
    }

	/**
	 * Always runs the base handling first. Only the Play domain then suspends updates and tells
	 * listeners the lobby disconnected, and only when at least one listener exists.
	 */
	@Override
	public void connectionLost() {
		super.connectionLost();
		if (listeners.isEmpty()) {
			return;
		} else if (this.domain == IPGPokerBackend.Domain.Play) {
			suspendUpdate();
			synchronized (lock) {
				for (Listener listener : listeners) {
					if (listener != null) {
						listener.lobbyDisconnected();
					}
				}
			}
		}
	}

    /**
     * The listener is added first, which queues a UI update with whatever entry already exists.
     * The open request is sent only when the set then holds exactly one listener. For example, a
     * first call sends it; a second call with the same listener leaves the size at 1 and sends it
     * again; a call with a different listener makes the size 2 and sends nothing.
     */
    public void startUpdate(int mtctId, int tourneyCategory, Listener listener) {
    	addListener(listener);
    	this.mtctId = mtctId;
    	this.tourneyCategory = tourneyCategory; 
    	mtctsWithTickets = appContext.sessionState().backendDataState().mtctWithTickets();
    	appContext.sessionState().backend().registerMessageHandler(this);

    	if (listeners.size() == 1) {
    		sendActivateLobbyActions();
    	}
    }

    /**
     * Base-class hook; resubscribing is the same open request that startUpdate sends.
     */
    @Override
    protected void subscribeForUpdate() {
        sendActivateLobbyActions();
    }

    public void stopUpdate() {
    	stopUpdate(true);
    }

    /**
     * Clears every listener, not just one. Passing false skips the grid and close requests but
     * still unregisters the message handler.
     */
    public void stopUpdate(boolean sendDeactivate) {
        synchronized (lock) {
            listeners.clear();
        }
        if (sendDeactivate) {
        	sendDeactivateLobbyActions();
        }
        appContext.sessionState().backend().unregisterMessageHandler(this);
    }

	/**
	 * Returns the live set itself, so changes by the caller affect delivery.
	 */
	public HashSet<Listener> getUiListeners() {
		return listeners;
	}

    /**
     * Queuing a UI update here lets a late listener receive the current entry without waiting for
     * the next server message.
     */
    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
        prepareUIUpdate();
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void sendActivateLobbyActions() {
		sendOpenMTCTLobbyRequest(mtctId, tourneyCategory);
	}

	/**
	 * The open and close requests use the same message class and differ only in lobby status: this
	 * one sends 2 and sendCloseMTCTLobbyRequest sends 0.
	 */
	private void sendOpenMTCTLobbyRequest(int mtctId, int tourneyCategory) {
		RequestOpenMTCTLobby m = new RequestOpenMTCTLobby();
		m.setLobbyStatus((byte) 2);
 		m.setTournamentCategory(tourneyCategory);
 		m.setMtctId(mtctId);
 		send(m);
	}

	public void sendMTCTLobbyTablesGridOnPageNumber(int pageNumber) {
		RequestMTCTLobbyTablesOnPageNumber m = new RequestMTCTLobbyTablesOnPageNumber();		
 		m.setTournamentCategory(tourneyCategory);
 		m.setPageNumber(pageNumber);
 		m.setMtctId(mtctId);		
 		send(m);
	}

	/**
	 * Page numbers go to the server unchanged. The full-details handler asks for page 1, and
	 * deactivation asks for page 0 before closing.
	 */
	public void sendMTCTLobbyGridOnPageNumber(int pageNumber) {
		RequestMTCTLobbyGridOnPageNumber m = new RequestMTCTLobbyGridOnPageNumber();		
 		m.setTournamentCategory(tourneyCategory);
 		m.setPageNumber(pageNumber);
 		m.setMtctId(mtctId);		
 		send(m);
	}
	private void sendDeactivateLobbyActions() {
    	sendMTCTLobbyGridOnPageNumber(0);
        sendCloseMTCTLobbyRequest(mtctId, tourneyCategory);
	}

	/**
	 * Requires a non-null tourneyLobbyEntry with a lobby entry. The id set merges satellites,
	 * target events and the flighted next day, so duplicates are requested once. Example:
	 * satellites {5,7}, targets {7,9} and next day 12 give {5,7,9,12}; if 7 and 12 are in
	 * LobbyCache, the cached map holds them and the getter is asked for {5,9}.
	 */
	private void requestLinkedTournamentsInfoUpdate() {
		HashSet<Integer> mtctIdsRequest = new HashSet<Integer>();
		if (tourneyLobbyEntry.getSatellites() != null) {
			mtctIdsRequest.addAll(tourneyLobbyEntry.getSatellites().keySet());
		}
		if (tourneyLobbyEntry.getTargetEvents() != null) {
			mtctIdsRequest.addAll(tourneyLobbyEntry.getTargetEvents().keySet());
		}
		
		PGMtctLobbyEntry lobbyEntry = tourneyLobbyEntry.getLobbyEntry();
		if (lobbyEntry.getFlightedData() != null && lobbyEntry.getFlightedData().isNextDayAvailable()) {
			mtctIdsRequest.add(lobbyEntry.getFlightedData().nextDayDetails.mtctId);
		}
		this.cachedLinkedMtctMap = new HashMap<Integer, PGMtctLobbyEntry>();
		try {
			// An explicit iterator is needed because removing cache hits from the set inside a
			// for-each loop would throw ConcurrentModificationException.
			for (Iterator<Integer> it = mtctIdsRequest.iterator(); it.hasNext();) {
				Integer mtctId = it.next();
				PGMtctLobbyEntry tempLobbyEntry = LobbyCache.getValueFromTournyCache(mtctId);
				if (tempLobbyEntry != null) {
					it.remove();
					cachedLinkedMtctMap.put(mtctId,tempLobbyEntry);
				}
			}
		} catch (Exception e) {
			// A failed lookup is logged and the loop stops; hits found so far stay in the map, and
			// every id not yet removed is still requested below.
			log.e("Exception while getting data from cache", e);
		}
		// When every id was cached, or none was linked, the update is applied at once; otherwise
		// it waits for onTournamentInfoFetched.
		if (mtctIdsRequest.size() > 0) {
			appContext.sessionState().tournamentsManager().getTournamentInfoGetter().requestInfoBroadcast(mtctIdsRequest, null, this);
		} else {
			updateLinkedTournament(cachedLinkedMtctMap);
		}
    }

	public void sendCloseMTCTLobbyRequest(int mtctId, int tourneyCategory) {
		RequestOpenMTCTLobby m = new RequestOpenMTCTLobby();
		m.setLobbyStatus((byte) 0);
 		m.setTournamentCategory(tourneyCategory);
 		m.setMtctId(mtctId);
 		send(m);
	}

	/**
	 * The tournament id comes from the caller, but the category is always this lobby's own.
	 */
	public void sendLSMTCTParticipantNames(int mtctId,ArrayList<Integer> participantIds) {
		RequestLSMTCTParticipantNames m = new RequestLSMTCTParticipantNames();
		m.setMtctId(mtctId);
 		m.setTournamentCategory(tourneyCategory);
 		m.setParticipantNos(participantIds);
 		send(m);
	}

	public void sendLSHeadsUpTourenyPlayerSequence(int mtctId) {
		RequestLSHeadsUpTourenyPlayerSequence m = new RequestLSHeadsUpTourenyPlayerSequence();
		m.setMtctId(mtctId);
 		m.setTournamentCategory(tourneyCategory);
 		send(m);
	}

    /**
     * Every model change goes through here so listeners are called on the main thread. Several
     * quick changes may each queue a run, and each run delivers the latest entry.
     */
    protected void prepareUIUpdate() {
        ThreadUtils.performOnMainThread(new Runnable() {
	        @Override
	        public void run() {
                deliverUiUpdate();
	        }
        });
    }

	/**
	 * Handles the full snapshot. The tab id is the first tab id in the main lobby data, or 0 when
	 * that list is empty. The prize conversion also receives the snapshot's deal-making count.
	 * After the entry is rebuilt, linked tournaments are resolved and player grid page 1 is
	 * requested before the UI refresh.
	 */
	@Override
	public void responseTourneyLobbyDeltaChanges(final ResponseTourneyLobbyDetails m) {
		final LSTourneyLobbyData lsTourneyLobbyData = m.getLsTourneyLobbyData();
		PGMtctLobbyEntry lobbyEntry = LobbyConverterUtils.toMtctEntry((lsTourneyLobbyData.getMainLobbyData().getTabIds().size() > 0 ? ((Integer) lsTourneyLobbyData.getMainLobbyData().getTabIds().get(0)).intValue() : 0), 
				lsTourneyLobbyData.getMainLobbyData(), mtctsWithTickets.contains(lsTourneyLobbyData.getMtctId()), mtctNameResolver,this);
		tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntry(lsTourneyLobbyData,lobbyEntry,
				LobbyDetailsConverterUtils.toPrizeInfo(lsTourneyLobbyData.getPrizeInfo(), stringExUtils, lsTourneyLobbyData.getNoOfDealMakings(),numberFormatter),
				LobbyDetailsConverterUtils.toTourneyRebuyAddonsEntry(lsTourneyLobbyData.getRebuyAddonInfo()),
				LobbyDetailsConverterUtils.toLobbyStackInfo(lsTourneyLobbyData.getStackInfo()),
				LobbyDetailsConverterUtils.toBlindsInfo(lsTourneyLobbyData.getBlindStructureDetails()),this);
		requestLinkedTournamentsInfoUpdate();
		sendMTCTLobbyGridOnPageNumber(1);
		prepareUIUpdate();
	}

	@Override
	public void responseTourneyLobbyDeltaChanges(ResponseTourneyLobbyDeltaChanges m) {
		// Applies a batch of deltas under the lock. Events are matched by exact class, so a
		// subclass of a listed event falls through to the unrecognised branch.
		synchronized (lock) {
    		if (tourneyLobbyEntry == null) {
				return ;
			}
            boolean dataChanged = false;
			for (Object object : m.getDeltaEvents()) {
				Boolean result = true;
				// A full snapshot inside a delta keeps the tab id of the current entry instead of
				// reading it from the message.
				if (object.getClass() == LSTourneyLobbyData.class) {
					LSTourneyLobbyData lsTourneyLobbyData = (LSTourneyLobbyData) object;
					PGMtctLobbyEntry lobbyEntry = LobbyConverterUtils.toMtctEntry(tourneyLobbyEntry.getLobbyEntry().getTabId(), 
							lsTourneyLobbyData.getMainLobbyData(),mtctsWithTickets.contains(lsTourneyLobbyData.getMtctId()), mtctNameResolver, this);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntry(lsTourneyLobbyData,lobbyEntry,
							LobbyDetailsConverterUtils.toPrizeInfo(lsTourneyLobbyData.getPrizeInfo(), stringExUtils, lsTourneyLobbyData.getNoOfDealMakings(),numberFormatter),
							LobbyDetailsConverterUtils.toTourneyRebuyAddonsEntry(lsTourneyLobbyData.getRebuyAddonInfo()),
							LobbyDetailsConverterUtils.toLobbyStackInfo(lsTourneyLobbyData.getStackInfo()),
							LobbyDetailsConverterUtils.toBlindsInfo(lsTourneyLobbyData.getBlindStructureDetails()),this);
				} else if (object.getClass() == LSTourneyLevelChange.class) {
					LSTourneyLevelChange lsTourneyLevelChange = (LSTourneyLevelChange) object;
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithCurrentBlindLevel(tourneyLobbyEntry, lsTourneyLevelChange);
				}else if (object.getClass() == LSTourneyBlindStructureDetails.class) {
					LSTourneyBlindStructureDetails lsTourneyBlindStructureDetails = (LSTourneyBlindStructureDetails) object;					
					PGMtctBlindInfo blindInfo = LobbyDetailsConverterUtils.toBlindsInfo(lsTourneyBlindStructureDetails);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithBlindsInfo(tourneyLobbyEntry, blindInfo);
				}else if (object.getClass() == LSTourneyUnRegistrationCloseChangeEvent.class) {
					LSTourneyUnRegistrationCloseChangeEvent unRegistrationCloseChangeEvent = (LSTourneyUnRegistrationCloseChangeEvent) object;
					PGMtctLobbyEntry mtctEntry = LobbyConverterUtils.toMtctEntryWithUnregClosed(tourneyLobbyEntry.getLobbyEntry(), unRegistrationCloseChangeEvent);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctEntry);
				}else if (object.getClass() == LSTourneyStatusChange.class) {
					LSTourneyStatusChange lsTourneyStatusChange = (LSTourneyStatusChange) object;
					PGMtctLobbyEntry mtctEntry = LobbyConverterUtils.toMtctEntryWithNewStatus(tourneyLobbyEntry.getLobbyEntry(), lsTourneyStatusChange);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctEntry);
				}else if (object.getClass() == LSTourneyPlayerCountChange.class) {
					LSTourneyPlayerCountChange lsTourneyPlayerCountChange = (LSTourneyPlayerCountChange) object;
					PGMtctLobbyEntry mtctEntry = LobbyConverterUtils.toMtctEntryWithNoOfParticipants(tourneyLobbyEntry.getLobbyEntry(), lsTourneyPlayerCountChange.getPlayerCount());
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctEntry);
				}else if (object.getClass() == LSTourneyLobbyStackInfo.class) {
					LSTourneyLobbyStackInfo stackInfo = (LSTourneyLobbyStackInfo) object;
					PGTourneyLobbyStackInfo stackInfoEntry = LobbyDetailsConverterUtils.toLobbyStackInfo(stackInfo);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithStackInfo(tourneyLobbyEntry, stackInfoEntry);
				}else if (object.getClass() == LSTourneyRebuyAddonChange.class) {
					LSTourneyRebuyAddonChange tourneyRebuyAddonChangeEvent = (LSTourneyRebuyAddonChange) object;
					PGPokerTourneyRebuyAddonsEntry rebuyAddonEntry = LobbyDetailsConverterUtils.toTourneyRebuyAddonsEntryWithRebuyAddonData(tourneyLobbyEntry.getRebuyAddonInfoEntry(), tourneyRebuyAddonChangeEvent);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithRebuyAddonEntry(tourneyLobbyEntry, rebuyAddonEntry);
				}else if (object.getClass() == LSTourneySyncAddonBreakTimeChange.class) {
					LSTourneySyncAddonBreakTimeChange syncAddonBreakTimeChange = (LSTourneySyncAddonBreakTimeChange) object;
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithNextBreak(tourneyLobbyEntry, syncAddonBreakTimeChange,this);
				}else if (object.getClass() == LSTourneyStartTimeChange.class) {
					LSTourneyStartTimeChange startTimeChange = (LSTourneyStartTimeChange) object;
					PGMtctLobbyEntry mtctEntry = LobbyConverterUtils.toMtctEntryWithTourneyStartTime(tourneyLobbyEntry.getLobbyEntry(), startTimeChange,this);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctEntry);
				}else if (object.getClass() == LSTourneyCustomPropertyChange.class) {
					LSTourneyCustomPropertyChange buyInChangeEvent = (LSTourneyCustomPropertyChange) object;
					PGMtctLobbyEntry mtctEntry = LobbyConverterUtils.toMtctEntryWithBuyInInfo(tourneyLobbyEntry.getLobbyEntry(), buyInChangeEvent);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctEntry);
				}else if (object.getClass() == LSTourneyRoundChange.class) {
					LSTourneyRoundChange tourneyRoundChange = (LSTourneyRoundChange) object;
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithRoundChangeInfo(tourneyLobbyEntry, tourneyRoundChange,this);
				}else if (object.getClass() == LSHeadsUpTourenyPlayerSequence.class)	{
					LSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence = (LSHeadsUpTourenyPlayerSequence) object;
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithHeadsUpPlayers(tourneyLobbyEntry, lsHeadsUpTourenyPlayerSequence);
					tourneyLobbyEntry.processHeadsUpTourneyData();
				} else if (object.getClass() == LSTourneyPrizeInfo.class) {
					LSTourneyPrizeInfo lsTourneyPrizeInfo = (LSTourneyPrizeInfo)object;
					// Prize deltas pass 0 deal makings, whereas the full snapshot passes its own
					// count.
					PGMtctPrizeInfo prizeInfo = LobbyDetailsConverterUtils.toPrizeInfo(lsTourneyPrizeInfo, stringExUtils,0,numberFormatter);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithPrizeInfo(tourneyLobbyEntry, prizeInfo);
				} else if (object.getClass() == LSTourneyRegistrationChange.class) {
					LSTourneyRegistrationChange m1 = (LSTourneyRegistrationChange) object;
					PGMtctLobbyEntry mtctLobbyEntry = LobbyConverterUtils.toMtctEntryWithNoOfParticipants(tourneyLobbyEntry.getLobbyEntry(), m1.getNoOfParticipants());
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctLobbyEntry);
				} else if (object.getClass() == LSTourneyDeleteChange.class) {
					LSTourneyDeleteChange m1 = (LSTourneyDeleteChange) object;
					PGMtctLobbyEntry mtctLobbyEntry = LobbyConverterUtils.toMtctEntryWithDeleteStatusChange(tourneyLobbyEntry.getLobbyEntry(),m1);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctLobbyEntry);
				} else if (object.getClass() == LSMultiDayChangeData.class) {
					LSMultiDayChangeData m1 = (LSMultiDayChangeData) object;
					PGMtctLobbyEntry mtctLobbyEntry = LobbyConverterUtils.toMtctEntryWithMultiDayChange(tourneyLobbyEntry.getLobbyEntry(),m1,this);
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithLobbyEntry(tourneyLobbyEntry, mtctLobbyEntry);
				} else if (object.getClass() == LSTourneyEventsQualifiersChange.class) {
					appContext.sessionState().tournamentsManager().getTournamentInfoGetter().cancel();
					LSTourneyEventsQualifiersChange m1 = (LSTourneyEventsQualifiersChange) object;
					tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithEventsQualifiersChange(tourneyLobbyEntry,m1);
					requestLinkedTournamentsInfoUpdate();
				} else {
					// Unrecognised events leave the entry untouched and do not count as a change.
					// For example, a batch holding one level change and one unknown event still
					// refreshes; a batch of unknown events does not.
					result = false;
				}
                dataChanged |= result;
            }
            // At most one refresh call is made per batch, however many events it contained.
            if (dataChanged) {
                prepareUiUpdate();
            }
		}
	}

    @Override
    public void responseTourneyLobbyPlayersGrid(ResponseTourenyLobbyPlayersGrid m) {
    	// The converter fills participantIds as it reads the grid. When that list is non-empty,
    	// the new entry is stored but no UI update is queued until the names response arrives,
    	// which then refreshes.
    	if(tourneyLobbyEntry == null) {
    		return ;
    	}
    	ArrayList<Integer> participantIds = new ArrayList<Integer>();
    	PGMtctDetailsLobbyEntry mtctDetailsLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithPlayersGrid(tourneyLobbyEntry, m,playerNoToNameCacheMap,participantIds);
    	if (participantIds.size()>0) {
    		tourneyLobbyEntry = mtctDetailsLobbyEntry;
    		sendLSMTCTParticipantNames(m.getMtctId(), participantIds);
    		log.d("responseTourneyLobbyPlayersGrid requesting participant names");
		} else{
			log.d("responseTourneyLobbyPlayersGrid we got all names");
			mtctDetailsLobbyEntry.setPlayersWithScreenNameList(LobbyDetailsConverterUtils.preparePlayerWithScreenNameList(mtctDetailsLobbyEntry));
			tourneyLobbyEntry = mtctDetailsLobbyEntry;
			prepareUIUpdate();
		}
		// Heads-up tournaments also ask for the player sequence after every grid page, whichever
		// branch ran above.
		if (tourneyLobbyEntry.getLobbyEntry() != null && tourneyLobbyEntry.getLobbyEntry().getTemplate().tournyType == MtctType.HEADSUP_MTCT) {
			sendLSHeadsUpTourenyPlayerSequence(m.getMtctId());	
		}
	}

    @Override
    public void responseTourneyLobbyTablesGrid(ResponseTourenyLobbyTablesGrid m) {
    	// Unlike the players grid, this handler has no null guard on tourneyLobbyEntry.
    	tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithTablesGrid(tourneyLobbyEntry, m);
    	prepareUIUpdate();
    }

	/**
	 * New names are merged into the cache, and a later name for the same participant number
	 * overwrites the earlier one. The entry is then rebuilt from the whole cache, not just this
	 * batch.
	 */
	@Override
	public void responseLsmtParticipantNames(ResponseLSMTCTParticipantNames message) {
		List<LSTourneyParticipantName> participantNames = message.getParticipantNames();
		for (LSTourneyParticipantName lsTourneyParticipantName : participantNames) {
			playerNoToNameCacheMap.put(lsTourneyParticipantName.getParticipantNo(), lsTourneyParticipantName.getScreenName());
		}
		tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithParticipantNames(tourneyLobbyEntry,playerNoToNameCacheMap);		
		prepareUIUpdate();
	}

	@Override
	public void responseLSHeadsUpTourneyPlayerSequence(ResponseLSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence) {
		LSHeadsUpTourenyPlayerSequence lsHeadsUpTourenyPlayerSequence2 = lsHeadsUpTourenyPlayerSequence.getLsHeadsUpTourenyPlayerSequence();
		tourneyLobbyEntry = LobbyDetailsConverterUtils.toMtctLobbyDetailsEntryWithHeadsUpPlayers(tourneyLobbyEntry, lsHeadsUpTourenyPlayerSequence2);
		tourneyLobbyEntry.processHeadsUpTourneyData();
		prepareUIUpdate();
	}

	/**
	 * Callback for the info getter request made in requestLinkedTournamentsInfoUpdate. The fetched
	 * map is cleaned and cached, then has the LobbyCache hits added in place. With a null result,
	 * only the hits are applied.
	 */
	@Override
	public void onTournamentInfoFetched(Object requester,Map<Integer, PGMtctLobbyEntry> tournamentLobbyEntries,Map<Integer, PGSngJpLobbyEntry> sngJpEntries) {
		if (tournamentLobbyEntries != null) {
			cleanDataAndUpdateCache(tournamentLobbyEntries);
			tournamentLobbyEntries.putAll(cachedLinkedMtctMap);
			updateLinkedTournament(tournamentLobbyEntries);
		} else {
			updateLinkedTournament(cachedLinkedMtctMap);
		}
	}

	/**
	 * Removes entries with a null key or value from the given map and reports each one, then
	 * copies the rest into the shared linked-tournament cache. Failures are logged and tracked,
	 * not rethrown.
	 */
	private void cleanDataAndUpdateCache(
			Map<Integer, PGMtctLobbyEntry> tournamentLobbyEntries) {
		try {
			// Iterating over a copy of the keys lets entries be removed from the map without a
			// ConcurrentModificationException.
			Set<Integer> tempTournamentSet = new HashSet<>(tournamentLobbyEntries.keySet());
			for (Integer integer : tempTournamentSet) {
				if (integer == null || tournamentLobbyEntries.get(integer) == null) {
					tournamentLobbyEntries.remove(integer);
					String error = "cleanDataAndUpdateCache Key is = "+ integer;
					Tracker.trackHandledException(error, new RuntimeException(error));
				}
			}
			LobbyCache.getLinkedTournamentCacheMap().putAll(tournamentLobbyEntries);
		} catch (Exception e) {
			log.e("cleanDataAndUpdateCache "+ tournamentLobbyEntries.size(), e);
			Tracker.trackHandledException("cleanDataAndUpdateCache "+ tournamentLobbyEntries.size(), e);
		}
	}

	/**
	 * Each satellite and target key keeps its place and gets the matching fetched entry, or null
	 * when the map lacks it. Example: satellites {5,9} with only 5 fetched become {5→entry,
	 * 9→null}, and the template's qualifiers list becomes [5,9] in set order.
	 */
	private void updateLinkedTournament(Map<Integer, PGMtctLobbyEntry> tournamentLobbyEntries) {
		boolean needUiUpdate = false;
		if (tourneyLobbyEntry.getSatellites() != null) {
			HashMap<Integer, PGMtctLobbyEntry> satellites = tourneyLobbyEntry.getSatellites();
			for (Integer integer : satellites.keySet()) {
				// Replacing the value of an existing key is not a structural change, so this does
				// not break the key-set iteration.
				satellites.put(integer, tournamentLobbyEntries.get(integer));				
			}
			tourneyLobbyEntry.getLobbyEntry().getTemplate().qualifiers = new ArrayList<Integer>(satellites.keySet());
			needUiUpdate =true;
		}
		if (tourneyLobbyEntry.getTargetEvents() != null) {
			HashMap<Integer, PGMtctLobbyEntry> targetEvents = tourneyLobbyEntry.getTargetEvents();
			for (Integer integer : targetEvents.keySet()) {
				targetEvents.put(integer, tournamentLobbyEntries.get(integer));				
			}
			tourneyLobbyEntry.getLobbyEntry().getTemplate().mtctEvents = new ArrayList<Integer>(targetEvents.keySet());
			needUiUpdate = true;
		}
		PGMtctLobbyEntry lobbyEntry = tourneyLobbyEntry.getLobbyEntry();
		// The flighted next-day target is set even when the lookup misses, in which case it is set
		// to null.
		if (lobbyEntry.getFlightedData() != null && lobbyEntry.getFlightedData().isNextDayAvailable()) {
			tourneyLobbyEntry.setFlightedTargetEvent(tournamentLobbyEntries.get(lobbyEntry.getFlightedData().nextDayDetails.mtctId));
			needUiUpdate = true;
		}
		// A refresh is queued only when at least one of the three linked groups exists.
		if (needUiUpdate) {
			prepareUIUpdate();
		}
	}

	/**
	 * Receives the whole details entry on the main thread after each queued update; disconnect
	 * notice comes through the base listener.
	 */
	public interface Listener extends PGBaseLobbyImpl.BaseLobbyListener {
		void mtctLobbyWasUpdated(PGMtctDetailsLobbyEntry entry);
	}

}

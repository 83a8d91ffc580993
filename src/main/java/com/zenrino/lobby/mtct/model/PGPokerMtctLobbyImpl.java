/*
 * Maintains the lobby entries for a set of tabs and pushes filtered lists to a listener.
 * startUpdate records the listener, tab ids and request type. subscribeForUpdate then sends a
 * RequestLobbyUpdate with each tab's last snapshot time and arms a fallback timer. Full lists from
 * ResponseMTCTDetailsList and delta events from LSMTCTDetailsDeltaUpdate are applied to
 * mtctEntriesMap and mirrored into the caller's cachedMap. Ticket-set changes arrive as
 * notifications from PGLobbyMtctMessageComponent. Every change calls prepareUiUpdate, and
 * deliverUiUpdate filters entries by the user's country and gender before handing a copy to the
 * listener.
 */
package com.zenrino.lobby.mtct.model;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.lobby.common.pg.PGBaseLobbyImpl;
import com.zenrino.lobby.data.pg.LobbyCache;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.mtct.context.PGLobbyMtctMessageComponent;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import messages.LSMTCTCustomPropertyChangeEvent;
import messages.LSMTCTDeleteEvent;
import messages.LSMTCTDetailsDeltaUpdate;
import messages.LSMTCTLateRegistrationChangeEvent;
import messages.LSMTCTLobbyData;
import messages.LSMTCTRegistrationChangeEvent;
import messages.LSMTCTStatusChangeEvent;
import messages.LSTabIdLastUpdatedTime;
import messages.LSTabIdMTCTDetails;
import messages.RequestLobbyUpdate;
import messages.ResponseMTCTDetailsList;

/**
 * This implementation subscribes to various mtct lists and keeps them in a Map<Integer, PGMtctLobbyEntry>
 */
public class PGPokerMtctLobbyImpl extends PGBaseLobbyImpl implements NotificationListener<NotificationGeneric>, TimerUtils.Callback {

	/**
	 * Static, so the last snapshot time of each tab id is shared by all instances and outlives
	 * stopUpdate. It is sent back in the next subscription request. Entries are only ever
	 * overwritten, never removed.
	 */
	private static Map<Integer, Long> tabIdLasUpdatedMap = new ConcurrentHashMap<Integer, Long>();
    
	private final AppContext appContext;
	private final String userCountry;
    private final String userGender;
	private final StringExResolver mtctNameResolver;
	
	/**
	 * Ids of MTCTs that accept tickets, used to set the ticket flag when entries are converted. It
	 * is re-read on subscribe and replaced on each UPDATED notification.
	 */
	private Set<Integer> mtctsWithTickets;
	private TimerUtils.Cancelable timerRef;
    /**
     * Request type sent to the server: 3 for SNG, 2 for MTCT and MTCT live, and 0 when
     * unsubscribing.
     */
    private int updateType;
    private Set<Integer> activeTabIdSet = new HashSet<Integer>();
    /**
     * Current entries keyed by MTCT id, limited to the active tabs.
     */
    private Map<Integer, PGMtctLobbyEntry> mtctEntriesMap = new HashMap<Integer, PGMtctLobbyEntry>();
    /**
     * Supplied by the caller and mirrored on every put and remove. stopUpdate does not clear it,
     * and partial updates reload active-tab entries from it.
     */
    private final Map<Integer, PGMtctLobbyEntry> cachedMap;
    private int timerDelay = 10000; //10sec default

	public static interface Listener extends BaseLobbyListener{
        void mtctLobbyWasUpdated(List<PGMtctLobbyEntry> entries);
	}
	
	public PGPokerMtctLobbyImpl(final AppContext appContext, final IPGPokerBackend.Domain domain, Map<Integer, PGMtctLobbyEntry> cachedMap) {
		super(domain, 0);
		this.appContext = appContext;
		this.userCountry = appContext.sessionState().serverUserProfile().getUserCountry();
        this.userGender = appContext.sessionState().serverUserProfile().getGender();
		this.mtctNameResolver = this.appContext.sessionState().backendDataState().stringExResolverMtct();
        this.cachedMap = cachedMap;
        int mtctLobbyWaitTime = appContext.appConfig().getMtctLobbyWaitTime();
        // A configured wait time replaces the 10-second default only when it exceeds 5000. For
        // example, 3000 keeps 10000, while 8000 is used as is.
        if(mtctLobbyWaitTime > 5000){
            timerDelay = mtctLobbyWaitTime;
        }
	}
	
    /**
     * State is set under lock, but the subscription itself is sent outside it.
     */
    private void startUpdate(List<Integer> tabId, int type, Listener listener) {
        synchronized (lock) {
            this.listener = listener;
            activeTabIdSet = new HashSet<Integer>(tabId);// Track the active tab ids of this subscription
            updateType = type;
            mtctsWithTickets = appContext.sessionState().backendDataState().mtctWithTickets();
        }
        subscribeForUpdate();
    }

    @Override
    protected void subscribeForUpdate() {
        LoggerD.d("Robin PGPokerMtctLobbyImpl -> subscribeForUpdate is called");
        RequestLobbyUpdate requestLobbyUpdate = new RequestLobbyUpdate();
        // The ticket set is read again so every subscription starts from the session's current
        // set.
        mtctsWithTickets = appContext.sessionState().backendDataState().mtctWithTickets();
        requestLobbyUpdate.setRequestType(updateType);
        requestLobbyUpdate.setActive(true);

        Vector<LSTabIdLastUpdatedTime> lastUpdatedTimeArrayList = new Vector<>();

        for(Integer tabId: activeTabIdSet) {
            LSTabIdLastUpdatedTime lastUpdatedTime = new LSTabIdLastUpdatedTime();
            lastUpdatedTime.setTabId(tabId);
            // A tab never seen before is sent without a snapshot time.
            if(tabIdLasUpdatedMap.containsKey(tabId)) {
                lastUpdatedTime.setSnapShotTimeInNanos(tabIdLasUpdatedMap.get(tabId));
            }
            lastUpdatedTimeArrayList.add(lastUpdatedTime);
        }
        requestLobbyUpdate.setTabSnapshotTimeInNanosList(lastUpdatedTimeArrayList);

        LoggerD.d("Robin PGPokerMtctLobbyImpl -> subscribeForUpdate request sent to backEnd");

        // Start the Timer
        timerRef = TimerUtils.delayMS(timerDelay, false, this);
        send(requestLobbyUpdate);

        PGLobbyMtctMessageComponent component = (PGLobbyMtctMessageComponent) appContext.sessionState().componentManager().getComponent(PGLobbyMtctMessageComponent.NAME);
        // Registers for ticket-set changes, which arrive in onNotification.
        component.addListener(this);
    }

    /**
     * Synchronised on this rather than lock. A timer that was replaced is ignored by identity.
     * Otherwise the current entries, possibly none, are pushed to the UI.
     */
    @Override public synchronized void onTimer(TimerUtils.Cancelable timer) {
        if(timerRef != timer) return;
        if (log.isLoggableD()) log.d("onTimer: when didn't get any data from server");
        prepareUiUpdate();
    }

    private void cancelTimer(){
        if(timerRef!= null){
            timerRef.cancel();
            timerRef = null;
        }
    }

	public void startUpdateSng(List<Integer> tabId, Listener listener) {
        startUpdate(tabId, 3, listener);
	}
	
	public void startUpdateMtct(List<Integer> tabId, Listener listener) {
        startUpdate(tabId, 2, listener);
	}
    
    public void startUpdateMtctLive(List<Integer> tabId, Listener listener) {
        startUpdate(tabId, 2, listener);
    }
	
	/**
	 * Listener, tabs, entries and timer are reset under lock; the unsubscribe request is sent
	 * afterwards. cachedMap and the static snapshot times are kept.
	 */
	public void stopUpdate() {
		synchronized (lock) {
		    this.listener = null;
            activeTabIdSet = new HashSet<Integer>();
            mtctEntriesMap.clear();
            cancelTimer();
		}

        // Unsubscribe from server updates
        RequestLobbyUpdate requestLobbyUpdate = new RequestLobbyUpdate();
        // Type 0 with active set to false tells the server to stop sending this subscription.
        requestLobbyUpdate.setRequestType(0);
        requestLobbyUpdate.setActive(false);

        PGLobbyMtctMessageComponent component = (PGLobbyMtctMessageComponent) appContext.sessionState().componentManager().getComponent(PGLobbyMtctMessageComponent.NAME);
        component.removeListener(this);

        send(requestLobbyUpdate);
	}
	

    private void put(Integer mtctId, PGMtctLobbyEntry pgMtctLobbyEntry){
        // The working map always takes the value, but the cache is written only when the cache, id
        // and entry are all non-null.
        mtctEntriesMap.put(mtctId, pgMtctLobbyEntry);
        if(cachedMap != null && mtctId != null && pgMtctLobbyEntry != null) {
            cachedMap.put(mtctId, pgMtctLobbyEntry);
        }
    }

    private void remove(Integer mtctId){
        mtctEntriesMap.remove(mtctId);
        removeFromCacheMap(mtctId);
    }

    private void removeFromCacheMap(Integer mtctId){
        // Any exception from the cache is logged and swallowed, so removal from mtctEntriesMap
        // still stands.
        try{
            if(mtctId != null) {
                if ( cachedMap.containsKey(mtctId)){
                    cachedMap.remove(mtctId);
                }
            }
        } catch (Exception e){
            log.e("removeFromCacheMap cachedMap", e);
        }
    }

	@MessageHandlerTag
	public void onResponseMTCTDetailsList(ResponseMTCTDetailsList response) {
		LoggerD.d("Robin PGPokerMtctLobbyImpl -> ResponseMTCTDetailsList is received from backend" +response);

        // The whole response is applied under lock, so deltas and notifications cannot interleave
        // with it.
        synchronized (lock) {

            Map<Integer, LSTabIdMTCTDetails> tabIdToMtctDetailsMap = response.getTabIdMtctDetailsMap();

            if(tabIdToMtctDetailsMap != null){
                for(Map.Entry<Integer, LSTabIdMTCTDetails> mtctDetailsObj : tabIdToMtctDetailsMap.entrySet()){

                    Integer tabId = mtctDetailsObj.getKey();

                    // Tabs not in the current subscription are skipped, and their snapshot times
                    // are not recorded.
                    if(!activeTabIdSet.contains(tabId)){
                        // To process only requested listener tab contents
                        continue;
                    }

                    LSTabIdMTCTDetails mtctDetails = mtctDetailsObj.getValue();

                    // The snapshot time is stored before the entries are applied, so the next
                    // subscription asks from this point.
                    tabIdLasUpdatedMap.put(tabId, mtctDetails.getSnapShotTimeInNanos());

                    boolean isFullUpdate = mtctDetails.getFullUpdate();
                    List<LSMTCTLobbyData> toAdd = mtctDetails.getMtcts();
                    List<Integer> toRemove = mtctDetails.getDeletedMtcts();

                    internalUpdateMtctEntries(tabId,isFullUpdate,toAdd,toRemove);
                }
            }
            // The fallback timer is cancelled only when entries exist. For example, a full update
            // with no MTCTs for the only tab leaves the map empty, and the timer later delivers
            // the empty list.
            if(mtctEntriesMap.size() > 0) {
                cancelTimer();
                prepareUiUpdate();
            }
        }
    }

    /**
     * Applies a full or partial tab update to the current entries and the cache.
     */
    private void internalUpdateMtctEntries(int tabId,
                                           boolean isFullUpdate, List<LSMTCTLobbyData> toAdd, List<Integer> toRemove) {

        if(LoggerD.isLoggableD()) log.d(String.format("internalUpdateMtctEntries tabId = %s, fullUpdate = %s, toadd = %s",
                tabId, isFullUpdate, (toAdd == null ? "0" : toAdd.size()) ));

        if(LoggerD.isLoggableD()) LobbyCache.printCacheSize("internalUpdateMtctEntries");

        // A full update replaces everything for this tab: its entries leave both maps, and the
        // deleted list is ignored because the new list is complete.
        if(isFullUpdate){
            Iterator<PGMtctLobbyEntry> mtctEntriesIterator = mtctEntriesMap.values().iterator();

            while(mtctEntriesIterator.hasNext()){
                PGMtctLobbyEntry mtctLobbyEntry = mtctEntriesIterator.next();
                if(mtctLobbyEntry.getTabId() == tabId) {
                    mtctEntriesIterator.remove();
                    removeFromCacheMap(mtctLobbyEntry.getMtctId());
                }
            }
            toRemove = null;    // Nulling toRemove as it is full update type
            log.d("internalUpdateMtctEntries Full update remove data cache size : " + cachedMap.size() );
        }
        else{

            // A partial update first restores cached entries for all active tabs, so deltas apply
            // on top of data kept after an earlier stopUpdate cleared the working map.
            addCachedDataToCurrentData(cachedMap);

            if(LoggerD.isLoggableD()) log.d("internalUpdateMtctEntries Partial update cache = " + cachedMap.size()
                    + ", entries = " + mtctEntriesMap.size()
                    + ", toadd = " + ((toAdd == null) ? 0 : toAdd.size())
                    + ", toremove = " + ((toRemove == null) ? 0 : toRemove.size()));

        }

        // Additions run before removals, so an id that appears in both lists ends up removed.
        if(toAdd != null && toAdd.size() != 0) {
            for(LSMTCTLobbyData mtctLobbyData : toAdd){
                // The ticket flag comes from the current ticket set. Entries the converter returns
                // as null are skipped.
                PGMtctLobbyEntry mtctEntry = LobbyConverterUtils.toMtctEntry(tabId,
                        mtctLobbyData, mtctsWithTickets.contains(mtctLobbyData.getMtctId()),
                        mtctNameResolver, this);

                if (mtctEntry == null) continue;
                put(mtctEntry.getMtctId(), mtctEntry);
            }
        }

        if(toRemove != null && toRemove.size() != 0) {
            for (Integer mtctId : toRemove) {
                remove(mtctId);
            }
        }

        if (LoggerD.isLoggableD()) log.d("internalUpdateMtctEntries Final size cache = " + cachedMap.size()
                + ", entries = " + mtctEntriesMap.size() );
    }

    /**
     * Only non-null cached entries whose template tab is active are copied in. Other tabs' cached
     * entries stay out of the working map.
     */
    private void addCachedDataToCurrentData(Map<Integer, PGMtctLobbyEntry> cache){

        for(Map.Entry<Integer, PGMtctLobbyEntry> entry: cache.entrySet()){
            if(entry.getValue() != null ){
                if(activeTabIdSet.contains(entry.getValue().getTemplate().tabId)) {
                    mtctEntriesMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

	@MessageHandlerTag
	public void onLSMTCTDetailsDeltaUpdate(LSMTCTDetailsDeltaUpdate response) {
		LoggerD.d("Robin PGPokerMtctLobbyImpl -> LSMTCTDetailsDeltaUpdate is called");
		synchronized (lock) {

            boolean uiUpdate = false;

            int tabId = response.getTabId();

            if(!activeTabIdSet.contains(tabId)){
                // To avoid the updation of irrelevant tab contents
                return;
            }

            // The snapshot time is recorded even when the event list turns out to be null.
            tabIdLasUpdatedMap.put(tabId, response.getSnapShotTimeInNanos());


			List<Object> deltaEvents = response.getDeltaEvents();

            if(deltaEvents == null){
                return;
            }
            
            for(Object obj : deltaEvents){
                // Events are matched by exact class, so subclasses and unknown event types are
                // ignored.
                if(obj.getClass() == LSMTCTLobbyData.class) {
                    LSMTCTLobbyData data = (LSMTCTLobbyData)obj;
                    // Full lobby data replaces the whole entry, just as an addition in a list
                    // update does.
                    PGMtctLobbyEntry entry = LobbyConverterUtils.toMtctEntry(tabId, data, mtctsWithTickets.contains(data.getMtctId()), mtctNameResolver, this);
                    if(entry == null) continue;
                    put(entry.getMtctId(), entry);
                    uiUpdate = true;
                } else if(obj.getClass() == LSMTCTDeleteEvent.class) {
                    LSMTCTDeleteEvent deleteEvent = (LSMTCTDeleteEvent)obj;
                    int id = deleteEvent.getMtctId();
                    // A delete requests a UI update even if the id was not present.
                    remove(id);
                    uiUpdate = true;
                } else if(obj.getClass() == LSMTCTStatusChangeEvent.class) {
                    LSMTCTStatusChangeEvent changeEvent = (LSMTCTStatusChangeEvent)obj;
                    PGMtctLobbyEntry oldEntry = mtctEntriesMap.get(changeEvent.getMtctId());
                    // Change events only modify an existing entry. Events for unknown ids are
                    // skipped and trigger no UI update. The converter builds a new entry from the
                    // old one plus the change.
                    if(oldEntry == null) continue;
                    PGMtctLobbyEntry newEntry = LobbyConverterUtils.toMtctEntry(oldEntry, changeEvent);
                    put(newEntry.getMtctId(), newEntry);
                    uiUpdate = true;
                } else if(obj.getClass() == LSMTCTRegistrationChangeEvent.class) {
                    LSMTCTRegistrationChangeEvent changeEvent = (LSMTCTRegistrationChangeEvent)obj;
                    PGMtctLobbyEntry oldEntry = mtctEntriesMap.get(changeEvent.getMtctId());
                    if(oldEntry == null) continue;
                    PGMtctLobbyEntry newEntry = LobbyConverterUtils.toMtctEntry(oldEntry, changeEvent);
                    put(newEntry.getMtctId(), newEntry);
                    uiUpdate = true;
                } else if(obj.getClass() == LSMTCTCustomPropertyChangeEvent.class) {
                    LSMTCTCustomPropertyChangeEvent changeEvent = (LSMTCTCustomPropertyChangeEvent)obj;
                    PGMtctLobbyEntry oldEntry = mtctEntriesMap.get(changeEvent.getMtctId());
                    if(oldEntry == null) continue;
                    PGMtctLobbyEntry newEntry = LobbyConverterUtils.toMtctEntry(oldEntry, changeEvent);
                    put(newEntry.getMtctId(), newEntry);
                    uiUpdate = true;
                } else if(obj.getClass() == LSMTCTLateRegistrationChangeEvent.class) {
                    LSMTCTLateRegistrationChangeEvent changeEvent = (LSMTCTLateRegistrationChangeEvent)obj;
                    PGMtctLobbyEntry oldEntry = mtctEntriesMap.get(changeEvent.getMtctId());
                    if(oldEntry == null) continue;
                    PGMtctLobbyEntry newEntry = LobbyConverterUtils.toMtctEntry(oldEntry, changeEvent);
                    put(newEntry.getMtctId(), newEntry);
                    uiUpdate = true;
                }
            }
			
			// One UI update covers the whole batch of events.
			if(uiUpdate){
				prepareUiUpdate();	
			}
		}		
	}
    
	@Override
	public void onNotification(NotificationGeneric notification, Object arg) {
        synchronized (lock) {
            // Diffs the old and new ticket sets. For example, old {1,2} and new {2,3} give removed
            // {1} and added {3}. Entry 1 is rebuilt without a ticket if it had one, and entry 3 is
            // rebuilt with one if it lacked one.
            if(notification == NotificationGeneric.UPDATED ){
                @SuppressWarnings("unchecked")
                Set<Integer> mtctWithTickets = (Set<Integer>)arg;
                Set<Integer> removed = new HashSet<Integer>(mtctsWithTickets);
                removed.removeAll(mtctWithTickets);
                Set<Integer> added = new HashSet<Integer>(mtctWithTickets);
                added.removeAll(mtctsWithTickets);

                boolean uiUpdateNeeded = false;

                for (Integer mtctId : removed) {
                    PGMtctLobbyEntry pgMtctLobbyEntry = mtctEntriesMap.get(mtctId);
                    if (pgMtctLobbyEntry != null && pgMtctLobbyEntry.hasTicket()) {
                        put(mtctId, LobbyConverterUtils.toMtctEntryWithTicket(pgMtctLobbyEntry, false));
                        uiUpdateNeeded = true;
                    }
                }
                for (Integer mtctId : added) {
                    PGMtctLobbyEntry pgMtctLobbyEntry = mtctEntriesMap.get(mtctId);
                    if (pgMtctLobbyEntry != null && !pgMtctLobbyEntry.hasTicket()) {
                        put(mtctId, LobbyConverterUtils.toMtctEntryWithTicket(pgMtctLobbyEntry, true));
                        uiUpdateNeeded = true;
                    }
                }
                // The new set is stored even when no entry changed, so later conversions use it.
                this.mtctsWithTickets = mtctWithTickets;
                if(uiUpdateNeeded) prepareUiUpdate();
            }
        }
	}
	
	@Override protected void deliverUiUpdate() {
        Listener listener;
        List<PGMtctLobbyEntry> list = null;

        synchronized (lock) {
            listener = (Listener)this.listener;

            if (listener != null) {
                // Collections2.filter returns live views, so copying into lists inside lock fixes
                // the contents before the lock is released.
                ArrayList<PGMtctLobbyEntry> listFilteredByCountryCode = new ArrayList<PGMtctLobbyEntry>(filterByAllowedCountryCodes(mtctEntriesMap.values()));
                list = new ArrayList<PGMtctLobbyEntry>(filterByGender(listFilteredByCountryCode));
            } 
        }
        if (listener != null) {
            log.d("Unfiltered list size = " + list.size());
            // The listener is called outside lock with a list it owns.
            listener.mtctLobbyWasUpdated(list);
        }
	}

    private Collection<PGMtctLobbyEntry> filterByAllowedCountryCodes(Collection<PGMtctLobbyEntry> entries) {
        Collection<PGMtctLobbyEntry> filteredEntries = com.google.common.collect.Collections2.filter(entries, new Predicate<PGMtctLobbyEntry>() {
            @Override public boolean apply(PGMtctLobbyEntry entry) {
                String allowedCountryCodes = entry.getAllowedCountryCodes();
                // Entries with no allowed country codes are open to all. Restricted entries are
                // hidden from users with no country.
                if (Strings.isNullOrEmpty(allowedCountryCodes)) return true;
                if (userCountry == null) return false;
                // This is a substring test on the code string; for example, "GB,DE" contains "DE",
                // so a DE user sees the entry.
                if (!allowedCountryCodes.contains(userCountry)) return false;
                return true;
            }
        });
        return filteredEntries;
    }

    private Collection<PGMtctLobbyEntry> filterByGender(Collection<PGMtctLobbyEntry> entries) {
        Collection<PGMtctLobbyEntry> filteredEntries = com.google.common.collect.Collections2.filter(entries, new Predicate<PGMtctLobbyEntry>() {
            @Override public boolean apply(PGMtctLobbyEntry entry) {
                String allowedGender = entry.getAllowedGender();
                // Users with no gender see every entry, as do all users for entries with no gender
                // rule. Otherwise the match is case-insensitive, so "male" matches "MALE".
                if (Strings.isNullOrEmpty(userGender)) return true;
                if (Strings.isNullOrEmpty(allowedGender)) return true;
                if (allowedGender.equalsIgnoreCase(userGender)) return true;
                return false;
            }
        });
        return filteredEntries;
    }
}

/*
 * Looks up tournament lobby entries by id and reports them once per request. Each call builds a
 * Request holding the ids not yet answered, starts a timeout, and sends RequestMTCTLobbyData to
 * one or both domains. Every ResponseMTCTLobbyData strikes its ids off every pending request and
 * converts them into lobby entries. A request is delivered on the main thread when its pending set
 * empties or its timer fires. Whichever path first removes it from the requests list is the only
 * one that delivers.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messages.LSMTCTLobbyData;
import messages.RequestMTCTLobbyData;
import messages.ResponseMTCTLobbyData;

/**
 * Fetches the lobby entries of given tournaments, outside any lobby subscription: sends
 * RequestMTCTLobbyData for the ids and hands the listener the entries that came back, once all
 * ids are answered or after a timeout with what arrived. The returned request key is passed back
 * to the listener, so callers can match replies to requests. Jackpot Sit &amp; Go ids are not looked
 * up; their map is always empty.
 */
public class PGTournamentInfoGetter extends BaseMessagesHandler {

    private static final int TIMEOUT_SEC = 10;

    public interface Listener {
        void onTournamentInfoFetched(Object requestKey, Map<Integer, PGMtctLobbyEntry> mtctEntries,
                                     Map<Integer, PGSngJpLobbyEntry> sngJpEntries);
    }

    /**
     * pending holds the ids still unanswered and result holds the converted entries; both change
     * only under the requests lock.
     */
    private class Request implements TimerUtils.Callback {
        final Set<Integer> pending = new HashSet<Integer>();
        final Map<Integer, PGMtctLobbyEntry> result = new HashMap<Integer, PGMtctLobbyEntry>();
        final Listener listener;
        TimerUtils.Cancelable timer;

        Request(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onTimer(TimerUtils.Cancelable cancelable) {
            synchronized (requests) {
                // A request missing from the list was already delivered by a reply or dropped by
                // cancel, so the listener is not called twice.
                if (!requests.remove(this)) return;
            }
            deliver(this);
        }
    }

    private final AppContext appContext;
    private final List<Request> requests = new ArrayList<Request>();

    public PGTournamentInfoGetter(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        appContext.sessionState().backend().registerMessageHandler(this);
    }

    /** Asks both domains for the tournaments; a tournament is known on one of them. */
    public Object requestInfoBroadcast(Set<Integer> mtctIds, Set<Integer> sngJpIds, Listener listener) {
        // The same ids go to both the real and the play domain. pending holds each id only once,
        // so the first domain to answer an id settles it.
        return request(mtctIds, mtctIds, listener);
    }

    /** Asks the real-money domain for realMtctIds and the play-money domain for playMtctIds. */
    public Object requestInfoTarget(Set<Integer> realMtctIds, Set<Integer> playMtctIds, Set<Integer> sngJpIds, Listener listener) {
        return request(realMtctIds, playMtctIds, listener);
    }

    /** Drops every pending request; their replies are ignored. */
    public void cancel() {
        synchronized (requests) {
            // Cancelled requests are removed without delivery, so their listeners are never
            // called.
            for (Request r : requests) {
                if (r.timer != null) r.timer.cancel();
            }
            requests.clear();
        }
    }

    private Object request(Set<Integer> realIds, Set<Integer> playIds, Listener listener) {
        Request r = new Request(listener);
        // For example, real ids {5, 7} with null play ids give pending {5, 7} and one message on
        // the real domain.
        if (realIds != null) r.pending.addAll(realIds);
        if (playIds != null) r.pending.addAll(playIds);
        synchronized (requests) {
            requests.add(r);
            // The timer is set inside the lock, so a reply that empties this request on another
            // thread always finds a timer to cancel.
            r.timer = TimerUtils.delayMS(TIMEOUT_SEC * TimerUtils.SECOND, false, r);
        }
        if (realIds != null && !realIds.isEmpty()) send(lobbyDataRequest(realIds), IPGPokerBackend.Domain.Real);
        if (playIds != null && !playIds.isEmpty()) send(lobbyDataRequest(playIds), IPGPokerBackend.Domain.Play);
        // With no ids at all nothing is sent, so the request is delivered at once with an empty
        // result instead of waiting for the timeout.
        if (r.pending.isEmpty()) {
            synchronized (requests) {
                requests.remove(r);
            }
            r.timer.cancel();
            deliver(r);
        }
        return r;
    }

    private static RequestMTCTLobbyData lobbyDataRequest(Set<Integer> ids) {
        RequestMTCTLobbyData request = new RequestMTCTLobbyData();
        request.setMtctIds(new ArrayList<Integer>(ids));
        return request;
    }

    @MessageHandlerTag
    protected void onResponseMTCTLobbyData(ResponseMTCTLobbyData response) {
        if (response.getMtctDetails() == null) return;
        List<Request> done = new ArrayList<Request>();
        Set<Integer> withTickets = appContext.sessionState().backendDataState().mtctWithTickets();
        synchronized (requests) {
            for (Object o : response.getMtctDetails()) {
                LSMTCTLobbyData data = (LSMTCTLobbyData) o;
                for (Request r : requests) {
                    // An id is struck from every request waiting for it, so one reply can serve
                    // several requests; ids that no request waits for are skipped.
                    if (!r.pending.remove(data.getMtctId())) continue;
                    // The entry gets the tournament's first tab id, or 0 when the tournament has
                    // none.
                    int tabId = data.getTabIds() != null && !data.getTabIds().isEmpty() ? (Integer) data.getTabIds().get(0) : 0;
                    PGMtctLobbyEntry entry = LobbyConverterUtils.toMtctEntry(tabId, data,
                            withTickets != null && withTickets.contains(data.getMtctId()),
                            appContext.sessionState().backendDataState().stringExResolverMtct(), this);
                    // The id is already struck off here, so a tournament whose conversion gives
                    // null counts as answered but is left out of the result.
                    if (entry == null) continue;
                    // Entries read while the backend reports the play-money domain are marked as
                    // play money.
                    if (backend.messageDomain() == IPGPokerBackend.Domain.Play) entry.getTemplate().spec.moneyType = PokerGameMoneyType.PLAY;
                    r.result.put(entry.getMtctId(), entry);
                }
            }
            // Finished requests are collected under the lock and delivered only after the lock is
            // released.
            for (Iterator<Request> it = requests.iterator(); it.hasNext(); ) {
                Request r = it.next();
                if (r.pending.isEmpty()) {
                    it.remove();
                    r.timer.cancel();
                    done.add(r);
                }
            }
        }
        for (Request r : done) deliver(r);
    }

    private void deliver(final Request r) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The Jackpot map is a new empty map on every delivery.
                r.listener.onTournamentInfoFetched(r, r.result, new HashMap<Integer, PGSngJpLobbyEntry>());
            }
        });
    }
}

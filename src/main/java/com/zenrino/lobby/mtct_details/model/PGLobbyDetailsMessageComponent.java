/*
 * Keeps one tournament details lobby per tournament id, counted by UI listeners, and dispatches
 * incoming server replies to it. startUpdate creates a lobby on first use and adds the listener.
 * stopUpdate removes the listener, then drops and stops the lobby once its listener set is empty.
 * The map is guarded by this object's lock, taken by every public entry point and by the lookup
 * the message handlers use, but the handlers call into the lobby after that lock is released.
 * Replies for ids with no lobby in the map are dropped.
 */
package com.zenrino.lobby.mtct_details.model;

import com.zenrino.components.IComponent;
import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.NumberFormatter;

import java.util.HashMap;
import java.util.Map;

import messages.ResponseLSHeadsUpTourenyPlayerSequence;
import messages.ResponseLSMTCTParticipantNames;
import messages.ResponseTourenyLobbyPlayersGrid;
import messages.ResponseTourenyLobbyTablesGrid;
import messages.ResponseTourneyLobbyDeltaChanges;
import messages.ResponseTourneyLobbyDetails;

/**
 * Session component that owns one tournament details lobby per tournament id. Screens (details
 * screen, table info tab) subscribe with {@link #startUpdate}; the first subscriber opens the
 * lobby on the server and the last {@link #stopUpdate} closes it. It receives the server's
 * details replies and routes each to the lobby of its tournament.
 */
public class PGLobbyDetailsMessageComponent extends BaseMessagesHandler implements IComponent {

    private final AppContext appContext;
    /**
     * Keyed by tournament id. stopUpdate removes an entry as soon as its lobby's UI listener set
     * is empty.
     */
    private final Map<Integer, PGMtctDetailsLobbyImpl> lobbies = new HashMap<Integer, PGMtctDetailsLobbyImpl>();

    public PGLobbyDetailsMessageComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        // The handler registers with the backend in the constructor, so replies can reach it as
        // soon as the component exists.
        this.appContext.sessionState().backend().registerMessageHandler(this);
    }

    /** Adds listener to the lobby of mtctId, creating and opening it on the given domain if needed. */
    public synchronized void startUpdate(IPGPokerBackend.Domain domain, int mtctId, int tourneyCategory,
                                         PGMtctDetailsLobbyImpl.Listener listener, NumberFormatter numberFormatter) {
        PGMtctDetailsLobbyImpl lobby = lobbies.get(mtctId);
        if (lobby == null) {
            // The domain and number formatter are used only when the lobby is created. Later
            // subscribers for the same id share the first caller's domain and formatter.
            lobby = new PGMtctDetailsLobbyImpl(appContext, domain, numberFormatter);
            lobbies.put(mtctId, lobby);
        }
        // Runs for the first subscriber and for every later one alike, passing the id and category
        // each time.
        lobby.startUpdate(mtctId, tourneyCategory, listener);
    }

    /** Removes listener; the lobby of mtctId is closed when it has no listener left. */
    public synchronized void stopUpdate(int mtctId, PGMtctDetailsLobbyImpl.Listener listener) {
        PGMtctDetailsLobbyImpl lobby = lobbies.get(mtctId);
        // Unknown ids are ignored, including a second stop after the lobby was already dropped.
        if (lobby == null) return;
        lobby.removeListener(listener);
        if (lobby.getUiListeners().isEmpty()) {
            // A lobby with no listeners left is dropped and stopped. A later startUpdate for the
            // same id builds a fresh one.
            lobbies.remove(mtctId);
            lobby.stopUpdate();
        }
    }

    /**
     * Page requests for ids without a lobby in the map are skipped without notice.
     */
    public synchronized void sendMTCTLobbyGridOnPageNumber(int mtctId, int pageNumber) {
        PGMtctDetailsLobbyImpl lobby = lobbies.get(mtctId);
        if (lobby != null) lobby.sendMTCTLobbyGridOnPageNumber(pageNumber);
    }

    public synchronized void sendMTCTLobbyTablesGridOnPageNumber(int mtctId, int pageNumber) {
        PGMtctDetailsLobbyImpl lobby = lobbies.get(mtctId);
        if (lobby != null) lobby.sendMTCTLobbyTablesGridOnPageNumber(pageNumber);
    }

    /**
     * Synchronized lookup for the message handlers, which are not synchronized themselves. The
     * caller uses the returned lobby after the lock is released.
     */
    private synchronized IPGMtctDetailsLobbyImpl lobby(int mtctId) {
        return lobbies.get(mtctId);
    }

    @MessageHandlerTag
    protected void onResponseTourneyLobbyDetails(ResponseTourneyLobbyDetails m) {
        // The full details reply carries its id inside the lobby data, so a reply without that
        // data cannot be routed and is dropped.
        if (m.getLsTourneyLobbyData() == null) return;
        IPGMtctDetailsLobbyImpl lobby = lobby(m.getLsTourneyLobbyData().getMtctId());
        // Full details and delta changes both go to responseTourneyLobbyDeltaChanges, through its
        // two overloads.
        if (lobby != null) lobby.responseTourneyLobbyDeltaChanges(m);
    }

    @MessageHandlerTag
    protected void onResponseTourneyLobbyDeltaChanges(ResponseTourneyLobbyDeltaChanges m) {
        IPGMtctDetailsLobbyImpl lobby = lobby(m.getMtctId());
        if (lobby != null) lobby.responseTourneyLobbyDeltaChanges(m);
    }

    @MessageHandlerTag
    protected void onResponseTourenyLobbyPlayersGrid(ResponseTourenyLobbyPlayersGrid m) {
        IPGMtctDetailsLobbyImpl lobby = lobby(m.getMtctId());
        if (lobby != null) lobby.responseTourneyLobbyPlayersGrid(m);
    }

    @MessageHandlerTag
    protected void onResponseTourenyLobbyTablesGrid(ResponseTourenyLobbyTablesGrid m) {
        IPGMtctDetailsLobbyImpl lobby = lobby(m.getMtctId());
        if (lobby != null) lobby.responseTourneyLobbyTablesGrid(m);
    }

    @MessageHandlerTag
    protected void onResponseLSMTCTParticipantNames(ResponseLSMTCTParticipantNames m) {
        IPGMtctDetailsLobbyImpl lobby = lobby(m.getMtctId());
        if (lobby != null) lobby.responseLsmtParticipantNames(m);
    }

    @MessageHandlerTag
    protected void onResponseLSHeadsUpTourenyPlayerSequence(ResponseLSHeadsUpTourenyPlayerSequence m) {
        // The heads-up sequence also nests its id, so a reply without that payload is dropped.
        if (m.getLsHeadsUpTourenyPlayerSequence() == null) return;
        IPGMtctDetailsLobbyImpl lobby = lobby(m.getLsHeadsUpTourenyPlayerSequence().getMtctId());
        if (lobby != null) lobby.responseLSHeadsUpTourneyPlayerSequence(m);
    }

    /**
     * No component notifications are acted on.
     */
    @Override
    public void onComponentNotification(Notification notification) {
    }
}

/*
 * Relays tournament standings for tables to UI listeners. Callers add listeners per table id, then
 * call sendRequestTourneyTabInfo. When a response arrives, its table id selects the listeners, and
 * each one receives the remaining-player count and the player's position. The listener map is
 * shared state, and this code does not synchronize it.
 */
package com.zenrino.components;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.utils.LoggerD;

import java.util.ArrayList;
import java.util.HashMap;

import messages.RequestLSPlayerTourneyTabInfo;
import messages.ResponseLSPlayerTourneyTabInfo;

public class PGTableTourneyTabInfoHelperComponent extends BaseMessagesHandler
        implements IComponent {
    public static final String NAME = "PGTableTourneyTabInfoHelperComponent";

    public interface Listener {
        void onPGReceivedTourneyTabInfo(int numberOfPlayerRemaining, int playerCurrentPosition);
    }

    LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());

    /**
     * Maps each table id to its listeners, in the order they were added; a table id is removed
     * from the map once its list becomes empty.
     */
    private HashMap<Integer, ArrayList<Listener>> tableIdToListenersMap = new HashMap<Integer, ArrayList<Listener>>();

    public PGTableTourneyTabInfoHelperComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        appContext.sessionState().backend().registerMessageHandler(this);
    }

    /**
     * Null listeners are ignored. Adding the same listener twice puts it in the list twice, so it
     * is notified twice.
     */
    public void addListener(int tableId, Listener listener) {
        if (listener == null) {
            return;
        }
        ArrayList<Listener> listenerList = tableIdToListenersMap.get(tableId);
        if (listenerList == null) {
            listenerList = new ArrayList<Listener>();
            tableIdToListenersMap.put(tableId, listenerList);
        }
        listenerList.add(listener);
    }

    /**
     * List.remove drops only one occurrence, so a listener added twice needs two removals.
     */
    public void removeListener(int tableId, Listener listener) {
        if (listener == null) {
            return;
        }
        ArrayList<Listener> listenerList = tableIdToListenersMap.get(tableId);
        if (listenerList != null) {
            listenerList.remove(listener);
            if (listenerList.isEmpty()) {
                tableIdToListenersMap.remove(tableId);
            }
        }
    }

    /**
     * The tournament category is converted to its server form through PGPokerData.toServer, and
     * the request goes to the domain the caller passes in.
     */
    public void sendRequestTourneyTabInfo(int mtctId, String screenName, int tableId, MtctCategory mtctCategory, IPGPokerBackend.Domain domain) {
        RequestLSPlayerTourneyTabInfo request = new RequestLSPlayerTourneyTabInfo();
        request.setMtctId(mtctId);
        request.setScreenName(screenName);
        request.setTableId(tableId);
        request.setTournamentCategory(PGPokerData.toServer(mtctCategory));
        send(request, domain);
    }

    @MessageHandlerTag
    protected void tourneyTabInfoResponse(ResponseLSPlayerTourneyTabInfo response) {
        if (log.isLoggableD()) {
            log.d("PGTableTourneyTabInfoHelperComponent, handle:" + response);
        }
        int tableId = response.getTableId();
        // Responses for a table with no listeners are dropped silently.
        ArrayList<Listener> listenerList = tableIdToListenersMap.get(tableId);
        if(listenerList == null) {
            return;
        }
        for(Listener listener : listenerList) {
            listener.onPGReceivedTourneyTabInfo(response.getNumberOfPlayerRemaining(), response.getPlayerCurrentPosition());
        }
    }

    @Override
    public void onComponentNotification(Notification notification) {

    }
}

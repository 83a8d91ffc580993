/*
 * Keeps the lobby's sit-and-go jackpot entries in sync with the server for one money domain and
 * pushes sorted lists to a listener. startUpdate stores the listener and sends the subscribe
 * requests. Full-update and delta responses then add, replace or remove entries in a map keyed by
 * jackpot id, under the shared lock, and ask for a UI update. deliverUiUpdate takes a sorted copy
 * under the lock and calls the listener outside it. stopUpdate clears the listener and marks the
 * lobby inactive.
 */
package com.zenrino.lobby.sngjp.model;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.lobby.common.pg.PGBaseLobbyImpl;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.RequestLobbyActive;
import messages.RequestSNGJPPlayNowUpdate;
import messages.ResponseSNGJPPlayNowDeltaChanges;
import messages.ResponseSNGJPPlayNowUpdate;
import messages.SNGJPCard;
import messages.SNGJPCardDeleteEvent;

public class PGPokerSngJpLobbyImpl extends PGBaseLobbyImpl {

    public interface Listener extends BaseLobbyListener {
        void sngJpLobbyWasUpdated(List<PGSngJpLobbyEntry> pgSngJpLobbyEntryList);
    }

    private final AppContext appContext;
    private final PokerGameMoneyType moneyType;
    private final StringExResolver mtctNameResolver;

    /**
     * Keyed by jackpot id, so a card received again replaces the earlier entry. It is read and
     * written only while holding lock.
     */
    Map<Integer, PGSngJpLobbyEntry> sngJpCards = new HashMap<Integer, PGSngJpLobbyEntry>();

    public PGPokerSngJpLobbyImpl(AppContext appContext, PokerGameMoneyType moneyType) {
        super(ToolBox.toDomain(moneyType), 0);
        this.appContext = appContext;
        this.moneyType = moneyType;

        // The name resolver is fetched once here and reused for every card conversion.
        mtctNameResolver = this.appContext.sessionState().backendDataState().stringExResolverMtct();
    }

    public void startUpdate(Listener listener) {
        this.listener = listener;
        subscribeForUpdate();
    }

    @Override
    protected void subscribeForUpdate() {
        RequestSNGJPPlayNowUpdate reqSngJpPlayNowUpdate = new RequestSNGJPPlayNowUpdate();
        // The peer domain is converted to the server's id and narrowed to a byte before sending;
        // the lobby-active flag follows the update request.
        reqSngJpPlayNowUpdate.setDomain( (byte) PGPokerData.toServer(getPeerDomain()));
        send(reqSngJpPlayNowUpdate);
        send(new RequestLobbyActive(true));
    }

    public void stopUpdate() {
        // The listener is cleared under the lock so that a deliverUiUpdate running at the same
        // time sees either the old listener or none.
        synchronized (lock) {
            listener = null;
        }
        send(new RequestLobbyActive(false));
    }

    @MessageHandlerTag
    private void responseSngJpPlayNowUpdate(ResponseSNGJPPlayNowUpdate responseSNGJPShowAll) {
        // Responses for another domain are dropped without touching the map.
        if (responseSNGJPShowAll.getDomain() != getPeerDomain().getId()) {
            return;
        }
        synchronized (lock) {
            internalUpdateSngJpEntries(
                    responseSNGJPShowAll.getIsFullUpdate(),
                    responseSNGJPShowAll.getSngJPCards(),
                    responseSNGJPShowAll.getDeletedSNGJPCards());
            prepareUiUpdate();
        }
    }

    @MessageHandlerTag
    protected void onResponseSNGJPPlayNowDeltaChanges(ResponseSNGJPPlayNowDeltaChanges responseSNGJPPlayNowDeltaChanges) {
        if (responseSNGJPPlayNowDeltaChanges.getDomain() != getPeerDomain().getId()) {
            return;
        }
        synchronized (lock) {
            // Events arrive as a raw list and are dispatched by exact class; elements of any other
            // type are skipped.
            List deltaEvents = responseSNGJPPlayNowDeltaChanges.getDeltaEvents();
            if (deltaEvents == null) return;

            boolean needUiUpdate = false;
            for (Object deltaEvent : deltaEvents) {
                if (deltaEvent.getClass() == SNGJPCard.class) {
                    SNGJPCard sngjpCard = (SNGJPCard)deltaEvent;
                    PGSngJpLobbyEntry sngJpLobbyEntry = LobbyConverterUtils.toSngJpEntry(sngjpCard, moneyType, mtctNameResolver);
                    // Cards the converter rejects are skipped and do not on their own trigger a UI
                    // update.
                    if (sngJpLobbyEntry == null) continue;
                    sngJpCards.put(sngJpLobbyEntry.getSngJpId(), sngJpLobbyEntry);
                    needUiUpdate = true;
                }
                else if (deltaEvent.getClass() == SNGJPCardDeleteEvent.class) {
                    SNGJPCardDeleteEvent sngjpCardDeleteEvent = (SNGJPCardDeleteEvent) deltaEvent;
                    // A delete counts as a change even when the id was not in the map.
                    sngJpCards.remove(sngjpCardDeleteEvent.getSngJPId());
                    needUiUpdate = true;
                }
            }

            if (needUiUpdate)
                prepareUiUpdate();
        }
    }

    private void internalUpdateSngJpEntries(boolean isFullUpdate, List<SNGJPCard> sngJPCards,
                                         List<Integer> deletedSNGJPCards) {

        // On a full update the map is cleared first, so cards missing from the snapshot disappear.
        if (isFullUpdate) {
            this.sngJpCards.clear();
        }

        if (sngJPCards != null && sngJPCards.size() != 0) {
            for (SNGJPCard card : sngJPCards) {
                PGSngJpLobbyEntry sngJpLobbyEntry = LobbyConverterUtils.toSngJpEntry(card, moneyType, mtctNameResolver);
                if (sngJpLobbyEntry == null) continue;
                this.sngJpCards.put(sngJpLobbyEntry.getSngJpId(), sngJpLobbyEntry);
            }
        }

        // Deletions are applied after additions, so an id that appears in both lists ends up
        // removed.
        if (deletedSNGJPCards != null && deletedSNGJPCards.size() != 0) {
            for (Integer deletedId : deletedSNGJPCards) {
                this.sngJpCards.remove(deletedId);
            }
        }
    }


    @Override
    protected void deliverUiUpdate() {
        List<PGSngJpLobbyEntry> entries;
        Listener callback;
        synchronized (lock) {
            callback = (Listener)listener;
            entries = callback != null
                    ? sortSngJpCardsArray(sngJpCards.values())
                    : null;
        }

        if (callback != null) {
            callback.sngJpLobbyWasUpdated(entries);
        }
    }

    /**
     * Orders entries by buy-in plus fee ascending, then by win-up-to amount, then by id; for
     * example, costs 110 and 55 put the 55 entry first, and on equal cost the smaller win-up-to
     * amount wins. Each difference is cast to int before comparing.
     */
    public  <T extends PGSngJpLobbyEntry> List<T>  sortSngJpCardsArray(Collection<? extends T> collection) {
        Comparator<PGSngJpLobbyEntry> comparator;

        comparator = new Comparator<PGSngJpLobbyEntry>() {
            @Override
            public int compare(PGSngJpLobbyEntry lhs, PGSngJpLobbyEntry rhs) {
                int result = (int) ((lhs.getBuyIn() + lhs.getTourneyFee()) -
                        (rhs.getBuyIn() + rhs.getTourneyFee()));

                if (result == 0) {
                    result = (int) (lhs.getWinUpToAmount() - rhs.getWinUpToAmount());
                }

                if (result == 0) {
                    result = (int) (lhs.getSngJpId() - rhs.getSngJpId());
                }

                return result;
            }
        };

        // The values are copied into a new list, so sorting never reorders or exposes the map.
        ArrayList<T> arrayList = new ArrayList<T>(collection);
        Collections.sort(arrayList, comparator);
        return arrayList;
    }
}

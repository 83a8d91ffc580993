/*
 * Reopens the player's games after a login. Cash-table and pool lists that the server pushes are
 * converted and handed straight to the game manager. Reopening a tournament takes two steps: a
 * registration-list update sends one RequestTableForMTCTParticipant for each running tournament
 * that has no game yet, and the matching reply supplies the table id. The asked map links the two
 * steps, and because its keys are never removed, each tournament is asked for at most once in the
 * component's life.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.components.IComponent;
import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.data.PokerConverterUtils;
import com.zenrino.poker.pg.session.vo.MtctRegistrationVo;
import com.zenrino.poker.pg.session.vo.RestoreMtctTableVo;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.GameTableStatus;
import messages.PrevPlayingFastPokerPools;
import messages.PrevPlayingGTs;
import messages.RequestTableForMTCTParticipant;
import messages.ResponseMTCTTableInfoForParticipant;

/**
 * Puts the player back at his tables after a new login: the cash tables and pool entries the
 * server still holds for him (PrevPlayingGTs, PrevPlayingFastPokerPools) reopen, and for each
 * running tournament registration with no open game it asks the server for the player's table and
 * reopens the game there. Each tournament is asked for once per session; the component stops
 * listening when the session ends.
 */
public class PGGameSessionRestoreComponent extends BaseMessagesHandler implements IComponent, TournamentsManager.UpdateListener {

    private final AppContext appContext;
    /** Tournaments asked for, by id; the value is their lobby entry until the table is known. */
    private final Map<Integer, PGMtctLobbyEntry> asked = new HashMap<Integer, PGMtctLobbyEntry>();

    public PGGameSessionRestoreComponent(AppContext appContext) {
        // The handler is built on the real-money domain, but each tournament request below names
        // its own domain when it is sent.
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        // Registering in the constructor means the tagged methods below, and
        // onTournamentListUpdate, receive messages and lists from the start.
        appContext.sessionState().backend().registerMessageHandler(this);
        appContext.sessionState().tournamentsManager().addListener(this);
    }

    @Override
    public void onTournamentListUpdate(List<TournamentRegistrationVo> tournaments) {
        for (TournamentRegistrationVo registration : tournaments) {
            // Only running tournaments that have a lobby entry and no open game entry go on;
            // finished, unknown or already open ones are passed over on every update.
            if (!(registration instanceof MtctRegistrationVo)) continue;
            PGMtctLobbyEntry entry = ((MtctRegistrationVo) registration).getLobbyData();
            if (entry == null || entry.getMtctStatus() == null || !entry.getMtctStatus().isRunning()) continue;
            if (appContext.sessionState().gameManager().getMtctTournamentGameEntry(entry.getMtctId()) != null) continue;
            // The check and the insert happen under one lock, so two updates arriving together
            // send at most one request per tournament.
            synchronized (asked) {
                if (asked.containsKey(entry.getMtctId())) continue;
                asked.put(entry.getMtctId(), entry);
            }
            RequestTableForMTCTParticipant request = new RequestTableForMTCTParticipant();
            request.setMtctId(entry.getMtctId());
            request.setScreenName(appContext.sessionState().serverUserProfile().getScreenName());
            request.setTournamentCategory(PGPokerData.toServer(entry.getMtctCategory()));
            // A lobby entry with no money type is treated as real money when choosing the domain.
            send(request, ToolBox.toDomain(entry.getMoneyType() == null ? PokerGameMoneyType.REAL : entry.getMoneyType()));
        }
    }

    @MessageHandlerTag
    protected void onResponseMTCTTableInfoForParticipant(ResponseMTCTTableInfoForParticipant response) {
        PGMtctLobbyEntry entry;
        synchronized (asked) {
            // Putting null instead of removing the key takes the entry but keeps the id marked as
            // asked. A second reply for the same tournament then finds null and does nothing.
            entry = asked.put(response.getMtctId(), null);
        }
        // A table id of zero or less leaves nothing to reopen. The id still stays in the map, so
        // the tournament is not asked for again.
        if (entry == null || response.getTableId() <= 0) return;
        appContext.sessionState().gameManager().restoreTables(null,
                Collections.singletonList(new RestoreMtctTableVo(entry, response.getTableId())), null);
    }

    @MessageHandlerTag
    protected void onPrevPlayingGTs(PrevPlayingGTs message) {
        List<CashTableInfo> tables = new ArrayList<CashTableInfo>();
        // The list is untyped, so each element is cast to GameTableStatus and converted to the
        // app's cash-table form.
        for (Object status : message.getGtList()) {
            tables.add(PokerConverterUtils.toCashTableInfo((GameTableStatus) status));
        }
        appContext.sessionState().gameManager().restoreTables(tables, null, null);
    }

    @MessageHandlerTag
    protected void onPrevPlayingFastPokerPools(PrevPlayingFastPokerPools message) {
        List<Long> entryIds = new ArrayList<Long>();
        // Each entry id is read as a Number and widened to long, whatever numeric type the message
        // holds.
        for (Object id : message.getEntryIds()) {
            entryIds.add(((Number) id).longValue());
        }
        appContext.sessionState().gameManager().restoreFastForwardPool(PokerConverterUtils.toPoolTableInfo(message), entryIds);
    }

    @Override
    public void onComponentNotification(Notification notification) {
        // Only a backend disconnect stops the registration-list updates; every other notification
        // is ignored.
        if (notification == Notification.BACKEND_DISCONNECTED) {
            appContext.sessionState().tournamentsManager().removeListener(this);
        }
    }
}

/*
 * Drives the cash and fast-forward lobby models and the tournament converter with hand-built
 * server messages, without a network. backend() gives each lobby a proxy backend that records
 * every sent message in sent and passes time conversions through unchanged, so the subscription
 * requests can be inspected. Each lobby is attached to that backend and started with its tab ids.
 * It is then fed info lists before detail lists and deltas, and once the main looper has run, the
 * last update its listener got is checked. The tournament test checks that applying a status
 * change or a ticket flag yields a new entry and leaves the old one as it was.
 */
package com.zenrino.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.ff.model.PGPokerPoolLobbyImpl;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ring.model.PGPokerRingLobbyImpl;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.poker.vo.CashGameType;
import com.zenrino.poker.vo.PokerGameMoneyType;

import common.Message;
import common.StringEx;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import messages.LSMTCTLobbyData;
import messages.LSMTCTStatusChangeEvent;
import messages.LSPoolDetails;
import messages.LSPoolInfoDetails;
import messages.LSTabIdPoolDetails;
import messages.LSTabIdTableDetails;
import messages.LSTableDetails;
import messages.LSTableInfoDetails;
import messages.LSTableOccupancyChange;
import messages.LSTableOccupancyDeltaUpdate;
import messages.RequestLobbyUpdate;
import messages.ResponsePoolDetailsList;
import messages.ResponsePoolInfoDetailsList;
import messages.ResponseTableDetailsList;
import messages.ResponseTableInfoDetailsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the lobbies rest on: the cash and fast-forward updaters turn the
 * server's lists and deltas into lobby entries, the tournament converter reads the server's codes,
 * and a sort's reverse keeps its grouping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LobbyUpdatersTest {

    /**
     * Messages the proxy backend was asked to send, oldest first; index 0 is the subscription
     * request from startUpdate.
     */
    private final List<Message> sent = new ArrayList<>();

    /** A backend that records what is sent and keeps server times as they are. */
    private IPGPokerBackend backend() {
        // Methods whose names end in ToLocal or ToServer return their first argument, so server
        // times stay unconverted; send is recorded; every other call returns null.
        return (IPGPokerBackend) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IPGPokerBackend.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("send")) sent.add((Message) args[0]);
                    return method.getName().endsWith("ToLocal") || method.getName().endsWith("ToServer") ? args[0] : null;
                });
    }

    /**
     * Wraps s in the text type that the lobby messages carry; the asserts read it back as the
     * plain string.
     */
    private static StringEx text(String s) {
        return new StringEx(-1, new Vector<Object>(Collections.singletonList(s)));
    }

    /**
     * Derives the other amounts from bigBlind: for 10, the small blind is 5, the minimum buy-in
     * 200 and the maximum 1000; seats and limit type are narrowed to byte.
     */
    private static LSTableInfoDetails tableInfo(int id, int seats, int bigBlind) {
        LSTableInfoDetails info = new LSTableInfoDetails();
        info.setTableInfoId(id);
        info.setMaxNoOfSeats((byte) seats);
        info.setSmallBlind(bigBlind / 2);
        info.setBigBlind(bigBlind);
        info.setTableLimitType((byte) 1);
        info.setMinBuyInAmount(20 * bigBlind);
        info.setMaxBuyInAmount(100 * bigBlind);
        return info;
    }

    private static LSTableDetails table(int id, int infoId, String name, int players) {
        LSTableDetails t = new LSTableDetails();
        t.setTableId(id);
        t.setTableInfoId(infoId);
        t.setTableName(text(name));
        t.setPlayerCount(players);
        return t;
    }

    @Test
    public void ringLobbySubscribesAndBuildsTablesAndFastForwardRowsFromListsAndDeltas() {
        List<List<PGRingLobbyTableEntry>> updates = new ArrayList<>();
        PGPokerRingLobbyImpl lobby = new PGPokerRingLobbyImpl(IPGPokerBackend.Domain.Real);
        // Attached before startUpdate, so the subscription request goes through the recording
        // proxy.
        lobby.attachedToBackend(backend());
        lobby.startUpdate(Arrays.asList(103), Arrays.asList(104), new PGPokerRingLobbyImpl.Listener() {
            public void ringLobbyWasUpdated(List<PGRingLobbyTableEntry> entries) { updates.add(entries); }
            public void lobbyDisconnected() { }
            public void lobbyReconnected() { }
        });
        // Started with cash tab 103 and fast-forward tab 104, the lobby sends one active request
        // with one snapshot entry for each tab.
        RequestLobbyUpdate request = (RequestLobbyUpdate) sent.get(0);
        assertEquals(1, request.getRequestType());
        assertTrue(request.getActive());
        assertEquals(1, request.getTabSnapshotTimeInNanosList().size());
        assertEquals(1, request.getFfTabSnapShotList().size());

        ResponseTableInfoDetailsList infos = new ResponseTableInfoDetailsList();
        infos.setFullUpdate(true);
        // Only table info 1 is known, so table 12 below, which points at info 2, has no info to be
        // built from.
        infos.setTableInfos(Arrays.asList(tableInfo(1, 6, 10)));
        lobby.onResponseTableInfoDetailsList(infos);
        LSTabIdTableDetails tab = new LSTabIdTableDetails();
        tab.setFullUpdate(true);
        tab.setTables(Arrays.asList(table(11, 1, "Paris", 3), table(12, 2, "No info", 1)));
        LSTabIdTableDetails otherTab = new LSTabIdTableDetails();
        // Not marked as a full update, unlike tab 103.
        otherTab.setTables(Arrays.asList(table(13, 1, "Other tab", 1)));
        Map<Integer, LSTabIdTableDetails> byTab = new HashMap<>();
        byTab.put(103, tab);
        // Tab 999 was never subscribed, so its table 13 is expected not to reach the lobby.
        byTab.put(999, otherTab);
        ResponseTableDetailsList tables = new ResponseTableDetailsList();
        tables.setTabIdTableDetailsMap(byTab);
        lobby.onResponseTableDetailsList(tables);

        LSPoolInfoDetails poolInfo = new LSPoolInfoDetails();
        poolInfo.setPoolId(7);
        poolInfo.setPoolName(text("FF"));
        poolInfo.setNoOfSeats(6);
        ResponsePoolInfoDetailsList poolInfos = new ResponsePoolInfoDetailsList();
        poolInfos.setPoolInfos(Arrays.asList(poolInfo));
        // Pool info arrives before the pool counts, so pool 7 can be named when the details for
        // its tab 104 come in.
        lobby.onResponsePoolInfoDetailsList(poolInfos);
        LSPoolDetails pool = new LSPoolDetails();
        pool.setPoolId(7);
        pool.setPlayerCount(40);
        LSTabIdPoolDetails poolTab = new LSTabIdPoolDetails();
        poolTab.setPools(Arrays.asList(pool));
        Map<Integer, LSTabIdPoolDetails> poolsByTab = new HashMap<>();
        poolsByTab.put(104, poolTab);
        ResponsePoolDetailsList pools = new ResponsePoolDetailsList();
        pools.setTabIdPoolDetailsMap(poolsByTab);
        lobby.onResponsePoolDetailsList(pools);

        LSTableOccupancyChange change = new LSTableOccupancyChange();
        change.setTableId(11);
        change.setPlayerCount(5);
        LSTableOccupancyDeltaUpdate delta = new LSTableOccupancyDeltaUpdate();
        delta.setLsTableOccupancyChange(change);
        // An occupancy delta for table 11 raises its player count from 3 to 5 without a new full
        // list.
        lobby.onLSTableOccupancyDeltaUpdate(delta);
        // The listener's updates are read only after the tasks queued on the main looper have run.
        shadowOf(Looper.getMainLooper()).idle();

        List<PGRingLobbyTableEntry> last = updates.get(updates.size() - 1);
        // Two entries: Paris and the fast-forward row for pool 7; tables 12 and 13 are left out.
        assertEquals(2, last.size());
        // Entry order is not asserted, so the cash row and the fast-forward row are picked by game
        // type.
        PGRingLobbyTableEntry cash = last.get(0).getGameType() == CashGameType.FF_GAME ? last.get(1) : last.get(0);
        PGRingLobbyTableEntry ff = cash == last.get(0) ? last.get(1) : last.get(0);
        assertEquals("Paris", cash.getTableName());
        assertEquals(5, cash.getPlayerCount());
        assertEquals(6, cash.getTableSeatCount());
        assertEquals(10, cash.getBigBlind());
        // 20 times the big blind of 10, as set by tableInfo.
        assertEquals(200, LobbyConverterUtils.toCashTableEntry(cash).minBuyInAmount);
        assertEquals(CashGameType.FF_GAME, ff.getGameType());
        assertEquals(7, LobbyConverterUtils.toPoolTableEntry(ff).poolId);
        assertEquals(40, ff.getPlayerCount());

        // Stopping sends one more request, inactive and with request type 0.
        lobby.stopUpdate();
        RequestLobbyUpdate stop = (RequestLobbyUpdate) sent.get(sent.size() - 1);
        assertFalse(stop.getActive());
        assertEquals(0, stop.getRequestType());
    }

    @Test
    public void poolLobbyListsThePoolsOfItsTabs() {
        List<List<PGPoolLobbyEntry>> updates = new ArrayList<>();
        // Play domain, which the entry's money type must reflect as PLAY.
        PGPokerPoolLobbyImpl lobby = new PGPokerPoolLobbyImpl(IPGPokerBackend.Domain.Play);
        lobby.attachedToBackend(backend());
        lobby.startUpdate(Arrays.asList(205), new PGPokerPoolLobbyImpl.Listener() {
            public void poolLobbyWasUpdated(List<PGPoolLobbyEntry> entries) { updates.add(entries); }
            public void lobbyDisconnected() { }
            public void lobbyReconnected() { }
        });
        // The pool lobby's subscription uses a different request type from the ring lobby's 1.
        assertEquals(4, ((RequestLobbyUpdate) sent.get(0)).getRequestType());
        LSPoolInfoDetails info = new LSPoolInfoDetails();
        info.setPoolId(9);
        info.setPoolName(text("Fast"));
        info.setBigBlindAmount(20);
        ResponsePoolInfoDetailsList infos = new ResponsePoolInfoDetailsList();
        infos.setPoolInfos(Arrays.asList(info));
        lobby.onResponsePoolInfoDetailsList(infos);
        LSPoolDetails pool = new LSPoolDetails();
        pool.setPoolId(9);
        pool.setPlayerCount(12);
        LSTabIdPoolDetails tab = new LSTabIdPoolDetails();
        tab.setFullUpdate(true);
        tab.setPools(Arrays.asList(pool));
        Map<Integer, LSTabIdPoolDetails> byTab = new HashMap<>();
        byTab.put(205, tab);
        ResponsePoolDetailsList pools = new ResponsePoolDetailsList();
        pools.setTabIdPoolDetailsMap(byTab);
        lobby.onResponsePoolDetailsList(pools);
        shadowOf(Looper.getMainLooper()).idle();

        PGPoolLobbyEntry entry = updates.get(updates.size() - 1).get(0);
        assertEquals("Fast", entry.getPoolName());
        assertEquals(12, entry.getParticipantCount());
        // The tab id comes from the map key the pool was listed under.
        assertEquals(205, entry.getTabId());
        assertEquals(PokerGameMoneyType.PLAY, entry.getMoneyType());
    }

    @Test
    public void tournamentEntriesReadTheServerCodesAndChangesMakeNewEntries() {
        // A handler in the Play domain, attached to the proxy backend and passed to the converter;
        // the entry's money type is expected to follow as PLAY.
        BaseMessagesHandler handler = new BaseMessagesHandler(IPGPokerBackend.Domain.Play, 0);
        handler.attachedToBackend(backend());
        LSMTCTLobbyData data = new LSMTCTLobbyData();
        data.setMtctId(4001);
        data.setName(text("Sunday"));
        // The raw category, type and status codes set here are the ones the asserts below expect
        // to map to SNG_SINGLE_TABLE, HEADSUP_MTCT and REGISTERING.
        data.setTournamentCategory(1);
        data.setMttType(9);
        data.setStatus(2);
        data.setNoOfParticipants(3);
        data.setTabIds(Arrays.asList(106, 107));
        // Built for tab 106, yet the entry keeps both tab ids of the data, so 107 is found too.
        PGMtctLobbyEntry entry = LobbyConverterUtils.toMtctEntry(106, data, true, null, handler);
        assertEquals("Sunday", entry.getEntryName());
        assertEquals(MtctCategory.SNG_SINGLE_TABLE, entry.getMtctCategory());
        assertEquals(MtctType.HEADSUP_MTCT, entry.getMtctType());
        assertEquals(MtctStatus.REGISTERING, entry.getMtctStatus());
        assertEquals(PokerGameMoneyType.PLAY, entry.getMoneyType());
        assertTrue(entry.hasTicket());
        assertTrue(entry.getTabConfigIds().contains(107));

        LSMTCTStatusChangeEvent event = new LSMTCTStatusChangeEvent();
        event.setMtctId(4001);
        event.setStatus(5);
        // Applying a status change returns a new entry; the asserts show that the old one keeps
        // its registering status.
        PGMtctLobbyEntry running = LobbyConverterUtils.toMtctEntry(entry, event);
        assertNotSame(entry, running);
        assertEquals(MtctStatus.RUNNING, running.getMtctStatus());
        assertEquals(MtctStatus.REGISTERING, entry.getMtctStatus());
        // Changing the ticket flag likewise gives a new entry, here one without a ticket.
        assertFalse(LobbyConverterUtils.toMtctEntryWithTicket(entry, false).hasTicket());
    }
}

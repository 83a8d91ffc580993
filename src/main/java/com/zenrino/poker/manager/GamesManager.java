/*
 * Keeps the registry of the player's open game tables: cash, fast-forward pool, web casino,
 * multi-table tournament and SNG jackpot entries, each kind in its own id-keyed map, with every
 * shown entry also held in the ordered gameTables list. All changes to these collections happen
 * while holding lock. Each add or remove rebuilds an UpdateNotification snapshot of the list and
 * sends it to GAME_LIST_CHANGED listeners. The add paths for new tables check a limit of four
 * tables. Batch restores and added pool entries can go past it, and then a table selector dialog
 * is posted to the main thread so the user can close tables.
 */
package com.zenrino.poker.manager;

import com.zenrino.context.AppContext;
import com.zenrino.core.notifications.NotificationDispatcher;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.fastforward.manager.PoolGameManager;
import com.zenrino.poker.fastforward.manager.PoolGameTableEntry;
import com.zenrino.poker.mtct.manager.MtctBaseGameTableEntry;
import com.zenrino.poker.mtct.manager.MtctMttGameTableEntry;
import com.zenrino.poker.mtct.manager.MtctSngGameTableEntry;
import com.zenrino.poker.pg.session.vo.RestoreMtctTableVo;
import com.zenrino.poker.pg.session.vo.SngJpRegistrationVo;
import com.zenrino.poker.sngjp.manager.SngJpGameTableEntry;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.state.ITableActivityStateAction;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.WebTableInfo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.shelf.MaxNumberTableSelectorPresenter;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamesManager {

    /**
     * Upper bound on open tables, the same value as the literal 4 that the add paths compare
     * against; dispatchListChanged and canAddMtctTournament use this constant.
     */
    public static final int MAX_GAME_TABLE = 4;

    /**
     * Ties a listener to GameManagerNotification so one dispatcher serves both list changes and
     * table state actions.
     */
    public interface Listener extends NotificationListener<GameManagerNotification> {

    }

    /**
     * Builds the unique id of a cash entry, so table 17 becomes "RING-17"; addWebGame also uses
     * this prefix for web entries.
     */
    public static String buildUniqueCashGameId(int tableId) {
        return "RING-" + tableId;
    }

    public static String buildUniqueMtctGameId(int mtctId) {
        return "MTCT-" + mtctId;
    }

    public static String buildUniqueSngJPGameId(int sngJPInstanceId) {
        return "SNGJP-" + sngJPInstanceId;
    }

    public enum ErrorCode {
        OK,
        ALREADY_ADDED,
        GAME_LIMIT_EXCEEDED,
        ERR_POOL_ACTIVE_BUY_IN,
        ERR_CANT_ADD_OPEN_LOBBY,
        QS_IS_BUSY
    }

    /**
     * Outcome of a start request: the error code, plus the unique id of the new or existing entry
     * when there is one.
     */
    public static class Result {

        private Result(ErrorCode errorCode, String uniqueGameTableId) {
            this.errorCode = errorCode;
            this.uniqueGameTableId = uniqueGameTableId;
        }

        public static Result makeOk(String uniqueGameTableId) {
            return new Result(ErrorCode.OK, uniqueGameTableId);
        }

        public static Result makeAlreadyAdded(String uniqueGameTableId) {
            return new Result(ErrorCode.ALREADY_ADDED, uniqueGameTableId);
        }

        /**
         * Shared instance for the table limit case; it carries no unique id.
         */
        public static Result ERR_TABLE_LIMIT = new Result(ErrorCode.GAME_LIMIT_EXCEEDED, null);

        public final ErrorCode errorCode;
        public final String uniqueGameTableId;

    }

    /**
     * Immutable snapshot sent with GAME_LIST_CHANGED; addedEntries is null when the snapshot
     * follows a removal or reset, and allEntries is a copy of gameTables taken when the snapshot
     * was built.
     */
    public static class UpdateNotification {

        public final List<IGameTableEntry> addedEntries;
        public final List<IGameTableEntry> allEntries;
        public final boolean shallOpenTable;
        public final boolean shallSwitchToEntry;

        public UpdateNotification(List<IGameTableEntry> addedEntries, List<IGameTableEntry> allEntries,
            boolean shallOpenTable, boolean shallSwitchToEntry) {
            this.addedEntries = addedEntries;
            this.allEntries = allEntries;
            this.shallOpenTable = shallOpenTable;
            this.shallSwitchToEntry = shallSwitchToEntry;
        }

    }

    /**
     * Guards the maps, gameTables and the notification state; the private helpers below expect the
     * caller to hold it already.
     */
    protected final Object lock = new Object();
    /**
     * Source for ids of cloned and web tables; see allocateUniqueId for how values advance.
     */
    private int lastAllocatedUniqueId = -987654;

    protected final AppContext appContext;

    protected final Map<Integer, PoolGameManager> fastForwards;
    protected final Map<Integer, CashGameTableEntry> cashGames;
    protected final Map<Integer, WebGameTableEntry> webGames;
    protected final Map<Integer, MtctBaseGameTableEntry> mtctGames;
    protected final Map<Integer, SngJpGameTableEntry> sngJpGames;
    protected final List<IGameTableEntry> gameTables;
    private String lastOpenedGameTableUniqueId;

    private final PokerSoundPlayer notificationSoundPlayer;

    /**
     * Most recent snapshot; dispatchListChanged resends it, and the selector dialog reads it.
     */
    protected UpdateNotification lastSentUpdateNotification;
    /**
     * Sticky flag: once any snapshot carries added entries it stays true until resetShallOpenTable
     * clears it.
     */
    protected boolean shallOpenTable;

    protected final NotificationDispatcher<GameManagerNotification> notifyDispatcher;

    public GamesManager(AppContext appContext) {
        this.appContext = appContext;
        fastForwards = new HashMap<>();
        cashGames = new HashMap<>();
        webGames = new HashMap<>();
        mtctGames = new HashMap<>();
        sngJpGames = new HashMap<>();
        gameTables = new ArrayList<IGameTableEntry>();

        notificationSoundPlayer = new PokerSoundPlayer(this.appContext);
        // The settings supervisor is attached here, so sounds played through this player (the
        // tournament start sound below) go through the app settings.
        notificationSoundPlayer.setSupervisor(new PokerSoundPlayer.SettingsSupervisor(this.appContext));

        notifyDispatcher = new NotificationDispatcher<GameManagerNotification>();

    }

    /**
     * Precondition: entry must be a WebGameTableEntry whose table id is a key in webGames;
     * otherwise the cast or the map lookup throws. The map entry is updated first, then every list
     * element equal to entry.
     */
    public void setWebGameStatus(IGameTableEntry entry, int gameType, boolean  webViewShown){
        webGames.get(((WebGameTableEntry)entry).getTableId()).setCasinoStatus(webViewShown);
        webGames.get(((WebGameTableEntry)entry).getTableId()).setGameType(gameType);
        for (int i = 0; i < gameTables.size(); i++){
            if(gameTables.get(i).equals(entry)) {
                ((WebGameTableEntry) gameTables.get(i)).setCasinoStatus(webViewShown);
                ((WebGameTableEntry) gameTables.get(i)).setGameType(gameType);
            }
        }
    }

    /**
     * Same lookup rules as setWebGameStatus; stores the web view object on the map entry and on
     * matching list entries.
     */
    public void setWebView(IGameTableEntry entry, Object webView){
        webGames.get(((WebGameTableEntry)entry).getTableId()).setWebview(webView);
        for (int i = 0; i < gameTables.size(); i++){
            if(gameTables.get(i).equals(entry)) {
                ((WebGameTableEntry) gameTables.get(i)).setWebview(webView);
            }
        }
    }

    /**
     * Registers only for GAME_LIST_CHANGED; when isToNotify is set, the current snapshot is
     * dispatched at once, which reaches every registered listener, not only the new one.
     */
    public void addNotificationListener(Listener listener, boolean isToNotify) {
        notifyDispatcher.addListener(GameManagerNotification.GAME_LIST_CHANGED, listener);
        if (isToNotify) {
            dispatchListChanged();
        }
    }

    public void addNotificationListener(Listener listener) {
        addNotificationListener(listener, true);
    }

    /**
     * Use this overload for other notification types, such as TABLE_ACTIVITY_STATE_ACTION.
     */
    public void addNotificationListener(GameManagerNotification type, Listener listener) {
        notifyDispatcher.addListener(type, listener);
    }

    public void removeNotificationListener(Listener listener) {
        notifyDispatcher.removeListener(listener);
    }

    /**
     * Drops the entry from webGames by its table id and from the list, and listeners get a new
     * snapshot.
     */
    public void removeWebGame(WebGameTableEntry gameEntry) {
        synchronized (lock) {
            webGames.remove(gameEntry.getTableId());
            removeGameTableEntry(gameEntry);
        }
    }

    /**
     * Passes the action straight to listeners of TABLE_ACTIVITY_STATE_ACTION; no registry state
     * changes.
     */
    public void postTableStateAction(ITableActivityStateAction tableStateAction){
        notifyDispatcher.dispatchNotification(GameManagerNotification.TABLE_ACTIVITY_STATE_ACTION, tableStateAction);
    }

    /**
     * Rebuilds lastSentUpdateNotification without dispatching it. If any added entry is a
     * tournament or SNG jackpot entry, the start sound plays once, because of the break. A
     * non-null list sets shallOpenTable; a null list leaves the flag as it was.
     */
    private void refreshUpdateNotificationWithList(List<IGameTableEntry> addedEntries, boolean shallSwitchToEntry) {
        if (addedEntries != null) {
            for (IGameTableEntry entry : addedEntries) {
                if (entry instanceof MtctBaseGameTableEntry || entry instanceof SngJpGameTableEntry) {
                    notificationSoundPlayer.playSound("sng_jp_lets_play");
                    break;
                }
            }
        }
        // Bitwise OR keeps an earlier true value, so a later removal does not cancel a pending
        // open request.
        shallOpenTable |= addedEntries != null;
        lastSentUpdateNotification = new UpdateNotification(addedEntries, new ArrayList<IGameTableEntry>(gameTables),
            shallOpenTable, shallSwitchToEntry);
    }

    private void refreshUpdateNotificationWithList(List<IGameTableEntry> addedEntries) {
        refreshUpdateNotificationWithList(addedEntries, false);
    }

    /**
     * Wraps one entry in a list; a null entry gives a refresh with no added entries.
     */
    private void refreshUpdateNotificationWithEntry(IGameTableEntry entry, boolean shallSwitchToEntry) {
        List<IGameTableEntry> gameEntries = null;
        if (entry != null) {
            gameEntries = new ArrayList<IGameTableEntry>(1);
            gameEntries.add(entry);
        }
        refreshUpdateNotificationWithList(gameEntries, shallSwitchToEntry);
    }

    /**
     * Deduplicates by tableId: an existing entry yields ALREADY_ADDED with its unique id, and the
     * table limit is checked only when a new entry must be created. For table 17, the result is OK
     * with "RING-17", and a second call returns ALREADY_ADDED with "RING-17".
     */
    public Result startCashGame(CashTableInfo tableInfo){
        synchronized (lock) {
            CashGameTableEntry tableEntry = cashGames.get(tableInfo.tableId);
            Result gameResult = null;
            if (tableEntry != null) {
                gameResult = Result.makeAlreadyAdded(tableEntry.getUniqueId());
            } else {
                if (!canAddGameTable()) {
                    return Result.ERR_TABLE_LIMIT;
                }
                String uniqueId = GamesManager.buildUniqueCashGameId(tableInfo.tableId);
                tableEntry = new CashGameTableEntry(uniqueId, appContext, tableInfo, false);
                cashGames.put(tableInfo.tableId, tableEntry);
                addGameTable(tableEntry);
                gameResult = Result.makeOk(tableEntry.getUniqueId());
            }
            return gameResult;
        }

    }

    /**
     * Call after an entry's table id has changed. The old key is removed, and the entry is stored
     * under its new id only when the removed value was this very entry (identity compare).
     */
    public void remapCashGame(CashGameTableEntry entry, int oldTableId) {
        synchronized (lock) {
            if (cashGames.remove(oldTableId) == entry) {
                cashGames.put(entry.getTableId(), entry);
            }
        }
    }

    /**
     * Removes by the entry's current table id, so after an id change remapCashGame must have run
     * first or the map keeps the stale key.
     */
    public void removeCashGame(CashGameTableEntry entry) {
        synchronized (lock) {
            cashGames.remove(entry.getTableId());
            removeGameTableEntry(entry);
        }
    }

    /**
     * Applies the sit-out state to every cash entry except caller, which handles its own state.
     */
    public void universalSitoutFromRingGame(CashGameTableEntry caller, boolean isForcedSitout) {
        synchronized (lock) {
            for (CashGameTableEntry entry : cashGames.values()) {
                if (entry != caller) {
                    entry.forceSitoutState(isForcedSitout);
                }
            }
        }
    }

    /**
     * Unlike universalSitoutFromRingGame, this applies to every cash entry, with no exception.
     */
    public void forcedSitOut(boolean isForcedSitout) {
        System.out.println("GamesManager - GameManager : forced sit out");
        synchronized (lock) {

            for (CashGameTableEntry entry : cashGames.values()) {
                entry.forceSitoutState(isForcedSitout);
            }

        }
    }

    /**
     * Public path: no tab switch and not a quick seat request.
     */
    public Result startFastForwardGame(PoolTableInfo poolInfo) {
        synchronized (lock) {
            return internalStartFastForwardGame(poolInfo, false, false);
        }
    }

    /**
     * Caller must hold lock; canAddGameTable takes it again, which Java's reentrant monitors
     * allow. One PoolGameManager per poolId is created lazily and kept even when allocation then
     * fails. A null entry from allocatePoolEntry maps to ERR_POOL_ACTIVE_BUY_IN.
     */
    private Result internalStartFastForwardGame(PoolTableInfo poolInfo, boolean shallSwitchTab, boolean isFromQuickSeat) {
        if (!canAddGameTable()) {
            return Result.ERR_TABLE_LIMIT;
        }

        Result gameResult = null;
        PoolGameManager pgManager = fastForwards.get(poolInfo.poolId);
        if (pgManager == null) {
            pgManager = new PoolGameManager(appContext, poolInfo);
            fastForwards.put(poolInfo.poolId, pgManager);
        }

        PoolGameTableEntry tableEntry = pgManager.allocatePoolEntry(isFromQuickSeat);
        if (tableEntry == null) {
            gameResult = new Result(ErrorCode.ERR_POOL_ACTIVE_BUY_IN, null);
        } else {
            addGameTable(tableEntry, shallSwitchTab);
            gameResult = Result.makeOk(tableEntry.getUniqueId());
        }
        return gameResult;
    }

    /**
     * Adds all given entries in one batch with a single snapshot and dispatch, and no table limit
     * check.
     */
    public void addFastForwardPoolEntries(List<IGameTableEntry> entries) {
        synchronized (lock) {
            addGameTables(entries);
        }
    }

    /**
     * Only forgets the pool manager; entries of that pool already in gameTables are not touched by
     * this call.
     */
    public void removeFastForwardPool(PoolGameManager pgManager) {
        synchronized (lock) {
            fastForwards.remove(pgManager.getPoolId());
        }
    }

    /**
     * Removes the entry from the list only; fastForwards is left as it is.
     */
    public void removeFastForwardPoolEntry(IGameTableEntry entry) {
        synchronized (lock) {
            removeGameTableEntry(entry);
        }
    }

    /**
     * Returns the existing entry for the same instance id, or creates, registers and adds a new
     * one. No table limit check is made here.
     */
    public IGameTableEntry startJpGame(SngJpRegistrationVo regData, boolean shallSwitchTab) {
        SngJpGameTableEntry tableEntry = null;
        synchronized (lock) {
            tableEntry = sngJpGames.get(regData.getSngJpInstanceId());
            if (tableEntry == null) {
                String uniqueId = buildUniqueSngJPGameId(regData.getSngJpInstanceId());
                tableEntry = new SngJpGameTableEntry(uniqueId, appContext, regData.getLobbyData(),
                    regData.getSngJpInstanceId(), regData.getSngJpTable());
                sngJpGames.put(regData.getSngJpInstanceId(), tableEntry);
                addGameTable(tableEntry, shallSwitchTab);
            }
            return tableEntry;
        }
    }

    public IGameTableEntry startJpGame(SngJpRegistrationVo regData) {
        return startJpGame(regData, false);
    }

    /**
     * Same re-keying rule as remapCashGame, keyed by SNG jackpot instance id.
     */
    public void remapSngJpGame(SngJpGameTableEntry entry, int oldId) {
        synchronized (lock) {
            if (sngJpGames.remove(oldId) == entry) {
                sngJpGames.put(entry.getSngJpInstanceId(), entry);
            }
        }
    }

    public void removeSngJpGame(SngJpGameTableEntry entry) {
        synchronized (lock) {
            sngJpGames.remove(entry.getSngJpInstanceId());
            removeGameTableEntry(entry);
        }
    }

    /**
     * Unknown instance ids are ignored.
     */
    public void sngJpFinishedWithMessage(int sngJPInstanceId, String message) {
        synchronized (lock) {
            SngJpGameTableEntry entry = sngJpGames.get(sngJPInstanceId);
            if (entry != null) {
                entry.onFinishedWithMessage(message);
            }
        }
    }

    public IGameTableEntry getMtctTournamentGameEntry(int mtctId) {
        synchronized (lock) {
            return mtctGames.get(mtctId);
        }
    }

    public IGameTableEntry getSngJpTournamentGameEntry(int sngJPInstanceId) {
        synchronized (lock) {
            return sngJpGames.get(sngJPInstanceId);
        }
    }

    /**
     * Clears the sticky open flag and rebuilds the snapshot without dispatching it, so the next
     * dispatched snapshot carries shallOpenTable false.
     */
    public void resetShallOpenTable() {
        synchronized (lock) {
            shallOpenTable = false;
            refreshUpdateNotificationWithList(null);
        }
    }

    public void setLastOpenedGameTableUniqueId(String lastOpenedGameTableUniqueId) {
        this.lastOpenedGameTableUniqueId = lastOpenedGameTableUniqueId;
    }

    public String getLastOpenedGameTableUniqueId() {
        return lastOpenedGameTableUniqueId;
    }

    public void removeMtctGame(MtctBaseGameTableEntry entry) {
        synchronized (lock) {
            mtctGames.remove(entry.getMtctId());
            removeGameTableEntry(entry);
        }
    }

    /**
     * Three outcomes: unknown tournament with lobby data creates an entry (MTT class for category
     * MTCT, SNG class otherwise) and adds it without a limit check; a known tournament switches
     * its entry to tableId with message; unknown with null lobby data returns null.
     */
    public IGameTableEntry moveMtctToTable(int mtctId, PGMtctLobbyEntry mtctLobbyEntry, int tableId, String message) {
        synchronized (lock) {
            MtctBaseGameTableEntry tableEntry = mtctGames.get(mtctId);
            if (tableEntry == null && mtctLobbyEntry != null) {
                String uniqueId = buildUniqueMtctGameId(mtctId);
                if (mtctLobbyEntry.getMtctCategory() == MtctCategory.MTCT) {
                    tableEntry = new MtctMttGameTableEntry(uniqueId, appContext, mtctLobbyEntry, tableId);
                } else {
                    tableEntry = new MtctSngGameTableEntry(uniqueId, appContext, mtctLobbyEntry, tableId);
                }
                // Stores under the lobby entry's tournament id, which is the key later lookups
                // use.
                mtctGames.put(mtctLobbyEntry.getMtctId(), tableEntry);
                addGameTable(tableEntry);
            } else if (tableEntry != null) {
                tableEntry.switchTable(tableId, message);
            }
            return tableEntry;
        }
    }

    public void mtctFinishedWithMessage(int mtctId, String message) {
        synchronized (lock) {
            MtctBaseGameTableEntry entry = mtctGames.get(mtctId);
            if (entry != null) {
                entry.onFinishedWithMessage(message);
            }
        }
    }

    /**
     * mttRanks must be non-null, since isEmpty is called on it directly; sngRanks may be null.
     * Both maps map an id to a rank. Ids without an open entry are skipped. Each message formats
     * the same pattern with the entry name as argument 0 and the rank as argument 1, and is handed
     * to the entry.
     */
    public void tournamentsWereRanked(Map<Integer, Integer> mttRanks,
        Map<Integer, Integer> sngRanks) {
        synchronized (lock) {
            String pattern = ResourcesManager
                .getString(RR_basepokerapp.string.table_sng_tournamen_ended_lost_message);
            if (!mttRanks.isEmpty()) {
                for (Map.Entry<Integer, Integer> rankData : mttRanks.entrySet()) {
                    MtctBaseGameTableEntry sngEntry = mtctGames.get(rankData.getKey());
                    if (sngEntry == null) {
                        continue;
                    }
                    String message = MessageFormat.format(pattern, sngEntry.getEntryName(),
                        rankData.getValue());
                    sngEntry.onFinishedWithMessage(message);
                }
            }
            if (sngRanks != null && !sngRanks.isEmpty()) {
                for (Map.Entry<Integer, Integer> rankData : sngRanks.entrySet()) {
                    SngJpGameTableEntry sngEntry = sngJpGames.get(rankData.getKey());
                    if (sngEntry == null) {
                        continue;
                    }
                    String message = MessageFormat.format(pattern, sngEntry.getEntryName(),
                            rankData.getValue());
                    sngEntry.onFinishedWithMessage(message);
                }
            }
        }
    }

    /**
     * Restores a session's tables in one batch, so listeners get one snapshot. Cash tables and
     * jackpot instances already present are skipped, and known tournaments switch to the restored
     * table with no message. No limit check is made, so the list can pass four tables;
     * dispatchListChanged then posts the selector dialog.
     */
    public void restoreTables(List<CashTableInfo> cashTables, List<RestoreMtctTableVo> mtctTables,
        List<SngJpRegistrationVo> sngJPRegsEntries) {
        synchronized (lock) {
            List<IGameTableEntry> entriesToAdd = new ArrayList<IGameTableEntry>();
            if (cashTables != null && !cashTables.isEmpty()) {
                for (CashTableInfo tableInfo : cashTables) {
                    if (cashGames.containsKey(tableInfo.tableId)) {
                        continue;
                    }
                    String uniqueId = GamesManager.buildUniqueCashGameId(tableInfo.tableId);
                    CashGameTableEntry tableEntry = new CashGameTableEntry(uniqueId, appContext,
                        tableInfo, false);
                    cashGames.put(tableInfo.tableId, tableEntry);
                    entriesToAdd.add(tableEntry);
                }
            }
            if (mtctTables != null && !mtctTables.isEmpty()) {
                for (RestoreMtctTableVo tblData : mtctTables) {
                    MtctBaseGameTableEntry mtctEntry = mtctGames.get(tblData.lobbyData.getMtctId());
                    if (mtctEntry != null) {
                        mtctEntry.switchTable(tblData.tableId, null);
                        continue;
                    }
                    String uniqueId = buildUniqueMtctGameId(tblData.lobbyData.getMtctId());
                    if (tblData.lobbyData.getMtctCategory() == MtctCategory.MTCT) {
                        mtctEntry = new MtctMttGameTableEntry(uniqueId, appContext,
                            tblData.lobbyData, tblData.tableId);
                    } else {
                        mtctEntry = new MtctSngGameTableEntry(uniqueId, appContext,
                            tblData.lobbyData, tblData.tableId);
                    }
                    mtctGames.put(tblData.lobbyData.getMtctId(), mtctEntry);
                    entriesToAdd.add(mtctEntry);
                }
            }
            if (sngJPRegsEntries != null && !sngJPRegsEntries.isEmpty()) {
                for (SngJpRegistrationVo regData : sngJPRegsEntries) {
                    SngJpGameTableEntry jpEntry = sngJpGames.get(regData.getSngJpInstanceId());
                    if (jpEntry != null) {
                        continue;
                    }
                    String uniqueId = buildUniqueSngJPGameId(regData.getSngJpInstanceId());
                    jpEntry = new SngJpGameTableEntry(uniqueId, appContext, regData.getLobbyData(),
                        regData.getSngJpInstanceId(), regData.getSngJpTable());
                    sngJpGames.put(regData.getSngJpInstanceId(), jpEntry);
                    entriesToAdd.add(jpEntry);
                }
            }
            if (!entriesToAdd.isEmpty()) {
                addGameTables(entriesToAdd);
            }
        }
    }

    /**
     * Creates the pool manager lazily, as the start path does, and hands it the buy-ins to
     * restore; no entry is added to gameTables by this method itself.
     */
    public void restoreFastForwardPool(PoolTableInfo poolInfo, List<Long> buyIns) {
        synchronized (lock) {
            PoolGameManager pgManager = fastForwards.get(poolInfo.poolId);
            if (pgManager == null) {
                pgManager = new PoolGameManager(appContext, poolInfo);
                fastForwards.put(poolInfo.poolId, pgManager);
            }
            pgManager.restorePoolEntries(buyIns);
        }
    }
    
    /**
     * Caps web casino entries: true only while fewer than two exist.
     */
    public boolean canAddSelectionViewTable() {
        synchronized (lock) {
            return webGames.size() < 2;
        }
    }

    /**
     * Before counting, web entries whose casino game is no longer alive are told to quit. The
     * result is true while fewer than four entries remain in the list.
     */
    public boolean canAddGameTable() {
        boolean can = false;
        synchronized (lock) {
            removeGameSelectionEntryIfAny();
            can = gameTables.size() < 4;
        }
        return can;
    }

    /**
     * Caller holds lock. Iterates by index and calls quitEntry on each web entry whose casino game
     * is not alive.
     */
    private void removeGameSelectionEntryIfAny() {
        for (int i=0; i< gameTables.size(); i++) {
            IGameTableEntry gTable = gameTables.get(i);

            if(gTable instanceof WebGameTableEntry){
                WebGameTableEntry webTable = (WebGameTableEntry) gTable;

                if(!webTable.getIsCasinoGameAlive()){
                    webTable.quitEntry();
                }
            }
        }
    }

    public int getWebGameTableSize() {
        synchronized (lock) {
            return webGames.size();
        }
    }

    /**
     * gameTables.size() minus mtctGames.size() counts the tables that are not tournaments, and
     * selectedCount tournaments are added on top. With 2 cash and 1 tournament table, 1 selected
     * gives 2 + 1 = 3 < 4, true, and 2 selected gives 4, false.
     */
    public boolean canAddMtctTournament(int selectedCount) {
        boolean can = false;
        synchronized (lock) {
            removeGameSelectionEntryIfAny();
            can = (selectedCount + gameTables.size() - mtctGames.size()) < MAX_GAME_TABLE;
        }
        return can;
    }

    /**
     * True as soon as one web entry reports a live casino game.
     */
    public boolean isCasinoTableActive(){
        for (IGameTableEntry gameTableEntry : gameTables){
            if(gameTableEntry instanceof WebGameTableEntry){
                if(gameTableEntry.getIsCasinoGameAlive()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the table whose pending action timer expires soonest, keeping one winner per money
     * class. Timers already expired are skipped; a timer expiring exactly now gives 0 left and is
     * kept. Ties keep the first entry in list order. A real money table with 8000 ms left beats a
     * non-real one with 2000 ms left. Returns null when no entry has a live timer.
     */
    public IGameTableEntry findGameWithTimeCriticalAction() {
        synchronized (lock) {
            // slot 0 holds real money tables, slot 1 all others; real money wins
            IGameTableEntry[] tableEntries = new IGameTableEntry[2];
            long[] lefts = new long[2];
            long now = TimerUtils.timeStamp();
            for (IGameTableEntry tableEntry : gameTables) {
                ITableActionProposal.ITimerData timerData = tableEntry.getActiveProposalWithTimer();
                if (timerData == null) {
                    continue;
                }
                if (timerData.getExpiredAt() < now) {
                    continue;
                }
                long left = timerData.getExpiredAt() - now;
				int i = tableEntry.getGameMoneyType() == PokerGameMoneyType.REAL ? 0 : 1;
                if (tableEntries[i] == null || lefts[i] > left) {
                    tableEntries[i] = tableEntry;
                    lefts[i] = left;
                }
            }
            return tableEntries[0] != null ? tableEntries[0] : tableEntries[1];
        }
    }

    /**
     * Linear search by unique id; an unknown id does nothing. quitEntry runs while lock is held.
     */
    public void quitGameEntry(String tableUniqueId) {
        synchronized (lock) {
            IGameTableEntry gameTableEntry = null;
            for (IGameTableEntry tableEntry : gameTables) {
                if (tableEntry.getUniqueId().equals(tableUniqueId)) {
                    gameTableEntry = tableEntry;
                    break;
                }
            }
            if (gameTableEntry != null) {
                gameTableEntry.quitEntry();
            }
        }
    }

    /**
     * Appends to the caller's collection rather than returning a new one. Ids of 0 or less are
     * skipped, which includes ids from allocateUniqueId while they are still negative, such as
     * those of quick seat clones.
     */
    public void getOpenedCashTableIds(PokerGameMoneyType moneyType,
        Collection<Integer> lobbyRemovedIds) {
        synchronized (lock) {
            for (CashGameTableEntry entry : cashGames.values()) {
                if (entry.getGameMoneyType() != moneyType) {
                    continue;
                }
                if (entry.getTableId() <= 0) {
                    continue;
                }
                lobbyRemovedIds.add(entry.getTableId());
            }
        }
    }

    /**
     * Compares with Integer.equals, so a null tableId never matches and the method returns false.
     */
    public boolean isTableIdAlreadyExists(PokerGameMoneyType moneyType, Integer tableId) {
        synchronized (lock) {
            for (CashGameTableEntry entry : cashGames.values()) {
                if (entry.getGameMoneyType() != moneyType) {
                    continue;
                }
                if (entry.getTableId().equals(tableId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Opens another table of the same kind as entryToClone. Unlike canAddGameTable, the CASH and
     * SNG_JP branches count the list without first quitting dead web entries. FF goes through the
     * pool start path with tab switch and quick seat set. Both tournament types give
     * ERR_CANT_ADD_OPEN_LOBBY, and any other type keeps GAME_LIMIT_EXCEEDED.
     */
    public ErrorCode addSameGameTable(IGameTableEntry entryToClone) {
        ErrorCode code = ErrorCode.GAME_LIMIT_EXCEEDED;
        synchronized (lock) {
            // The result starts as GAME_LIMIT_EXCEEDED. The CASH and SNG_JP branches set it to OK
            // only when they add an entry.
            if (entryToClone.getTableEntryType() == PokerGameEntryType.CASH) {
                if (gameTables.size() < 4) {
                    // Checked only after the limit passes, so a full list reports
                    // GAME_LIMIT_EXCEEDED even while quick seat is busy.
                    if (appContext.sessionState().tournamentsManager().getQuickSeatTableCenter().isBusy()) {
                        return ErrorCode.QS_IS_BUSY;
                    }
                    CashGameTableEntry cgEntry = (CashGameTableEntry) entryToClone;
                    // The clone gets a fresh allocated id in place of the source table id, so it
                    // has its own key and never collides with the source; the first one gets
                    // -987654 and unique id "RING--987654".
                    int uniqueTableId = allocateUniqueId();
                    CashTableInfo tableInfo = new CashTableInfo(cgEntry.getTableInfo());
                    tableInfo.name = "QuickSeat in progress";
                    tableInfo.tableId = uniqueTableId;

                    String uniqueId = GamesManager.buildUniqueCashGameId(tableInfo.tableId);
                    // The true flag marks this entry as a quick seat clone, unlike the false
                    // passed by startCashGame and restoreTables.
                    CashGameTableEntry tableEntry = new CashGameTableEntry(uniqueId, appContext,
                        tableInfo, true);
                    cashGames.put(tableInfo.tableId, tableEntry);
                    addGameTable(tableEntry, true);
                    code = ErrorCode.OK;
                }
            } else if (entryToClone.getTableEntryType() == PokerGameEntryType.FF) {
                PoolGameTableEntry ffEntry = (PoolGameTableEntry) entryToClone;
                Result result = internalStartFastForwardGame(ffEntry.getPoolInfo(), true, true);
                code = result.errorCode;
            } else if (entryToClone.getTableEntryType() == PokerGameEntryType.SNG_JP) {
                if (gameTables.size() < 4) {
                    SngJpGameTableEntry srcEntry = (SngJpGameTableEntry) entryToClone;
                    int uniqueTableId = allocateUniqueId();
                    // Keyed by a freshly allocated id, not the source instance id, with -1 passed
                    // as the table argument.
                    SngJpGameTableEntry tableEntry = new SngJpGameTableEntry(
                        buildUniqueSngJPGameId(uniqueTableId),
                        appContext, srcEntry.getLobbyEntry(), uniqueTableId, -1
                    );
                    sngJpGames.put(uniqueTableId, tableEntry);
                    addGameTable(tableEntry, true);
                    code = ErrorCode.OK;
                }
            } else if (entryToClone.getTableEntryType() == PokerGameEntryType.MTCT_MTT) {
                code = ErrorCode.ERR_CANT_ADD_OPEN_LOBBY;
            } else if (entryToClone.getTableEntryType() == PokerGameEntryType.MTCT_SNG) {
                code = ErrorCode.ERR_CANT_ADD_OPEN_LOBBY;
            }
            return code;
        }
    }

    /**
     * Creates a new web entry with an allocated id and a fixed name. Only the active flag and game
     * type are copied from the argument. The unique id uses the cash "RING-" prefix, and the new
     * entry is switched to. Returns GAME_LIMIT_EXCEEDED when four entries exist.
     */
    public ErrorCode addWebGame(WebTableInfo tableInfo) {
        synchronized (lock) {
        if (gameTables.size() < 4) {
            int uniqueTableId = allocateUniqueId();
            WebTableInfo tableInfo1 = new WebTableInfo();
            tableInfo1.name = "Casino Game Entry";
            tableInfo1.tableId = uniqueTableId;
            tableInfo1.isCasinoGameActive= tableInfo.isCasinoGameActive;
            tableInfo1.gameType= tableInfo.gameType;


            WebGameTableEntry gameTableEntry = new WebGameTableEntry(buildUniqueCashGameId(uniqueTableId),tableInfo1, appContext );
            webGames.put(tableInfo1.tableId,gameTableEntry);
            addGameTable(gameTableEntry,true);
            return ErrorCode.OK;
        }
        return ErrorCode.GAME_LIMIT_EXCEEDED;
        }
    }

    /**
     * Caller holds lock. The order is append, rebuild snapshot, then dispatch, so listeners see
     * the new entry in allEntries.
     */
    private void addGameTable(IGameTableEntry tableEntry, boolean shallSwitchToTable) {
        gameTables.add(tableEntry);
        refreshUpdateNotificationWithEntry(tableEntry, shallSwitchToTable);
        dispatchListChanged();
    }

    private void addGameTable(IGameTableEntry tableEntry) {
        addGameTable(tableEntry, false);
    }

    /**
     * One snapshot and one dispatch for the whole batch, with tableEntries as the added list; this
     * path does no limit check.
     */
    private void addGameTables(List<IGameTableEntry> tableEntries) {
        for (IGameTableEntry tableEntry : tableEntries) {
            gameTables.add(tableEntry);
        }
        refreshUpdateNotificationWithList(tableEntries);
        dispatchListChanged();
    }

    /**
     * Refreshes with a null added list, so shallOpenTable keeps its value and allEntries no longer
     * holds the entry.
     */
    private void removeGameTableEntry(IGameTableEntry tableEntry) {
        gameTables.remove(tableEntry);
        refreshUpdateNotificationWithList(null);
        dispatchListChanged();
    }

    /**
     * Builds a snapshot first if none exists yet, then dispatches and quits dead web entries when
     * over the limit. When the snapshot holds more than four entries, the selector dialog is
     * posted to the main thread. The runnable reads lastSentUpdateNotification when it runs, which
     * may be a newer snapshot than the one dispatched here.
     */
    private void dispatchListChanged() {
        if (lastSentUpdateNotification == null) {
            refreshUpdateNotificationWithList(null);
        }
        notifyDispatcher
            .dispatchNotification(GameManagerNotification.GAME_LIST_CHANGED, lastSentUpdateNotification);
        checkWebGameStatus();

        if (lastSentUpdateNotification.allEntries.size() > GamesManager.MAX_GAME_TABLE){
            ThreadUtils.performOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.showGlobalPresenter(new MaxNumberTableSelectorPresenter(GamesManager.this, lastSentUpdateNotification));
                }
            });
        }
    }

    /**
     * Acts only when the last snapshot holds more than four entries: each web entry in it whose
     * casino game is not alive is told to quit.
     */
    public void checkWebGameStatus(){
        if (lastSentUpdateNotification.allEntries.size() > GamesManager.MAX_GAME_TABLE) {
            for (IGameTableEntry gameTableEntry : lastSentUpdateNotification.allEntries) {
                if(gameTableEntry instanceof WebGameTableEntry){
                    if(!gameTableEntry.getIsCasinoGameAlive()){
                        gameTableEntry.quitEntry();
                    }
                }
            }
        }
    }

    /**
     * Post-increment returns the current value and then advances it, so successive calls give
     * -987654, -987653 and so on.
     */
    private int allocateUniqueId() {
        return lastAllocatedUniqueId++;
    }
}

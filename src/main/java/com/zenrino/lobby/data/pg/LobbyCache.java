/*
 * Holds process-wide static caches of lobby data keyed by integer id. There are four tournament
 * entry maps, plus entries and templates for cash games and for pool games. The getters hand out
 * the live ConcurrentHashMap objects, so callers fill and clear them directly and every change is
 * visible to all users. getValueFromTournyCache searches only the tournament maps, and
 * printCacheSize reports only their sizes.
 */
package com.zenrino.lobby.data.pg;

import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.ff.vo.PGPoolLobbyTemplateInfo;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableTemplate;
import com.zenrino.utils.LoggerD;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LobbyCache {

    private static LoggerD.Log log = LoggerD.getLogger(LobbyCache.class.getName());

    /**
     * ConcurrentHashMap lets these maps be read and written from several threads, but it rejects
     * null keys and values.
     */
    private static Map<Integer, PGMtctLobbyEntry> sngCachedEntryMap = new ConcurrentHashMap<Integer, PGMtctLobbyEntry>();
    private static Map<Integer, PGMtctLobbyEntry> mttCachedEntryMap = new ConcurrentHashMap<Integer, PGMtctLobbyEntry>();
    private static Map<Integer, PGMtctLobbyEntry> liveMttCachedEntryMap = new ConcurrentHashMap<Integer, PGMtctLobbyEntry>();
    private static Map<Integer, PGMtctLobbyEntry> linkedTournamentCacheMap = new ConcurrentHashMap<Integer, PGMtctLobbyEntry>();

    // Cash Games
    private static Map<Integer, PGRingLobbyTableEntry> cashGameTableEntryCacheMap = new ConcurrentHashMap<Integer, PGRingLobbyTableEntry>();
    private static Map<Integer, PGRingLobbyTableTemplate> cachedTableTemplatesMap = new ConcurrentHashMap<Integer, PGRingLobbyTableTemplate>();

    // Pool games
    private static Map<Integer, PGPoolLobbyEntry> ffTableEntryCacheMap = new ConcurrentHashMap<Integer, PGPoolLobbyEntry>();
    private static Map<Integer, PGPoolLobbyTemplateInfo> ffCachedTableTemplatesMap = new ConcurrentHashMap<Integer, PGPoolLobbyTemplateInfo>();

    /**
     * Returns the shared map itself, not a copy.
     */
    public static Map<Integer, PGMtctLobbyEntry> getSngCachedEntryMap() {
        return sngCachedEntryMap;
    }

    public static Map<Integer, PGMtctLobbyEntry> getMttCachedEntryMap() {
        return mttCachedEntryMap;
    }

    public static Map<Integer, PGMtctLobbyEntry> getLiveMttCachedEntryMap() {
        return liveMttCachedEntryMap;
    }

    public static Map<Integer, PGMtctLobbyEntry> getLinkedTournamentCacheMap() {
        return linkedTournamentCacheMap;
    }

    public static Map<Integer, PGRingLobbyTableEntry> getCashGameTableEntryCacheMap() {
        return cashGameTableEntryCacheMap;
    }

    public static Map<Integer, PGRingLobbyTableTemplate> getCachedTableTemplatesMap() {
        return cachedTableTemplatesMap;
    }

    public static Map<Integer, PGPoolLobbyEntry> getFfTableEntryCacheMap() {
        return ffTableEntryCacheMap;
    }

    public static Map<Integer, PGPoolLobbyTemplateInfo> getFfCachedTableTemplatesMap() {
        return ffCachedTableTemplatesMap;
    }

    /**
     * Checks the maps in a fixed order (SNG, MTT, live MTT, linked), so an id cached in several
     * maps resolves to the first one. For example, id 7 present in both MTT and linked returns the
     * MTT entry. Returns null if no map holds the id.
     */
    public static PGMtctLobbyEntry getValueFromTournyCache(int tournamentId) {
        if (LobbyCache.getSngCachedEntryMap().containsKey(tournamentId))
            return LobbyCache.getSngCachedEntryMap().get(tournamentId);
        if (LobbyCache.getMttCachedEntryMap().containsKey(tournamentId))
            return LobbyCache.getMttCachedEntryMap().get(tournamentId);
        if (LobbyCache.getLiveMttCachedEntryMap().containsKey(tournamentId))
            return LobbyCache.getLiveMttCachedEntryMap().get(tournamentId);
        if (LobbyCache.getLinkedTournamentCacheMap().containsKey(tournamentId))
            return LobbyCache.getLinkedTournamentCacheMap().get(tournamentId);

        return null;
    }

    /**
     * The message is only built when debug logging is on. The output looks like "load CacheSize
     * SNG = 3, MTT = 0, MTTLive = 1, Linked = 2"; cash and pool maps are left out.
     */
    public static void printCacheSize(String methodName) {
        if (LoggerD.isLoggableD()) {
            String cacheSize = String.format("CacheSize SNG = %s, MTT = %s, MTTLive = %s, Linked = %s",
                    sngCachedEntryMap.size(), mttCachedEntryMap.size(), liveMttCachedEntryMap.size(), linkedTournamentCacheMap.size());
            log.d(methodName + " " + cacheSize);
        }
    }
}

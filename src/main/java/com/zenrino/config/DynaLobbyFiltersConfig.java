/*
 * Gathers the lobby filter definitions held in the poker app config into a play-money set and a
 * real-money set, each with one LobbyFiltersData per lobby kind (mtt, mttLive, sng, cg, ff). Gson
 * fills each data object's filter items, name-based groups and default filter names from the
 * serialized names in the annotations. Most getters replace a null field with an empty array, set
 * or object and store it, so callers can use the result without a null check. LobbyFiltersData
 * also builds name-keyed maps on first use, and RangeValue treats a max of -1 as no upper bound.
 */
package com.zenrino.config;

import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctEntryType;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.poker.vo.CashGameType;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DynaLobbyFiltersConfig {
    /**
     * Kept so that getFiltersVersion reads the version from the config on every call, while the
     * filter sets below are copied once in the constructor and do not see later changes to those
     * config fields.
     */
    private final PokerAppConfig pokerAppConfig;
    private DynaLobbyFiltersConfigSet playMoneyFilters;
    private DynaLobbyFiltersConfigSet realMoneyFilters;

    /**
     * Copies the per-lobby filter data out of the app config into two sets; the play-money set is
     * given no mttLive value, so its getMttLive returns a new empty LobbyFiltersData.
     */
    DynaLobbyFiltersConfig(PokerAppConfig config) {
        this.pokerAppConfig = config;

        playMoneyFilters = new DynaLobbyFiltersConfigSet();
        playMoneyFilters.mtt = config.dynamicLobbyFiltersPlayMtt;
        playMoneyFilters.ff = config.dynamicLobbyFiltersPlayFf;
        playMoneyFilters.sng = config.dynamicLobbyFiltersPlaySng;
        playMoneyFilters.cg = config.dynamicLobbyFiltersPlayCg;

        realMoneyFilters = new DynaLobbyFiltersConfigSet();
        realMoneyFilters.mtt = config.dynamicLobbyFiltersRealMtt;
        realMoneyFilters.mttLive = config.dynamicLobbyFiltersRealMttLive;
        realMoneyFilters.sng = config.dynamicLobbyFiltersRealSng;
        realMoneyFilters.cg = config.dynamicLobbyFiltersRealCg;
        realMoneyFilters.ff = config.dynamicLobbyFiltersRealFf;
    }

    public DynaLobbyFiltersConfigSet getPlayMoneyFilters() {
        return playMoneyFilters;
    }

    public DynaLobbyFiltersConfigSet getRealMoneyFilters() {
        return realMoneyFilters;
    }

    public String getFiltersVersion() {
        return this.pokerAppConfig.dynamicLobbyFiltersVersion;
    }

    /**
     * Holds the parsed filter items, groups and default filter names for one lobby; a FilterGroup
     * lists filters and other groups by name, and the name-keyed maps below let those names be
     * looked up.
     */
    public static class LobbyFiltersData {
        @SerializedName("filters")
        FilterItem[] filters;

        @SerializedName("groups")
        FilterGroup[] groups;

        @SerializedName("defaultFilters")
        Set<String> defaults;

        // filters' map created on the first access (see getFiltersMap method)
        HashMap<String, FilterItem> filtersMap;

        // groups map created on the first access (see getGroupsMap method)
        HashMap<String, FilterGroup> groupsMap;

        FilterGroup[] getGroups() {
            if (groups == null) {
                groups = new FilterGroup[0];
            }
            return groups;
        }

        public FilterItem[] getFilters() {
            if (filters == null) {
                filters = new FilterItem[0];
            }
            return filters;
        }

        public Set<String> getDefaults() {
            if (defaults == null) {
                defaults = new HashSet<>();
            }
            return defaults;
        }

        /**
         * Built only once, from getGroups; if two groups share a name the later one stays in the
         * map, and changes made to the groups array after the first call are not reflected here.
         */
        public HashMap<String, FilterGroup> getGroupsMap() {
            if (groupsMap == null) {
                groupsMap = new HashMap<>();
                for (FilterGroup group : getGroups()) {
                    groupsMap.put(group.name, group);
                }
            }
            return groupsMap;
        }


        /**
         * Works like getGroupsMap but for filter items, so two items both named "a" leave only the
         * second one in the map.
         */
        public HashMap<String, FilterItem> getFiltersMap() {
            if (filtersMap == null) {
                filtersMap = new HashMap<>();
                for (FilterItem item : getFilters()) {
                    filtersMap.put(item.name, item);
                }
            }
            return filtersMap;
        }
    }

    /**
     * Each getter creates an empty LobbyFiltersData the first time its field is null and stores
     * it, so repeated calls return the same object.
     */
    public static class DynaLobbyFiltersConfigSet {
        LobbyFiltersData mtt;
        LobbyFiltersData mttLive;
        LobbyFiltersData sng;
        LobbyFiltersData cg;
        LobbyFiltersData ff;

        public LobbyFiltersData getMtt() {
            if (mtt == null) {
                mtt = new LobbyFiltersData();
            }
            return mtt;
        }

        public LobbyFiltersData getMttLive() {
            if (mttLive == null) {
                mttLive = new LobbyFiltersData();
            }
            return mttLive;
        }

        public LobbyFiltersData getSng() {
            if (sng == null) {
                sng = new LobbyFiltersData();
            }
            return sng;
        }

        public LobbyFiltersData getCg() {
            if (cg == null) {
                cg = new LobbyFiltersData();
            }
            return cg;
        }

        public LobbyFiltersData getFF() {
            if (ff == null) {
                ff = new LobbyFiltersData();
            }
            return ff;
        }
    }

    public class FilterItem {
        @SerializedName("name")
        String name;

        @SerializedName("rules")
        Rule[] rules;

        /**
         * Stores an empty array in place of null, so callers can loop over the rules directly.
         */
        public Rule[] getRules() {
            if (rules == null) {
                rules = new Rule[0];
            }
            return rules;
        }
    }

    /**
     * isOrGroup is a primitive boolean, so it stays false when the key is missing from the JSON.
     */
    public static class FilterGroup {
        @SerializedName("name")
        String name;
        @SerializedName("groups")
        String[] groups;
        @SerializedName("filters")
        String[] filters;
        @SerializedName("isOrGroup")
        boolean isOrGroup;

        public String getName() {
            return name;
        }

        public String[] getGroups() {
            if(groups == null){
                groups = new String[0];
            }
            return groups;
        }

        public String[] getFilters() {
            if(filters == null){
                filters = new String[0];
            }
            return filters;
        }

        public boolean isOrGroup(){
            return isOrGroup;
        }
    }

    /**
     * Unlike the other classes here, these getters return fields as parsed, so any set or range
     * missing from the JSON comes back null, and mixMaxType is 0 when absent.
     */
    public class Rule {
        @SerializedName("tabIds")
        Set<Integer> tabIds;

        @SerializedName("mtctType")
        Set<MtctType> mtctType;

        @SerializedName("buyIn")
        RangeValue buyIn;

        @SerializedName("pokerGameType")
        Set<PokerGameType> pokerGameType;

        @SerializedName("cashGameType")
        Set<CashGameType> cashGameType;

        @SerializedName("mtctSubType")
        Set<MtctSubType> mtctSubType;

        @SerializedName("flightedMttType")
        Set<FlightedMttType> flightedMttType;

        @SerializedName("pokerGameSpeedType")
        Set<PokerGameSpeedType> pokerGameSpeedType;

        @SerializedName("pokerBettingLimitType")
        Set<PokerBettingLimitType> pokerBettingLimitType;

        @SerializedName("entryType")
        Set<MtctEntryType> entryType;

        @SerializedName("mtctBountyType")
        Set<MtctBountyType> mtctBountyType;

        @SerializedName("currency")
        Set<String> currency;

        @SerializedName("playersCount")
        RangeValue playersCount;

        @SerializedName("mixMaxType")
        int mixMaxType;

        public Set<Integer> getTabIds() {
            return tabIds;
        }

        public Set<MtctType> getMtctType() {
            return mtctType;
        }

        public RangeValue getBuyIn() {
            return buyIn;
        }

        public Set<PokerGameType> getPokerGameType() {
            return pokerGameType;
        }

        public Set<CashGameType> getCashGameType() {
            return cashGameType;
        }

        public Set<MtctSubType> getMtctSubType() {
            return mtctSubType;
        }

        public Set<FlightedMttType> getFlightedMttType() {
            return flightedMttType;
        }

        public Set<PokerGameSpeedType> getPokerGameSpeedType() {
            return pokerGameSpeedType;
        }

        public Set<PokerBettingLimitType> getPokerBettingLimitType() {
            return pokerBettingLimitType;
        }

        public Set<MtctEntryType> getEntryType() {
            return entryType;
        }

        public Set<MtctBountyType> getMtctBountyType() {
            return mtctBountyType;
        }

        public Set<String> getCurrency() {
            return currency;
        }

        public RangeValue getPlayersCount() {
            return playersCount;
        }

        public int getMixMaxType() {
            return mixMaxType;
        }
    }

    public class RangeValue {
        @SerializedName("min")
        long min;
        @SerializedName("max")
        long max;

        public long getMin() {
            return min;
        }

        // -1 stands for an unbounded maximum
        public long getMax() {
            // For example, with min 10 and max -1, getMax gives Long.MAX_VALUE, so contains(500)
            // is true.
            if (max == -1) {
                return Long.MAX_VALUE;
            }
            return max;
        }

        /**
         * Both ends are inclusive: with min 10 and max 20, the values 10 and 20 are inside and 21
         * is not.
         */
        public boolean contains(long value) {
            return (value >= getMin() && value <= getMax());
        }

        /**
         * getMin and getMax are widened to double for the comparison, so a fractional value such
         * as 19.5 falls inside a 10 to 20 range.
         */
        public boolean contains(double value) {
            return (value >= getMin() && value <= getMax());
        }
    }
}

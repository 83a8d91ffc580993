/*
 * A tab page with titled rows for a tournament's running state (level and time, position, players,
 * prize pool, stacks, rebuys and add-ons) and optional multi-day and flighted sections. Titles and
 * values come through separate setters: SngTableInfoTabMenuState sets the titles once per attach
 * and the values on each refresh.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;

/**
 * The tournament info page.
 */
public interface ITableInfoMenuTournamentTabContainer extends ITableInfoTabContainer {

    /**
     * The title setters, down to the flighted pause title, take localized strings that do not
     * depend on tournament data.
     */
    void setRunningTimeTitle(String title);

    void setPositionTitle(String title);

    void setPlayersTitle(String title);

    void setPrizePoolTitle(String title);

    void setAvgStackTitle(String title);

    void setHighestStackTitle(String title);

    void setLowestStackTitle(String title);

    void setRebuyTitle(String title);

    void setRebuyForTitle(String title);

    void setRebuyChipsTitle(String title);

    void setAddonTitle(String title);

    void setAddonForTitle(String title);

    void setAddonChipsTitle(String title);

    void setPauseTitle(String title);

    void setFlightedPauseTitle(String title);

    void setTournamentName(String name);

    void setTournamentConvertionRate(String cRate);

    /**
     * Receives "#" followed by the id, or an empty string when the id is not positive.
     */
    void setTournamentId(String id);

    void setRunningLevel(String levelString);

    void setPlayersCount(String playersCountString);

    void setPlayerPosition(String playerPositionString);

    /**
     * Receives the registered count already prefixed with "/".
     */
    void setRegisteredPlayersCount(String registeredPlayersCountString);

    void setPrizePool(String prizePoolString);

    void setAvgStack(String a);

    void setHighestStack(String a);

    void setLowestStack(String a);

    void setBreakTimeTitle(String breakTitle);

    /**
     * Receives an empty string when no break time lies ahead.
     */
    void setBreakTime(String b);

    void setRunningTime(String r);

    void setRebuyValue(String rebuyString);

    void setRebuyForValue(String rebuyForValueString);

    void setRebuyChips(String rebuyChipsString);

    void setAddonValue(String addonString);

    void setAddonForValue(String addonForValueString);

    void setAddonChips(String addonChipsString);

    /**
     * Each flag shows its own part; the SNG state sets values only for the parts it shows.
     */
    void showRebuyAddonSection(boolean showRebuy, boolean showAddon);

    void showMultiDaySection(boolean showMultiDay, boolean showResume);

    void showFlightedSection(boolean showFlightedSection);

    void setPauseValue(String pString);

    void setFlightedPauseValue(String pString);

    /**
     * Receives the resume day first, which may be null while the pause value is shown, then its
     * value.
     */
    void setResumeValues(String tString, String date);

    void setExtraInfo(TableExtraInfoDataVo regulationExtraData);
}

/*
 * A tab page laid out as labelled rows (total prize, four places and a bounty), each row with its
 * own title setter, value setter and visibility switch. It also takes the tournament name, number
 * and conversion rate, plus regulation extra data.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;

/**
 * The Jackpot SNG info page.
 */
public interface ITableInfoMenuSngJpTabContainer extends ITableInfoTabContainer {

    void setTotalPrizeTitle(String text);

    void setFirstPlaceTitle(String text);

    void setSecondPlaceTitle(String text);

    void setThirdPlaceTitle(String text);

    void setFourthPlaceTitle(String text);

    void setBountyTitle(String text);

    void setTournamentName(String text);

    void setTournamentNumber(String text);

    void setTournamentConvertionRate(String text);

    void setTotalPrizeValue(String text);

    void setFirstPlaceValue(String text);

    void setSecondPlaceValue(String text);

    void setThirdPlaceValue(String text);

    void setFourthPlaceValue(String text);

    void setBountyValue(String text);

    /**
     * Each show call toggles one row, separately from that row's title and value.
     */
    void showTotalPrizeRow(boolean val);

    void showFirstPlaceRow(boolean val);

    void showSecondPlaceRow(boolean val);

    void showThirdPlaceRow(boolean val);

    void showFourthPlaceRow(boolean val);

    void showBountyRow(boolean val);

    /**
     * Takes the regulation extra data as a whole object, not as text.
     */
    void setExtraInfo(TableExtraInfoDataVo extraInfoDataVo);
}

package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * The on-table info lines: players, blinds, next level, hand number, tournament and Jackpot SNG
 * values.
 */
public interface IPokerActionInfoOnTableView extends IPokerActionView {

    void setupTitles(String totalPrizeTitle, String bountyTitle);

    void setPlayers(String text);

    void setNextLevelTime(String text);

    void setBlinds(String text);

    void setHandNumber(String text);

    void setTournamentInfo(String text);

    void regulationDisplayTime(String text);

    void setSngJpValues(String totalPrize, String bounty);
}

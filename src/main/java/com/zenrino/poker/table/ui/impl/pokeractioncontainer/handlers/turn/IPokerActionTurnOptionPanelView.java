package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * The turn panel: the action buttons and the bet panel.
 */
public interface IPokerActionTurnOptionPanelView extends IPokerActionView {

    IPokerActionTurnOptionButtonsView getActionButtonsView();

    IPokerActionTurnOptionBetPanelView getBetPanelView();

    void setBetPanelVisible(boolean visible);
}

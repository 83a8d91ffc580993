/*
 * Drives the turn buttons fold, check/call and bet/raise. Each button has its own visible flag and
 * enabled flag. Each button is set up with an ActionType, a title and a value. A click reports an
 * ActionType to the listener.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn;

import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * The fold, check/call and bet/raise buttons of a turn.
 */
public interface IPokerActionTurnOptionButtonsView extends IPokerActionView {

    interface Listener {
        /**
         * The click passes an ActionType, and each button is given its own ActionType in its setup
         * call.
         */
        void onPokerTurnActionButtonClick(IPokerActionTurnOptionButtonsView sender, ActionType button);
    }

    void setListener(Listener l);

    void setFoldButtonVisible(boolean visible);

    void setCheckButtonVisible(boolean visible);

    void setRaiseButtonVisible(boolean visible);

    void setFoldButtonEnabled(boolean enabled);

    void setCheckButtonEnabled(boolean enabled);

    void setRaiseButtonEnabled(boolean enabled);

    void setupFoldButton(ActionType actionType, String title, String value);

    void setupCheckButton(ActionType actionType, String title, String value);

    void setupRaiseButton(ActionType actionType, String title, String value);

    /**
     * This call updates only the raise button's value text, so the value can change without
     * repeating the whole setupRaiseButton call.
     */
    void updateRaiseButtonValue(String value);
}

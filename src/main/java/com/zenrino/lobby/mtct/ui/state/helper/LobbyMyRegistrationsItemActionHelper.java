/*
 * A one-shot helper, built with the activity state, one registration and a listener, whose start
 * decides where a tapped registration leads. For a Jackpot Sit & Go, it asks the games manager to
 * start the game. For any other category, it looks up the game entry by tournament id. A found
 * game opens its table. Otherwise the tournament's details open, built from the registration's
 * lobby data and money type. The listener is notified at the end of start in every case.
 */
package com.zenrino.lobby.mtct.ui.state.helper;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.pg.session.vo.SngJpRegistrationVo;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.ui.state.PokerActivityState;

/**
 * What a tap on one of the player's registrations does: opens the tournament's table when it is
 * open in the games manager (a Jackpot Sit &amp; Go's table is opened for it), else the tournament's
 * details. The listener is told when it is done.
 */
public class LobbyMyRegistrationsItemActionHelper {

    public interface Listener {
        void onItemActionHelperComplete(LobbyMyRegistrationsItemActionHelper helper);
    }

    private final PokerActivityState activityState;
    private final TournamentRegistrationVo registration;
    private final Listener listener;

    /**
     * Private; instances come from helperForRegistration.
     */
    private LobbyMyRegistrationsItemActionHelper(PokerActivityState activityState, TournamentRegistrationVo registration, Listener listener) {
        this.activityState = activityState;
        this.registration = registration;
        this.listener = listener;
    }

    public static LobbyMyRegistrationsItemActionHelper helperForRegistration(PokerActivityState activityState,
                                                                             TournamentRegistrationVo registration, Listener listener) {
        return new LobbyMyRegistrationsItemActionHelper(activityState, registration, listener);
    }

    public void start() {
        GamesManager gamesManager = activityState.appContext().sessionState().gameManager();
        IGameTableEntry game;
        // The cast means any registration whose category is SNG_JP must be a SngJpRegistrationVo.
        if (registration.getMtctCategory() == MtctCategory.SNG_JP) {
            game = gamesManager.startJpGame((SngJpRegistrationVo) registration, true);
        } else {
            game = gamesManager.getMtctTournamentGameEntry(registration.asMtct().getMtctId());
        }
        // A null game, such as a tournament with no entry in the games manager, falls back to the
        // details screen.
        if (game != null) {
            activityState.startActivityState(BaseActivityStateFactory.stateForBaseClass(TableActivityState.class),
                    new TableActivityState.OpeningData(game.getUniqueId()));
        } else {
            activityState.startActivityState(BaseActivityStateFactory.stateForBaseClass(LobbyDetailsActivityState.class),
                    new LobbyDetailsActivityState.LobbyDetailsOpeningData(registration.asMtct().getLobbyData(), registration.getMoneyType()));
        }
        // Reached after either screen is started, so the listener must be non-null.
        listener.onItemActionHelperComplete(this);
    }
}

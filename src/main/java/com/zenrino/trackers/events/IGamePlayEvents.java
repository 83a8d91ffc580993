/*
 * Declares the gameplay and lobby-action events that an implementing tracker receives: table
 * seating and buy-ins, bets, settings toggles, joins, and tournament registration, replay and
 * rematch choices. Every method returns nothing, so a caller reports an event and gets no result
 * back.
 */
package com.zenrino.trackers.events;

import com.zenrino.app.AppConsts;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.fastforward.manager.PoolGameTableEntry;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.poker.vo.PokerGameMoneyType;

public interface IGamePlayEvents {
    // GAME PLAY
    void trackPreSelectionButtonsSelected(PokerAutoOption pokerAutoOption);

    void trackSeatedAtTable(AppConsts.GameMode tableType);

    void trackCashGameBuyInSuccess(CashTableInfo cashData, long buyIn);

    void trackPoolBuyInSuccess(PoolGameTableEntry poolGameTableEntry, long buyIn);

    /**
     * The money type travels with the amount, so equal amounts in different money types stay
     * distinguishable.
     */
    void trackBet(ActionType actionType, String gameNameKey, long amount, PokerGameMoneyType pokerGameMoneyType);

    void trackBuyInSuccess(long buyIn, String gameNameKey, PokerGameMoneyType pokerGameMoneyType);

    void trackSetSound(boolean enabled);

    void trackSetFourColorDeck(boolean enabled);

    void trackSetVibrate(boolean enabled);

    void trackSetAutoMuck(boolean enabled);

    void trackSetAutopostblinds(boolean enabled);

    void trackSngJpReplayConfirm(PGSngJpLobbyEntry table);

    void trackSngJpReplayDeclime();

    // trackers
    void trackCashSitHereClicked(CashTableInfo tableData);

    void trackPoolSitHereClicked(PGPoolLobbyEntry tableData);

    void trackLobbyMoneyTypeChanged(PokerGameMoneyType pokerGameMoneyType);

    /**
     * A table join failure carries both the id and the name, while a pool failure carries only the
     * id.
     */
    void trackFailedToJoinTable(long tableId, String tableName, String errorMessage);

    void trackFailedToJoinPool(long tableId, String errorMessage);

    /**
     * A first buy-in and a rebuy share this method and are told apart only by isReBuy.
     */
    void trackMtctBuyInClicked(PGMtctLobbyEntry tableData, boolean isReBuy);

    void trackSngJpPlayNowClicked(PGSngJpLobbyEntry tableData);

    void trackSngJpRegistered(PGSngJpLobbyEntry tableData);

    /**
     * Unregistering identifies the game by tournament id alone, unlike registering, which passes
     * the full lobby entry.
     */
    void trackSngJpUnRegistered(int tournamentId);

    void trackReentryConfirm(int tournamentId);

    void trackReentryDecline();

    /**
     * Confirm events carry the tournament details, while the matching decline events take no
     * arguments.
     */
    void trackRematchConfirm(int tournamentId, long balance, PokerGameMoneyType pokerGameMoneyType, String tableName);

    void trackRematchDecline();

    void trackReplayConfirm(MtctBuyInType buyInType, long buyIn, int tournamentId, PokerGameMoneyType pokerGameMoneyType);

    void trackReplayDecline();

    void trackTournamentRegistered(PGMtctLobbyEntry tableData);

    void trackTournamentUnRegistered(int tournamentId, MtctCategory category);

    /**
     * The finishing position is reported together with the category and the tournament id.
     */
    void trackTournamentFinished(MtctCategory category, int tournamentId, int position);
}

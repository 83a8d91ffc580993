/*
 * Describes what the big table pushes into one seat's plate view: visibility, the bound seat data,
 * the player state, pocket or shown cards, stack, bet with its action, act timer, dealer button,
 * active flag, deck colours, bounties and the cover animations.
 */
package com.zenrino.poker.table.ui.bigtable.plate;

import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.vo.Card;

/**
 * What the big table tells one seat's plate: its data, state, cards, stack, bet, timer, dealer
 * button and bounties.
 */
public interface IPlayerPlateViewState {

    void setSeatVisible(boolean visible);

    /**
     * One call binds the plate to a seat slot and its data and sets the active, dealer and all-in
     * flags together.
     */
    void attachToData(int seatSlotNo, SeatData data, boolean isActiveSeat, boolean isDealer, boolean isShowAllIn);

    void setSeatState(PlayerState playerState);

    void setPocketCards(Card[] pocketCards);

    void exhibitCards(Card[] pocketCards);

    /**
     * The stack and the all-in flag are passed together, so the plate can show both from a single
     * update.
     */
    void setSeatStack(PokerLong stackValue, boolean isAllIn);

    void setSeatActionBet(PokerLong bet, ActionType actionType);

    void setSeatTimeToAct(long timeToAct, long remTime);

    void setDealerVisible(boolean visible);

    void setSeatActive(boolean activeSeat);

    void setFourColorDeck(boolean isFourColorsDeck);

    void setBountyValues(PokerLong bounty, PokerLong challengeBounty);

    /**
     * The animation type comes from PlayerPlateCoverAnimType, and the points text and the flip
     * flag are passed along with it.
     */
    void startPlateCoverAnimation(PlayerPlateCoverAnimType animType, String points, boolean allowFlip);
}

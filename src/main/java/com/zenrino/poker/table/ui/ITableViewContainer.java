/*
 * Interface for the operations a poker table view receives: one-time setup, per-seat updates,
 * board cards and pot, the hand lifecycle, action proposals, and deal-making events. Each seat
 * method gets the whole seats array plus the index of the seat that changed. bulkSetData applies a
 * full table snapshot in one call, while the other methods apply single changes. The deal-making
 * callbacks each report one stage of a deal negotiation to the view.
 */
package com.zenrino.poker.table.ui;

import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;

public interface ITableViewContainer {

    /**
     * Configures the view once per table: seat count, table index, video URL, layout and felt
     * configs, the sound player, currency, game labels and game type.
     */
    void setupTable(int seatsCount, int index, String videoUrl,
                    TableContainerConfig config, TableFeltConfig feltConfig, PokerSoundPlayer pokerSoundPlayer, boolean isPlusTable, String currency, String pokerTypeLabel, PokerGameType type);

    void setTableIdentifier(String value);

    /**
     * The seat methods pass the full seats array, so an implementation can read any seat while
     * updating the one at seatIndex.
     */
    void addPlayer(SeatData[] seats, int seatIndex, boolean animated);

    void removePlayer(SeatData[] seats, int seatIndex);

    void setSeatStack(SeatData[] seats, int seatIndex);

    /**
     * The action type comes with the bet, so the view can show which action produced the seat's
     * bet.
     */
    void setSeatActionBet(SeatData[] seats, int seatIndex, ActionType actionType);

    void setActiveSeat(SeatData[] seats, int seatIndex);

    void setTimeToAct(SeatData[] seats, int seatIndex);

    void setPlayerState(SeatData[] seats, int seatIndex);

    void updateTableSettings(boolean showHandStrength);

    void setSbBbSeats(int sbInt, int bbInt);

    void setBlindType(PokerBlindType pokerBlindType, int blindBet, SeatData[] seats);

    void setCommunityCards(Card[] cards);

    void setPokerRound(PokerBettingRound pokerBettingRound, int tableBet);

    void updatePot(PokerLong pot);

    void setOwnPlayerHandStrength(HandStrength handStrength);

    void showPotWinners(PokerLong[] pots);

    void startHand(SeatData[] seats, String playerName, int handNumber);

    void setPocketsCards(SeatData[] seats);

    /**
     * Closes a betting round with the round bet, the current main pot and any side pots, so the
     * view can move bets into the pots.
     */
    void endRound(SeatData[] seats, PokerLong roundBet, PokerLong currentPotBet, SidePotPokerLong[] sidePotsBets);

    void endHand(SeatData[] seats);

    void makeTableEmpty();

    void setEmptySeatPlaceholder(String playMode);

    /**
     * Restores the whole table state in one call, from seats, board and pots to dealer and blinds,
     * hand strength, pending proposals and the table entry.
     */
    void bulkSetData(SeatData[] seats, String name, Card[] cards, PokerLong pot, PokerLong betTable, SidePotPokerLong[] sidePots, int dealer, int sb, int bb, HandStrength handStrength, ITableActionProposal[] actionProposals, IGameTableEntry gameTableEntry);

    void proposeUserAction(ITableActionProposal[] proposeAction);

    void exhibitCards(Card[][] pockets);

    void showSngJpPrizePoolLabel(String progressiveJackpotName, String jpProgressiveJackpotValue);

    void setPlayerBountyDataAndAnim(SeatData[] seats, PokerLong[] playerBounties);

    void setUpdatedCasinoData(WebGameTableEntry webGameTableEntry);

    /**
     * Uses one of the TransitionType styles.
     */
    void animateTableTransition(TransitionType transitionType);

    //deal making
    void discussToDealCount(String countNum, boolean youWantToDiscuss);

    /**
     * Each deal-making callback reports one stage, such as start, close, timeout, veto or submit
     * failure, and the view reacts to it.
     */
    void dealMakingStarted();
    void dealMakingClose();
    void dealMakingAllConfirmed();
    void dealMakingDetailsReceived(DealMakingDetailsVo dealMaking, ITableActionProposal[] proposals);
    void dealMakingGameToContinue();
    void dealMakingTourneyRank(DealMakingTourneyRankVo rank);
    void dealMakingTimeOut();
    void dealMakingPayoutVetoed(DealMakingDetailsVo dealMaking);
    void dealMakingVetoed();
    void dealMakingSubmitFailure();


    /**
     * The three transition styles accepted by animateTableTransition: a slide, or a flip around
     * the Y or X axis.
     */
    public static enum TransitionType {
        SLIDE,
        FLIP_Y,
        FLIP_X
    }
}

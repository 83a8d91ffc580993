/*
 * Broadcasts each table-view call to every attached container, in the order the containers were
 * attached, so one source of table events can drive several views. Containers are kept in two
 * index-aligned lists, one of instances and one of names. The attach method and both remove
 * methods update the two lists together, and getAttachedContainer looks an instance up by name.
 * Apart from the two calls with empty bodies, every interface method loops over the containers and
 * passes its arguments on unchanged, so nothing happens while the list is empty.
 */
package com.zenrino.poker.table.ui.impl;

import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The hub keeps no record of the calls it forwards, so a container attached mid-hand receives only
 * the calls made after it was attached.
 */
public class TableViewContainerHub implements ITableViewContainer {

    /**
     * The entry at index i pairs with the name at index i in attachedContainersIds. Any change to
     * one list must be made to the other at the same index.
     */
    protected List<ITableViewContainer> attachedContainers = new ArrayList<ITableViewContainer>();
    /**
     * Names are not checked for uniqueness. If two entries share a name, the name-based lookup and
     * removal below act on the first one.
     */
    protected List<String> attachedContainersIds = new ArrayList<String>();

    /**
     * The check uses the instance, matched by equals, not the name. Re-attaching the same
     * container under a new name is ignored and keeps the old name, while a different instance
     * under an existing name is added.
     */
    public void attachTableViewContainer(String name, ITableViewContainer instance) {
        if (!attachedContainers.contains(instance)) {
            attachedContainers.add(instance);
            attachedContainersIds.add(name);
        }
    }

    /**
     * Finds the index by instance and removes from both lists there, so they stay aligned. An
     * instance that is not attached is ignored.
     */
    public void removeTableViewContainer(ITableViewContainer instance) {
        int index = attachedContainers.indexOf(instance);
        if (index >= 0) {
            attachedContainers.remove(index);
            attachedContainersIds.remove(index);
        }
    }

    /**
     * Matched by name instead of instance; only the first entry with that name is removed.
     */
    public void removeTableViewContainer(String instance) {
        int index = attachedContainersIds.indexOf(instance);
        if (index >= 0) {
            attachedContainers.remove(index);
            attachedContainersIds.remove(index);
        }
    }

    /**
     * Returns null when no entry has that name.
     */
    public ITableViewContainer getAttachedContainer(String instance) {
        int index = attachedContainersIds.indexOf(instance);
        if (index >= 0) {
            return attachedContainers.get(index);
        }
        return null;
    }

    /**
     * The loops use the ArrayList iterator. A container that attaches or removes containers from
     * inside a forwarded call makes the loop throw ConcurrentModificationException, and the same
     * holds for every method below.
     */
    @Override
    public void makeTableEmpty() {
        for (ITableViewContainer v : attachedContainers) {
            v.makeTableEmpty();
        }
    }

    /**
     * Every container receives the same config, felt, sound player and identifier objects, so they
     * share them.
     */
    @Override
    public void setupTable(int tableSize, int tableRotationSeat, String emptySeatPlaceholder, TableContainerConfig tableContainerConfig, TableFeltConfig feltConfig, PokerSoundPlayer soundPlayer, boolean fourColorDeck, String miniTableIdentifier, String tableIdentifier, PokerGameType gameType) {
        for (ITableViewContainer v : attachedContainers) {
            v.setupTable(tableSize, tableRotationSeat, emptySeatPlaceholder, tableContainerConfig, feltConfig, soundPlayer, fourColorDeck, miniTableIdentifier, tableIdentifier, gameType);
        }
    }

    /**
     * Empty body: this update reaches no attached container.
     */
    @Override
    public void setUpdatedCasinoData(WebGameTableEntry updatedEntry) {
    }

    /**
     * Empty, like setUpdatedCasinoData, so the label is shown by no attached container.
     */
    @Override
    public void showSngJpPrizePoolLabel(String string, String string2) {
    }

    @Override
    public void updateTableSettings(boolean fourColorDeck) {
        for (ITableViewContainer v : attachedContainers) {
            v.updateTableSettings(fourColorDeck);
        }
    }

    @Override
    public void setEmptySeatPlaceholder(String emptySeatPlaceholder) {
        for (ITableViewContainer v : attachedContainers) {
            v.setEmptySeatPlaceholder(emptySeatPlaceholder);
        }
    }

    /**
     * The same seats and proposals arrays go to every container. A change one container makes to
     * them is seen by the others.
     */
    @Override
    public void bulkSetData(SeatData[] seats, String handId, Card[] communityCards, PokerLong currentPot, PokerLong totalPot, SidePotPokerLong[] sidePots, int ownSeat, int dealerSeat, int activeSeat, HandStrength handStrength, ITableActionProposal[] tableActionProposals, IGameTableEntry gameTableEntry) {
        for (ITableViewContainer v : attachedContainers) {
            v.bulkSetData(seats, handId, communityCards, currentPot, totalPot, sidePots, ownSeat, dealerSeat, activeSeat, handStrength, tableActionProposals, gameTableEntry);
        }
    }

    /**
     * Each container receives the same ownsPlayer flag and seat index.
     */
    @Override
    public void addPlayer(SeatData[] seats, int seatIndex, boolean ownsPlayer) {
        for (ITableViewContainer v : attachedContainers) {
            v.addPlayer(seats, seatIndex, ownsPlayer);
        }
    }

    /**
     * Deal-making events fan out in attachment order like table events. A container attached while
     * an offer is open sees only the events that follow.
     */
    @Override
    public void dealMakingDetailsReceived(DealMakingDetailsVo vo, ITableActionProposal[] tableActionProposals) {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingDetailsReceived(vo, tableActionProposals);
        }
    }

    @Override
    public void dealMakingVetoed() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingVetoed();
        }
    }

    @Override
    public void dealMakingTourneyRank(DealMakingTourneyRankVo vo) {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingTourneyRank(vo);
        }
    }
    @Override
    public void dealMakingClose() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingClose();
        }
    }

    @Override
    public void dealMakingAllConfirmed() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingAllConfirmed();
        }
    }

    @Override
    public void dealMakingGameToContinue() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingGameToContinue();
        }
    }

    @Override
    public void dealMakingPayoutVetoed(DealMakingDetailsVo vo) {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingPayoutVetoed(vo);
        }
    }

    @Override
    public void dealMakingSubmitFailure() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingSubmitFailure();
        }
    }

    @Override
    public void dealMakingTimeOut() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingTimeOut();
        }
    }

    @Override
    public void discussToDealCount(String customData, boolean ownPlayerVetoed) {
        for (ITableViewContainer v : attachedContainers) {
            v.discussToDealCount(customData, ownPlayerVetoed);
        }
    }

    @Override
    public void dealMakingStarted() {
        for (ITableViewContainer v : attachedContainers) {
            v.dealMakingStarted();
        }
    }

    /**
     * Each container receives the same seats array and index of the seat that left.
     */
    @Override
    public void removePlayer(SeatData[] seats, int seatIndex) {
        for (ITableViewContainer v : attachedContainers) {
            v.removePlayer(seats, seatIndex);
        }
    }

    @Override
    public void setPlayerState(SeatData[] seats, int seatIndex) {
        for (ITableViewContainer v : attachedContainers) {
            v.setPlayerState(seats, seatIndex);
        }
    }

    @Override
    public void setSeatStack(SeatData[] seats, int seatIndex) {
        for (ITableViewContainer v : attachedContainers) {
            v.setSeatStack(seats, seatIndex);
        }
    }

    @Override
    public void setSeatActionBet(SeatData[] seats, int seatIndex, ActionType actionVo) {
        for (ITableViewContainer v : attachedContainers) {
            v.setSeatActionBet(seats, seatIndex, actionVo);
        }
    }

    @Override
    public void setActiveSeat(SeatData[] seats, int seatIndex) {
        for (ITableViewContainer v : attachedContainers) {
            v.setActiveSeat(seats, seatIndex);
        }
    }

    @Override
    public void setTimeToAct(SeatData[] seats, int seatIndex) {
        for (ITableViewContainer v : attachedContainers) {
            v.setTimeToAct(seats, seatIndex);
        }
    }

    @Override
    public void setOwnPlayerHandStrength(HandStrength handStrength) {
        for (ITableViewContainer v : attachedContainers) {
            v.setOwnPlayerHandStrength(handStrength);
        }
    }

    @Override
    public void setCommunityCards(Card[] cards) {
        for (ITableViewContainer v : attachedContainers) {
            v.setCommunityCards(cards);
        }
    }

    /**
     * The hand id arrives as externalHandIdentifier and goes to each container unchanged.
     */
    @Override
    public void startHand(SeatData[] seats, String externalHandIdentifier, int dealerSeat) {
        for (ITableViewContainer v : attachedContainers) {
            v.startHand(seats, externalHandIdentifier, dealerSeat);
        }
    }

    @Override
    public void setPocketsCards(SeatData[] seats) {
        for (ITableViewContainer v : attachedContainers) {
            v.setPocketsCards(seats);
        }
    }

    @Override
    public void exhibitCards(Card[][] cards) {
        for (ITableViewContainer v : attachedContainers) {
            v.exhibitCards(cards);
        }
    }
    @Override
    public void showPotWinners(PokerLong[] potWinners) {
        for (ITableViewContainer v : attachedContainers) {
            v.showPotWinners(potWinners);
        }
    }
    /**
     * Round totals go out as one call per container, each with the same pot objects.
     */
    @Override
    public void endRound(SeatData[] seats, PokerLong currentPot, PokerLong totalPot, SidePotPokerLong[] sidePots) {
        for (ITableViewContainer v : attachedContainers) {
            v.endRound(seats, currentPot, totalPot, sidePots);
        }
    }

    @Override
    public void endHand(SeatData[] seats) {
        for (ITableViewContainer v : attachedContainers) {
            v.endHand(seats);
        }
    }

    @Override
    public void updatePot(PokerLong totalPot) {
        for (ITableViewContainer v : attachedContainers) {
            v.updatePot(totalPot);
        }
    }

    @Override
    public void setPlayerBountyDataAndAnim(SeatData[] seats, PokerLong[] bountyLong) {
        for (ITableViewContainer v : attachedContainers) {
            v.setPlayerBountyDataAndAnim(seats, bountyLong);
        }
    }

    /**
     * Every attached container runs the same transition type; the hub does not wait for or track
     * the animations.
     */
    @Override
    public void animateTableTransition(TransitionType transitionType) {
        for (ITableViewContainer v : attachedContainers) {
            v.animateTableTransition(transitionType);
        }
    }

    /**
     * If a container throws, the loop stops and the containers after it in the list miss the call.
     * This holds for every forwarding method.
     */
    @Override
    public void proposeUserAction(ITableActionProposal[] tableActionProposals) {
        for (ITableViewContainer v : attachedContainers) {
            v.proposeUserAction(tableActionProposals);
        }
    }

    @Override
    public void setTableIdentifier(String tableIdentifier) {
        for (ITableViewContainer v : attachedContainers) {
            v.setTableIdentifier(tableIdentifier);
        }
    }

    @Override
    public void setBlindType(PokerBlindType blindType, int blindSeat, SeatData[] seats) {
        for (ITableViewContainer v : attachedContainers) {
            v.setBlindType(blindType, blindSeat, seats);
        }
    }

    @Override
    public void setPokerRound(PokerBettingRound round, int blindsPosted) {
        for (ITableViewContainer v : attachedContainers) {
            v.setPokerRound(round, blindsPosted);
        }
    }

    /**
     * Seats are passed on as given, including -1, to every container in attachment order.
     */
    @Override
    public void setSbBbSeats(int sbSeat, int bbSeat) {
        for (ITableViewContainer v : attachedContainers) {
            v.setSbBbSeats(sbSeat, bbSeat);
        }
    }


}

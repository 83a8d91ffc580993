/*
 * Drives the progressive bounty overlay: setBountyData fills it from the seats, the table
 * rotation, whether the own player is seated and the largest bounty, and forceHideOverlay hides
 * it.
 */
package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.utils.TableRotation;
import com.zenrino.poker.table.vo.PokerLong;

/**
 * Overlay with the seats' progressive bounties.
 */
public interface IBigTableProgressiveBountyLayerView {

    void setBountyData(TableRotation rotator, SeatData[] seats, boolean ownPlayerIsSeated, PokerLong maxBountyValue);

    void forceHideOverlay();
}

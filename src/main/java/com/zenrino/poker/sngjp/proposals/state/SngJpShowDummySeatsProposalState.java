/*
 * Keeps empty table seats filled with placeholder "waiting" players. Its event mask registers it
 * only for AVAILABLE_SEATS_CHANGED. It runs the fill once when attached and again on each such
 * event, and does nothing on proposal responses or on detach.
 */
package com.zenrino.poker.sngjp.proposals.state;

import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class SngJpShowDummySeatsProposalState extends BaseTableActionProposalState {

    private final BaseTableController tableController;

    public SngJpShowDummySeatsProposalState(BaseTableController tableController,
                                            Object callbackData) {
        super("SngJpShowDummySeatsProposalState", callbackData);
        this.tableController = tableController;

        // Limits the events this state registers for to seat-availability changes.
        eventMask = TableProposalEventType.mask(TableProposalEventType.AVAILABLE_SEATS_CHANGED);
    }

    @Override
    public void onAttached(TableActionProposalCenter proposalCenter) {
        // Runs the fill at once so seats that are already empty on attach are covered, not only
        // seats that empty later.
        processEmptySeats();
    }

    @Override
    public void handleEvent(TableProposalEventType eventType, Object callbackData) {
        if (eventType == TableProposalEventType.AVAILABLE_SEATS_CHANGED)
            processEmptySeats();
    }

    // fills every empty seat with a "waiting" dummy player
    private void processEmptySeats() {
        String waitingPlayerText = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_table_player_waiting);
        // Works on a clone of the seat array, so the loop's view of which slots are empty stays
        // fixed even if addDummyPlayer updates the controller's array.
        SeatData[] dataSet = tableController.getSeatsData().clone();

        for (int i = 0; i < dataSet.length; i++) {
            // A null entry marks an empty seat, and its index i is passed so the dummy goes into
            // that same seat.
            if (dataSet[i] == null) {
                // The dummy shows the localized waiting text with a null second argument and the
                // SNGJP_NOT_IN_GAME state.
                SeatData dummyData = new SeatData(waitingPlayerText, null,
                        PlayerState.SNGJP_NOT_IN_GAME);

                tableController.addDummyPlayer(i, dummyData);                             
            }
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        
    }

    @Override
    public void onDetached() {

    }

}

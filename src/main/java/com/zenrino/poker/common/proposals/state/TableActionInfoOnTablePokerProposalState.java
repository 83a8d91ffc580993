/*
 * Builds the on-table info proposal for a poker table and keeps it published in the proposal
 * center. The state holds one InfoOnTableEntryVo, which is treated as immutable: each update
 * builds a new entry that copies the untouched fields, then makeProposal wraps it with the table
 * clock delegate and replaces the center's proposal of that type. Start-hand and table-available
 * events update only the hand number, and subclasses refresh other fields through the same
 * rebuild-then-publish order.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.customization.delegates.TableClockDelegate;
import com.zenrino.poker.common.proposals.cooked.PokerTableActionInfoOnTableProposal;
import com.zenrino.poker.common.proposals.events.TableEventAvailableGameVo;
import com.zenrino.poker.common.proposals.state.vo.InfoOnTableEntryVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

public class TableActionInfoOnTablePokerProposalState extends BaseTableActionProposalState {
    /**
     * Current snapshot of what the info proposal shows; replaced as a whole on every change, never
     * edited in place.
     */
    protected InfoOnTableEntryVo entry;
    /**
     * Last proposal handed to the center, kept so it can be re-sent on attach and cleared on
     * detach.
     */
    protected PokerTableActionInfoOnTableProposal activeProposal;

    public TableActionInfoOnTablePokerProposalState(
            AppContext appContext,
            Object owner,
            int backendPeerId,
            TableActionProposalCenter center
    ) {
        super(
                TableActionInfoOnTableTournamentsProposalState.class.getSimpleName() + backendPeerId,
                appContext,
                owner,
                center);


        eventMask = TableProposalEventType.mask(
                TableProposalEventType.TABLE_START_HAND,
                TableProposalEventType.TABLE_IS_AVAILABLE
        );

        // Starts with every display field null and the final-table flag false, so the accessors
        // used by later rebuilds never run on a null entry.
        entry = new InfoOnTableEntryVo(null, null, null, null, null, false);
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;

        // A proposal built before this attach is handed to the new center so the info appears
        // without waiting for the next event.
        if (activeProposal != null) {
            this.center.putCookedProposal(activeProposal.getType(), activeProposal);
        }
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        if (log.isLoggableD()) {
            log.d("handleEvent " + type + ": " + data);
        }

        // Stays null unless the event carries a hand id, so an event without one clears the shown
        // hand number instead of keeping the old one.
        String handNumber = null;

        switch (type) {
            case TABLE_START_HAND: {
                // The data for this event must be a String or null, or the cast throws; a value of
                // 123 is shown as "#123".
                String number = (String) data;
                if (number != null) {
                    handNumber = "#" + number;
                }

                entry = new InfoOnTableEntryVo(
                        entry.getLevelVo(),
                        entry.getSngJpVo(),
                        entry.getPlayers(),
                        handNumber,
                        entry.getTournamentInfo(),
                        entry.isFinalTable());

                makeProposal();

                break;
            }
            case TABLE_IS_AVAILABLE: {
                // Unlike the start-hand case, the data here must be non-null, because handId is
                // read without a check.
                TableEventAvailableGameVo eventVo = (TableEventAvailableGameVo) data;
                if (eventVo.handId != null) {
                    handNumber = "#" + eventVo.handId;
                }

                entry = new InfoOnTableEntryVo(
                        entry.getLevelVo(),
                        entry.getSngJpVo(),
                        entry.getPlayers(),
                        handNumber,
                        entry.getTournamentInfo(),
                        entry.isFinalTable());

                makeProposal();

                break;
            }
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
    }

    private void removeProposalIfAny() {
        if (activeProposal != null) {
            // Putting null under the proposal type removes it from the center's slot for that
            // type.
            center.putCookedProposal(activeProposal.getType(), null);
            activeProposal = null;
        }
    }


    /**
     * Each call creates a fresh proposal from the current entry; publishing it under the same type
     * replaces whatever the center held before.
     */
    protected void makeProposal() {
        TableClockDelegate tableClockDelegate = appContext.factoryClub().primitiveFactory()
                .getRegulationConfig().getTableClockDelegate();

        activeProposal = new PokerTableActionInfoOnTableProposal(
                getStateId(),
                entry,
                tableClockDelegate
        );

        center.putCookedProposal(activeProposal.getType(), activeProposal);

    }

    /**
     * Resets to the empty entry and still publishes it, so the proposal stays in the center with
     * blank fields rather than being removed.
     */
    public void clear() {
        entry = new InfoOnTableEntryVo(null, null, null, null, null, false);
        makeProposal();
    }
}

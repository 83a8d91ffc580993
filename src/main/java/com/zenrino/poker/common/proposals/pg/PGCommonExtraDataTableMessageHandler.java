/*
 * Receives the table's authorization-codes message and forwards its session and participation ids
 * to the proposal center as a TABLE_EXTRA_DATA_UPDATE event. The states that listen for that event
 * pick the ids up from there.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

import messages.ItaliaAuthorizationCodesForTable;

/**
 * Passes the regulator's codes for the table (session and participation ids) to the table's
 * states as TABLE_EXTRA_DATA_UPDATE, for the table menu.
 */
public class PGCommonExtraDataTableMessageHandler extends BaseMessagesHandler {

    /**
     * The center that receives the event. This handler keeps no other state.
     */
    private final TableActionProposalCenter center;

    public PGCommonExtraDataTableMessageHandler(AppContext appContext, BaseMessageHandlerList handlerList, TableActionProposalCenter center) {
        // Only the handler list goes to the base class. The app context is taken but not kept.
        super(handlerList);
        this.center = center;
    }

    /**
     * Marks the method for incoming-message dispatch. The parameter type names the message
     * handled.
     */
    @MessageHandlerTag
    protected void onAuthorizationCodes(ItaliaAuthorizationCodesForTable codes) {
        // The handler passes itself as the event source, and the two ids go into an ItaliaVo
        // unchanged.
        center.handleEvent(this, TableProposalEventType.TABLE_EXTRA_DATA_UPDATE,
                new TableExtraInfoDataVo.ItaliaVo(codes.getSessionId(), codes.getParticipationId()));
    }
}

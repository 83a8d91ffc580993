/*
 * Turns each TableMessage from the server into text through the session's string resolver. Each
 * non-empty result raises SHOW_TOASTER_ON_TABLE on the proposal center with a fixed showing time,
 * and messages that resolve to null or empty text raise nothing.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.common.proposals.events.TableShowBountyToasterEventVo;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

import messages.TableMessage;

/**
 * Shows the server's text messages for the table (TableMessage) as a toaster on the table.
 */
public class PGCommonInfoOnTableMessageHandler extends BaseMessagesHandler {

    /** Seconds a message stays on the table. */
    private static final long SHOWING_TIME = 5;

    /**
     * Kept so the string resolver can be looked up when each message arrives.
     */
    private final AppContext appContext;
    private final TableActionProposalCenter center;

    public PGCommonInfoOnTableMessageHandler(AppContext appContext, BaseMessageHandlerList handlerList, TableActionProposalCenter center) {
        super(handlerList);
        this.appContext = appContext;
        this.center = center;
    }

    @MessageHandlerTag
    protected void onTableMessage(TableMessage message) {
        // The resolver is fetched on every message, so the text reflects the session's backend
        // state at that moment.
        String text = StringExUtils.makeString(message.getMessage(), appContext.sessionState().backendDataState().stringExResolver());
        // Null or empty text is skipped, so no blank toaster is shown.
        if (text != null && !text.isEmpty()) {
            // The bounty-toaster payload is reused for plain messages, with SHOWING_TIME as its
            // duration.
            center.handleEvent(this, TableProposalEventType.SHOW_TOASTER_ON_TABLE, new TableShowBountyToasterEventVo(text, SHOWING_TIME));
        }
    }
}

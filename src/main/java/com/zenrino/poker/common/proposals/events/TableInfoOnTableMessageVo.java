package com.zenrino.poker.common.proposals.events;

import com.zenrino.poker.common.proposals.cooked.TableActionInfoOnTableProposal;

/**
 * Payload of the show/hide status message events: the message shown, null when it is hidden.
 */
public class TableInfoOnTableMessageVo {

    public final String message;
    public final String shortMessage;
    /** Set for a countdown message. */
    public final TableActionInfoOnTableProposal.TimeFormatter timeFormatter;

    public TableInfoOnTableMessageVo(String message, String shortMessage, TableActionInfoOnTableProposal.TimeFormatter timeFormatter) {
        this.message = message;
        this.shortMessage = shortMessage;
        this.timeFormatter = timeFormatter;
    }
}

package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * A status message shown on the table (idle status) or in the action area: a text, or with a
 * time formatter a countdown to getExpiredAt.
 */
public class TableActionInfoOnTableProposal implements ITableActionProposal {

    /** Builds the countdown text from the milliseconds left. */
    public interface TimeFormatter {
        String buildMessage(long millisBeforeZero);
    }

    private final String proposalId;
    private final TableActionProposalType type;
    private final String message;
    private final String shortMessage;
    private final TimeFormatter timeFormatter;
    private final long expiredAt;

    public TableActionInfoOnTableProposal(String proposalId, TableActionProposalType type, String message, String shortMessage,
                                          TimeFormatter timeFormatter, long expiredAt) {
        this.proposalId = proposalId;
        this.type = type;
        this.message = message;
        this.shortMessage = shortMessage;
        this.timeFormatter = timeFormatter;
        this.expiredAt = expiredAt;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return type;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return null;
    }

    public String getMessage() {
        return message;
    }

    /** The short form, for small (mini) tables; may be null. */
    public String getShortMessage() {
        return shortMessage;
    }

    /** Null when the message has no countdown. */
    public TimeFormatter getTimeFormatter() {
        return timeFormatter;
    }

    public long getExpiredAt() {
        return expiredAt;
    }
}

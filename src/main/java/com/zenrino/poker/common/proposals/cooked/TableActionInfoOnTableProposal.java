package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * A status message shown on the table (idle status) or in the action area: a text, or with a
 * time formatter a countdown to getExpiredAt. The short form that callers pass is not shown.
 */
public class TableActionInfoOnTableProposal implements ITableActionProposal {

    /** Builds the countdown text from the milliseconds left. */
    public interface TimeFormatter {
        String buildMessage(long millisBeforeZero);
    }

    private final String proposalId;
    private final TableActionProposalType type;
    private final String message;
    private final TimeFormatter timeFormatter;
    private final long expiredAt;

    public TableActionInfoOnTableProposal(String proposalId, TableActionProposalType type, String message, String shortMessage,
                                          TimeFormatter timeFormatter, long expiredAt) {
        this.proposalId = proposalId;
        this.type = type;
        this.message = message;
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

    /** Null when the message has no countdown. */
    public TimeFormatter getTimeFormatter() {
        return timeFormatter;
    }

    public long getExpiredAt() {
        return expiredAt;
    }
}

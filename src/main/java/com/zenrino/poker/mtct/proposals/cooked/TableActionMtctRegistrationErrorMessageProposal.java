/*
 * Holds a registration error as an unbuilt message: the builder and the bundle it needs travel
 * together, so the text is produced only where the proposal is shown. Its type is fixed to
 * MTCT_REGISTRATION_ERROR, and the response listener is supplied by the owning state, which passes
 * its proposal center.
 */
package com.zenrino.poker.mtct.proposals.cooked;

import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * A registration error to show on the table; the dialog handler builds the message with the
 * builder and answers with makeResponse when it is dismissed.
 */
public class TableActionMtctRegistrationErrorMessageProposal implements ITableActionProposal {

    private final String proposalId;
    /**
     * Builder and bundle are stored as given and exposed unchanged through the getters below;
     * nothing here checks them for null.
     */
    private final PGMtctResponseErrorMessageBuilder messageBuilder;
    private final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle;
    private final ITableActionResponse.Listener responseListener;

    public TableActionMtctRegistrationErrorMessageProposal(String proposalId, PGMtctResponseErrorMessageBuilder messageBuilder,
            PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle, ITableActionResponse.Listener responseListener) {
        this.proposalId = proposalId;
        this.messageBuilder = messageBuilder;
        this.messageBundle = messageBundle;
        this.responseListener = responseListener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.MTCT_REGISTRATION_ERROR;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return responseListener;
    }

    public PGMtctResponseErrorMessageBuilder getMessageBuilder() {
        return messageBuilder;
    }

    public PGMtctResponseErrorMessageBuilder.MessageBundle getMessageBundle() {
        return messageBundle;
    }

    /**
     * The only answer: the message was dismissed.
     */
    public ITableActionResponse makeResponse() {
        // The returned response refers back to this exact instance; the owning state drops any
        // response whose originalProposal is not the proposal it queued.
        final ITableActionProposal original = this;
        return new ITableActionResponse() {
            @Override
            public ITableActionProposal originalProposal() {
                return original;
            }
        };
    }
}

/*
 * Wraps a MtctRebuyAddonProposalVo with a number formatter and a response listener so a table can
 * show a rebuy or add-on dialog. The proposal type is passed in by the caller rather than fixed,
 * so getType returns whatever was given. A reply is built with makeResponse, which ties the chosen
 * count and the cancel and add-on flags to this proposal. Two static factories build sample
 * proposals with a null listener and a null currency converter in the value object.
 */
package com.zenrino.poker.mtct.proposals.cooked;

import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonProposalVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

/**
 * Note this has same structure as MTCT registartion proposal.
 *
 */
public class TableActionMtctRebuyAddonDialogProposal implements ITableActionProposal {
    final String proposalId;
    final TableActionProposalType type;
    final MtctRebuyAddonProposalVo rebuyAddonProposalVo;
    final NumberFormatter formatter;
    final ITableActionResponse.Listener listener;

    /**
     * Stores its arguments unchecked; the type given here is what getType reports.
     */
    public TableActionMtctRebuyAddonDialogProposal(String proposalId, TableActionProposalType type, MtctRebuyAddonProposalVo rebuyAddonProposalVo, NumberFormatter formatter, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.type = type;
        this.rebuyAddonProposalVo = rebuyAddonProposalVo;
        this.formatter = formatter;
        this.listener = listener;
    }

    public MtctRebuyAddonProposalVo getRebuyAddonProposalVo() {
        return rebuyAddonProposalVo;
    }

    public NumberFormatter getFormatter() {
        return formatter;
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
        return listener;
    }


    /**
     * Unlike the rank and registration replies, cancellation is an explicit flag here rather than
     * a null buy-in type, and numberOfRebuyAddons holds the count chosen.
     */
    public static class Response implements ITableActionResponse{
        private final ITableActionProposal originalProposal;
        private final boolean canceled;
        private final boolean addonDialog;
        private final int numberOfRebuyAddons;

        public Response(ITableActionProposal originalProposal, boolean canceled, boolean addonDialog, int numberOfRebuyAddons) {
            this.originalProposal = originalProposal;
            this.canceled = canceled;
            this.addonDialog = addonDialog;
            this.numberOfRebuyAddons = numberOfRebuyAddons;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public boolean isAddonDialog() {
            return addonDialog;
        }

        public int getNumberOfRebuyAddons() {
            return numberOfRebuyAddons;
        }

    }

    /**
     * Declared to return the interface type, so a caller must cast to Response to read the flags
     * and count.
     */
    public ITableActionResponse makeResponse(boolean canceled, boolean addonDialog, int numberOfRebuyAddons) {
        return new Response(this, canceled, addonDialog, numberOfRebuyAddons);
    }

    /**
     * Sample rebuy offer: a broke player with 2 buys left, buy-in 80 and fee 31, expiring 10000
     * after the current timestamp.
     */
    public static TableActionMtctRebuyAddonDialogProposal TEST_DATA_REBUY() {
        NumberFormatter formatter = new NumberFormatter("$");
        long now = TimerUtils.timeStamp();
        long tenSecLater = now + 10000;
        MtctRebuyAddonProposalVo mtctRebuyAddonProposalVo =
                new MtctRebuyAddonProposalVo(null, 12345, now,
                        tenSecLater, null,false, 80, 2, 300, 31, true, 1, 1, 1, false);
        return new TableActionMtctRebuyAddonDialogProposal("proposalId",TableActionProposalType.MTCT_REBUY_ADDON_DIALOG,
                mtctRebuyAddonProposalVo, formatter, null);
    }

    /**
     * Sample add-on offer: addonDialog is true, the player is not broke, and expiredAt is 0 rather
     * than a time after generatedAt.
     */
    public static TableActionMtctRebuyAddonDialogProposal TEST_DATA_ADDON() {
        NumberFormatter formatter = new NumberFormatter("$");
        long now = TimerUtils.timeStamp();
        MtctRebuyAddonProposalVo mtctRebuyAddonProposalVo =
                new MtctRebuyAddonProposalVo(null, 878900, now,
                       0, null,true, 90, 2, 700, 54, false, 1, 1, 1, false);
        return new TableActionMtctRebuyAddonDialogProposal("proposalId",TableActionProposalType.MTCT_REBUY_ADDON_DIALOG,
                mtctRebuyAddonProposalVo, formatter, null);
    }

}

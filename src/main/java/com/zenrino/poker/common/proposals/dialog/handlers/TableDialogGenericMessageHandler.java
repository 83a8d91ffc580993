/*
 * Shows a generic message proposal as a popup and sends the user's answer back as a response to
 * the proposal's response listener. allocateDialogPresenter picks one of three popup forms from
 * the proposal's flags and gives each popup a listener that calls onDialogDismissed.
 * onDialogDismissed uses the activePresenter and activeProposal fields it inherits. It acts only
 * while both still match the dismissed popup and its proposal. It then clears activePresenter and
 * builds a response of the kind the proposal calls for.
 */
package com.zenrino.poker.common.proposals.dialog.handlers;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupV2Presenter;

public class TableDialogGenericMessageHandler extends BaseTableDialogHandler<TableActionGenericMessageProposal> {

    public TableDialogGenericMessageHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
        super(dialogQueue, proposalType);
    }

    @Override
    protected IDialogPresenter allocateDialogPresenter(TableActionGenericMessageProposal proposal) {

        // The anonymous listener captures this proposal, so a later dismissal can be checked by
        // reference against activeProposal.
        BasicMessagePopupPresenter.Listener listener = new BasicMessagePopupPresenter.Listener() {
            @Override
            public void onBasicMessagePopupResult(BasicMessagePopupPresenter popupPresenter, boolean OK) {
                onDialogDismissed(popupPresenter, proposal, OK);
            }
        };

        IDialogPresenter presenter = null;
        // The yes/no flag is checked before the checkbox flag, so a proposal with both set gets a
        // plain yes/no popup. With neither flag set, the OK popup uses getYesOrOkButtonTitle for
        // its only button.
        if (proposal.isYesNoDialog()) {
            presenter = BasicMessagePopupPresenter.yesNoDialog(
                    proposal.getTitle(),
                    proposal.getBody(),
                    proposal.getYesOrOkButtonTitle(),
                    proposal.getNoButtonTitle(),
                    listener);
        } else if (proposal.isYesNoWithCheckBox()){
            presenter = BasicMessagePopupV2Presenter.yesNoDialogWithCheckbox(
                    proposal.getTitle(),
                    proposal.getBody(),
                    proposal.getYesOrOkButtonTitle(),
                    proposal.getNoButtonTitle(),
                    proposal.getCheckBoxTitle(),
                    listener);
        } else {
            presenter = BasicMessagePopupPresenter.okDialog(
                    proposal.getTitle(),
                    proposal.getBody(),
                    proposal.getYesOrOkButtonTitle(),
                    listener);
        }
        return presenter;
    }

    protected void onDialogDismissed(BasicMessagePopupPresenter presenter, TableActionGenericMessageProposal proposal, boolean OK) {
        // A result from a popup or proposal that has since been replaced is ignored by reference
        // identity, so it sends no response.
        if (presenter != activePresenter || proposal != activeProposal)
            return;

        // Clearing the field before responding makes a repeated dismissal of the same popup fail
        // the check above, so at most one response goes out.
        activePresenter = null;

        // Send response
        if (proposal.getDialogTypes() != null) {
            TableActionGenericMessageProposal.Response response = proposal.makeResponse(OK, proposal.getDialogTypes());
            // activeProposal is the same object as proposal here, because of the guard at the top.
            activeProposal.getResponseListener().handleTableActionResponse(response);
        } else if (proposal.isYesNoWithCheckBox()) {
            TableActionGenericMessageProposal.Response response = proposal.makeResponse(OK, presenter.isChecked());
            activeProposal.getResponseListener().handleTableActionResponse(response);
        } else {
            TableActionGenericMessageProposal.Response response = proposal.makeResponse(OK);
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
    }

}

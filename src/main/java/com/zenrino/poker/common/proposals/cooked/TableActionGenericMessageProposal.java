/*
 * Describes a text dialog with a title, a body, optional button captions and an optional
 * DialogTypes kind, and builds the Response objects that report which button was pressed.
 * Instances come only from the static okMessage, yesNoMessage and yesNoMessageWithCheckBox
 * factories, because the constructor is private. Each factory fixes the yesNoDialog flag and
 * leaves any caption or kind it does not take as null. The checkbox variant sets two non-final
 * fields after construction, and its answer travels as ResponseWithCheckBox, a Response subclass
 * that adds the checked state.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class TableActionGenericMessageProposal implements ITableActionProposal {

    /**
     * Labels a dialog so a listener can branch on its kind. Factories without this parameter leave
     * it null, so readers of getDialogTypes() must handle null.
     */
    public enum DialogTypes {
        showPostDealPopUp,
        showCustomErrorPopup,
        submitDealPopup,
        postDealPayoutError,
        cancelPostDealPayout,
        exitDealPopUp,
        showPostDealResetPopUp,
        showCustomResetPopUp,
        showChipCountPopUp,
        showExitDealPopUp,
        showRejectDealPopUp
    }

    private final DialogTypes dialogTypes;
    private final String proposalId;
    private final TableActionProposalType type;
    private final String title;
    private final String body;
    private final boolean yesNoDialog;
    private final String yesOrOkButtonTitle;
    private final String noButtonTitle;
    private final ITableActionResponse.Listener responseListener;
    /**
     * These two fields are not final because yesNoMessageWithCheckBox assigns them after the
     * constructor runs. For every other factory they stay null and false.
     */
    private String checkBoxTitle;
    private boolean yesNoWithCheckBox;

    public DialogTypes getDialogTypes() {
        return dialogTypes;
    }

    private TableActionGenericMessageProposal(String proposalId,
                                              TableActionProposalType type,
                                              String title,
                                              String body,
                                              boolean yesNoDialog,
                                              String yesOrOkButtonTitle,
                                              String noButtonTitle,
                                              ITableActionResponse.Listener responseListener,
                                              DialogTypes dialogTypes) {
        this.proposalId = proposalId;
        this.type = type;
        this.title = title;
        this.body = body;
        this.yesNoDialog = yesNoDialog;
        this.yesOrOkButtonTitle = yesOrOkButtonTitle;
        this.noButtonTitle = noButtonTitle;
        this.responseListener = responseListener;
        this.dialogTypes = dialogTypes;
    }

    /**
     * OK-only dialog with no captions and no dialog kind; yesNoDialog is false and both button
     * titles are null.
     */
    public static TableActionGenericMessageProposal okMessage(String proposalId, TableActionProposalType type, String title, String body, ITableActionResponse.Listener listener) {
        return new TableActionGenericMessageProposal(proposalId, type, title, body, false, null, null, listener, null);
    }

    /**
     * Same as the plain OK dialog, but tags it with a dialog kind so the response handler can
     * branch on it.
     */
    public static TableActionGenericMessageProposal okMessage(String proposalId, TableActionProposalType type, String title, String body, ITableActionResponse.Listener listener, DialogTypes dialogTypes) {
        return new TableActionGenericMessageProposal(proposalId, type, title, body, false, null, null, listener, dialogTypes);
    }

    /**
     * OK-only dialog with a caption for its single button; noButtonTitle and the dialog kind stay
     * null.
     */
    public static TableActionGenericMessageProposal okMessage(String proposalId, TableActionProposalType type, String title, String body, String yesOrOkButtonTitle, ITableActionResponse.Listener listener) {
        return new TableActionGenericMessageProposal(proposalId, type, title, body, false, yesOrOkButtonTitle, null, listener, null);
    }

    /**
     * Sets yesNoDialog to true while leaving both captions null, so whoever renders the dialog
     * picks the button labels.
     */
    public static TableActionGenericMessageProposal yesNoMessage(String proposalId, TableActionProposalType type, String title, String body, ITableActionResponse.Listener listener) {
        return new TableActionGenericMessageProposal(proposalId, type, title, body, true, null, null, listener, null);
    }

    public static TableActionGenericMessageProposal yesNoMessage(String proposalId, TableActionProposalType type, String title, String body, ITableActionResponse.Listener listener, DialogTypes dialogTypes) {
        return new TableActionGenericMessageProposal(proposalId, type, title, body, true, null, null, listener, dialogTypes);
    }

    /**
     * Yes/no dialog with caller-supplied captions for both buttons; the dialog kind stays null.
     */
    public static TableActionGenericMessageProposal yesNoMessage(String proposalId, TableActionProposalType type, String title, String body, String yesOrOkButtonTitle, String noButtonTitle, ITableActionResponse.Listener listener) {
        return new TableActionGenericMessageProposal(proposalId, type, title, body, true, yesOrOkButtonTitle, noButtonTitle, listener, null);
    }

    public static TableActionGenericMessageProposal yesNoMessageWithCheckBox(String proposalId, TableActionProposalType type, String title, String body,
                                                                             String yesOrOkButtonTitle, String noButtonTitle, String checkBoxTitle, ITableActionResponse.Listener listener) {
        // yesNoDialog is passed false here, so isYesNoDialog() reports false for this dialog. A
        // consumer has to check isYesNoWithCheckBox() to recognise it; the dialog kind is null.
        TableActionGenericMessageProposal tableActionGenericMessageProposal = new TableActionGenericMessageProposal(proposalId, type, title, body, false, yesOrOkButtonTitle,
                noButtonTitle, listener, null);
        tableActionGenericMessageProposal.checkBoxTitle = checkBoxTitle;
        tableActionGenericMessageProposal.yesNoWithCheckBox = true;
        return tableActionGenericMessageProposal;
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
        return responseListener;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean isYesNoDialog() {
        return yesNoDialog;
    }

    public boolean isYesNoWithCheckBox() {
        return yesNoWithCheckBox;
    }

    public String getCheckBoxTitle() {
        return checkBoxTitle;
    }

    public String getYesOrOkButtonTitle() {
        return yesOrOkButtonTitle;
    }

    public String getNoButtonTitle() {
        return noButtonTitle;
    }

    /**
     * Plain response: dialogTypes stays null and there is no checked state.
     */
    public Response makeResponse(boolean yesOrOkClicked) {
        return new Response(this, yesOrOkClicked);
    }

    /**
     * The checked flag exists only on ResponseWithCheckBox, so a holder of the
     * Response must downcast to read it. dialogTypes is left null on this response.
     */
    public Response makeResponse(boolean yesOrOkClicked, boolean checked) {
        return new ResponseWithCheckBox(this, yesOrOkClicked, checked);
    }

    /**
     * The dialog kind comes from the caller rather than from this proposal, so the response may
     * carry a kind different from getDialogTypes().
     */
    public Response makeResponse(boolean yesOrOkClicked, DialogTypes dialogTypes) {
        return new Response(this, yesOrOkClicked, dialogTypes);
    }

    public static class ResponseWithCheckBox extends Response {
        /**
         * Assigned only in the constructor; the value is read through isChecked() after
         * downcasting from Response.
         */
        private boolean checked;

        public ResponseWithCheckBox(ITableActionProposal originalProposal, boolean yesOrOkClicked, boolean checked) {
            super(originalProposal, yesOrOkClicked);
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    public static class Response implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        private final boolean yesOrOkClicked;
        /**
         * Not final, because only the three-argument constructor assigns it; responses built with
         * the two-argument constructor, including ResponseWithCheckBox, keep it null.
         */
        private DialogTypes dialogTypes;

        public Response(ITableActionProposal originalProposal, boolean yesOrOkClicked) {
            this.originalProposal = originalProposal;
            this.yesOrOkClicked = yesOrOkClicked;
        }

        public Response(ITableActionProposal originalProposal, boolean yesOrOkClicked, DialogTypes dialogTypes) {
            this.originalProposal = originalProposal;
            this.yesOrOkClicked = yesOrOkClicked;
            this.dialogTypes = dialogTypes;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public boolean isYesOrOkClicked() {
            return yesOrOkClicked;
        }

        public DialogTypes getDialogTypes() {
            return dialogTypes;
        }
    }
}

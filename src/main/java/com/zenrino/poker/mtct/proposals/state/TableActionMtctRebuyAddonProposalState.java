/*
 * Drives rebuy and add-on at one tournament table through a PGMtctRebuyAddonHelper that exists
 * only while attached with a handler list. Status pushes are remembered and forwarded as events.
 * An info-menu request fetches dialog info, and that info becomes a dialog proposal. The dialog's
 * answer becomes a cancel or a purchase request, and the outcome or any failure becomes a result
 * proposal. At most one dialog and one result proposal are held at a time.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.mtct.pg.PGMtctRebuyAddonHelper;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonProposalVo;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonStatus;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRebuyAddonDialogProposal;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRebuyAddonResultMessageProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

/**
 * Rebuy and add-on at a tournament table. The server's offer status goes to the table (info menu
 * button, toaster); when the player asks (info menu) or the server pushes the add-on popup, the
 * offer is fetched and shown as the rebuy/add-on dialog; the player's choice is sent and its
 * outcome shown in a popup.
 */
public class TableActionMtctRebuyAddonProposalState extends BaseTableActionProposalState
        implements PGMtctRebuyAddonHelper.RebuyAddonBackendIncomingListener, PGMtctRebuyAddonHelper.RebuyAddonOperationListener {

    private final NumberFormatter formatter;
    private PGMtctRebuyAddonHelper helper;
    /**
     * Null until the first status push, so an early menu request asks for the rebuy variant.
     */
    private MtctRebuyAddonStatus lastStatus;
    /**
     * Each proposal field holds the instance now queued in the center, or null; responses are
     * matched against these by identity.
     */
    private TableActionMtctRebuyAddonDialogProposal dialogProposal;
    private TableActionMtctRebuyAddonResultMessageProposal resultProposal;

    public TableActionMtctRebuyAddonProposalState(AppContext appContext, NumberFormatter formatter, Object guard,
            TableActionProposalCenter center, BaseMessageHandlerList handlerList, PokerGameMoneyType moneyType) {
        super(TableActionMtctRebuyAddonProposalState.class.getSimpleName(), appContext, guard, center, handlerList);
        this.formatter = formatter;
        eventMask = TableProposalEventType.mask(TableProposalEventType.INFO_PLAYER_REBUY_ADDON_REQUEST_DIALOG);
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        super.onAttached(center);
        // A state built without a handler list never gets a helper, so menu requests and dialog
        // answers are then dropped.
        if (helper == null && handlerList != null) {
            helper = new PGMtctRebuyAddonHelper(appContext, handlerList, guard, this);
        }
    }

    @Override
    public void onDetached() {
        if (helper != null) {
            // The helper is shut down and unregistered before the reference goes; a later attach
            // builds a fresh one.
            helper.shutdown();
            handlerList.removeHandler(helper);
            helper = null;
        }
        dialogProposal = removeProposal(dialogProposal);
        resultProposal = removeProposal(resultProposal);
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        if (type == TableProposalEventType.INFO_PLAYER_REBUY_ADDON_REQUEST_DIALOG && helper != null) {
            // Example: after SHOW_ADDON the request passes true; after SHOW_REBUY, NOT_AVAILABLE,
            // NOT_SUPPORTED or no status yet it passes false.
            helper.sendRequestRebuyAddonDialogInfo(lastStatus == MtctRebuyAddonStatus.SHOW_ADDON);
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        ITableActionProposal original = response.originalProposal();
        if (original != null && original == dialogProposal) {
            // The dialog is withdrawn before the helper check, so it closes even when the answer
            // cannot be sent.
            dialogProposal = removeProposal(dialogProposal);
            TableActionMtctRebuyAddonDialogProposal.Response r = (TableActionMtctRebuyAddonDialogProposal.Response) response;
            if (helper == null) {
                return;
            }
            if (r.isCanceled()) {
                helper.sendMtctRebuyDialogCancel();
            } else {
                // This state is the operation listener, so the outcome returns through
                // onRebuyAddonOperationStatus or onRebuyAddonOperationFailed.
                helper.sendMtctDoRebuyAddon(r.isAddonDialog(), r.getNumberOfRebuyAddons(), this);
            }
        } else if (original != null && original == resultProposal) {
            resultProposal = removeProposal(resultProposal);
        }
    }

    // RebuyAddonBackendIncomingListener (called under guard)

    @Override
    public void onRebuyAddonStatus(PGMtctRebuyAddonHelper sender, MtctRebuyAddonStatus status) {
        lastStatus = status;
        center.handleEvent(this, TableProposalEventType.PLAYER_REBUY_ADDON_STATUS, status);
    }

    @Override
    public void onDialogInfoReceived(PGMtctRebuyAddonHelper sender, MtctRebuyAddonProposalVo dialogInfo) {
        // A missing answer and a server error both end in a failed result popup; only an
        // error-free answer opens the dialog.
        if (dialogInfo == null) {
            showResult(false, ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general));
        } else if (dialogInfo.errorMessage != null) {
            showResult(false, dialogInfo.errorMessage);
        } else {
            // An already queued dialog is withdrawn first, so a new answer replaces it rather than
            // stacking.
            dialogProposal = removeProposal(dialogProposal);
            dialogProposal = new TableActionMtctRebuyAddonDialogProposal(stateId, TableActionProposalType.MTCT_REBUY_ADDON_DIALOG,
                    dialogInfo, formatter, center);
            center.putCookedProposal(dialogProposal.getType(), dialogProposal);
        }
    }

    // RebuyAddonOperationListener (called under guard)

    @Override
    public void onRebuyAddonOperationStatus(PGMtctRebuyAddonHelper sender, boolean success, String userDescriptionMessage) {
        showResult(success, userDescriptionMessage);
    }

    @Override
    public void onRebuyAddonOperationFailed(PGMtctRebuyAddonHelper sender) {
        showResult(false, ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general));
    }

    private void showResult(boolean success, String message) {
        // Replaces any earlier result popup; the center, as response listener, returns the
        // dismissal through handleProposalResponse.
        resultProposal = removeProposal(resultProposal);
        resultProposal = new TableActionMtctRebuyAddonResultMessageProposal(stateId, success, message, center);
        center.putCookedProposal(resultProposal.getType(), resultProposal);
    }

    /**
     * Clears the center's slot for the proposal's type and always returns null, so field =
     * removeProposal(field) clears both in one step.
     */
    private <T extends ITableActionProposal> T removeProposal(T proposal) {
        if (proposal != null && center != null) {
            center.putCookedProposal(proposal.getType(), null);
        }
        return null;
    }
}

package com.zenrino.poker.fastforward.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayIamBackProposal;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.common.proposals.state.vo.TableInfoSitInOutButtonVo;
import com.zenrino.poker.fastforward.pg.PGPoolEntryActionHelper;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class PoolTableActionIAmBackProposalState extends BaseTableActionProposalState {

    public static final String STATE_ID = "PoolTableActionGameplayIAmBackProposalState";

    /**
     * SIT_OUT_BUYIN_PENDING posts no proposal and hides the button while the buy-in dialog is
     * outstanding.
     */
    private static enum ProposalMode {
        SIT_OUT,
        SIT_OUT_NO_MONEY,
        SIT_OUT_BUYIN_PENDING
    }

    private final long poolEntryId;

    /**
     * Starts from the constructor value and is replaced only by a positive buy-in result, so a
     * zero result leaves it unchanged.
     */
    private long playerBalance;

    /**
     * Null when nothing is posted; button presses are ignored unless this is set.
     */
    private TableActionGamePlayIamBackProposal activeProposal;

    /**
     * Null before attachment and after a completed sit-back; compared with the requested mode to
     * skip repeated updates.
     */
    private ProposalMode proposalMode;


    public PoolTableActionIAmBackProposalState(AppContext context, Object owner, TableActionProposalCenter center, long poolEntryId, long playerBalance, BaseMessageHandlerList handlerList)
    {
        super(STATE_ID, context, owner, center, handlerList);

        this.poolEntryId    = poolEntryId;
        this.playerBalance  = playerBalance;

        // Only button presses and buy-more-chips results reach handleEvent.
        eventMask = TableProposalEventType.mask(
                TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED,
                TableProposalEventType.BUY_MORE_CHIPS_RESULT
        );
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {

        // For example, a balance of 0 gives SIT_OUT_NO_MONEY and 1500 gives SIT_OUT.
        updateProposalState( playerBalance > 0 ? ProposalMode.SIT_OUT : ProposalMode.SIT_OUT_NO_MONEY );
    }

    @Override
    public void onDetached() {

        removeProposalIfAny();
    }

    /**
     * Null tears the proposal down and hides the button, and requesting the current mode again
     * does nothing, so repeated re-evaluations don't re-post the proposal.
     */
    private void updateProposalState(ProposalMode newProposalMode)
    {
        ProposalMode oldProposalMode = proposalMode;
        proposalMode = newProposalMode;

        if( proposalMode == null )
        {
            proposalMode = null;
            removeProposalIfAny();

            center.handleEvent(this, TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON, null);
            return;
        }

        // state not changed
        if( proposalMode == oldProposalMode )
            return;

        // SIT_OUT and SIT_OUT_NO_MONEY post the same proposal type and differ only in the message
        // text.
        switch (proposalMode)
        {
            case SIT_OUT:
            {
                String message = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back_pool_hint);

                activeProposal = new TableActionGamePlayIamBackProposal(getStateId(), TableActionProposalType.POOL_SITOUT_IAM_BACK, message, center);
                center.putCookedProposal(activeProposal.getType(), activeProposal);

                String buttonText = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back);
                center.handleEvent(this, TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON, new TableInfoSitInOutButtonVo(buttonText, false));

                break;
            }
            case SIT_OUT_NO_MONEY:
            {
                String message = ResourcesManager.getString(RR_basepokerapp.string.table_cashier_dialog_out_of_money_text);

                activeProposal = new TableActionGamePlayIamBackProposal(getStateId(), TableActionProposalType.POOL_SITOUT_IAM_BACK, message, center);
                center.putCookedProposal(activeProposal.getType(), activeProposal);

                String buttonText = ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back);
                center.handleEvent(this, TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON, new TableInfoSitInOutButtonVo(buttonText, false));

                break;
            }
            // With no active proposal, later button presses are ignored until the buy-in result
            // arrives.
            case SIT_OUT_BUYIN_PENDING:
                removeProposalIfAny();
                center.handleEvent(this, TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON, null);
                break;
        }
    }

    /**
     * Clears the center's slot only if this state posted a proposal, but always sends the
     * hide-button event.
     */
    private void removeProposalIfAny()
    {
        if(activeProposal != null)
        {
            center.putCookedProposal(TableActionProposalType.POOL_SITOUT_IAM_BACK, null);
            activeProposal = null;
        }

        center.handleEvent(this, TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON, null);
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object param)
    {
        if( type == TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED && activeProposal != null ) {

            if( proposalMode == ProposalMode.SIT_OUT_NO_MONEY )
            {
                updateProposalState(ProposalMode.SIT_OUT_BUYIN_PENDING);
                center.handleEvent(this, TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG, null);
            }
            else
            {
                // The proposal is removed but the mode is left unchanged.
                PGPoolEntryActionHelper.sitBackToPool(handlerList, poolEntryId);
                removeProposalIfAny();
            }
        }
        else if( type == TableProposalEventType.BUY_MORE_CHIPS_RESULT )
        {
            Long buyInResult = (Long) param;

            // Example: a result of 2000 sets the balance to 2000, then sits the player back if
            // pending, otherwise picks SIT_OUT. A result of 0 keeps the old balance, so a pending
            // buy-in at zero balance falls back to SIT_OUT_NO_MONEY and re-posts the proposal.
            if( buyInResult > 0 ) {

                playerBalance = buyInResult;

                if( proposalMode == ProposalMode.SIT_OUT_BUYIN_PENDING )
                {
                    PGPoolEntryActionHelper.sitBackToPool(handlerList, poolEntryId);
                    updateProposalState(null);

                    return;
                }
            }

            updateProposalState( playerBalance > 0 ? ProposalMode.SIT_OUT : ProposalMode.SIT_OUT_NO_MONEY );
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response)
    {
        // Responses to any other proposal, compared by identity, are ignored.
        if(response.originalProposal() != activeProposal)
            return;

        // Mirrors the button handler, but after sitting back it clears the mode to null rather
        // than only removing the proposal.
        if( proposalMode == ProposalMode.SIT_OUT_NO_MONEY )
        {
            updateProposalState(ProposalMode.SIT_OUT_BUYIN_PENDING);
            center.handleEvent(this, TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG, null);
        }
        else
        {
            PGPoolEntryActionHelper.sitBackToPool(handlerList, poolEntryId);
            updateProposalState(null);
        }
    }

}

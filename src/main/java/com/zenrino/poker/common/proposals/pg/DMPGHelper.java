/*
 * Turns deal-making actions at a tournament table into outgoing messages sent through the shared
 * handler list, each tagged with this helper's table id. Submitting a deal reads the current
 * details from the table controller and builds the selected payout; for any payout type other than
 * 2 it may also attach a post-deal payout list. The other methods each send one request, for
 * viewing, exiting, confirming, rejecting, or reporting an interim selection.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.DMTableActionProposal;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.utils.LoggerD;

import java.util.List;

import messages.DealMakingSelectedPayout;
import messages.DealMakingSubmitDeal;
import messages.RequestDealMakingConfirm;
import messages.RequestDealMakingExit;
import messages.RequestDealMakingReject;
import messages.RequestDealMakingView;

public class DMPGHelper {
    BaseTableController mTableController;
    private int tableId;
    BaseMessageHandlerList handlerList;

    public DMPGHelper(BaseMessageHandlerList baseMessageHandlerList, BaseTableController tableController,
                      int tableId) {
        this.handlerList = baseMessageHandlerList;
        this.mTableController = tableController;
        this.tableId = tableId;
    }


    public void userSubmitedDeal() {
        DealMakingSelectedPayout dealMakingSelectedPayout;
        DealMakingDetailsVo dealMakingDetailsVo = mTableController.getDealMakingDetails();
        // Payout type 2 submits only the selected payout with a null post-deal list; every other
        // type is submitted as type 1 through the else branch.
        if(dealMakingDetailsVo.getPayoutType() == 2) {
            dealMakingSelectedPayout = DealMakingConvertUtils.createSelectedPayout(dealMakingDetailsVo,
                    2);
            DealMakingSubmitDeal submitDeal = new DealMakingSubmitDeal(tableId,
                    dealMakingSelectedPayout, null);

            this.handlerList.send(submitDeal);
        }else {
            dealMakingSelectedPayout = DealMakingConvertUtils.createSelectedPayout(dealMakingDetailsVo,
                    1);



            List postDealPayoutList = null;
            // A post-deal list is attached only when some of the total payout is left after the
            // custom payouts and the details carry a non-empty post-deal list; otherwise null is
            // sent. E.g. a total of 10000 cents with custom payouts of 6000 and 4000 leaves 0, so
            // no list is sent.
            if (getPayouotInCents(dealMakingDetailsVo) > 0) {
                if (dealMakingDetailsVo.getPostDealPayouts() != null &&
                        dealMakingDetailsVo.getPostDealPayouts().size() > 0) {
                    postDealPayoutList = DealMakingConvertUtils.createPostDealPayoutList(dealMakingDetailsVo);
                }
            }


            DealMakingSubmitDeal submitDeal = new DealMakingSubmitDeal(tableId,
                    dealMakingSelectedPayout, postDealPayoutList);

            this.handlerList.send(submitDeal);
        }

    }

    /**
     * Returns the total payout minus the sum of every custom payout, in cents; with no custom
     * payouts the whole total comes back.
     */
    private float getPayouotInCents(DealMakingDetailsVo dealMakingDetailsVo) {
        double tpee = 0;
        if (dealMakingDetailsVo != null && dealMakingDetailsVo.getCustomPayouts() != null) {
            for (DealMakingPayoutVo payoutVo : dealMakingDetailsVo.getCustomPayouts())
                tpee += payoutVo.getPayoutInCents();
        }
        return (float) (dealMakingDetailsVo.getTotalPayoutInCents() - tpee);
    }

    public void userCancelDeal(){
        RequestDealMakingExit reject = new RequestDealMakingExit(tableId);

        handlerList.send(reject);
    }

    public void sendPlayerSelectionData(DealMakingDetailsVo dealMakingDetailsVo) {
        if (dealMakingDetailsVo != null) {
            DealMakingSelectedPayout dealMakingSelectedPayout =
                    DealMakingConvertUtils.createSelectedPayout(dealMakingDetailsVo,
                            dealMakingDetailsVo.getPayoutType());
            // Unlike the submit path, the selected payout is sent as the message itself, so the
            // table id is set on it directly here.
            dealMakingSelectedPayout.setReqServerPeerId(tableId);
            handlerList.send(dealMakingSelectedPayout);
        }else{
           LoggerD.dm("dealMakingDetailsVo object is null");
        }
    }
    /**
     * Maps the user's answer to one request: ACCEPT sends a confirm, REJECT a reject, EXIT an
     * exit; any other value, null included, sends nothing.
     */
    public void AcceptRejectExitData(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE tableCliReqResponse){
        if(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.ACCEPT == tableCliReqResponse){
            RequestDealMakingConfirm reject = new RequestDealMakingConfirm(tableId);
            handlerList.send(reject);
        }else if(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.REJECT == tableCliReqResponse){
            RequestDealMakingReject reject = new RequestDealMakingReject(tableId);
            handlerList.send(reject);
        }else if(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.EXIT == tableCliReqResponse){
            RequestDealMakingExit reject = new RequestDealMakingExit(tableId);
            handlerList.send(reject);
        }
    }

    public void viewDealMaking(){
        RequestDealMakingView view = new RequestDealMakingView(tableId);

        handlerList.send(view);
    }
}

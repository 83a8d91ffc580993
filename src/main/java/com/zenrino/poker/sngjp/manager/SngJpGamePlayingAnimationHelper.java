/*
 * Plays the SNG JP payout animation while the table is in the joined state. enter() builds a
 * cooked animation proposal from the seats, prize and bounty data, puts it in the center and
 * schedules a timer for the animation's expiry time. When the timer fires, the joined state is
 * told and calls exit(), which removes the proposal and cancels the timer. A response at the
 * multiplier step switches the table background to the payout image.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.sngjp.pg.vo.SngJpPayoutAnimationVo;
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpPayoutAnimationProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

public class SngJpGamePlayingAnimationHelper implements TimerUtils.Callback, ITableActionResponse.Listener {

    private final SngJpGameJoinedState joinedState;
    private final SngJpGameTableEntry gameEntry;
    private final Object grandLock;
    private final SngJpPayoutAnimationVo animationInfo;
    private final SngJpBountyPayoutInfoVo payoutInfo;

    private TimerUtils.Cancelable timerRef;
    private TableActionSngJpPayoutAnimationProposal activeProposal;

    public SngJpGamePlayingAnimationHelper(SngJpGameJoinedState joinedState, SngJpPayoutAnimationVo animationInfo, SngJpBountyPayoutInfoVo payoutInfo) {
        this.joinedState = joinedState;
        this.gameEntry = this.joinedState.gameEntry;
        this.grandLock = gameEntry.grandLock;
        this.animationInfo = animationInfo;
        this.payoutInfo = payoutInfo;
    }

    /**
     * The bounty defaults of a null name, amount -1 and index -1 stay in place unless the bounty
     * animation is requested and bounty info is present.
     */
    public void enter() {

        String bountyPlayerName = null;
        long bountyAmount = -1;
        int selectedPlayerIndex = -1;

        if (animationInfo.showBountyAnimation && payoutInfo.bountyInfo != null) {
            bountyPlayerName = payoutInfo.bountyInfo.bountyPlayerScrName;
            bountyAmount = payoutInfo.bountyInfo.bountyAmount;
        }

        SeatData[] seatsData = gameEntry.tableController.getSeatsData();
        TableActionSngJpPayoutAnimationProposal.Player[] players = new TableActionSngJpPayoutAnimationProposal.Player[seatsData.length];

        int index = 0;

        // Seats are copied in order into players. The selected index is the last seat whose
        // nickname matches the bounty player. For example, with seats A, B, C and bounty player B,
        // the index is 1.
        for (SeatData seatData : seatsData) {
            if (bountyPlayerName != null) {
                if (bountyPlayerName.equals(seatData.nickName)) {
                    selectedPlayerIndex = index;
                }
            }

            players[index] = new TableActionSngJpPayoutAnimationProposal.Player(seatData.nickName, seatData.stack);
            index++;
        }

        long buyIn = animationInfo.buyIn;

        NumberFormatter nf = ToolBox.gameCurrencyNumberFormatter(gameEntry.appContext, gameEntry.lobbyEntry.getSpec().moneyType, gameEntry.lobbyEntry.getGameCurrencyCode());

        boolean needCurrencyConversion = true;
        // Ticket and package payouts skip currency conversion; every other payout type is
        // converted.
        if (payoutInfo.payOutType == MtctPayOutType.TICKET || payoutInfo.payOutType == MtctPayOutType.PACKAGE) {
            needCurrencyConversion = false;
        }
        activeProposal = new TableActionSngJpPayoutAnimationProposal(
                getClass().getSimpleName(),
                players,
                payoutInfo.prizesInfo,
                animationInfo.payoutOption,
                animationInfo.selectedPayoutOptionIndex,
                animationInfo.payoutMultiplier,
                needCurrencyConversion,
                selectedPlayerIndex,
                bountyAmount,
                nf,
                animationInfo.generatedAt,
                animationInfo.expiredAt,
                this,
                buyIn
        );

        gameEntry.center.putCookedProposal(activeProposal.getType(), activeProposal);

        // expiredAt is passed as an absolute time in milliseconds, and the timer fires once.
        timerRef = TimerUtils.scheduleAtMS(animationInfo.expiredAt, false, this);
    }

    /**
     * Setting the cooked proposal for this type to null clears the animation from the center.
     * Fields are nulled so a repeated exit does nothing.
     */
    public void exit() {
        if (activeProposal != null) {
            gameEntry.center.putCookedProposal(activeProposal.getType(), null);
            activeProposal = null;
        }

        if (timerRef != null) {
            timerRef.cancel();
            timerRef = null;
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable timerRef) {
        synchronized (grandLock) {
            // Only the current timer counts; one cancelled by exit() is ignored.
            if (this.timerRef != timerRef) {
                return;
            }

            // Clear the reference first, because animationComplete calls exit(), which would
            // otherwise cancel this timer again.
            this.timerRef = null;

            joinedState.animationComplete();
        }
    }

    @Override
    public void handleTableActionResponse(ITableActionResponse response) {
        // Responses meant for other proposals, or arriving after exit() has nulled the proposal,
        // are ignored.
        if (response.originalProposal() != activeProposal) {
            return;
        }

        TableActionSngJpPayoutAnimationProposal.Response resp = (TableActionSngJpPayoutAnimationProposal.Response) response;
        if(resp.event == TableActionSngJpPayoutAnimationProposal.AnimationEvent.SHOWING_MULTIPLIER){
            joinedState.gameEntry.setTableBackgroundImage(payoutInfo.tableBackgroundImage);
        }

    }



}

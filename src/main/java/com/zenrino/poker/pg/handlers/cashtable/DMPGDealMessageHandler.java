/*
 * Routes the server's deal-making messages for one table into the table controller. Each tagged
 * method takes one message type and logs it. It then either passes a plain event to the controller
 * or converts the message into a value object and hands that back through updateDealMakingDetails.
 * The conversions that build details read the controller's current details, so the incoming
 * message is combined with state the controller already holds. The confirm-data path can also send
 * a confirm request to the server for the table id given at construction, so that id must be the
 * table the deal is running on.
 */
package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

import messages.DealMakingAcceptPlayerCount;
import messages.DealMakingConfirmData;
import messages.DealMakingDetails;
import messages.DealMakingSelectedPayout;
import messages.DealMakingTrnyRank;
import messages.RequestDealMakingAllConfirmed;
import messages.RequestDealMakingConfirm;
import messages.RequestDealMakingEnded;
import messages.RequestDealMakingExit;
import messages.RequestDealMakingGameClosed;
import messages.RequestDealMakingGameToContinue;
import messages.RequestDealMakingHide;
import messages.RequestDealMakingPayoutVetoed;
import messages.RequestDealMakingTimeout;
import messages.RequestDealMakingVetoed;
import messages.ResponseDealMakingSubmitFailure;

public class DMPGDealMessageHandler extends BaseMessagesHandler{
	
	/**
	 * Supplies the current deal details to the converters and receives every update and event
	 * produced here.
	 */
	BaseTableController tableController;
	NumberFormatter numberFormatter;
	/**
	 * Only used as the table id in the automatic RequestDealMakingConfirm sent by
	 * onDealMakingConfirmData.
	 */
	int openedGameTableId;
	
	public DMPGDealMessageHandler(BaseMessageHandlerList handlerList,
			BaseTableController tableController, NumberFormatter  NumberFormatter,int openedGameTableId) 
	{
		// The base keeps handlerList, which onDealMakingConfirmData uses later to send the confirm
		// request.
		super(handlerList);
	    this.tableController = tableController;
	    this.numberFormatter = NumberFormatter;
	    this.openedGameTableId = openedGameTableId ;
	}
	
	@MessageHandlerTag
	protected void onDealMakingDetails(DealMakingDetails details) {
		// The converter gets the controller's existing details, this handler and the formatter, so
		// the new value object is the message combined with current state rather than built from
		// the message alone.
		DealMakingDetailsVo dealInfoVo = DealMakingConvertUtils
				.toDealMakingDetailsVo(details,
						tableController.getDealMakingDetails(), this,numberFormatter);
		LoggerD.dm("DMPGDealMessageHandler DealMakingDetails recevied from server");
		tableController.updateDealMakingDetails(dealInfoVo);
	}
	
	@MessageHandlerTag
	protected void onDealMakingSelectedPayout(DealMakingSelectedPayout selectedPayoutData) {
		// Only the selected payout is taken from the message; the converter puts it together with
		// the controller's current details.
		DealMakingDetailsVo dealInfoVo = DealMakingConvertUtils
				.toDealPayoutDataToDealMakingDetailsVo(selectedPayoutData,
						tableController.getDealMakingDetails());
		LoggerD.dm("DMPGDealMessageHandler DealMakingSelectedPayout recevied from server");
		tableController.updateDealMakingDetails(dealInfoVo);
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingVetoed(RequestDealMakingVetoed requestDealMakingVetoed) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingVetoed recevied from server");
		// Carries no data from the message; the controller decides what a veto means for its
		// current state.
		tableController.dealMakingVetoed();
	}
	
	@MessageHandlerTag
	protected void onDealMakingTrnyRank(DealMakingTrnyRank dealMakingTrnyRank) {
		LoggerD.dm("DMPGDealMessageHandler DealMakingTrnyRank recevied from server");
		// Rank data goes through a separate controller call and does not replace the deal details.
		DealMakingTourneyRankVo dealMakingTourneyRankVo =  DealMakingConvertUtils
				.toDealMakingTourneyRankVo(dealMakingTrnyRank);
		tableController.dealMakingTourneyRankData(dealMakingTourneyRankVo);
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingPayoutVetoed(RequestDealMakingPayoutVetoed requestDealMakingPayoutVetoed) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingPayoutVetoed recevied from server");
		tableController.dealMakingPayoutVetoed();
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingExit(RequestDealMakingExit requestDealMakingExit) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingExit recevied from server");
		tableController.dealMakingExit();
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingGameToContinue(RequestDealMakingGameToContinue msg) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingGameToContinue recevied from server");
		tableController.dealMakingGameToContinue();
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingTimeout(RequestDealMakingTimeout requestDealMakingTimeout) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingTimeout recevied from server");
		tableController.dealMakingTimeout();
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingHide(RequestDealMakingHide requestDealMakingHide) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingHide recevied from server");
		tableController.dealMakingHide();
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingGameClosed(RequestDealMakingGameClosed requestDealMakingGameClosed) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingGameClosed recevied from server");
		tableController.dealMakingGameClosed();
	}
	
	@MessageHandlerTag
	protected void onRequestDealMakingEnded(RequestDealMakingEnded requestDealMakingEnded) {
		LoggerD.dm("DMPGDealMessageHandler RequestDealMakingEnded recevied from server");
		tableController.dealMakingEnded();
	}
	
	@MessageHandlerTag
	protected void onDealMakingConfirmData(DealMakingConfirmData dealMakingConfirmData) {
		
		LoggerD.dm("DMPGDealMessageHandler DealMakingConfirmData recevied from server");
		// Built the same way as in onDealMakingDetails, but from the confirm data, so the player
		// type and responded flag come from this conversion.
		DealMakingDetailsVo dealMakingDetailsVo = DealMakingConvertUtils.
				confirmDealtoDealMakingDetailsVo(dealMakingConfirmData,tableController.getDealMakingDetails(), this, numberFormatter);
		
		// The chip leader confirms automatically
		if(dealMakingDetailsVo != null 
				&& dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER){
			// Set before the check below, so the chip leader's dialog switches straight to waiting
			// for the others.
			dealMakingDetailsVo.setHasResponded(true);
			RequestDealMakingConfirm requestDealMakingConfirm = new RequestDealMakingConfirm(openedGameTableId);
			// The confirm goes out on the handler list for openedGameTableId without waiting for
			// any user input.
			handlerList.send(requestDealMakingConfirm);
		}
		// A player who had already responded, or the chip leader just confirmed above, gets the
		// waiting dialog; otherwise the dialog type keeps whatever the converter set.
		if(dealMakingDetailsVo.isHasResponded()){
			dealMakingDetailsVo.setDialogType(DealMakingDetailsVo.DialogType.waitingForOtherPlayers);
		}
		
		// The controller receives the details only after the dialog type has been settled, so one
		// update carries both the data and the dialog choice.
		tableController.updateDealMakingDetails(dealMakingDetailsVo);
	}
	
	@MessageHandlerTag
	protected void onResponseDealMakingSubmitFailure(ResponseDealMakingSubmitFailure dealMakingSubmitFailure) {
		LoggerD.dm("DMPGDealMessageHandler ResponseDealMakingSubmitFailure recevied from server");
		tableController.dealMakingSubmitFailure();
	}
	
	@MessageHandlerTag
	private void onDealMakingAcceptPlayerCount(DealMakingAcceptPlayerCount meg){
		LoggerD.dm("Received DealMakingAcceptPlayerCount object from server");
		// A null message is ignored; otherwise only the accepted player count is passed to the
		// controller.
		if (meg != null) {
			tableController.updateDiscussTODealCount(meg.getAcceptedPlayerCount());
		}
	}
	
	@MessageHandlerTag
	private void onRequestDealMakingAllConfirmed(RequestDealMakingAllConfirmed meg){
		LoggerD.dm("Received RequestDealMakingAllConfirmed object from server");
		// Like the other events, this carries no data and only notifies the controller.
		tableController.dealMakingAllConfirmed();
	}
	
	
	
}

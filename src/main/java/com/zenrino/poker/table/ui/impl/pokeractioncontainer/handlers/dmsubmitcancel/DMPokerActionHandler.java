/*
 * Runs the deal-making controls at a poker table, driven by deal-making proposals. Each proposal
 * carries a details object. Depending on that object's player type, the handler shows either the
 * accept/reject/exit view or the full set of chip-leader panels. View callbacks become responses
 * passed to the proposal's response listener, and dialog requests become generic message proposals
 * queued in the proposal center. The provider must be set by attached() before any view can be
 * fetched. handleProposal() builds views only while a provider is present, and detached()
 * dismisses every view before clearing the provider.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.cooked.DMTableActionProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsliderpanel.IDMPokerActionDMSliderpanelView;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.ui.dialog.impl.DialogPresenter;

/**
 * Acts as the single listener for every deal-making view it fetches, so one instance owns the
 * proposal, the provider and all view references. It also observes the details object through
 * update().
 */
public class DMPokerActionHandler implements PokerActionTableContainer.IHandler, IDMPokerActionSubmitCancelButtonPanelView.Listener,
		IDMPokerActionDMSliderpanelView.Listener, IDMCustomPayoutView.Listener,IDMPostDealPayoutView.Listener, IDMPostDealCustomPayoutView.Listener, IDMPostDealSummaryView.Listener,
		IDMAcceptRejectExitView.Listener, IDMCustomDealPopUp.Listener,IDMActionSubmitCustomSummaryView.Listener, IDealMakingDetailsListener{

	/**
	 * Fixed at construction and returned unchanged by type(), so the container routes proposals of
	 * this type here.
	 */
	private final TableActionProposalType submitCancelHandler;

	/**
	 * Null while detached; every view lookup goes through it.
	 */
	private IPokerActionTableViewProvider provider;
	/**
	 * The proposal being shown; nearly all callbacks build their response from it.
	 */
	private DMTableActionProposal activeProposal;
	private IDMPokerActionSubmitCancelButtonPanelView containerDMSubmitCancelPanelView;
	private IDMPokerActionDMSliderpanelView idmPokerActionDMSliderpanelView;
	private IDMCustomPayoutView idmDMCustomPanelView;
	private IDMAcceptRejectExitView idmAcceptRejectExitView;
	private IDMPostDealPayoutView idmPostDealPayoutView;
	private IDMPostDealCustomPayoutView idmPostDealCustomView;
	private IDMPostDealSummaryView idmPostDealSummaryView;
	private IDMActionSubmitCustomSummaryView actionSubmitCustomSummaryView;
	private IDMCustomDealPopUp idmWaitingForOtherPlayersView;
	/**
	 * The details object most recently pushed through update(). It can be a different object from
	 * the active proposal's details, and onSubmitButtonClickRemovePostDealData and
	 * onBetButtonClick send this one rather than the proposal's.
	 */
	private DealMakingDetailsVo dealMakingDetailsVo;
	private DialogPresenter dialogPresenter;
	/**
	 * Details object this handler registered with in allocateContainer.
	 */
	private DealMakingDetailsVo registeredDetailsVo;



	public DMPokerActionHandler(final TableActionProposalType submitCancelHandler) {
		this.submitCancelHandler = submitCancelHandler;
	}

	@Override
	public TableActionProposalType type() {
		return submitCancelHandler;
	}

	/**
	 * A proposal that arrived while detached was stored without views, so the views are built and
	 * synced here once a provider exists.
	 */
	@Override
	public void attached(final IPokerActionTableViewProvider provider) {
		this.provider = provider;

		if (activeProposal != null) {
			allocateContainer();
			updateWithProposal();
		}
	}

	/**
	 * Dismissal runs before the provider is cleared, because dismissing the custom panel calls
	 * back into the provider to restore the table info panel.
	 */
	@Override
	public void detached() {
		dismissAllViews();
		this.provider = null;
	}

	/**
	 * The identity check stops a repeated proposal from fetching and registering the views again.
	 * A null proposal clears all views and unregisters the handler.
	 */
	@Override
	public void handleProposal(final ITableActionProposal proposal) {
		if (activeProposal == proposal) {
			return;
		}

		activeProposal = (DMTableActionProposal) proposal;
		if (activeProposal == null) {
			dismissAllViews();
		} else {
			// The submit panel is only assigned for a chip leader. For a seated player it stays
			// null, so each new proposal runs allocateContainer again and registers again with
			// that proposal's details.
			if (containerDMSubmitCancelPanelView == null && provider != null) {
				allocateContainer();
			}

			// In this path the submit panel is non-null only after the chip-leader branch, so a
			// seated player skips updateWithProposal here.
			if (containerDMSubmitCancelPanelView != null) {
				updateWithProposal();
			}
		}
	}


	/**
	 * Unregisters from the details object last received through update() and from the details
	 * object registered with in allocateContainer.
	 */
	private void dismissAllViews() {
		// Both details objects are unregistered. The second check skips the registered one when it
		// is the same object, so unregister is called once in that case.
		if(dealMakingDetailsVo != null){
			dealMakingDetailsVo.unregister(this);
		}
		if(registeredDetailsVo != null && registeredDetailsVo != dealMakingDetailsVo){
			registeredDetailsVo.unregister(this);
		}
		registeredDetailsVo = null;
		// The chip-leader panels are dismissed first and the accept/reject view last. Every field
		// is nulled, so a later allocation fetches fresh views.
		dismissAllExceptAcceptReject();
		dismissAcceptRejectDeal();
	}

	private void dismissAcceptRejectDeal() {
		if (idmAcceptRejectExitView != null) {
			idmAcceptRejectExitView.dismiss();
			idmAcceptRejectExitView = null;
		}
	}

	/**
	 * Each view is dismissed only if held and then nulled, so calling this twice is harmless.
	 */
	private void dismissAllExceptAcceptReject() {
		if (containerDMSubmitCancelPanelView != null) {
			containerDMSubmitCancelPanelView.dismiss();
			containerDMSubmitCancelPanelView = null;
		}

		if (idmPokerActionDMSliderpanelView != null) {
			idmPokerActionDMSliderpanelView.dismiss();
			idmPokerActionDMSliderpanelView = null;
		}

		if (idmDMCustomPanelView != null) {
			idmDMCustomPanelView.dismiss();
			idmDMCustomPanelView = null;

			// Dismissing the custom panel restores the table info panel and its MTCT menu
			// container. This step needs a non-null provider.
			provider.getTableInfoPanelView().makeVisible();
			provider.getTableInfoPanelView().makeVisibleMenuContainer(MtctCategory.MTCT, true);


		}

		if (idmPostDealPayoutView != null) {
			idmPostDealPayoutView.dismiss();
			idmPostDealPayoutView = null;
		}

		if (idmPostDealCustomView != null) {
			idmPostDealCustomView.dismiss();
			idmPostDealCustomView = null;
		}

		if (idmPostDealSummaryView != null) {
			idmPostDealSummaryView.dismiss();
			idmPostDealSummaryView = null;
		}

		if (actionSubmitCustomSummaryView != null) {
			actionSubmitCustomSummaryView.dismiss();
			actionSubmitCustomSummaryView = null;
		}
		

	}

	/**
	 * Registers as a listener on the proposal's details and records that object so it can be
	 * unregistered later. A seated player gets only the accept/reject view, and a chip leader gets
	 * all seven panels. Any other player type gets no views, though the handler stays registered.
	 */
	private void allocateContainer() {
		DealMakingDetailsVo dealMakingDetailsVo = activeProposal.getDealMakingDetailsVo();
		if (dealMakingDetailsVo != null) {
			dealMakingDetailsVo.register(this);
			registeredDetailsVo = dealMakingDetailsVo;
			if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_SEATED) {
				renderAcceptRejectDeal();
			} else if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
				// Every panel is fetched and wired before any is shown, because later steps hand
				// some views to others. For example, the summary view receives the post-deal
				// payout view.
				containerDMSubmitCancelPanelView = provider.getDMSubmitCancelPanelView();
				idmPokerActionDMSliderpanelView = provider.getDMSliderPanelView();
				idmDMCustomPanelView = provider.getDMCustomPanelView();
				idmPostDealPayoutView = provider.getDMPostDealPanelView();
				idmPostDealCustomView = provider.getDMPostDealCustomPanelView();
				idmPostDealSummaryView = provider.getDMPostDealSummaryView();
				actionSubmitCustomSummaryView = provider.getDMActionSubmitCustomSummaryView();

				containerDMSubmitCancelPanelView.setListener(this);
				idmPokerActionDMSliderpanelView.setListener(this);
				idmDMCustomPanelView.setListener(this);
				idmPostDealPayoutView.setListener(this);
				idmPostDealCustomView.setListener(this);
				idmPostDealSummaryView.setListener(this);
				actionSubmitCustomSummaryView.setListener(this);


				containerDMSubmitCancelPanelView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(),provider);
				idmPokerActionDMSliderpanelView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo());
				idmDMCustomPanelView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(),provider);
				idmPostDealPayoutView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(),provider);
				// Row index 0 is the starting row. openCustomView later replaces it with the row
				// the user picked, and the saved post-deal edit text is passed so typed input is
				// restored.
				idmPostDealCustomView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(), 0,provider,activeProposal.getDealMakingDetailsVo().getPostDealEditValue());
				// The summary view is tied to the post-deal payout view and its dismiss layout, so
				// it can close that layout.
				idmPostDealSummaryView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(), idmPostDealPayoutView, idmPostDealPayoutView.getDismissPostDealLayout(),provider);
				// No submit view or dismiss layout exists yet, so nulls are passed.
				// onDMActionSubmitDealClick supplies the real ones later.
				actionSubmitCustomSummaryView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(),null,null,provider);


				// Only the submit panel and slider are always shown. The remaining panels appear
				// only when the details say they were open.
				containerDMSubmitCancelPanelView.makeVisible();
				idmPokerActionDMSliderpanelView.makeVisible();
				 
				// Payout type 3 reopens the post-deal payout view. Its custom editor reopens only
				// if non-empty post-deal text was saved, for example "12" but not "" or null.
				if(activeProposal.getDealMakingDetailsVo().getPayoutType() == 3){


					idmPostDealPayoutView.makeVisible();
					if(activeProposal.getDealMakingDetailsVo().getPostDealEditValue() != null && activeProposal.getDealMakingDetailsVo().getPostDealEditValue().length() > 0){
						idmPostDealCustomView.makeVisible();
					}
				}
				// The summary view type picks at most one of the two summary views. Any other
				// value shows neither.
				if(activeProposal.getDealMakingDetailsVo().getSummaryViewType() == DealMakingDetailsVo.SummaryViewType.PostDealSummaryView){
					idmPostDealSummaryView.makeVisible();
				}else if(activeProposal.getDealMakingDetailsVo().getSummaryViewType() == DealMakingDetailsVo.SummaryViewType.chipCountSummaryView){

					actionSubmitCustomSummaryView.makeVisible();
				}
				// Non-empty text saved through updateCustomDealValue reopens the custom payout
				// panel.
				if(activeProposal.getDealMakingDetailsVo().getCustomDealEditValue() != null && activeProposal.getDealMakingDetailsVo().getCustomDealEditValue().length() > 0){
					idmDMCustomPanelView.makeVisible();
				}

			}
		}
	}

	/**
	 * The buttons are enabled only when the player has not yet responded and deal making is
	 * confirmed. For example, hasResponded=false with confirmed=true enables them, and any other
	 * combination disables them.
	 */
	private void renderAcceptRejectDeal() {
		idmAcceptRejectExitView = provider.getDMAcceptRejectExitView();
		idmAcceptRejectExitView.setListener(this);
		idmAcceptRejectExitView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo());
		idmAcceptRejectExitView.makeVisible();
		if (activeProposal.getDealMakingDetailsVo().isHasResponded()) {
			idmAcceptRejectExitView.setAcceptRejectButtonEnabled(false);
		}else{
			if(!activeProposal.getDealMakingDetailsVo().isDealMakingConfirmedData()){
				idmAcceptRejectExitView.setAcceptRejectButtonEnabled(false);
			}else{
				idmAcceptRejectExitView.setAcceptRejectButtonEnabled(true);
			}
		}

	}

	/**
	 * Once deal making is confirmed, or for a seated player, all chip-leader panels are removed
	 * and only the accept/reject view stays. Otherwise, including when the details are null, the
	 * accept/reject view is removed.
	 */
	private void updateWithProposal() {
		if (activeProposal.getDealMakingDetailsVo() != null && (activeProposal.getDealMakingDetailsVo().isDealMakingConfirmedData()
				|| activeProposal.getDealMakingDetailsVo().getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_SEATED)) {
			dismissAllExceptAcceptReject();
			renderAcceptRejectDeal();
		} else {
			dismissAcceptRejectDeal();
		}
	}

	/**
	 * A click is ignored unless it comes from the submit panel currently held and a proposal is
	 * active. makeResponse(true) marks acceptance.
	 */
	@Override
	public void onSubmitButtonClick(IDMPokerActionSubmitCancelButtonPanelView view) {
		if (containerDMSubmitCancelPanelView == view && activeProposal != null) {
			final ITableActionResponse response = activeProposal.makeResponse(true);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	/**
	 * This sends the details last received through update(), not the proposal's own, with the
	 * extra true flag.
	 */
	@Override
	public void onSubmitButtonClickRemovePostDealData(IDMPokerActionSubmitCancelButtonPanelView view) {
		final ITableActionResponse response = activeProposal.makeResponseWithDealMaking(dealMakingDetailsVo, true);
		activeProposal.getResponseListener().handleTableActionResponse(response);
		
	}

	/**
	 * This sends whatever details object the view passes in.
	 */
	@Override
	public void sendUpdateToServer(IDMPokerActionSubmitCancelButtonPanelView view,DealMakingDetailsVo dealMakingDetailsVo) {
		final ITableActionResponse response = activeProposal.makeResponseWithDealMaking(dealMakingDetailsVo);
		activeProposal.getResponseListener().handleTableActionResponse(response);
		
	}

	/**
	 * The post-deal view is fetched lazily when not already held, then rewired and refreshed
	 * before being shown.
	 */
	@Override
	public void showPostDealView(IDMPokerActionSubmitCancelButtonPanelView view) {
		if (idmPostDealPayoutView == null) {
			idmPostDealPayoutView = provider.getDMPostDealPanelView();
		}
		idmPostDealPayoutView.setListener(this);
		idmPostDealPayoutView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(),provider);
		idmPostDealPayoutView.makeVisible();
		
	}

	/**
	 * This mirrors submit but sends makeResponse(false).
	 */
	@Override
	public void onCancelButtonClick(IDMPokerActionSubmitCancelButtonPanelView view) {
		if (containerDMSubmitCancelPanelView == view && activeProposal != null) {
			final ITableActionResponse response = activeProposal.makeResponse(false);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	/**
	 * Only index 0 is handled, and any other index does nothing. For index 0 the current details
	 * are sent, the custom panel is refreshed and shown, and the submit panel is hidden. The field
	 * keeps its reference, so onCustomCancelButtonClick can show it again.
	 */
	@Override
	public void onBetButtonClick(IDMPokerActionDMSliderpanelView view, int index) {
		if(index == 0){
			final ITableActionResponse response = activeProposal.makeResponseWithDealMaking(dealMakingDetailsVo);
			activeProposal.getResponseListener().handleTableActionResponse(response);
			
			idmDMCustomPanelView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(),provider);
			idmDMCustomPanelView.makeVisible();
			containerDMSubmitCancelPanelView.dismiss();
		}
		
	}
	
	/**
	 * This forwards the edited details from the post-deal custom view unchanged.
	 */
	@Override
	public void onPostDealCustomRightClick(IDMPostDealCustomPayoutView view,DealMakingDetailsVo dealMakingDetailsVo) {
		final ITableActionResponse response = activeProposal.makeResponseWithDealMaking(dealMakingDetailsVo);
		activeProposal.getResponseListener().handleTableActionResponse(response);
		
	}

	/**
	 * This forwards the edited details from the custom payout view unchanged.
	 */
	@Override
	public void onCustomRightButtonClick(IDMCustomPayoutView view,DealMakingDetailsVo dealMakingDetailsVo) {
		final ITableActionResponse response = activeProposal.makeResponseWithDealMaking(dealMakingDetailsVo);
		activeProposal.getResponseListener().handleTableActionResponse(response);
	}

	/**
	 * This shows again the submit panel that onBetButtonClick hid.
	 */
	@Override
	public void onCustomCancelButtonClick(IDMCustomPayoutView view) {

		containerDMSubmitCancelPanelView.makeVisible();

	}

	/**
	 * The stored text is what allocateContainer checks to decide whether to reopen the custom
	 * panel.
	 */
	@Override
	public void updateCustomDealValue(String data) {
		activeProposal.getDealMakingDetailsVo().setCustomDealEditValue(data);
		
	}
	/**
	 * Closing the post-deal editor shows again the submit panel hidden by openCustomView and the
	 * payout view behind it.
	 */
	@Override
	public void onPostDealCustomCloseClick(IDMPostDealCustomPayoutView view) {
		containerDMSubmitCancelPanelView.makeVisible();
		idmPostDealPayoutView.makeVisible();

	}

	/**
	 * The stored text decides, in allocateContainer and update, whether the post-deal custom view
	 * reopens, and openCustomView passes it back to that view.
	 */
	@Override
	public void updatePostDealValue(String data) {
		activeProposal.getDealMakingDetailsVo().setPostDealEditValue(data);
		
	}

	/**
	 * The summary is bound to the calling payout view and its dismiss layout, so it works on the
	 * panel the user submitted from.
	 */
	@Override
	public void onPostSubmitDealClick(IDMPostDealPayoutView view,DealMakingDetailsVo dealMakingDetailsVo,IDismissPostDealLayout dismissPostDealLayout) {
		idmPostDealSummaryView.setListener(this);
		idmPostDealSummaryView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(), view, dismissPostDealLayout,provider);
		idmPostDealSummaryView.makeVisible();
		
	}

	/**
	 * The chip-count summary receives the submit panel and layout that allocateContainer left
	 * null.
	 */
	@Override
	public void onDMActionSubmitDealClick(
			IDMPokerActionSubmitCancelButtonPanelView view,
			DealMakingDetailsVo dealMakingDetailsVo,
			IDismissPostDealLayout dismissPostDealLayout) {


		actionSubmitCustomSummaryView.setListener(this);
		actionSubmitCustomSummaryView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(), view, dismissPostDealLayout,provider);
		actionSubmitCustomSummaryView.makeVisible();
		
	}
	
	
	/**
	 * The selected row replaces the default row 0. The submit panel is hidden while the editor is
	 * open.
	 */
	@Override
	public void openCustomView(IDMPostDealPayoutView view,DealMakingDetailsVo dealMakingDetailsVo, int rowIndex) {
		
		idmPostDealCustomView.setListener(this);
		idmPostDealCustomView.dealMakindDetailsData(activeProposal.getDealMakingDetailsVo(), rowIndex,provider,activeProposal.getDealMakingDetailsVo().getPostDealEditValue());
		idmPostDealCustomView.makeVisible();
		containerDMSubmitCancelPanelView.dismiss();
		
	}

	/**
	 * This sends the details the payout view supplies for the reset.
	 */
	@Override
	public void onPostDealResetClick(IDMPostDealPayoutView view,
			DealMakingDetailsVo dealMakingDetailsVo) {
		final ITableActionResponse response = activeProposal.makeResponseWithDealMaking(dealMakingDetailsVo);
		activeProposal.getResponseListener().handleTableActionResponse(response);	
	}

	/**
	 * The exit from the post-deal view uses the same EXIT response as the accept/reject view.
	 */
	@Override
	public void onPostExitDealClick(IDMPostDealPayoutView view) {
		final ITableActionResponse response = activeProposal.makeAccpetRejectExitResponse(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.EXIT);
		activeProposal.getResponseListener().handleTableActionResponse(response);		
	}

	/**
	 * Submitting from either summary view sends makeResponse(true), the same response as the
	 * submit button.
	 */
	@Override
	public void onPostSummarySubmitDealClick(IDMPostDealSummaryView view,DealMakingDetailsVo dealMakingDetailsVo) {
		final ITableActionResponse response = activeProposal.makeResponse(true);
		activeProposal.getResponseListener().handleTableActionResponse(response);
		
	}
	@Override
	public void onPostSummarySubmitDealClick(
			IDMActionSubmitCustomSummaryView view,
			DealMakingDetailsVo dealMakingDetailsVo) {
		final ITableActionResponse response = activeProposal.makeResponse(true);
		activeProposal.getResponseListener().handleTableActionResponse(response);
		
	}

	@Override
	public void onPostSummaryCancelDealClick(IDMPostDealSummaryView view,
			DealMakingDetailsVo dealMakingDetailsVo) {

	}
	@Override
	public void onPostSummaryCancelDealClick(IDMActionSubmitCustomSummaryView view,
			DealMakingDetailsVo dealMakingDetailsVo) {

	}

	/**
	 * After the ACCEPT response is sent, the details are marked as responded and switched to the
	 * waiting-for-other-players dialog type. Its observers are then notified. A later
	 * renderAcceptRejectDeal therefore disables the buttons.
	 */
	@Override
	public void onAcceptButtonClick(IDMAcceptRejectExitView view) {
		final ITableActionResponse response = activeProposal.makeAccpetRejectExitResponse(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.ACCEPT);
		activeProposal.getResponseListener().handleTableActionResponse(response);
		DealMakingDetailsVo dealMakingDetailsVo = activeProposal.getDealMakingDetailsVo();
		dealMakingDetailsVo.setHasResponded(true);
		dealMakingDetailsVo.setDialogType(DealMakingDetailsVo.DialogType.waitingForOtherPlayers);
		dealMakingDetailsVo.notifyObservers();

	}

	/**
	 * This sends REJECT only and leaves the details object unchanged.
	 */
	@Override
	public void onRejectButtonClick(IDMAcceptRejectExitView view) {
		final ITableActionResponse response = activeProposal.makeAccpetRejectExitResponse(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.REJECT);
		activeProposal.getResponseListener().handleTableActionResponse(response);
	}

	/**
	 * This sends EXIT only and leaves the details object unchanged.
	 */
	@Override
	public void onExitButtonClick(IDMAcceptRejectExitView view) {
		final ITableActionResponse response = activeProposal.makeAccpetRejectExitResponse(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.EXIT);
		activeProposal.getResponseListener().handleTableActionResponse(response);
	}

	@Override
	public void onCloseButtonClick(IDMCustomDealPopUp view) {

	}

	@Override
	public void onDMSliderPosChanged(IDMPokerActionDMSliderpanelView view,long pos) {
		
	}

	/**
	 * Called with the details object's new state. The object is stored first, so later submit and
	 * bet clicks send it.
	 */
	@Override
	public void update(DealMakingDetailsVo data) {
		dealMakingDetailsVo = data;
		if(dealMakingDetailsVo != null && dealMakingDetailsVo.isDealMakingRejected() && dialogPresenter != null){
			dialogPresenter.dismiss();
		}
		// Null details stop here, after the stored field has already been cleared.
		if(dealMakingDetailsVo == null){
			return;
		}
		// The rejected flag is cleared on every non-null update, so each rejection is acted on
		// once.
		dealMakingDetailsVo.setDealMakingRejected(false);
		// Payout type 3 shows the post-deal view, with its editor when post-deal text was saved.
		// Types 1 and 2 dismiss both views but keep the references, so they can be shown again.
		// Other values leave the views as they are.
		if(data.getPayoutType() == 3 && idmPostDealPayoutView != null){
			
			
			idmPostDealPayoutView.makeVisible();
			// The saved edit text is read from the active proposal's details, not from the object
			// just received.
			if(activeProposal.getDealMakingDetailsVo().getPostDealEditValue() != null && activeProposal.getDealMakingDetailsVo().getPostDealEditValue().length() > 0){
				if(idmPostDealCustomView != null ){
					idmPostDealCustomView.makeVisible();
				}
			}
			
		}else if(data.getPayoutType() == 1 || data.getPayoutType() == 2){
			if(idmPostDealPayoutView != null){
				idmPostDealPayoutView.dismiss();
			}
			if(idmPostDealCustomView != null ){
				idmPostDealCustomView.dismiss();
			}
		}

		

	}

	/**
	 * Each popup method builds a generic message proposal carrying the active proposal's id, the
	 * DM_DIALOG_STATE type and a dialog type naming the popup. It then queues the proposal in the
	 * proposal center under its own type. This one is a yes/no dialog.
	 */
	@Override
	public void showPostDealPayoutPopup(IDMPokerActionSubmitCancelButtonPanelView.Listener listener, String title,
			String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.showPostDealPopUp);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * This is an OK-only message, so there is a single acknowledgement and no choice.
	 */
	@Override
	public void showCustomPayoutErrorPopup(IDMPokerActionSubmitCancelButtonPanelView.Listener listener, String title,
			String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.okMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.showCustomErrorPopup);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * A yes/no exit confirmation for the submit panel, with the same dialog type as the
	 * accept/reject view's exit popup.
	 */
	@Override
	public void exitDealPopup(
			com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPokerActionSubmitCancelButtonPanelView.Listener listener,
			String title, String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.showExitDealPopUp);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * A yes/no confirmation before a chip-count deal is submitted.
	 */
	@Override
	public void submitChipCountPopup(
			com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPokerActionSubmitCancelButtonPanelView.Listener listener,
			String title, String message) {

		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.submitDealPopup);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * A yes/no exit confirmation for the accept/reject view.
	 */
	@Override
	public void showDealExitPopup(IDMAcceptRejectExitView.Listener listener, String title,
			String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.showExitDealPopUp);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
	
		
	}

	/**
	 * A yes/no confirmation before a deal is rejected.
	 */
	@Override
	public void showDealRejectPopup(IDMAcceptRejectExitView.Listener listener, String title,
			String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.showRejectDealPopUp);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * An OK-only error for the post-deal payout.
	 */
	@Override
	public void showPostDealPayoutErrorPopup(
			com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView.Listener listener,
			String title, String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.okMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.postDealPayoutError);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * A yes/no confirmation to cancel the post-deal payout.
	 */
	@Override
	public void cancelPostDealPayoutPopup(IDMPostDealPayoutView.Listener listener, String title,
			String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.cancelPostDealPayout);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

	/**
	 * This overload serves the post-deal payout view and uses the exitDealPopUp dialog type, not
	 * showExitDealPopUp, so the receiver can tell the two exit popups apart.
	 */
	@Override
	public void showDealExitPopup(
			com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView.Listener listener,
			String title, String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.exitDealPopUp);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
	
		
	}

	/**
	 * A yes/no confirmation before the post-deal payout is reset.
	 */
	@Override
	public void showPostDealResetPopUp(IDMPostDealPayoutView.Listener listener, String title,
			String message) {
		final TableActionProposalCenter tableActionProposalCenter = activeProposal.getTableActionProposalCenter();
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(activeProposal.getProposalId(),
				TableActionProposalType.DM_DIALOG_STATE, title, message, tableActionProposalCenter,
				TableActionGenericMessageProposal.DialogTypes.showPostDealResetPopUp);
		tableActionProposalCenter.putCookedProposal(proposal.getType(), proposal);
		
	}

}

/*
 * Shows how the remaining prize pool is split by finishing position after a deal, with exit,
 * cancel, confirm, reset and guide controls. One position box per custom payout (at most ten) is
 * inflated lazily from a ViewStub, and its text views are cached by position index. Data arrives
 * through dealMakindDetailsData and update. makeVisible registers this view with the details
 * object and redraws it, and dismiss unregisters it. setListener and dealMakindDetailsData must be
 * called before makeVisible, because makeVisible reads the details object without a null check and
 * clicks are forwarded straight to the listener, which owns the popups and the submission.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.GestureDetectorCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.bigtable.IDMResetIconAnim;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCancelDealPopUp;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDismissPostDealLayout;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.poker.table.ui.view.dmonBoard.OnBoardViewContainer;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMPostDealPayoutView extends FrameLayout implements
		IDMPostDealPayoutView, IDealMakingDetailsListener, View.OnClickListener,
		IDMCancelDealPopUp.Listener,IDismissPostDealLayout,IDMResetIconAnim {
    /**
     * Handed out by getDismissPostDealLayout; createViews sets it to this view, so it stays null
     * until createViews has found custom payouts.
     */
    IDismissPostDealLayout iDismissPostDealLayout;
	private AutoResizeTextView post_deal_handling_amount_tv,post_deal_handling_amount_percentage_tv,
	 post_deal_tv;
    /**
     * Holds the most recently built position box. enableDisableViews treats a non-null value as
     * proof that at least one box has been inflated.
     */
    private PositionBoxTextViewArray view;
    private DMCancelPopUpView mDeal_making_cancel_view_popup_id;
    /**
     * Indexed by position from 0 to 9 and filled by getDMPositionBoxView; a slot stays null until
     * that position's stub is inflated.
     */
    private PositionBoxTextViewArray [] dmTextViewArray=new PositionBoxTextViewArray[10];
    private  IDMPostDealPayoutView.Listener listener;
	private DialogPresenter presenter;
	private IPokerActionTableViewProvider provider;
	private  AutoResizeTextView dm_action_exit_tv ;
	private  AutoResizeTextView dm_action_cancel_tv ;
    private  AutoResizeTextView dm_action_submit_tv ;
    private TextView btnDealMakingText;
	private LinearLayout btnDealMaking;
    private LinearLayout dm_submit_btn_Ll,dm_exit_btn_Ll,dm_cancel_btn_Ll;
	private DealMakingDetailsVo dealMakingDetailsVo;
	private ImageButton resetButton;
	private Context context;
	/**
	 * Set to this view in onFinishInflate and passed to the onboarding container so that it can
	 * drive the reset icon animation here.
	 */
	private IDMResetIconAnim mIDMResetIconAnim;
	private ImageView dm_deal_reset_icon_animid;
	/**
	 * The icon-cycling task that is currently scheduled, kept so that the next resetIconAnim call
	 * can remove it before it posts another.
	 */
	Runnable runnable;
	private ImageButton dm_guide_button;
	private TextView dm_guide_tv;
	private OnBoardViewContainer mOnBoardViewContainer;
	/**
	 * Index of the position box inflated last.
	 */
	private int holderNo;
	
	/**
	 * Stub ids in position order: entry i here matches dmPositionBoxView[i] and
	 * dmTextViewArray[i], so only ten positions can be shown.
	 */
	private  int []DmPositionBoxStubIds=new int[] {R.id.position_box1,R.id.position_box2,R.id.position_box3
			                                       ,R.id.position_box4,R.id.position_box5,R.id.position_box6,R.id.position_box7
			                                       ,R.id.position_box8,R.id.position_box9,R.id.position_box10};
    protected FrameLayout [] dmPositionBoxView=new FrameLayout[10];
	public DMPostDealPayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mIDMResetIconAnim=this;
		createViews();
	}
	/**
	 * Inflates the stub for position i once and caches its child views. Because a ViewStub can be
	 * inflated only once, the null check on the cached layout keeps repeated calls from looking
	 * the stub up again. Passing false does nothing and does not hide a box. For example, i = 2
	 * inflates position_box3 and fills dmTextViewArray[2].
	 */
	public void getDMPositionBoxView(int i,boolean visibility) {	
		  if(dmPositionBoxView[i]==null && visibility)
      {
		  ViewStub stub = (ViewStub) findViewById(DmPositionBoxStubIds[i]);
		   dmPositionBoxView[i] =  (FrameLayout)stub.inflate();
		   holderNo=i;
		   view=new PositionBoxTextViewArray();	
	       view.positionBox_rank_tv = (AutoResizeTextView) dmPositionBoxView[i].findViewById(R.id.positionbox_rank_tv);
           view.positionBox_amount_tv = (AutoResizeTextView) dmPositionBoxView[i].findViewById(R.id.positionbox_amount_tv);
           view.positionBox_amount_percentage_tv = (AutoResizeTextView) dmPositionBoxView[i].findViewById(R.id.positionbox_amount_percentage_tv);
           view.positionbox_edit_fl = (FrameLayout) dmPositionBoxView[i].findViewById(R.id.positionBox_edit_fl);
           // The tag carries the position index, which onClick reads back to tell which box was
           // tapped.
           view.positionbox_edit_fl.setTag(Integer.valueOf(i));
           view.positionbox_edit_fl.setOnClickListener(this);
           dmTextViewArray[i]=view;
      }
    }
	@Override
	public void setListener(IDMPostDealPayoutView.Listener listener) {
		 this.listener=listener;
	}
	@Override
	public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo,IPokerActionTableViewProvider provider) {
		 this.dealMakingDetailsVo=dealMakingDetailsVo;
		 this.provider = provider;
	 
	}
	@Override
	public IDismissPostDealLayout getDismissPostDealLayout() {
		 return iDismissPostDealLayout;
	}
	@Override
	public void makeVisible() {
		 setVisibility(View.VISIBLE);
		 // Registering lets the details object push later changes into update; dismiss undoes
		 // this.
		 if(dealMakingDetailsVo!=null){
			 dealMakingDetailsVo.register(this);
		 }
		 if(provider!=null)
		 {
			  // The table info panel is hidden while this view is shown; showTableInfoPanelView
			  // brings it back.
			  provider.getTableInfoPanelView().dismiss();
			  provider.getTableInfoPanelView().makeVisibleMenuContainer(MtctCategory.MTCT, false);
		 }
		 
		 UpdateUI();
		 enableSwipes();
	     // Reopens the guide on each showing once the user has opened it, since displayGuide sets
	     // this flag.
	     if(dealMakingDetailsVo.isOnBoardingClicked())
		 {
			 displayGuide();
		 }
	}
	@Override
	public void dismiss() {
	 // The presenter is dismissed and cleared so a later dismiss does not touch it again.
	 if (presenter != null) {
		 presenter.dismiss();
         presenter = null;
	 }
	 if(dealMakingDetailsVo!=null){
		 dealMakingDetailsVo.unregister(this);
	 }
	 setVisibility(View.GONE);
	 enableDisableViews(true);
	 showTableInfoPanelView();
	}

	@Override
	public void update(DealMakingDetailsVo dealMakingDetailsVo) {
		this.dealMakingDetailsVo=dealMakingDetailsVo;
	    UpdateUI();
	}
	/**
	 * Builds any missing boxes first, so that each position's text views exist before they are
	 * written to. Each amount reads as the formatted amount followed by the percentage in
	 * brackets.
	 */
	private void UpdateUI() {
		
		createViews();
		if (this.dealMakingDetailsVo != null&& dealMakingDetailsVo.getPostDealPayouts() != null) {         
				for (int i = 0; i < dealMakingDetailsVo.getPostDealPayouts().size(); i++)
				{
					dmTextViewArray[i].positionBox_amount_tv.setAllCaps(false);
		            String str1 = DealMakingConvertUtils.getCentToDollarValue(dealMakingDetailsVo.getPostDealPayouts().get(i).getPayoutInCents(),
				             dealMakingDetailsVo.getNumberFormatter())+" ("
				             +DealMakingConvertUtils.getformatedString(dealMakingDetailsVo.getPostDealPayouts().get(i).getPayoutInPercentage())+"%)";
				    String str2 = DealMakingConvertUtils.getCentToDollarValue(dealMakingDetailsVo.getPostDealPayouts().get(i).getPayoutInCents(),
							dealMakingDetailsVo.getNumberFormatter());
				    // The percentage part after the amount is drawn smaller and in its own colour
				    SpannableString spannableString = new SpannableString(str1);
				    // The suffix spans from the end of the bare amount to the end of the full
				    // text. If the amount formats to a 6-character string and the percentage is
				    // 40, the span runs from 6 to 12 and covers " (40%)".
				    spannableString.setSpan(new RelativeSizeSpan(0.7F), str2.length(), str1.length(), 0);
			
					 spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
					 R.color.positionbox_amount_tv)), str2.length(), str1.length(), 0);
		            dmTextViewArray[i].positionBox_amount_tv.setText(spannableString);				         	  
					dmTextViewArray[i].positionBox_rank_tv.setText(DealMakingConvertUtils.setPositionText(i));
				 
					}
				post_deal_handling_amount_tv.setTextColor(Color.RED);
				// The text is label, space, amount, then the percentage in brackets. string1 is
				// exactly the space plus the amount, so label length plus string1 length is where
				// " (pct%)" begins. For a 9-character label and string1 " 5.00", the percentage
				// span starts at 14.
				SpannableString spannableString =new SpannableString(ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool)+ " " +
						DealMakingConvertUtils.getCentToDollarValue(DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo),dealMakingDetailsVo.getNumberFormatter())+
						" ("+DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayoutPercent(dealMakingDetailsVo)+"%)");
				String string1 =  " "+DealMakingConvertUtils.getCentToDollarValue(DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo),dealMakingDetailsVo.getNumberFormatter());
			// A negative remaining pool, formatted with a leading minus, is shown in red;
			// otherwise the resource colour is used.
			if(string1.startsWith(" -"))
			{
				post_deal_handling_amount_tv.setTextColor(Color.RED);
			}
			else
			{
				post_deal_handling_amount_tv.setTextColor(context.getResources().getColor(
						R.color.dm_remaining_prize_pool_value_tv));
			}
				String string2 =  "("+String.valueOf(DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayoutPercent(dealMakingDetailsVo))+"%)";
				spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 
						ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool).length(), 0);
				spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(
						R.color.post_deal_handling_amount_percentage_tv)), ResourcesManager.
			getString(RR_basepokerapp.string.dm_remaining_prize_pool).length()+string1.length(), spannableString.length(), 0);
				post_deal_handling_amount_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
			long payout = DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo); 
			// Submit is enabled only when the remaining pool is exactly zero, meaning the whole
			// pool has been handed out.
			submitButtonEnableDisable(payout == 0);
			// The action buttons show only while no post-deal edit value is pending; onClick hides
			// them when an edit starts.
			setViewVisibility(dealMakingDetailsVo.getPostDealEditValue() == null 
							|| dealMakingDetailsVo.getPostDealEditValue().length() <= 0);
		    // Inputs are enabled only while neither a dialog nor a summary view is open.
		    enableDisableViews(dealMakingDetailsVo.getDialogType()==DealMakingDetailsVo.DialogType.none 
				&& dealMakingDetailsVo.getSummaryViewType()==DealMakingDetailsVo.SummaryViewType.none);
		}
			else
			{   
				// With no post-deal payouts, each chip-count position shows a zero amount and 0%.
				for (int i = 0; i < dealMakingDetailsVo.getChipCountPayouts().size();i++) 
				{
						dmTextViewArray[i].positionBox_amount_tv.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(0L,
								dealMakingDetailsVo.getNumberFormatter())));
			             dmTextViewArray[i].positionBox_amount_percentage_tv.setText("("+DealMakingConvertUtils.getformatedString(0.0F)+"%)");
				}
			}
	     createResetView();
	  }
	/**
	 * Runs only when custom payouts are set. Otherwise every view field stays null, which is why
	 * the helpers below check for null. It runs on every UpdateUI, so the lookups, listeners and
	 * texts are applied again each time.
	 */
	private void createViews() {
		 if (dealMakingDetailsVo!=null &&dealMakingDetailsVo.getCustomPayouts()!=null) 
		 {
			for (int i = 0; i < dealMakingDetailsVo.getCustomPayouts().size(); i++) 
			{
			   getDMPositionBoxView(i,true); 
			   
			}
			 post_deal_handling_amount_tv
					 =(AutoResizeTextView)findViewById(R.id.post_deal_handling_amount_tv);
			 post_deal_handling_amount_percentage_tv
					 =(AutoResizeTextView)findViewById(R.id.post_deal_handling_amount_percentage_tv);
			 post_deal_tv
						 =(AutoResizeTextView)findViewById(R.id.post_deal_tv);
			
			 dm_cancel_btn_Ll=(LinearLayout)findViewById(R.id.dm_positionBox_cancel_btn_Ll);
			 dm_exit_btn_Ll=(LinearLayout)findViewById(R.id.dm_positionBox_exit_btn_Ll);
	  		 dm_submit_btn_Ll=(LinearLayout)findViewById(R.id.dm_positionBox_submit_btn_Ll);
	  		 dm_action_submit_tv = (AutoResizeTextView)findViewById(R.id.dm_positionBox_action_submit_tv);
	  		 dm_action_exit_tv =(AutoResizeTextView)findViewById(R.id.dm_positionBox_action_exit_tv);
	  		 dm_action_cancel_tv =(AutoResizeTextView)findViewById(R.id.dm_positionBox_action_cancel_tv);
	  		 dm_guide_button = (ImageButton)findViewById(R.id.dm_guide_button);
	  		 dm_exit_btn_Ll.setOnClickListener(this);	  		 
	  		 dm_submit_btn_Ll.setOnClickListener(this);
	  		 dm_guide_button.setOnClickListener(this);
	  		 iDismissPostDealLayout=(IDismissPostDealLayout)this;
	  		 dm_action_exit_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_exit_deal));
	  		 dm_action_cancel_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_cancel_post_deal));
	  		 dm_action_submit_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_confirm_post_deal));
	  		 post_deal_tv.setAutoSizeText(ResourcesManager.getString(RR_basepokerapp.string.dm_Post_Deal_Payout));
	  		 dm_guide_tv=(TextView)findViewById(R.id.dm_guide_tv);
	  		 dm_guide_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_guide));
	 	 }
	    
     }
	private void createResetView() {
		 // Only the chip leader gets the reset button and the cancel click handler, and the
		 // deal-making button is hidden for that player.
		 if(dealMakingDetailsVo!=null && (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER)) 
		 {
		        resetButton=(ImageButton)findViewById(R.id.table_info_menu_reset_button);
		        dm_cancel_btn_Ll.setOnClickListener(this);
		        btnDealMaking = (LinearLayout) findViewById(R.id.table_info_menu_deal_making_ll);
				btnDealMakingText = (TextView) findViewById(R.id.table_info_menu_deal_making_player_counter);
		        resetButton.setVisibility(View.VISIBLE);
		        btnDealMaking.setVisibility(View.GONE);
				resetButton.setOnClickListener(this);
		 }
		 if(dealMakingDetailsVo.isDealMakingConfirmedData())
		 {
			 // Once the deal is confirmed, this always passes false and so disables the reset
			 // button.
			 resetView(!dealMakingDetailsVo.isDealMakingConfirmedData());
		 }
	}
	@Override
	public void onClick(View view) {
		 // Tapping a position box records the selected position, asks the listener to open the
		 // custom editor for it, and hides the action buttons while editing.
		 if (view.getId() == R.id.positionBox_edit_fl) 
		 {
			 int id = (Integer) view.getTag();
		     dealMakingDetailsVo.setUserSelectedPos(id);
			 listener.openCustomView(this, dealMakingDetailsVo,id);
		     setViewVisibility(false);
		 }
		 else if(view.getId()==R.id.dm_positionBox_exit_btn_Ll)
		 {
			 showDealExitPopup();
		 }
		 else if(view.getId()==R.id.dm_positionBox_cancel_btn_Ll)
		 {
			 cancelPostDealPayoutPopup();
		 }
	     else if(view.getId()==R.id.dm_positionBox_submit_btn_Ll)
	     { 
		     // The payouts are validated before submitting. On success the listener submits and
		     // the inputs are locked until a later callback enables them again; on failure an
		     // error popup is shown.
		     boolean postDealPayoutValidation = DealMakingConvertUtils.postDealPayoutValidation(dealMakingDetailsVo);
	          if(postDealPayoutValidation)
	           {
	    	         listener.onPostSubmitDealClick(this,dealMakingDetailsVo,iDismissPostDealLayout);
                     enableDisableViews(false);
	           }
	          else
	      	    {
	      		   showPostDealPayoutErrorPopup();
	      	   }
	        
	}
		 else if(view.getId()==R.id.table_info_menu_reset_button)
		 {
			 showPostDealResetPopUp();
		 }
		 else if(view.getId()==R.id.dm_guide_button)
		 {
			 displayGuide();
		 }
	}
	/**
	 * A true argument enables submit with the raise background and the check text colour; false
	 * disables it with the fold background.
	 */
	private void submitButtonEnableDisable(boolean disable) {
		if(!disable)
		{
			dm_submit_btn_Ll.setEnabled(false);
			dm_submit_btn_Ll.setBackgroundResource(R.drawable.table_button_fold_pressed);
			dm_action_submit_tv.setTextColor(getResources().getColor(R.color.radiator_container_background_color));
			dm_action_submit_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_confirm_post_deal));
			}
		else
		{
			dm_submit_btn_Ll.setEnabled(true);
			dm_submit_btn_Ll.setBackgroundResource(R.drawable.table_button_raise_pressed);
			dm_action_submit_tv.setTextColor(getResources()
					.getColor(R.color.table_action_button_check_title_text_color));
			dm_action_submit_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_confirm_post_deal));
		}
	}
	@Override
	public void onCustomYesButtonClick(IDMCancelDealPopUp view) {
		 enableDisableViews(true);
		 DealMakingConvertUtils.resetPostDealPayoutVoOnCancel(dealMakingDetailsVo);
		 listener.onPostDealResetClick(this, dealMakingDetailsVo);
		 dealMakingDetailsVo.setPayoutType(1);
		 listener.onPostDealResetClick(this, dealMakingDetailsVo);
		 view.dismiss();
	     showTableInfoPanelView();
		 dismiss();
	}
	@Override
	public void onCustomCancelButtonClick(IDMCancelDealPopUp view) {
		 // Only closes the popup and re-enables the inputs that were locked while it was shown.
		 enableDisableViews(true);
		 view.dismiss();
	}
	@Override
	public void dismissPostDealViews() {
		 // Passed to the listener on submit as the IDismissPostDealLayout, so it closes this view
		 // once submission completes.
		 enableDisableViews(true);
		 dismiss();
		 showTableInfoPanelView();
	}
	@Override
	public void closeSummaryView() {
		enableDisableViews(true);
		
	}

	@Override
	public void resetIconAnim(boolean status,final boolean onboardingUI) 
	{
		dm_deal_reset_icon_animid=(ImageView)findViewById(R.id.dm_post_deal_reset_icon_animid);
		 if(runnable!=null)
		 {
			 dm_deal_reset_icon_animid.removeCallbacks(runnable);
		 }
		 // Clears the current image before a new cycle starts or the view is hidden.
		 dm_deal_reset_icon_animid.setImageResource(0);
		 if(status)
		 {
			 // Cycles through the icon frames, rescheduling itself each interval
			 runnable= new Runnable() {
				 int updateInterval=1500;
				 int currentIndex=0;
				 @Override
				 public void run() {
					 int[] p;
					 if(onboardingUI)
					 {
						  p = new int[] { R.drawable.reset1, R.drawable.reset2};
					 }
					 else
					 {
						  p = new int[] { R.drawable.dealmaking1, R.drawable.dealmaking2};
					 }
					 if(p.length==currentIndex)
					 {
						 currentIndex=0;
						 }	   
						 dm_deal_reset_icon_animid.setImageResource(p[currentIndex]);
						 dm_deal_reset_icon_animid.postDelayed(this, updateInterval);
						 currentIndex++;
				 }
			};
			 // Shows the first frame at once; each later frame is posted by the task itself.
			 runnable.run();
		  	 dm_deal_reset_icon_animid.setVisibility(View.VISIBLE);
		 }
		 else
		 {
			 dm_deal_reset_icon_animid.setVisibility(View.GONE);
		 }
	 // Outside onboarding, the inputs are enabled again after the icon changes.
	 if(!onboardingUI)
	 {
		 enableDisableViews(true);
	 }
	}
	private void cancelPostDealPayoutPopup()
	{
		listener.cancelPostDealPayoutPopup(listener,ResourcesManager.getString(RR_basepokerapp.string.dm_Cancel_Post_Deal_Payout),
			   ResourcesManager.getString(RR_basepokerapp.string.dm_sure_you_want_to_cancel));
	}
	private void showPostDealPayoutErrorPopup() {
		listener.showPostDealPayoutErrorPopup(listener,ResourcesManager.getString(RR_basepokerapp.string.dm_Invalid_post_deal_payouts),
				ResourcesManager.getString(RR_basepokerapp.string.dm_post_deal_custom_descending_msg));
	}
	private  void displayGuide(){
		// Marks the guide as opened so that makeVisible reopens it next time, and locks the inputs
		// while the guide is on screen.
		mOnBoardViewContainer = displayOnBoardingScreenTableView();
		mOnBoardViewContainer.initPagerAdapter(dealMakingDetailsVo,true);
		dealMakingDetailsVo.setOnBoardingClicked(true);
		enableDisableViews(false);
	}
	private void showTableInfoPanelView() {
		// The table info panel comes back only when no custom deal edit value is pending.
		if(dealMakingDetailsVo.getCustomDealEditValue()==null || dealMakingDetailsVo.getCustomDealEditValue().length()<=0) 
	     {
			if(provider!=null)
			{
				provider.getTableInfoPanelView().makeVisible();
				provider.getTableInfoPanelView().makeVisibleMenuContainer(MtctCategory.MTCT, true);
		    }
	     }
	}
	private void showPostDealResetPopUp()
	{
		listener.showPostDealResetPopUp(listener,ResourcesManager.getString(RR_basepokerapp.string.dm_reset_post_deal),
					ResourcesManager.getString(RR_basepokerapp.string.dm_reset_post_deal_msg));
	}
	private void showDealExitPopup()
	{
		// The exit popup is shown with an empty title and only a message.
		listener.showDealExitPopup(listener,"",ResourcesManager.getString(RR_basepokerapp.string.dm_are_you_sure_you_want_to_exit_msg));
		
	}
	/**
	 * Each control is checked for null because they are looked up only once custom payouts exist.
	 * The submit button's state is recalculated from the remaining pool.
	 */
	private void enableDisableViews(boolean enabled) {
		if(dm_exit_btn_Ll!=null)
		dm_exit_btn_Ll.setEnabled(enabled);
		if(dm_submit_btn_Ll!=null)
	     {
			long postDealPayout = DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo);
			submitButtonEnableDisable(postDealPayout == 0);
	     }
		if(dm_cancel_btn_Ll!=null)
		dm_cancel_btn_Ll.setEnabled(enabled);
		if(resetButton!=null)
		resetButton.setEnabled(enabled);
		if(dm_guide_button!=null)
		dm_guide_button.setEnabled(enabled);
		// A non-null view means at least one box has been inflated. Each index is then read from
		// dmTextViewArray.
		if (this.view != null && dealMakingDetailsVo!= null && dealMakingDetailsVo.getPostDealPayouts()!=null)
		 {
		        for (int i = 0; i < dealMakingDetailsVo.getPostDealPayouts().size(); i++)
				{
		                dmTextViewArray[i].positionbox_edit_fl.setEnabled(enabled);
				}
		}
	}
	private void resetView(boolean enable)
	{
		if(resetButton!=null)
		{
			resetButton.setEnabled(enable);
			
		}
	}
	public void setViewVisibility(boolean visibility) {
	     // Cancel and reset visibility are updated only inside the submit layout check, and the
	     // submit state is recalculated whenever the buttons are shown.
	     int visible=visibility?View.VISIBLE:View.GONE;
		 if(dm_exit_btn_Ll!=null)
	        dm_exit_btn_Ll.setVisibility(visible);
		 if(dm_submit_btn_Ll!=null)
	     {
	    	dm_submit_btn_Ll.setVisibility(visible);
	    	if(visible == View.VISIBLE)
	    	{
	    		long postDealPayout = DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo);
	    		submitButtonEnableDisable(postDealPayout == 0);
	    	}
		     if(dm_cancel_btn_Ll!=null)
			 dm_cancel_btn_Ll.setVisibility(visible);
			 if(resetButton!=null)
			resetButton.setVisibility(visible);
	     }
	}
    /**
     * A swipe down moves to the previous table in the holder and a swipe up moves to the next one.
     * provider must be set by the time a swipe happens. The touch listener returns true, so this
     * view consumes every touch it receives. Each makeVisible call installs a new detector in
     * place of the old one.
     */
    protected void enableSwipes() {
		 final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(),
		 new SimpleSwipeListener() {
		 @Override
		 public void onSwipeDown() 
		 {
				TableContainerHolderManager tableContainerHolderManager = provider.getTableContainerHolderManager();
				if (tableContainerHolderManager != null) {
					tableContainerHolderManager.onSwipeToPreviousTableInHolder(null);
			}

		}
		 @Override
		   public void onSwipeUp() 
		    {
			 TableContainerHolderManager tableContainerHolderManager = provider.getTableContainerHolderManager();
				
				if (tableContainerHolderManager != null) {
					tableContainerHolderManager.onSwipeToNextTableInHolder(null);
				
			}
		}
	});

		 setOnTouchListener(new OnTouchListener() {
			@Override
			 public boolean onTouch(View view, MotionEvent event) {
				 detector.onTouchEvent(event);
				  return true;
			}
		 });
	}
	/**
	 * Inflates the onboarding stub on first use only and reuses the container afterwards. Each
	 * call gives it this view as the animation callback and makes it visible.
	 */
	private OnBoardViewContainer displayOnBoardingScreenTableView() {
		 if(mOnBoardViewContainer==null)
		 {
			 ViewStub stub = (ViewStub) findViewById(R.id.dm_postdeal_onboard_screen_id);
		     mOnBoardViewContainer = (OnBoardViewContainer) stub.inflate();
		 }
		 mOnBoardViewContainer.getIDMResetIconAnimInstance(mIDMResetIconAnim);
		 if(mOnBoardViewContainer.getVisibility()!= View.VISIBLE) 
		 {
			 mOnBoardViewContainer.setVisibility(View.VISIBLE);
		 }
		 return mOnBoardViewContainer ;
    }
	/**
	 * Caches the child views of one position box; the outer class reads its private fields
	 * directly.
	 */
	public class PositionBoxTextViewArray {
	   	   	private AutoResizeTextView positionBox_rank_tv;
	   	   	private AutoResizeTextView positionBox_amount_tv;
	   	   	private AutoResizeTextView positionBox_amount_percentage_tv;
	   	   	private FrameLayout positionbox_edit_fl;
	   }			
}

/*
 * Shows a confirmation summary of a custom deal: one row per player with a numbered name, the
 * custom payout as currency, and an arrow comparing it with the chip-count payout.
 * dealMakindDetailsData hands in the deal details and table provider and builds the rows.
 * makeVisible then shows the panel, registers it with the details object and turns on vertical
 * swipes that move between tables. Edit and close clear the summary type and hide the panel, while
 * submit clears it and passes the details to the listener. Clicks read the stored details object,
 * so it must be supplied before any click arrives.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMActionSubmitCustomSummaryView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPokerActionSubmitCancelButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDismissPostDealLayout;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMActionSubmitCustomSummaryView extends LinearLayout implements IDMActionSubmitCustomSummaryView, IDealMakingDetailsListener, View.OnClickListener {



	/**
	 * Details of the current deal, replaced by dealMakindDetailsData and update and read by every
	 * click and by the row builder.
	 */
	private DealMakingDetailsVo dealMakingDetailsVo;
	private  Button btnSubmit;
	/**
	 * Parallel per-player arrays, rebuilt by createTextViewObjects with one slot per custom
	 * payout.
	 */
	private AutoResizeTextView[] userNameTxt ;
	private  AutoResizeTextView[] userValueTxt ;
	private ImageView[] chevron_triangle ;
	private  AutoResizeTextView btnEdit;
	private Listener listener;
	private LinearLayout summary_root_ll1,summary_root_ll1v,summary_root_root2,summary_root_value2;
	private Context context;
	private TextView dm_payout_summary_play;
	private FrameLayout dm_action_submit_summary_close_btn_fl;

	private int RightPadding;
	private int Padding;
	private int chevron_trianglePadding;
	private IPokerActionTableViewProvider provider;

	IDMPokerActionSubmitCancelButtonPanelView actionSubmitSender;
	IDMPostDealPayoutView sender;
	IDismissPostDealLayout iDismissPostDealLayout;




	public DMActionSubmitCustomSummaryView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void makeVisible() {
		this.setVisibility(View.VISIBLE);
		// Registration is paired with unregister in dismiss. Setting the chip-count summary type
		// records on the shared details object which summary is showing.
		if (dealMakingDetailsVo != null) {
			dealMakingDetailsVo.register(this);
			dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.chipCountSummaryView);
		}
		enableSwipes();
	}

	@Override
	public void dismiss() {
		// GONE removes the panel from layout, and unregistering stops further details callbacks to
		// a hidden view.
		this.setVisibility(View.GONE);
		if (dealMakingDetailsVo != null) {
			dealMakingDetailsVo.unregister(this);
		}
	}

	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		createViews();
	}

	@Override
	public void onClick(View view) {
		// Edit and the close frame behave the same: the summary type is reset to none, and dismiss
		// hides and unregisters the panel.
		if (view.getId() == R.id.dm_dialog_action_edit_btn || view.getId() == R.id.dm_action_submit_summary_close_btn_fl) {
			dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.none);
			dismiss();
		} else if (view.getId() == R.id.dm_dialog_action_submit_btn) {
			// This view is not hidden here. The listener gets this view and the details, then
			// sender is dismissed if it has been set.
			dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.none);
			listener.onPostSummarySubmitDealClick(this,dealMakingDetailsVo);
			if (sender!=null){
				sender.dismiss();
			}
		}
	}

	private void createViews() {

		// Runs from onFinishInflate, because findViewById only finds the children once the layout
		// is inflated. Button texts come from ResourcesManager.
		btnEdit =  findViewById(R.id.dm_dialog_action_edit_btn);
		btnEdit.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Edit));
		btnEdit.setOnClickListener(this);
		btnSubmit = findViewById(R.id.dm_dialog_action_submit_btn);
		btnSubmit.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_post_Submit_Deal));
		btnSubmit.setOnClickListener(this);
		dm_payout_summary_play = findViewById(R.id.dm_payout_summary_play);
		summary_root_ll1 =  findViewById(R.id.summary_action_root_ll1);
		summary_root_ll1v = findViewById(R.id.summary_action_root_ll2);
		summary_root_root2 = findViewById(R.id.summary_root_action_ll3);
		summary_root_value2 = findViewById(R.id.summary_root_action_ll2v);
		dm_action_submit_summary_close_btn_fl = findViewById(R.id.dm_action_submit_summary_close_btn_fl);
		dm_action_submit_summary_close_btn_fl.setOnClickListener(this);
	}

	private void createTextViewObjects() {

		// Clearing all four columns first lets a repeated call replace the rows instead of
		// appending a second set.
		summary_root_ll1.removeAllViews();
		summary_root_ll1v.removeAllViews();
		summary_root_root2.removeAllViews();
		summary_root_value2.removeAllViews();

		// The row count comes from the custom payouts. The player data and chip-count payout lists
		// are read at the same index, so they must be at least as long.
		int playerCount = dealMakingDetailsVo.getCustomPayouts().size();
		userNameTxt=new AutoResizeTextView[playerCount];
		userValueTxt=new AutoResizeTextView[playerCount];
		chevron_triangle=new ImageView[playerCount];
		RightPadding = (int) getResources().getDimension(R.dimen.left_play_text_padding);
		Padding = (int) getResources().getDimension(R.dimen.left_play_ll_padding);
		chevron_trianglePadding =  (int) getResources().getDimension(R.dimen.chevron_trianglePadding);

		for(int i=0; i<playerCount; i++) {


			DealPlayerDataVo playerVo = dealMakingDetailsVo.getPlayerDataVo().get(i);
			DealMakingPayoutVo payoutVo = dealMakingDetailsVo.getCustomPayouts().get(i);

			userNameTxt[i] = new AutoResizeTextView(context, null);
			userNameTxt[i].setTextAppearance(context,R.style.dm_summary_dialog_name_text);
			userNameTxt[i].setPadding(0,0,RightPadding,0);
			// The label is the 1-based position, a dot and the player name, so index 2 shows as
			// "3." followed by the name.
			userNameTxt[i].setAutoSizeText(i+1+"."+playerVo.getPlayerName());
			userNameTxt[i].setTypeface(Typeface.DEFAULT_BOLD);
			userNameTxt[i].setSingleLine();

			userValueTxt[i] = new AutoResizeTextView(context,null);
			userValueTxt[i].setTextAppearance(context,R.style.dm_summary_dialog_value_text);
			userValueTxt[i].setSingleLine();
			// Only positive amounts go through the cent-to-currency conversion with the deal's
			// number formatter; zero or negative cents show as "0".
			if (payoutVo.getPayoutInCents() > 0) {
				userValueTxt[i].setAutoSizeText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(payoutVo.getPayoutInCents(),dealMakingDetailsVo.getNumberFormatter())));
			}else {
				userValueTxt[i].setAutoSizeText(String.valueOf("0"));
			}

			LinearLayout userNameLayout = new LinearLayout(context);
			LayoutParams details = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			userNameLayout.setLayoutParams(details);
			userNameLayout.setOrientation(LinearLayout.HORIZONTAL);
			userNameLayout.setGravity(Gravity.CENTER);

			LinearLayout userValueLayout = new LinearLayout(context);
			LayoutParams details1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			userValueLayout.setLayoutParams(details1);
			userValueLayout.setOrientation(LinearLayout.HORIZONTAL);
			userValueLayout.setGravity(Gravity.CENTER);

			userNameLayout.addView(userNameTxt[i]);

			userValueLayout.addView(userValueTxt[i]);

			chevron_triangle[i] = new ImageView(context);
			long chipCountPayout = dealMakingDetailsVo.getChipCountPayouts().get(i).getPayoutInCents();
			long customPayout = dealMakingDetailsVo.getCustomPayouts().get(i).getPayoutInCents();
			chevron_triangle[i].setPadding(chevron_trianglePadding,0,0,0);
			// The chip-count payout and the custom payout at the same index decide the arrow
			// beside the value.
			showTriangleChevronsImage(chipCountPayout,customPayout,chevron_triangle[i]);
			userValueLayout.addView(chevron_triangle[i]);
				// The first five players fill the left name and value columns, and the rest go to
				// the second pair; with seven players, rows 6 and 7 land in the second pair.
				if (i < 5) {
					summary_root_ll1.addView(userNameLayout);
					summary_root_ll1v.addView(userValueLayout);
				} else {
					summary_root_root2.addView(userNameLayout);
					summary_root_value2.addView(userValueLayout);
				}
			}
	}

	@Override
	public void dealMakindDetailsData(DealMakingDetailsVo dmDetailsVo, IDMPokerActionSubmitCancelButtonPanelView inst, IDismissPostDealLayout iDismissPostDealLayout, IPokerActionTableViewProvider provider) {
		this.dealMakingDetailsVo = dmDetailsVo;
		actionSubmitSender = inst;
		this.iDismissPostDealLayout = iDismissPostDealLayout;
		// The provider stored here is what the swipe callbacks later use to reach the table holder
		// manager.
		this.provider = provider;
		// Rows are built only when custom payouts exist; otherwise the columns keep whatever they
		// held before.
		if (dmDetailsVo.getCustomPayouts() != null) {
			createTextViewObjects();
		}
	}

	@Override
	public void update(DealMakingDetailsVo dmDetailsVo) {
		this.dealMakingDetailsVo = dmDetailsVo;
		updateUI();
	}

	private void updateUI() {

	}

	private void showTriangleChevronsImage(long valueTV1 , long valueTV2  , ImageView imageView) {
		// A helper result of 0 hides the arrow, 1 shows the decreased image and 2 the increased
		// one. Any other value leaves the image view as it was.
		int visibility = DealMakingConvertUtils.getChevronsImageValue(valueTV1,valueTV2);
		switch(visibility){
			case 0:
				imageView.setVisibility(GONE);
				break;
			case  1:
				imageView.setVisibility(VISIBLE);
				imageView.setImageResource(R.drawable.decreased_balance);
				break;
			case 2:
					imageView.setVisibility(VISIBLE);
					imageView.setImageResource(R.drawable.increased_balance);
					break;
			default:break;
		}
	}
	protected void enableSwipes() {
		// Each call builds a new detector and replaces the touch listener, so repeated makeVisible
		// calls do not stack handlers.
		final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(),
				new SimpleSwipeListener() {

					@Override
					public void onSwipeUp() {
						// Swipe up moves to the next table in the holder and swipe down to the
						// previous one. Nothing happens when the provider has no holder manager.
						TableContainerHolderManager holderManager = provider.getTableContainerHolderManager();
						if (holderManager != null) {
							holderManager.onSwipeToNextTableInHolder(null);
						}
					}

					@Override
					public void onSwipeDown() {
						TableContainerHolderManager holderManager = provider.getTableContainerHolderManager();
						if (holderManager != null) {
							holderManager.onSwipeToPreviousTableInHolder(null);
						}
					}
				});

		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);

				// Returning true claims the gesture from its down event, so the detector also
				// receives the move and up events it needs to recognise a swipe.
				return true;
			}
		});
	}

}

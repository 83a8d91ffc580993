/*
 * Shows the after-deal payout summary as a two-page ViewPager with Edit, Submit Deal and close
 * controls and a row of page dots. The caller first passes in the deal data and its collaborators
 * through dealMakindDetailsData, then calls makeVisible, which registers for data updates,
 * installs a fresh adapter and marks the summary type as shown; every button path sets it back to
 * none. Page 0 lists players by name with custom payouts and up/down chevrons against the
 * chip-count payout. The last page lists positions with post-deal payouts and the prize pool left
 * to play for. Both pages are filled by createTextViewObjects into column containers held in
 * shared fields, which the adapter repoints at each page it inflates.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealSummaryView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDismissPostDealLayout;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMPostDealSummaryView extends LinearLayout implements IDMPostDealSummaryView, IDealMakingDetailsListener,View.OnClickListener{

	/**
	 * Receives the Submit Deal click; setListener must have been called before that button is
	 * pressed, since onClick calls it without a null check.
	 */
	private Listener listener;
	private Context                    context;
	private DealMakingDetailsVo        dealMakingDetailsVo;
	/**
	 * Number of dots drawn by addBottomDots; kept equal to the page count given by layouts.length.
	 */
	private final int VIEW_PAGER_SIZE = 2;
	/**
	 * The page most recently inflated by the adapter, passed to createTextViewObjects as the page
	 * being filled.
	 */
	View                               dmSummaryDialog;
	private LinearLayout               dotsLayout;
	/**
	 * Only the length of this array is used, as the adapter's page count and to find the last
	 * page; the entries stay zero.
	 */
	private int[]                      layouts;
	private LinearLayout               view_pager_ll;
	private AutoResizeTextView	       btnEdit;
	private ViewPager                  viewPager;
	private TextView[]                 dots;
	private Button                     btnNext;
	private AutoResizeTextView[]       userNameTxt, userValueTxt;
	private TextView dm_dialog_header_text,dm_dialog_left_to_play;
	private DealSummaryViewPager mDealSummaryViewPager;
	/**
	 * Payout view dismissed together with this one on Submit Deal; may be null.
	 */
	IDMPostDealPayoutView sender;
	/**
	 * Callback that closes the summary or the whole post-deal flow; every use is null-checked.
	 */
	IDismissPostDealLayout     iDismissPostDealLayout;
	private ImageView  close_btn;
	private FrameLayout          dm_summary_close_btn_fl;
	/**
	 * Supplies the table holder for swipe navigation; must be set before a swipe is handled.
	 */
	private IPokerActionTableViewProvider provider;
	private ImageView            chevron_triangle[];
	private LinearLayout         summary_root_ll1, summary_root_ll2, summary_root_ll1v, summary_root_ll2v;
	private int                  RightPadding;
	private int                  Padding;
	private int                  chevron_trianglePadding;

	/**
	 * Child views are looked up later in onFinishInflate, because they only exist once inflation
	 * has finished.
	 */
	public DMPostDealSummaryView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs here rather than in the constructor so that findViewById can find the inflated
		// children.
		createViews();
	}

	private void createViews(){

		view_pager_ll = (LinearLayout)findViewById(R.id.view_pager_ll);
		// The pager container starts hidden.
		view_pager_ll.setVisibility(GONE);
		viewPager = (ViewPager)findViewById(R.id.dm_view_pager);
		dm_summary_close_btn_fl = (FrameLayout)findViewById(R.id.dm_summary_close_btn_fl);
		dm_summary_close_btn_fl.setOnClickListener(this);

		close_btn = (ImageView)findViewById(R.id.close_btn);
		close_btn.setOnClickListener(this);


		btnEdit = (AutoResizeTextView) findViewById(R.id.dm_dialog_edit_btn);
		btnEdit.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Edit));
		btnEdit.setOnClickListener(this);

		btnNext = (Button) findViewById(R.id.dm_dialog_next_btn);
		dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
		btnNext.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_post_Submit_Deal));
		btnNext.setOnClickListener(this);

		// Two entries give the pager two pages.
		layouts = new int[2];
	}


	@Override
	public void onClick(View v) {

		if(v.getId() == R.id.dm_dialog_edit_btn){

			// Each click path resets the summary type that makeVisible set.
			dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.none);

			// One past the current page. With two pages, Edit on page 0 gives 1, which is below 2,
			// so the payout type is set to 1 and the post-deal views are dismissed. On page 1 it
			// gives 2, so only the summary is closed.
			int currentItem = getItem(1);

			if (iDismissPostDealLayout != null) {
			    if (currentItem < layouts.length) {
					dealMakingDetailsVo.setPayoutType(1);
                    iDismissPostDealLayout.dismissPostDealViews();
			    } else {
			        iDismissPostDealLayout.closeSummaryView();
			    }
				
			}
			dismiss();
		}else if(v.getId() == R.id.dm_summary_close_btn_fl || v.getId() == R.id.close_btn){
			dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.none);
			if (iDismissPostDealLayout != null) {
				iDismissPostDealLayout.closeSummaryView();
			}
			dismiss();
		}else if(v.getId() == R.id.dm_dialog_next_btn){
			// Submit Deal reports the deal to the listener before closing the payout view and the
			// post-deal views. It does not call dismiss() itself.
			dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.none);
			listener.onPostSummarySubmitDealClick(this, dealMakingDetailsVo);
			if(sender != null){
				sender.dismiss();
			}
			if(iDismissPostDealLayout != null){
				iDismissPostDealLayout.dismissPostDealViews();
			}

		}
	}

	/**
	 * Rebuilds the dots from scratch each call. Dot i takes colour i from the active array when
	 * page 0 is shown and from the inactive array otherwise, so both arrays need at least
	 * VIEW_PAGER_SIZE entries.
	 */
	private void addBottomDots(int currentPage, Context context) {

		dots = new TextView[VIEW_PAGER_SIZE];
		int[] colorsActive  = context.getResources().getIntArray(R.array.array_dot_active);
		int[] colorsInactive = context.getResources().getIntArray(R.array.array_dot_inactive);
		if(dotsLayout != null){
			dotsLayout.removeAllViews();
			for (int i = 0; i < dots.length; i++)
			{
				dots[i] = new TextView(this.context);
				// Each dot is a bullet character drawn as text.
				dots[i].setText(Html.fromHtml("&#8226;"));
				dots[i].setTextSize(35);
				if (currentPage == 0)
					dots[i].setTextColor(colorsActive[i]);
				else
					dots[i].setTextColor(colorsInactive[i]);

				dotsLayout.addView(dots[i]);
			}
		}

	}

	/**
	 * Returns the current page index plus an offset.
	 */
	private int getItem(int i)
	{
		return viewPager.getCurrentItem() + i;
	}

	/**
	 * Refills the four column containers of the page held in the shared fields. Page 0 shows names
	 * and custom payouts; any other page shows positions and post-deal payouts. The player-data,
	 * post-deal and chip-count lists are read at the same index as the custom payouts, so they
	 * must be at least as long. If mDialog is null, the containers are cleared and left empty.
	 */
	private void createTextViewObjects(View mDialog, int currentPage){

		summary_root_ll1.removeAllViews();
		summary_root_ll2.removeAllViews();
		summary_root_ll1v.removeAllViews();
		summary_root_ll2v.removeAllViews();

		int length = dealMakingDetailsVo.getCustomPayouts().size();

		userNameTxt = new AutoResizeTextView[length];
		userValueTxt = new AutoResizeTextView[length];
		chevron_triangle = new ImageView[length];
		RightPadding = (int) getResources().getDimension(R.dimen.left_play_text_padding);
		Padding = (int) getResources().getDimension(R.dimen.left_play_ll_padding);
		// Dimensions are read as pixel values and truncated to int.
		chevron_trianglePadding = (int) getResources().getDimension(R.dimen.chevron_trianglePadding);

		if (mDialog != null) {
			for (int i = 0; i < length; i++) {

				DealPlayerDataVo dealPlayerDataVo = dealMakingDetailsVo.getPlayerDataVo().get(i);

				DealMakingPayoutVo payout = dealMakingDetailsVo.getCustomPayouts().get(i);

				// left
				userNameTxt[i] = new AutoResizeTextView(context, null);
				userNameTxt[i].setTextAppearance(context, R.style.dm_summary_dialog_name_text);
				// The dimension is already in pixels, so it is used as is.
				userNameTxt[i].setPadding(0,0,RightPadding,0);
				userNameTxt[i].setSingleLine();
				userNameTxt[i].setTypeface(null, Typeface.BOLD);
				if(currentPage != 0){
					userNameTxt[i].setAutoSizeText(DealMakingConvertUtils.setPositionText(i));
				}else {

					// Index 0 with a player named Ann shows "1.Ann"; numbering starts at one.
					userNameTxt[i].setAutoSizeText(String.valueOf(i + 1) + "." + dealPlayerDataVo.getPlayerName());
				}

				//right
				userValueTxt[i] = new AutoResizeTextView(context, null);
				userValueTxt[i].setTextAppearance(context, R.style.dm_summary_dialog_value_text);
				userValueTxt[i].setSingleLine();
				
				if(currentPage != 0){
					DealMakingPayoutVo post_payout = dealMakingDetailsVo.getPostDealPayouts().get(i);
					// A payout of zero or less is shown as the formatted zero amount, so negative
					// cents never appear.
					if(post_payout.getPayoutInCents() > 0) {
						userValueTxt[i].setAutoSizeText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(post_payout.getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter())));
					}
					else{
						userValueTxt[i].setAutoSizeText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(0L, dealMakingDetailsVo.getNumberFormatter())));
					}
				} else {
					if (payout.getPayoutInCents() > 0) {
						userValueTxt[i].setAutoSizeText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(payout.getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter())));
					} else {
						userValueTxt[i].setAutoSizeText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(0L, dealMakingDetailsVo.getNumberFormatter())));
					}
				}


				LinearLayout left_ll = new LinearLayout(context);
				left_ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				left_ll.setOrientation(HORIZONTAL);
				left_ll.setGravity(Gravity.CENTER);

				LinearLayout right_ll = new LinearLayout(context);
				right_ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				right_ll.setOrientation(HORIZONTAL);
				right_ll.setGravity(Gravity.CENTER);

				left_ll.addView(userNameTxt[i]);
				right_ll.addView(userValueTxt[i]);

				// Only the first page gets chevrons, comparing the chip-count payout with the
				// custom payout for the same player.
				if (currentPage == 0) {
					chevron_triangle[i]= new ImageView(context);

					int leftmargin = getResources().getDimensionPixelOffset(R.dimen.dm_table_plate_seat_stack_margin);
					chevron_triangle[i].setPadding(leftmargin,0,0,0);

					DealMakingPayoutVo chip_payout = dealMakingDetailsVo.getChipCountPayouts().get(i);
					long actualPayOut = chip_payout.getPayoutInCents();
					long customPayOut = dealMakingDetailsVo.getCustomPayouts().get(i).getPayoutInCents();
					showTriangleChevronsImage(actualPayOut, customPayOut, chevron_triangle[i]);
					chevron_triangle[i].setPadding(chevron_trianglePadding, 0, 0, 0);
					right_ll.addView(chevron_triangle[i]);
				}

				// the first five rows go into the first column pair, the rest into the second
				 if(i < 5){
					summary_root_ll1.addView(left_ll);
					summary_root_ll1v.addView(right_ll);
				}else {
					summary_root_ll2.addView(left_ll);
					summary_root_ll2v.addView(right_ll);
				}

			}
		}
	}

	private void updateUI()
	{

	}






	/**
	 * Requires dealMakindDetailsData to have run first. The registration is null-checked, but
	 * setSummaryViewType below is not.
	 */
	@Override
	public void makeVisible() {
		setVisibility(View.VISIBLE);
		if(dealMakingDetailsVo!=null){
			dealMakingDetailsVo.register(this);
		}
		// A new adapter is built on every call, so the pages are inflated again each time the view
		// is shown.
		mDealSummaryViewPager = new DealSummaryViewPager(context);

		viewPager.setAdapter(mDealSummaryViewPager);

		viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
		dealMakingDetailsVo.setSummaryViewType(DealMakingDetailsVo.SummaryViewType.PostDealSummaryView);
		// Swipe handling needs provider to be set.
		enableSwipes();
	}



	ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int currentPage) {

			addBottomDots(currentPage, context);
			if (btnNext == null || btnEdit == null){
				return;
			}
			if(currentPage != layouts.length - 1)
			{
				btnNext.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_post_Submit_Deal));
				btnEdit.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Edit));
				dm_dialog_header_text.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Partial_payout_summary));
				dm_dialog_left_to_play.setVisibility(GONE);
				createTextViewObjects(dmSummaryDialog, 0);
			}
			else {
				btnNext.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_post_Submit_Deal));
				btnEdit.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Edit));
				dm_dialog_header_text.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Post_Deal_Summary));
				dm_dialog_left_to_play.setVisibility(VISIBLE);
				// The remaining amount comes from
				// DealMakingConvertUtils.getRemainingPrizePoolInCustom on the current deal data,
				// formatted with the deal's number formatter.
				dm_dialog_left_to_play.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Left_to_Play_for)+" "+DealMakingConvertUtils.getCentToDollarValue(DealMakingConvertUtils.getRemainingPrizePoolInCustom(dealMakingDetailsVo), dealMakingDetailsVo.getNumberFormatter()));
				dm_dialog_left_to_play.setTypeface(null, Typeface.BOLD);
				createTextViewObjects(dmSummaryDialog, 1);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};

	/**
	 * Every position inflates the same summary layout. Each inflation repoints the shared header,
	 * left-to-play and column fields at the new page, so later row rebuilds go into the page
	 * inflated last.
	 */
	public class DealSummaryViewPager extends PagerAdapter
	{
		private LayoutInflater layoutInflater;
		private Context        context;

		public DealSummaryViewPager(Context context)
		{
			this.context = context;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dmSummaryDialog = layoutInflater.inflate(R.layout.dm_summary_dialog, container, false);

			dm_dialog_header_text = (TextView)dmSummaryDialog.findViewById(R.id.dm_dialog_header_text);
			dm_dialog_header_text.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Partial_payout_summary));
			dm_dialog_left_to_play = (TextView)dmSummaryDialog.findViewById(R.id.dm_dialog_left_to_play);

			summary_root_ll1 = (LinearLayout) dmSummaryDialog.findViewById(R.id.summary_root_ll1);
			summary_root_ll2 = (LinearLayout) dmSummaryDialog.findViewById(R.id.summary_root_ll2);
			summary_root_ll1v = (LinearLayout) dmSummaryDialog.findViewById(R.id.summary_root_ll1v);
			summary_root_ll2v = (LinearLayout) dmSummaryDialog.findViewById(R.id.summary_root_ll2v);

			container.addView(dmSummaryDialog);
			// Each newly inflated page resets the dots to the page-0 colours and fills its rows in
			// page-0 mode.
			addBottomDots(0, context);
			createTextViewObjects(dmSummaryDialog, 0);
			return dmSummaryDialog;

		}

		@Override
		public int getCount() {
			// Two pages, taken from the length of layouts.
			return layouts.length;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View v = ((View) object);
			container.removeView(v);
		}

		@Override
		public boolean isViewFromObject(View v, Object object)
		{
			// instantiateItem returns the inflated view itself as the key, so identity comparison
			// is enough.
			return (v == object);
		}
	}

	/**
	 * Hides the view and stops receiving data updates. Without deal data there is nothing to
	 * unregister.
	 */
	@Override
	public void dismiss()
	{
		setVisibility(View.GONE);
		if(dealMakingDetailsVo==null){
			return;
		}
		dealMakingDetailsVo.unregister(this);
	}

	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo, IDMPostDealPayoutView sender, IDismissPostDealLayout iDismissPostDealLayout, IPokerActionTableViewProvider provider) {

		this.dealMakingDetailsVo = dealMakingDetailsVo;
		this.sender = sender;
		this.iDismissPostDealLayout = iDismissPostDealLayout;
		this.provider = provider;
	}

	/**
	 * Replaces the deal data reference read by later clicks and page rebuilds; the rows already
	 * shown are not rebuilt here.
	 */
	@Override
	public void update(DealMakingDetailsVo dealMakingDetailsVo)
	{
		this.dealMakingDetailsVo = dealMakingDetailsVo;
		updateUI();
	}



	/**
	 * Maps the comparison code from getChevronsImageValue: 0 hides the image, 1 shows the
	 * decreased icon and 2 shows the increased icon. Any other code leaves the view unchanged.
	 */
	private void showTriangleChevronsImage(long chipCountPayout, long customPayout,ImageView view){
		switch (DealMakingConvertUtils.getChevronsImageValue(chipCountPayout,customPayout)) {
			case 0:
				view.setVisibility(GONE);
				break;
			case 1:
				view.setVisibility(VISIBLE);
				view.setImageResource(R.drawable.decreased_balance);
				break;
			case 2:
				view.setVisibility(VISIBLE);
				view.setImageResource(R.drawable.increased_balance);
				break;
			default:
				break;
		}
	}

	/**
	 * Swiping up moves to the next table in the holder and swiping down to the previous one. Both
	 * do nothing when the provider has no holder manager.
	 */
	protected void enableSwipes() {
		final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(),
				new SimpleSwipeListener() {

					@Override
					public void onSwipeUp() {
						TableContainerHolderManager tableContainerHolderManager = provider.getTableContainerHolderManager();
						if (tableContainerHolderManager != null) {
							tableContainerHolderManager.onSwipeToNextTableInHolder(null);
						}
					}

					@Override
					public void onSwipeDown() {
						TableContainerHolderManager tableContainerHolderManager = provider.getTableContainerHolderManager();
						if (tableContainerHolderManager != null) {
							tableContainerHolderManager.onSwipeToPreviousTableInHolder(null);
						}
					}

				});

		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				detector.onTouchEvent(event);
				// Returning true claims each event that reaches this listener, so the detector
				// sees the full gesture from down to up.
				return true;
			}
		});
	}

}

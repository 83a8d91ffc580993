/*
 * Shows a panel of post-deal payouts with one row per paid position: a place label, the amount,
 * the percentage and an up or down arrow against the chip-count payout, with rows split over two
 * columns. displayView stores the deal details, registers this view as their observer, builds the
 * rows and turns on vertical swipes. Rows are built only when post-deal payouts exist; building
 * shows the panel and marks the details as showing this view, and the close button marks them as
 * showing none. update only stores new details, so the rows change on the next displayUI call.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.mtct.proposals.state.IDMPostDealLeftToPlayView;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMPostDealPayoutDialogView extends LinearLayout implements View.OnClickListener, IDMPostDealLeftToPlayView, IDealMakingDetailsListener{

	/**
	 * One arrow per row, created fresh by each createView call and sized from the custom payout
	 * count.
	 */
	private ImageView[] chevron_triangle ;
	
	/**
	 * These padding fields hold dp values that are set in createView and turned back into pixels
	 * through setMarginInDp wherever they are applied.
	 */
	private int Padding ;
	private int RightPadding;
	private int topPadding;
	private int positionTwoPadding ;
	private int positionTenPadding ;
	private int prizePercentageTextPadding ;
	private Context context;

	
	/**
	 * These three arrays are parallel: index o holds the place, amount and percentage labels of
	 * row o.
	 */
	private AutoResizeTextView[] positionText;
	private AutoResizeTextView[] prizePercentageText;
	private AutoResizeTextView[] prizeAmountText;

	

    /**
     * Stays null until displayView runs, and the swipe handlers check for that.
     */
    private ITableContainerHolder.Listener listener;
    
	private DealMakingDetailsVo dealMakingDetailsVo;

	private AutoResizeTextView payout_details_dialog_tv;
	private LinearLayout root_ll1;
	private LinearLayout root_ll2;
	private FrameLayout payout_details_dialog_close_img_fl;
	/**
	 * Parameterized Constructor
	 * @param context
	 * @param attrs
	 */
	public DMPostDealPayoutDialogView(Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		// Kept for building child views in code, since rows are created at run time and not
		// inflated.
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children can be looked up only after inflation has finished, so the lookups run here and
		// not in the constructor.
		createViews();
	}
	private void createViews()
	{
		
		root_ll1 = (LinearLayout)findViewById(R.id.root_ll1);
		root_ll2 = (LinearLayout)findViewById(R.id.root_ll2);
		
		payout_details_dialog_close_img_fl = (FrameLayout)findViewById(R.id.payout_details_dialog_close_img_fl);
		payout_details_dialog_close_img_fl.setOnClickListener(this);
		
		payout_details_dialog_tv = (AutoResizeTextView)findViewById(R.id.payout_details_dialog_tv);
		
		// Details are usually not set yet at inflation time, so this call normally builds nothing
		// and the real rows come from displayUI.
		createAndRenderTextViewObjects() ;
	}
	
	/**
	 * Create labels for the view from the post-deal payouts
	 */
	private void createAndRenderTextViewObjects()
	{
			if(dealMakingDetailsVo!=null&&dealMakingDetailsVo.getPostDealPayouts()!=null&&
					dealMakingDetailsVo.getPostDealPayouts().size()>0	)
			{	
				// Showing the panel and announcing the leftToPlayView state happen before the rows
				// are built. Clearing both columns first keeps rows from piling up when this runs
				// more than once.
				this.setVisibility(LinearLayout.VISIBLE);
				dealMakingDetailsVo.setInfoViews(DealMakingDetailsVo.InfoViews.leftToPlayView);
                dealMakingDetailsVo.notifyObservers();
                root_ll1.removeAllViews();
                root_ll2.removeAllViews();
				createView() ;
			}
	}



	//To check heights of both the layouts.
	private void createTestData() {
	
		int count = 10;
		
		for(int j =0 ;j<count;j++)
		{
		
			TextView nameText = new TextView(context);
			nameText.setText("1st");
			nameText.setTextAppearance(context, R.style.dm_summary_dialog_name_text);
			
			TextView valueText = new TextView(context);
			valueText.setText("$170,00");
			valueText.setPadding(setMarginInDp(Padding), 0, setMarginInDp(RightPadding), 0);
			valueText.setTextAppearance(context, R.style.dm_summary_dialog_value_text);
			
			TextView percentageText = new TextView(context);
			percentageText.setText("(26.30%)");
			percentageText.setTextAppearance(context, R.style.dm_summary_dialog_name_text);
			
			LinearLayout childLayout = new LinearLayout(context);
			childLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			childLayout.setOrientation(LinearLayout.HORIZONTAL);
			childLayout.setPadding(setMarginInDp(Padding), setMarginInDp(Padding), setMarginInDp(Padding), 0);
			childLayout.addView(nameText);
			childLayout.addView(valueText);
			childLayout.addView(percentageText);
			
			// The first five rows go to the first column and the rest to the second.
			if(j<5)
			{
				root_ll1.addView(childLayout);
			}
			else
			{
				root_ll2.addView(childLayout);
			}

		}
	}

	private void createView() {

		// getDimension returns pixels as a float, so each value is divided by the density to get
		// dp. The same values are later passed through setMarginInDp.
		float density = getResources().getDisplayMetrics().density;
		// For example, a dimension of 24 px on a density-2.0 screen rounds to 12 dp, and
		// setMarginInDp(12) gives 24 px again.
		RightPadding = Math.round(getResources().getDimension(R.dimen.left_play_text_padding) / density);
		Padding = Math.round(getResources().getDimension(R.dimen.left_play_ll_padding) / density);
		topPadding = Math.round(getResources().getDimension(R.dimen.top_play_text_padding) / density);
		positionTwoPadding = Math.round(getResources().getDimension(R.dimen.position_Two_text_padding) / density);
		positionTenPadding = Math.round(getResources().getDimension(R.dimen.position_Ten_Padding) / density);
		prizePercentageTextPadding = Math.round(getResources().getDimension(R.dimen.prizePercentageText_padding) / density);

		// The row count comes from the custom payouts, but row o also reads post-deal and
		// chip-count payouts at index o, so both of those lists need at least this many entries.
		int countPayout = dealMakingDetailsVo.getCustomPayouts().size();
		// The header is the localized label followed by the remaining custom prize pool, converted
		// from cents to a formatted dollar string.
		payout_details_dialog_tv.setText(ResourcesManager
				.getString(RR_basepokerapp.string.dm_Left_to_Play_for)
        		+ (DealMakingConvertUtils.getCentToDollarValue(
				DealMakingConvertUtils.getRemainingPrizePoolInCustom(dealMakingDetailsVo),dealMakingDetailsVo.getNumberFormatter())));
		  
		positionText = new AutoResizeTextView[countPayout];
		prizePercentageText = new AutoResizeTextView[countPayout];
		prizeAmountText = new AutoResizeTextView[countPayout];

		chevron_triangle = new ImageView[countPayout];

		
		for(int o =0 ; o<countPayout ; o++)
		{

			positionText[o] = new AutoResizeTextView(context, null);
			positionText[o].setGravity(Gravity.LEFT);
			positionText[o].setAutoSizeText(DealMakingConvertUtils.setPositionText(o));
	        positionText[o].setPadding(setMarginInDp(topPadding), 0, 0, 0);

			positionText[o].setTextAppearance(context, R.style.dm_summary_dialog_name_text);

	        prizeAmountText[o] = new AutoResizeTextView(context, null);
			prizeAmountText[o].setAutoSizeText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(((DealMakingPayoutVo) dealMakingDetailsVo.getPostDealPayouts().get(o)).getPayoutInCents(),dealMakingDetailsVo.getNumberFormatter())));
			prizeAmountText[o].setTextAppearance(context, R.style.dm_summary_dialog_value_text);
			// The second row (index 1) and the tenth row (index 9) get their own amount padding,
			// and every other row uses topPadding.
			if(o==1)
				prizeAmountText[o].setPadding(setMarginInDp(positionTwoPadding), 0, 0, 0);
			else if(o==9)
				prizeAmountText[o].setPadding(setMarginInDp(positionTenPadding), 0, 0, 0);
			else
				prizeAmountText[o].setPadding(setMarginInDp(topPadding), 0, 0, 0);

            prizePercentageText[o] = new AutoResizeTextView(context, null);
			prizePercentageText[o].setAutoSizeText("("+DealMakingConvertUtils.getformatedString(((DealMakingPayoutVo) dealMakingDetailsVo.getPostDealPayouts().get(o)).getPayoutInPercentage())+"%)");
			prizePercentageText[o].setPadding(setMarginInDp(prizePercentageTextPadding), 0, 0, 0);

			prizePercentageText[o].setTextAppearance(context, R.style.dm_summary_dialog_name_text);
				    	
	        // The chip-count share is the baseline, so the arrow shows whether the deal raised or
	        // lowered this place's percentage.
	        float oldPercentage = ((DealMakingPayoutVo) dealMakingDetailsVo.getChipCountPayouts().get(o)).getPayoutInPercentage();
	    	float newPercentage = ((DealMakingPayoutVo) dealMakingDetailsVo.getPostDealPayouts().get(o)).getPayoutInPercentage();

	    	chevron_triangle[o] = new ImageView(context);
	    	showTriangleChevronsImage(oldPercentage,newPercentage,chevron_triangle[o]);

			LinearLayout childLayout = new LinearLayout(context);
			childLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			childLayout.setOrientation(LinearLayout.HORIZONTAL);
			childLayout.setGravity(Gravity.CENTER_VERTICAL);
			childLayout.setPadding(0, setMarginInDp(topPadding), 0, 0);
			childLayout.addView(positionText[o]);
			childLayout.addView(prizeAmountText[o]);
			childLayout.addView(prizePercentageText[o]);
			childLayout.addView(chevron_triangle[o]);

			// With ten payouts this gives five rows per column; any rows past the tenth also go to
			// the second column.
			if(o<5)
			{
				root_ll1.addView(childLayout);
			}
			else
			{
				root_ll2.addView(childLayout);
			}

		}	
	}

	
	/**
	 * Hides the view when the close button is clicked
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if( id == R.id.payout_details_dialog_close_img_fl)
		{
			// INVISIBLE hides the panel but keeps its layout space. Observers are told that no
			// info view is open.
			this.setVisibility(LinearLayout.INVISIBLE);
			dealMakingDetailsVo.setInfoViews(DealMakingDetailsVo.InfoViews.none);
            dealMakingDetailsVo.notifyObservers();
		}
    }
	public void displayUI() {
		this.createAndRenderTextViewObjects();

	}
	@Override
	public void update(DealMakingDetailsVo dealMakingDetailsVo) {
		// Only the reference is replaced; nothing is redrawn here.
		this.dealMakingDetailsVo = dealMakingDetailsVo;
	}
	@Override
	public void displayView(DealMakingDetailsVo dealMakingDetailsVo,ITableContainerHolder.Listener listener) {

		this.dealMakingDetailsVo = dealMakingDetailsVo;
		// Registering is what makes later changes come in through update.
		this.dealMakingDetailsVo.register(this);
		this.listener = listener;
		displayUI();
		enableSwipes();
	}
	
	/**
     * This method change Density Per Pixel to pixel
     * Based on Density and given Integer Pixel, 
     * this method calculates pixel for various device with different DPI
     * @param initial value in dp
     * @return int converted pixel value
     */
	
	private int setMarginInDp(int initial)
	{
		// This converts dp to pixels despite its name: 12 dp at density 2.0 gives 24.0, and the
		// cast truncates any fraction.
		return (int) TypedValue.applyDimension(
				 TypedValue.COMPLEX_UNIT_DIP, initial,
				 this.getResources().getDisplayMetrics());
    }
   

    private void showTriangleChevronsImage(float chipCountPayout,
                                           float postDealPayout, ImageView chevron_triangle) {
        // 0 means no change, so the arrow is removed from layout. 1 shows the decrease image and 2
        // the increase image. Any other value leaves the ImageView visible with no image.
        switch (DealMakingConvertUtils.getChevronsImageValue(chipCountPayout,postDealPayout)) {
        case 0:
            chevron_triangle.setVisibility(View.GONE);
            break;
        case 1:
            chevron_triangle.setVisibility(View.VISIBLE);
            chevron_triangle.setImageResource(R.drawable.decreased_balance);
            break;
        case 2:
            chevron_triangle.setVisibility(View.VISIBLE);
            chevron_triangle.setImageResource(R.drawable.increased_balance);
            break;
        }
    }

	@SuppressLint("ClickableViewAccessibility") protected void enableSwipes() {
        // A vertical swipe moves between tables in the holder: down goes to the previous table and
        // up to the next.
        final GestureDetectorCompat detector = new GestureDetectorCompat(this.getContext(), new SimpleSwipeListener() {
            @Override
            public void onSwipeDown() {
                if (listener != null) {
                    listener.onSwipeToPreviousTableInHolder(null);
                }
            }

            @Override
            public void onSwipeUp() {
                if (listener != null) {
                    listener.onSwipeToNextTableInHolder(null);
                }
            }
        });
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                detector.onTouchEvent(event);
                // Returning true takes every touch, starting with the down event, so the detector
                // receives the whole gesture and touches do not reach the views behind this panel.
                return true;
            }
        });
    }
}

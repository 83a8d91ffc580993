/*
 * Fills a payout summary panel that has been inflated from a layout. After inflation it finds, by
 * id, the multiplier holder, the multiplier text, the two total-win texts and five prize-row child
 * views; fillData then writes the given strings into them. Prize rows are matched to list entries
 * by position, and rows past the number of prize values are hidden. fillData depends on
 * onFinishInflate having run outside the layout editor, because the row list is only built there.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class SngJpAnimationPayoutSummaryMessageView extends LinearLayout {

	private View multiplierHolder;
	
    private AutoResizeTextView multiplierTextView;
    
    private TextView totalWinLabelTextView;
    
    private TextView totalWinAmountTextView;
    
	/**
	 * Holds the prize rows in the order of prizeRowIds; it stays null in the layout editor, where
	 * onFinishInflate returns before building it.
	 */
	private List<SngJpAnimationPayoutMessageRawView> winningPrizeRows = null;
	
	/**
	 * Row ids in display order: index i here receives prizeLabels.get(i) and prizeValues.get(i) in
	 * fillData, so at most five prizes can be shown.
	 */
	protected int[] prizeRowIds= new int[]{
			R.id.sng_jp_prize_row0, R.id.sng_jp_prize_row1,
			R.id.sng_jp_prize_row2, R.id.sng_jp_prize_row3,
			R.id.sng_jp_prize_row4
	};
	
    public SngJpAnimationPayoutSummaryMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        multiplierHolder = findViewById(R.id.sng_jp_payout_msg_multiplier_holder);
        multiplierTextView = (AutoResizeTextView) findViewById(R.id.sng_jp_payout_msg_multiplier);
        totalWinLabelTextView = (TextView) findViewById(R.id.sng_jp_bounty_msg_total_win_label);
        totalWinAmountTextView = (TextView) findViewById(R.id.sng_jp_bounty_msg_total_win_amount);

        if (isInEditMode()) {
        	return;
        }
        
        winningPrizeRows = new ArrayList<SngJpAnimationPayoutMessageRawView>();
        for (int id : prizeRowIds) {
        	winningPrizeRows.add((SngJpAnimationPayoutMessageRawView) findViewById(id));
        }
        
    }

	public void fillData(String multiplierText, String totalWinLabel, String totalWinAmount, List<String> prizeLabels, List<String> prizeValues, long bountyWin) {
		// The multiplier block is shown only when there is multiplier text and a nonzero bounty;
		// for example, text "x5" with bountyWin 0 still hides it.
		multiplierHolder.setVisibility(Strings.isNullOrEmpty(multiplierText) || bountyWin == 0 ? GONE : VISIBLE);
    	multiplierTextView.setText(multiplierText);
    	
    	totalWinLabelTextView.setText(totalWinLabel);
    	totalWinAmountTextView.setText(totalWinAmount);

    	// prizeValues sets the count: prizeLabels must have at least as many entries, and the
    	// count must not exceed the five rows, or get(i) throws IndexOutOfBoundsException.
    	int numPrizes = prizeValues.size();
		for (int i = 0; i < numPrizes; i++) {
			SngJpAnimationPayoutMessageRawView prizeRow = winningPrizeRows.get(i);
			
			String prizeLabel = prizeLabels.get(i);
			// A null or empty entry leaves the row's current text as it is rather than clearing
			// it.
			if (!StringUtils.isNullOrEmpty(prizeLabel)) {
				prizeRow.setPrizeLabelText(prizeLabel);
			}
			String prizeValue = prizeValues.get(i);
			if (!StringUtils.isNullOrEmpty(prizeValue)) {
				prizeRow.setPrizeValueText(prizeValue);
			}
		}
		
		int numWinningRows = winningPrizeRows.size();
		// With three prizes and five rows, indices 3 and 4 are set to GONE.
		if (numPrizes < numWinningRows) {
			for (int i = numPrizes; i < numWinningRows; i++) {
				winningPrizeRows.get(i).setVisibility(GONE);
			}
		}
	}

}

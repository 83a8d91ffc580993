/*
 * Fills a newer payout summary panel. After inflation it finds the multiplier and total-win texts,
 * hides the prize winner list and collects five prize rows by id; fillData then writes the given
 * strings into them. When no multiplier applies, the total-win text is given new layout params so
 * that it takes the multiplier's place, centered. Prize rows are matched to list entries by
 * position, and rows past the prize count are hidden.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class SngjpNewAnimationPayoutSummaryMessageView extends LinearLayout {

    private AutoResizeTextView multiplierTextView;
    
    private TextView totalWinAmountTextView;
    
	/**
	 * Null until onFinishInflate runs outside the layout editor; fillData reads it by index.
	 */
	private List<SngjpNewAnimationPayoutMessageRawView> winningPrizeRows = null;
	
	protected int[] prizeRowIds = new int[]{
			R.id.sng_jp_prize_row0, R.id.sng_jp_prize_row1,
			R.id.sng_jp_prize_row2, R.id.sng_jp_prize_row3,
			R.id.sng_jp_prize_row4
	};
	
    private LinearLayout prizeWinnerList;
	
    public SngjpNewAnimationPayoutSummaryMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        multiplierTextView = (AutoResizeTextView) findViewById(R.id.sng_jp_payout_msg_multiplier);
        totalWinAmountTextView = (AutoResizeTextView) findViewById(R.id.sng_jp_bounty_msg_total_win_amount);
        prizeWinnerList = (LinearLayout) findViewById(R.id.prize_winner_list);
        // This runs before the edit-mode return, so the list container is hidden in the layout
        // editor as well; the rows inside it are still filled by fillData.
        prizeWinnerList.setVisibility(View.GONE);

        if (isInEditMode()) {
        	return;
        }
        
        winningPrizeRows = new ArrayList<SngjpNewAnimationPayoutMessageRawView>();
        for (int id : prizeRowIds) {
        	winningPrizeRows.add((SngjpNewAnimationPayoutMessageRawView) findViewById(id));
        }
        
    }

	public void fillData(String multiplierText, String totalWinLabel, String totalWinAmount, List<String> prizeLabels, List<String> prizeValues, long bountyWin) {
		// With no multiplier text or a zero bounty, the multiplier leaves the layout and the
		// total-win text gets full width, wrap height, weight 4, zero margins and centered
		// gravity.
		if(Strings.isNullOrEmpty(multiplierText) || bountyWin == 0) {
			multiplierTextView.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, 4);
			params.setMargins(0, 0, 0, 0);
			params.gravity = Gravity.CENTER;
			totalWinAmountTextView.setGravity(Gravity.CENTER);
			totalWinAmountTextView.setLayoutParams(params);
		}

    	multiplierTextView.setText(multiplierText);
    	totalWinAmountTextView.setText(totalWinAmount);

    	// prizeLabels must have at least prizeValues.size() entries, and that size must not exceed
    	// five, or get(i) throws IndexOutOfBoundsException.
    	int numPrizes = prizeValues.size();
		for (int i = 0; i < numPrizes; i++) {
			SngjpNewAnimationPayoutMessageRawView prizeRow = winningPrizeRows.get(i);
			
			String prizeLabel = prizeLabels.get(i);
			// A null or empty string keeps the row's existing text.
			if (!StringUtils.isNullOrEmpty(prizeLabel)) {
				prizeRow.setPrizeLabelText(prizeLabel);
			}
			String prizeValue = prizeValues.get(i);
			if (!StringUtils.isNullOrEmpty(prizeValue)) {
				prizeRow.setPrizeValueText(prizeValue);
			}
		}
		
		int numWinningRows = winningPrizeRows.size();
		// With two prizes, rows 2, 3 and 4 are set to GONE.
		if (numPrizes < numWinningRows) {
			for (int i = numPrizes; i < numWinningRows; i++) {
				winningPrizeRows.get(i).setVisibility(GONE);
			}
		}
	}

}

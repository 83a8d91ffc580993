/*
 * Renders one player's chip count and share of the total chips, like the center plate. It uses two
 * pairs of text views and chooses between them by the player's rotated seat number. attachData
 * binds the index and the details object, registers as observer and renders. update renders again
 * with the new data. Each render shows one view of each pair and hides the other.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.dmbigtable.plate.DMPlayerPlateViewState;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.LoggerD;

public class DMTableChipCountLeft extends LinearLayout implements DMPlayerPlateViewState.IDMPlayerPlateView, IDealMakingDetailsListener {

	private int position;

	private DealMakingDetailsVo dealMakingDetailsVo;
    private AutoResizeTextView left_count_tv;
    private AutoResizeTextView left_percentage_tv;
	private AutoResizeTextView left_count_tv1;
	private AutoResizeTextView left_percentage_tv1;
	private Context context;

    public DMTableChipCountLeft(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        left_count_tv = (AutoResizeTextView) findViewById(R.id.left_count_tv);
        left_percentage_tv = (AutoResizeTextView) findViewById(R.id.left_percentage_tv);
		left_count_tv1 = (AutoResizeTextView) findViewById(R.id.left_count_tv1);
		left_percentage_tv1 = (AutoResizeTextView) findViewById(R.id.left_percentage_tv1);

    }

	@Override
	public void attachData(DealMakingDetailsVo dealMakingDetailsVo, int position) {
		this.position = position;
		this.dealMakingDetailsVo = dealMakingDetailsVo;
		this.dealMakingDetailsVo.register(this);
		updateView();
	}

	@Override
	public void update(DealMakingDetailsVo data) {

		LoggerD.dm("DMTableChipCountLeft view data received DealMakingDetailsVo");  
		this.dealMakingDetailsVo = data;
		updateView();
	}

	private void updateView() {

		// A missing list, or an index past its end, leaves the current text and visibility
		// unchanged.
		if (dealMakingDetailsVo.getPlayerDataVo() != null) {
			if (dealMakingDetailsVo.getPlayerDataVo().size() > position) {
				// Every seat except 7 shows the count in left_count_tv and the share in
				// left_percentage_tv; seat 7 uses the alternate pair.
				if (dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber() != 7) {
					left_percentage_tv1.setVisibility(GONE);
					left_count_tv.setVisibility(VISIBLE);
					left_count_tv.setAutoSizeText(String.valueOf(DealMakingConvertUtils.getChipValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount())));
					left_count_tv1.setVisibility(GONE);
					left_percentage_tv.setVisibility(VISIBLE);
					left_percentage_tv.setAutoSizeText(DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount(), dealMakingDetailsVo.getTotalChips())+"%");

				} else {
					// Here the roles cross over: left_percentage_tv1 shows the chip count and
					// left_count_tv1 shows the percentage.
					left_count_tv.setVisibility(GONE);
					left_percentage_tv1.setVisibility(VISIBLE);
					left_percentage_tv1.setAutoSizeText(String.valueOf(DealMakingConvertUtils.getChipValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount())));
					left_percentage_tv.setVisibility(GONE);
					left_count_tv1.setVisibility(VISIBLE);
					left_count_tv1.setAutoSizeText(DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount(), dealMakingDetailsVo.getTotalChips()) + "%");
				}
			} 
		}
		
	}

	/**
	 * This plate ignores visibility requests.
	 */
	@Override
	public void setPlateVisible(boolean visible) {

	}
}

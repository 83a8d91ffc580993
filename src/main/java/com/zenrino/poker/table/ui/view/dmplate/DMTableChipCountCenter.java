/*
 * Shows one player's chip count, and that count's share of the total chips, in two auto-resizing
 * text views. attachData stores the player index and the details object, registers this view as
 * its observer and renders at once. Each later update call stores the data passed in and renders
 * again.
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

public class DMTableChipCountCenter extends LinearLayout implements DMPlayerPlateViewState.IDMPlayerPlateView, IDealMakingDetailsListener {

	private int position;

	private DealMakingDetailsVo dealMakingDetailsVo;
    private AutoResizeTextView center_count_tv;
    private AutoResizeTextView center_percentage_tv;

    public DMTableChipCountCenter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
     
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        center_count_tv = (AutoResizeTextView) findViewById(R.id.center_count_tv);
        center_percentage_tv = (AutoResizeTextView) findViewById(R.id.center_percentage_tv);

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

		// Nothing is redrawn when the player list is missing or too short for the index, so the
		// previous text stays.
		if (dealMakingDetailsVo.getPlayerDataVo() != null) {
			if (dealMakingDetailsVo.getPlayerDataVo().size() > position) {
				center_count_tv.setAutoSizeText(String.valueOf(DealMakingConvertUtils.getChipValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount())));
				// The percentage text is built from this player's chip count against the total
				// chips, with a percent sign appended.
				center_percentage_tv.setAutoSizeText(DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount(), dealMakingDetailsVo.getTotalChips())+"%");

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

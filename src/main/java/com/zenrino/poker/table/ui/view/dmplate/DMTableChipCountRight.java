/*
 * Displays one deal-making player's chip count and share of the total chips on the right side of a
 * plate, using one of two text-view pairs. attachData stores the details object and the list
 * position, registers this view as a listener on that object and draws at once. Later update
 * callbacks replace the stored object and redraw through the same updateView path. The position
 * indexes the object's player list, and that player's rotated seat number decides which pair is
 * shown.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.dmbigtable.plate.DMPlayerPlateViewState;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.LoggerD;

public class DMTableChipCountRight extends LinearLayout implements DMPlayerPlateViewState.IDMPlayerPlateView, IDealMakingDetailsListener {

    private Context context;
    /**
     * Default pair, shown for every rotated seat number other than 3; the tv1 pair is the
     * alternate, shown only when the seat number equals 3.
     */
    private AutoResizeTextView right_count_tv;
    private AutoResizeTextView right_percentage_tv;
    private AutoResizeTextView right_count_tv1;
    private AutoResizeTextView right_percentage_tv1;

    private DealMakingDetailsVo dealMakingDetailsVo;
    /**
     * Index into getPlayerDataVo() of the player this view shows; it is set only by attachData.
     */
    private int position;

    public DMTableChipCountRight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.right_count_tv = (AutoResizeTextView) findViewById(R.id.right_count_tv);
        this.right_percentage_tv = (AutoResizeTextView) findViewById(R.id.right_percentage_tv);
        this.right_count_tv1 = (AutoResizeTextView) findViewById(R.id.right_count_tv1);
        this.right_percentage_tv1 = (AutoResizeTextView) findViewById(R.id.right_percentage_tv1);
    }

    @Override
    public void attachData(DealMakingDetailsVo dealMakingDetailsVo, int position) {
        this.position = position;
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        dealMakingDetailsVo.register(this);
        updateView();

    }

    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        LoggerD.dm("DMTableChipCountRight view data received DealMakingDetailsVo");

        this.dealMakingDetailsVo = dealMakingDetailsVo;
        updateView();
    }

    @Override
    public void setPlateVisible(boolean visible) {
        //no needed
    }

    private void updateView() {
        // Returns without touching any view when the list is null or too short, so the previous
        // text stays; for example, with two players and position 2, size 2 <= 2 and nothing
        // changes.
        if (dealMakingDetailsVo.getPlayerDataVo() == null || dealMakingDetailsVo.getPlayerDataVo().size() <= position) {
            return;
        }
        // Exactly one pair is visible afterwards, because the other pair is set GONE and so takes
        // no layout space.
        if (dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber() != 3) {
            right_percentage_tv1.setVisibility(View.GONE);
            right_count_tv1.setVisibility(View.GONE);

            right_percentage_tv.setVisibility(View.VISIBLE);
            right_count_tv.setVisibility(View.VISIBLE);

            right_count_tv.setAutoSizeText(String.valueOf(DealMakingConvertUtils.getChipValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount())));
            // The percentage text comes from getHintPercentStringValue with this player's chips
            // and the table total, and the % sign is appended here.
            right_percentage_tv.setAutoSizeText(DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount(), dealMakingDetailsVo.getTotalChips()) + "%");
        } else {
            right_percentage_tv.setVisibility(View.GONE);
            right_count_tv.setVisibility(View.GONE);

            right_percentage_tv1.setVisibility(View.VISIBLE);
            right_count_tv1.setVisibility(View.VISIBLE);

            // The alternate pair receives the same chip value and percentage text as the default
            // pair.
            right_percentage_tv1.setAutoSizeText(String.valueOf(DealMakingConvertUtils.getChipValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount())));
            right_count_tv1.setAutoSizeText(DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount(), dealMakingDetailsVo.getTotalChips()) + "%");
        }
    }
}

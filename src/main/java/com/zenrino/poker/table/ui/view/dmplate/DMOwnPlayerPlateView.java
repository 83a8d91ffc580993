/*
 * Draws the local player's seat plate during deal making: a numbered name, the payout amount and
 * percentage for the active payout type, and an arrow comparing that payout with the player's game
 * payout. attachData stores the details and the seat index, draws once, then registers for
 * updates; each update redraws from the notified instance. The same position indexes the player
 * list and the payout lists, so those lists must share seat order.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.dmbigtable.plate.DMPlayerPlateViewState;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.LoggerD;

import java.util.List;

public class DMOwnPlayerPlateView extends FrameLayout implements DMPlayerPlateViewState.IDMPlayerPlateView, IDealMakingDetailsListener {

    private ImageView dmStackTriangle;
    private AutoResizeTextView dmNicknameTextView;
    private AutoResizeTextView dmAmountTextView, dmChipPercentage;

    private DealMakingDetailsVo dealMakingDetailsVo;
    /**
     * Zero-based seat index; the plate shows it as position + 1.
     */
    private int position;

    public DMOwnPlayerPlateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    /**
     * Binds the child views; attachData and update depend on these fields being set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dmNicknameTextView = (AutoResizeTextView) findViewById(R.id.deal_own_table_seat_nickname);
        dmAmountTextView = (AutoResizeTextView) findViewById(R.id.deal_own_table_seat_stack);
        dmChipPercentage = (AutoResizeTextView) findViewById(R.id.deal_own_table_seat_chip_percentage);
        dmStackTriangle = (ImageView) findViewById(R.id.deal_own_table_seat_stack_triangle);
    }


    /**
     * INVISIBLE rather than GONE, so a hidden plate keeps its space in the layout.
     */
    @Override
    public void setPlateVisible(boolean visible) {
        if(visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void attachData(DealMakingDetailsVo dealMakingDetailsVo, int position) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        this.position = position;
        updateLatestData(dealMakingDetailsVo);
        dealMakingDetailsVo.register(this);
    }

    // payout types: 1 = custom, 2 = chip count, 3 = post-deal
    private void updateLatestData(DealMakingDetailsVo dealMakingDetailsVo) {

        // Null for payout types other than 1, 2 and 3, in which case only the name is drawn.
        List<DealMakingPayoutVo> payoutVosList = retrieveDealMakingDataObject();

        // Position 0 with player name "Ann" renders "1. Ann"; the player list is indexed without a
        // size check.
        dmNicknameTextView.setText((position + 1) + ". " + dealMakingDetailsVo.getPlayerDataVo().get(position).getPlayerName());
        // The size check keeps the index inside the payout list; a shorter list leaves the
        // previous amount and percentage text in place.
        if (payoutVosList != null && payoutVosList.size() > position) {
            dmChipPercentage.setText(DealMakingConvertUtils.getformatedString(payoutVosList.get(position).getPayoutInPercentage()) + "%");
            dmAmountTextView.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(payoutVosList.get(position).getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter())));
        }

        // for showing up triangle image
        if (payoutVosList != null && payoutVosList.size() > position) {

            // Custom and post-deal both compare the player's game payout with the custom payout,
            // which is the same list that passed the size check above.
            if (dealMakingDetailsVo.getPayoutType() == 1 || dealMakingDetailsVo.getPayoutType() == 3) {
                long gameAmount = dealMakingDetailsVo.getPlayerDataVo().get(position).getGamePayoutinCents();
                long customPayoutAmount = dealMakingDetailsVo.getCustomPayouts().get(position).getPayoutInCents();
                showTriangleImage(gameAmount, customPayoutAmount);

            } else if (dealMakingDetailsVo.getPayoutType() == 2) {
                // For chip count the baseline is still the game payout, compared with the
                // chip-count payout.
                long gameAmount = dealMakingDetailsVo.getPlayerDataVo().get(position).getGamePayoutinCents();
                long chipCoutnPayoutAmount = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInCents();
                showTriangleImage(gameAmount, chipCoutnPayoutAmount);
            }
        }


    }

    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        updateLatestData(dealMakingDetailsVo);
        LoggerD.dm("DMPlayerPlateView " + "view data received DealMakingDetailsVo");
    }

    /**
     * Types 1 and 3 share the custom list, and type 2 uses the chip-count list.
     */
    private List<DealMakingPayoutVo> retrieveDealMakingDataObject() {
        List<DealMakingPayoutVo> payoutVosList = null;

        if (dealMakingDetailsVo.getPayoutType() == 2) {
            payoutVosList = dealMakingDetailsVo.getChipCountPayouts();
        }

        if (dealMakingDetailsVo.getPayoutType() == 1 || dealMakingDetailsVo.getPayoutType() == 3) {
            payoutVosList = dealMakingDetailsVo.getCustomPayouts();
        }

        return payoutVosList;
    }


    private void showTriangleImage(long gamePayout, long customPayout) {
        // The arrow points up when the custom payout exceeds the baseline and down when it is
        // lower. Equal values hide the image view; the other branches show it with the matching
        // drawable.
        dmStackTriangle.setVisibility(VISIBLE);
        // Game 5000 against custom 6000 takes this branch and shows the increased-balance arrow on
        // both views.
        if (gamePayout < customPayout) {
            dmStackTriangle.setImageResource(R.drawable.increased_balance);
            dmAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.increased_balance, 0);
            // 10 pixels between the amount text and its trailing arrow.
            dmAmountTextView.setCompoundDrawablePadding(10);
        } else if (gamePayout > customPayout) {
            dmStackTriangle.setImageResource(R.drawable.decreased_balance);
            dmAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.decreased_balance, 0);
            dmAmountTextView.setCompoundDrawablePadding(10);
        } else {
            dmStackTriangle.setVisibility(GONE);
            // Clearing all compound drawables removes any arrow left over from an earlier update.
            dmAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}

/*
 * Draws another player's seat plate during deal making, using the same data flow as the own-player
 * plate but with different view ids. attachData stores the details and the seat index, draws once,
 * then registers for updates; each update redraws from the notified instance. Its arrow compares
 * the seat's chip-count payout with its custom payout, so under chip count the arrow is always
 * hidden.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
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

public class DMPlayerPlateView extends FrameLayout implements DMPlayerPlateViewState.IDMPlayerPlateView, IDealMakingDetailsListener {

    private ImageView dmStackTriangle;
    private AutoResizeTextView dmNicknameTextView;
    private AutoResizeTextView dmAmountTextView, dmChipPercentage;

    private DealMakingDetailsVo dealMakingDetailsVo;
    /**
     * Zero-based seat index into both the player list and the payout lists; displayed as position
     * + 1.
     */
    private int position;

    public DMPlayerPlateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dmNicknameTextView = (AutoResizeTextView) findViewById(R.id.deal_table_seat_nickname);
        dmAmountTextView = (AutoResizeTextView) findViewById(R.id.deal_table_seat_stack);
        dmChipPercentage = (AutoResizeTextView) findViewById(R.id.deal_table_seat_chip_percentage);
        dmStackTriangle = (ImageView) findViewById(R.id.deal_table_seat_stack_triangle);
    }

    @Override
    public void setPlateVisible(boolean visible) {
        // INVISIBLE keeps the plate's layout space while hidden.
        if (visible) {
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

        List<DealMakingPayoutVo> payoutVosList = retrieveDealMakingDataObject();

        // Position 2 renders as "3. " followed by that player's name; the player list itself is
        // not size-checked.
        dmNicknameTextView.setText((position + 1) + ". " + dealMakingDetailsVo.getPlayerDataVo().get(position).getPlayerName());
        // Guards the payout index; for other payout types the list is null and only the name
        // changes.
        if (payoutVosList != null && payoutVosList.size() > position) {
            dmChipPercentage.setText(DealMakingConvertUtils.getformatedString(payoutVosList.get(position).getPayoutInPercentage()) + "%");
            dmAmountTextView.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(payoutVosList.get(position).getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter())));

            SpannableString playerPayout = new SpannableString(DealMakingConvertUtils.getCentToDollarValue(payoutVosList.get(position).getPayoutInCents(),
                    dealMakingDetailsVo.getNumberFormatter()) + " " + DealMakingConvertUtils.getformatedString(payoutVosList.get(position).getPayoutInPercentage()) + "%");

            String playerPayoutDesc = "" + DealMakingConvertUtils.getCentToDollarValue(payoutVosList.get(position).getPayoutInCents(), dealMakingDetailsVo.getNumberFormatter())
                    + DealMakingConvertUtils.getformatedString(payoutVosList.get(position).getPayoutInPercentage()) + "%";
        }

        // for showing up triangle image
        if (payoutVosList != null && payoutVosList.size() > position) {

            // For custom and post-deal, the chip-count payout of the same seat is the baseline
            // against the custom payout.
            if (dealMakingDetailsVo.getPayoutType() == 1 || dealMakingDetailsVo.getPayoutType() == 3) {
                long chipCountPayoutAmount = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInCents();
                long customPayoutAmount = dealMakingDetailsVo.getCustomPayouts().get(position).getPayoutInCents();
                showTriangleImage(chipCountPayoutAmount, customPayoutAmount);

            } else if (dealMakingDetailsVo.getPayoutType() == 2) {
                long chipCoutnPayoutAmount = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInCents();
                // The same value is passed twice, so the equal branch always runs: the arrow is
                // hidden and the amount's drawable cleared.
                showTriangleImage(chipCoutnPayoutAmount, chipCoutnPayoutAmount);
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
     * Returns the chip-count list for type 2, the custom list for types 1 and 3, and null
     * otherwise.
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
        // No drawable padding is set here, unlike the own plate. Equal values hide the image view;
        // the other branches show it with the matching drawable.
        dmStackTriangle.setVisibility(VISIBLE);
        // A chip-count baseline of 4000 against a custom payout of 4500 shows the
        // increased-balance arrow.
        if (gamePayout < customPayout) {
            dmStackTriangle.setImageResource(R.drawable.increased_balance);
            dmAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.increased_balance, 0);
        } else if (gamePayout > customPayout) {
            dmStackTriangle.setImageResource(R.drawable.decreased_balance);
            dmAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.decreased_balance, 0);
        } else {
            dmStackTriangle.setVisibility(GONE);
            dmAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}

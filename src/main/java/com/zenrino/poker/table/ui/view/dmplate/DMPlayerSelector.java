/*
 * Shows the deal-making figures for one chosen player (name, initial prize, proposed prize, total
 * chips and remaining prize pool) and lets the user step through the players with left and right
 * arrows. playerSelectorView must run before any click, because it supplies the data object, the
 * plate and chip-count arrays and the swipe listener. It also registers this view with the
 * DealMakingDetailsVo, which later pushes new data through update. Each change of selection
 * repaints the old and new seats by rotated seat number, stores the index with setUserSelectedPos,
 * refreshes the text and reports to the listener.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.mtct.proposals.state.IDMPlayerSelectorView;
import com.zenrino.poker.table.ui.dmbigtable.DMBigTableSeatPotView;
import com.zenrino.poker.table.ui.dmbigtable.IDMPlayerSelector;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.LoggerD;

import java.util.List;

public class DMPlayerSelector extends RelativeLayout implements DMBigTableSeatPotView.IPlayerPlateSelection,
        View.OnClickListener, IDealMakingDetailsListener, IDMPlayerSelectorView {

    private AutoResizeTextView initialPrize_tv;
    private AutoResizeTextView initialPrize_tv_value;
    private AutoResizeTextView proposedPrize_tv;
    private AutoResizeTextView chips_in_center_count_tv;
    private AutoResizeTextView proposedPrize_tv_value;
    private DealMakingDetailsVo dealMakingDetailsVo;
    private int chipSelectionPosition = 5;
    /**
     * List index of the selected player, shared by dealPlayerDataVos, the chip-count payouts and
     * the custom payouts, so it must stay below the size of each list.
     */
    private int clickPosition = 0;
    private AutoResizeTextView player_name_tv;
    private AutoResizeTextView remaining_prize_pool_tv;
    private AutoResizeTextView remaining_prize_pool_tv_value;
    private LinearLayout deal_table_remaining_prizepool;
    private List<DealPlayerDataVo> dealPlayerDataVos;
    private Context context;
    private IDMPlayerSelector iDMPlayerSelector;
    private ImageView deal_left_arrow_img, deal_right_arrow_img;
    /**
     * List index of the player highlighted before the current one; the arrow handlers set it equal
     * to clickPosition after repainting, so the next step un-highlights the right plate.
     */
    private int prevposition = 0;
    /**
     * Indexed by rotated seat number, not by list index; seat 5 is drawn by dmOwnPlayerPlateView
     * instead.
     */
    private DMPlayerPlateView dmPlayerPlateViews[];
    private DMOwnPlayerPlateView dmOwnPlayerPlateView;
    /**
     * These three arrays are indexed by rotated seat number: seats 2 and 3 use the right array,
     * seats 7 and 8 the left array and every other seat the center array.
     */
    private DMTableChipCountCenter dmTableChipCountCenterViews[];
    private DMTableChipCountLeft dmTableChipCountLeftViews[];
    private DMTableChipCountRight dmTableChipCountRightViews[];
    /**
     * Set by showUpdatedDataFromSeatPot; while true, the next arrow click first repaints the plate
     * at clickPosition as unselected, and both arrow handlers clear it afterwards.
     */
    private boolean isDMPlayerSelector = false;
    private IDMPlayerSelectorView.Listener listener;
    private ITableContainerHolder.Listener swipeListener;
    private ImageView dm_player_selector_chevron_triangle;
    /**
     * The context is kept for drawable and color lookups; child views are not bound until
     * onFinishInflate, so no view field may be used before inflation finishes.
     */
    public DMPlayerSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // findViewById returns null for an id missing from the layout, so each setOnClickListener
        // below needs that id present in the inflated layout.
        super.onFinishInflate();
        player_name_tv = (AutoResizeTextView) findViewById(R.id.player_name_tv);
        remaining_prize_pool_tv =(AutoResizeTextView)findViewById(R.id.remaining_prize_pool_tv);
        remaining_prize_pool_tv_value =(AutoResizeTextView)findViewById(R.id.remaining_prize_pool_tv_value);
        initialPrize_tv_value = (AutoResizeTextView) findViewById(R.id.initialPrize_tv_value);
        initialPrize_tv = (AutoResizeTextView) findViewById(R.id.initialPrize_tv);
        initialPrize_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Initial_Prize));
        proposedPrize_tv_value = (AutoResizeTextView) findViewById(R.id.proposedPrize_tv_value);
        proposedPrize_tv = (AutoResizeTextView) findViewById(R.id.proposedPrize_tv);
        chips_in_center_count_tv = (AutoResizeTextView) findViewById(R.id.chips_in_center_count_tv);
        deal_table_remaining_prizepool = (LinearLayout) findViewById(R.id.deal_table_remaining_prizepool);
        deal_left_arrow_img = (ImageView) findViewById(R.id.deal_left_arrow_img);
        deal_left_arrow_img.setOnClickListener(this);
        deal_right_arrow_img = (ImageView) findViewById(R.id.deal_right_arrow_img);
        deal_right_arrow_img.setOnClickListener(this);
        deal_table_remaining_prizepool.setOnClickListener(this);
        dm_player_selector_chevron_triangle=(ImageView)findViewById(R.id.dm_player_selector_chevron_triangle);
    }

    /**
     * Order matters: register first so later data changes arrive through update, then fill the
     * text, then open the left-to-play view if the data asks for it. That last step uses listener,
     * so setListener must already have been called. Unlike the arrow handlers, this does not
     * notify the listener of a selection change.
     */
    @Override
    public void playerSelectorView(int chipSelectionPosition,
                                   DealMakingDetailsVo dealMakingDetailsVo, DMPlayerPlateView dmPlayerPlateViews[],
                                   DMOwnPlayerPlateView dmOwnPlayerPlateView, int clickPosition, int prevposition,
                                   DMTableChipCountCenter dmTableChipCountCenterViews[], DMTableChipCountRight dmTableChipCountRightViews[],
                                   DMTableChipCountLeft dmTableChipCountLeftViews[], ITableContainerHolder.Listener swipeListener) {
        this.dmPlayerPlateViews = dmPlayerPlateViews;
        dealPlayerDataVos = dealMakingDetailsVo.getPlayerDataVo();
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        this.dmOwnPlayerPlateView = dmOwnPlayerPlateView;
        this.clickPosition = clickPosition;
        this.prevposition = prevposition;
        this.dmTableChipCountCenterViews = dmTableChipCountCenterViews;
        this.dmTableChipCountRightViews = dmTableChipCountRightViews;
        this.dmTableChipCountLeftViews = dmTableChipCountLeftViews;
        this.swipeListener = swipeListener;

        dealMakingDetailsVo.register(this);
        retrieveValuesAndUpdate();
        displayLeftToPlayView();
    }


    /**
     * A tap on the prize-pool box opens the left-to-play view only when the total payout differs
     * from the sum of the custom payouts.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deal_left_arrow_img) {
            leftArrowClick();
        } else if (v.getId() == R.id.deal_right_arrow_img) {
            rightArrowClick();
        } else if (v.getId() == R.id.deal_table_remaining_prizepool) {
            if (getPayouotInCents() != 0) {
                listener.displayLeftToPlayView(dealMakingDetailsVo, swipeListener);
            }
        }
    }

    /**
     * Wraps below zero: with 4 players, index 0 steps to 3. resetPlateBg runs before the decrement
     * because it repaints the plate at the old clickPosition. tablePlateUpdate runs before
     * prevposition is overwritten because it un-highlights the old prevposition. updateDate
     * therefore receives the same value for both arguments.
     */
    private void leftArrowClick() {
        resetPlateBg(isDMPlayerSelector);
        clickPosition--;
        if (clickPosition < 0) {
            clickPosition = dealPlayerDataVos.size() - 1;
        }
        tablePlateUpdate();
        prevposition = clickPosition;
        dealMakingDetailsVo.setUserSelectedPos(clickPosition);
        retrieveValuesAndUpdate();
        sendUpdateToServer();
        iDMPlayerSelector.updateDate(clickPosition, prevposition);
        isDMPlayerSelector = false;
    }

    /**
     * Wraps at the end: with 4 players, index 3 steps to 4, which equals the size and becomes 0.
     * The rest follows the same order as leftArrowClick.
     */
    private void rightArrowClick() {
        resetPlateBg(isDMPlayerSelector);
        clickPosition++;
        if (dealPlayerDataVos.size() == clickPosition) {
            clickPosition = 0;
        }
        tablePlateUpdate();
        prevposition = clickPosition;
        dealMakingDetailsVo.setUserSelectedPos(clickPosition);
        retrieveValuesAndUpdate();
        sendUpdateToServer();
        iDMPlayerSelector.updateDate(clickPosition, prevposition);
        isDMPlayerSelector = false;
    }

    /**
     * Returns the total payout minus the sum of the custom payouts, or 0 when the details or the
     * custom payouts are null. Example: a total of 10000 with custom payouts of 6000 and 4000
     * gives 0, so the tap is ignored.
     */
    private float getPayouotInCents() {
        long sumLeftPrize = 0;
        float remainingPrizePool = 0;
        if (dealMakingDetailsVo != null) {
            if (dealMakingDetailsVo.getCustomPayouts() != null) {
                for (DealMakingPayoutVo dealMakingPayoutVo : dealMakingDetailsVo.getCustomPayouts()) {
                    sumLeftPrize += dealMakingPayoutVo.getPayoutInCents();
                }
                remainingPrizePool = dealMakingDetailsVo.getTotalPayoutInCents() - sumLeftPrize;
            }
        }
        return remainingPrizePool;
    }

    /**
     * Passes this view and the current details to the listener, so setListener must be called
     * before any selection change.
     */
    private void sendUpdateToServer() {
            listener.onPlayerSelectionChanged(this, dealMakingDetailsVo);
    }

    /**
     * Does nothing when the chosen payout list is null or empty, so the old text stays on screen.
     * The initial prize and the chip count both come from the chip-count payouts at clickPosition,
     * while the proposed prize comes from the list chosen by retrieveDealMakingDataObject.
     */
    private void retrieveValuesAndUpdate() {
        String myPlayername;
        long msgTotalChipCount, myPrizeAmount, myInitialPrizeAmount;
        long remainingPrizeAmountCent = 0, myChipCountAmount;
        List<DealMakingPayoutVo> dealMakingPayoutVos = retrieveDealMakingDataObject();
        if (dealMakingPayoutVos != null && dealMakingPayoutVos.size() > 0) {
            long chipSumAmount = 0;
            myInitialPrizeAmount = dealMakingDetailsVo.getChipCountPayouts().get(clickPosition).getPayoutInCents();
            myChipCountAmount = dealMakingDetailsVo.getChipCountPayouts().get(clickPosition).getPayoutInCents();
            myPrizeAmount = dealMakingPayoutVos.get(clickPosition).getPayoutInCents();
            myPlayername = dealPlayerDataVos.get(clickPosition).getPlayerName();


            // payout types 2 and 0 leave nothing to play for
            if (dealMakingDetailsVo.getPayoutType() == 2 ||
                    dealMakingDetailsVo.getPayoutType() == 0) {
                remainingPrizeAmountCent = 0;
            } else {
                // The sum is accumulated in a long, so the difference is exact.
                // Example: a pool of 10000 with payouts of 4000 and 3500 leaves 2500.
                for (DealMakingPayoutVo dealMakingPayoutVos1 : dealMakingPayoutVos) {
                    chipSumAmount += dealMakingPayoutVos1.getPayoutInCents();
                }

                // The result can be negative when the proposed payouts exceed the pool: a pool of
                // 10000 with payouts of 6000 and 5000 leaves -1000, which setRemainingPrizePoolBg
                // shows with the negative background.
                remainingPrizeAmountCent = (long) (dealMakingDetailsVo.getRemainingPrizePool() - chipSumAmount);
            }
            msgTotalChipCount = dealMakingDetailsVo.getTotalChips();

            updateValues(myPlayername, msgTotalChipCount, myInitialPrizeAmount, myPrizeAmount, remainingPrizeAmountCent, myChipCountAmount);
        }
    }

    /**
     * Every amount is in cents and is formatted with the data's own number formatter. The chevron
     * compares the initial prize against the proposed prize, and the sign of the remaining amount
     * picks the styling of the pool box.
     */
    private void updateValues(String myPlayername, long msgTotalChipCount, long myInitialPrizeAmount, long
            myPrizeAmount, long remainingPrizeAmountCent, long myChipCountAmount) {

        remaining_prize_pool_tv_value.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(remainingPrizeAmountCent, dealMakingDetailsVo.getNumberFormatter())));
        initialPrize_tv_value.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Initial_Prize));
        initialPrize_tv_value.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(myInitialPrizeAmount, dealMakingDetailsVo.getNumberFormatter())));
        proposedPrize_tv_value.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(myPrizeAmount, dealMakingDetailsVo.getNumberFormatter())));
        proposedPrize_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Proposed_Prize));
        chips_in_center_count_tv.setText(String.valueOf(DealMakingConvertUtils.getChipValue(msgTotalChipCount)));
        player_name_tv.setText(myPlayername);
        showTriangleChevronsImage(myInitialPrizeAmount, myPrizeAmount);
        setRemainingPrizePoolBg(remainingPrizeAmountCent);

    }

    /**
     * Keeps clickPosition and the player list captured in playerSelectorView, so names still come
     * from that earlier list while the amounts come from the new details.
     */
    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;

        retrieveValuesAndUpdate();
        LoggerD.dm("DMPlayerSelector view data received DealMakingDetailsVo");
    }

    /**
     * Payout type 2 selects the chip-count payouts and any other type selects the custom payouts.
     * Under type 2 the initial and proposed prizes are both read from getChipCountPayouts at the
     * same index.
     */
    private List<DealMakingPayoutVo> retrieveDealMakingDataObject() {
        List<DealMakingPayoutVo> dealMakingDetailsVos;
        if (dealMakingDetailsVo.getPayoutType() == 2) {
            dealMakingDetailsVos = dealMakingDetailsVo.getChipCountPayouts();
        } else {
            dealMakingDetailsVos = dealMakingDetailsVo.getCustomPayouts();
        }

        return dealMakingDetailsVos;
    }

    @Override
    public void setListener(IDMPlayerSelectorView.Listener listener) {
        this.listener = listener;
    }

    /**
     * Three states: a positive amount gets the positive background, the left-to-play label and the
     * pool text color. A negative amount and zero both get the remaining-prize-pool label and the
     * nickname color, and differ only in their background drawable.
     */
    private void setRemainingPrizePoolBg(long remainingPrizePool) {
        if (remainingPrizePool > 0) {
            deal_table_remaining_prizepool.setBackground(ContextCompat.getDrawable(context, R.drawable.remain_prize_positive_bg));
            remaining_prize_pool_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Left_to_Play_for));
            remaining_prize_pool_tv.setTextColor(ContextCompat.getColor(context,R.color.dm_remaining_prize_pool_tv_color));
            remaining_prize_pool_tv_value.setTextColor(ContextCompat.getColor(context,R.color.dm_remaining_prize_pool_tv_color));
        }else if(remainingPrizePool < 0){
            deal_table_remaining_prizepool.setBackground(ContextCompat.getDrawable(context, R.drawable.remain_prize_nagative_bg));
            remaining_prize_pool_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool));
            remaining_prize_pool_tv_value.setTextColor(ContextCompat.getColor(context,R.color.table_plate_nickname_text_color));
            remaining_prize_pool_tv.setTextColor(ContextCompat.getColor(context,R.color.table_plate_nickname_text_color));
        }
        else{
            deal_table_remaining_prizepool.setBackground(ContextCompat.getDrawable(context, R.drawable.remain_prize_poolbg));
            remaining_prize_pool_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_remaining_prize_pool));
            remaining_prize_pool_tv_value.setTextColor(ContextCompat.getColor(context,R.color.table_plate_nickname_text_color));
            remaining_prize_pool_tv.setTextColor(ContextCompat.getColor(context,R.color.table_plate_nickname_text_color));
        }
    }

    /**
     * Un-highlights the previous seat before highlighting the selected one. When both indices are
     * equal, the second paint wins and the seat stays selected. Seat 5 maps to the own-player
     * plate and any other seat indexes dmPlayerPlateViews. The chip-count boxes are then repainted
     * the same way.
     */
    private void tablePlateUpdate() {
        if (dealPlayerDataVos.get(prevposition).getRotatedSeatNumber() != 5) {
            dmPlayerPlateViews[dealPlayerDataVos.get(prevposition).getRotatedSeatNumber()].setBackgroundResource(0);
            dmPlayerPlateViews[dealPlayerDataVos.get(prevposition).getRotatedSeatNumber()].setBackground(ContextCompat.getDrawable(context, R.drawable.dm_opponent_playerplate));
        } else {
            dmOwnPlayerPlateView.setBackgroundResource(0);
            dmOwnPlayerPlateView.setBackground(ContextCompat.getDrawable(context, R.drawable.dm_unselected_own_plate));
        }
        if (dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber() != 5) {
            dmPlayerPlateViews[dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber()].setBackgroundResource(0);
            dmPlayerPlateViews[dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber()].setBackground(ContextCompat.getDrawable(context, R.drawable.dm_selected_opponent));
        } else {
            dmOwnPlayerPlateView.setBackgroundResource(0);
            dmOwnPlayerPlateView.setBackground(ContextCompat.getDrawable(context, R.drawable.dm_selected_own_plate));
        }
        updateChipCountUI(clickPosition, prevposition);
    }

    /**
     * The code from DealMakingConvertUtils picks the icon: 1 shows the decreased marker and 2 the
     * increased one beside the proposed prize. 0 clears the marker and hides the separate chevron
     * image, and any other value changes nothing.
     */
    private void showTriangleChevronsImage(long prevChipCount, long currentAmount) {
        switch (DealMakingConvertUtils.getChevronsImageValue(prevChipCount, currentAmount)) {
            case 1:
                proposedPrize_tv_value.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.decreased_balance, 0);
                break;
            case 2:
                proposedPrize_tv_value.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.increased_balance, 0);
                break;
            case 0:
                proposedPrize_tv_value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dm_player_selector_chevron_triangle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a selection made from a seat. pos becomes prevposition and is un-highlighted. Unlike
     * the arrow handlers, this neither moves prevposition to clickPosition nor calls
     * iDMPlayerSelector. The flag is stored so that the next arrow click clears the plate at this
     * clickPosition first.
     */
    public void showUpdatedDataFromSeatPot(int clickPosition, int pos, boolean isDMPlayerSelector) {
        this.clickPosition = clickPosition;
        this.prevposition = pos;
        this.isDMPlayerSelector = isDMPlayerSelector;
        tablePlateUpdate();
        dealMakingDetailsVo.setUserSelectedPos(clickPosition);
        retrieveValuesAndUpdate();
        sendUpdateToServer();
    }

    /**
     * Acts only when the flag is true, repainting both the plate and the chip-count box of the
     * seat at clickPosition as unselected.
     */
    private void resetPlateBg(boolean isDMPlayerSelector) {
        if (isDMPlayerSelector) {
            if (dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber() != 5) {
                dmPlayerPlateViews[dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber()].setBackgroundResource(0);
                dmPlayerPlateViews[dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber()].setBackground(ContextCompat.getDrawable(context, R.drawable.dm_opponent_playerplate));
            } else {
                dmOwnPlayerPlateView.setBackgroundResource(0);
                dmOwnPlayerPlateView.setBackground(ContextCompat.getDrawable(context, R.drawable.dm_unselected_own_plate));
            }
            prevPositionChipCountUIbg(dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber());
        }
    }

    /**
     * Stores and returns its argument. It must be called before any arrow click, since both arrow
     * handlers call updateDate on the stored object.
     */
    public IDMPlayerSelector getIDMPlayerSelector(IDMPlayerSelector iDMPlayerSelector) {
        this.iDMPlayerSelector = iDMPlayerSelector;
        return this.iDMPlayerSelector;
    }
    /**
     * Translates the two list indices into rotated seat numbers before repainting the chip-count
     * boxes.
     */
    private void updateChipCountUI(int clickPosition, int prevposition){
        prevPositionChipCountUIbg(dealPlayerDataVos.get(prevposition).getRotatedSeatNumber());
        clickPositionChipCountUIbg(dealPlayerDataVos.get(clickPosition).getRotatedSeatNumber());
    }
    /**
     * The parameter is a rotated seat number, not a list index. Because each array is indexed by
     * seat number, it must be long enough for its seats; for example, seat 3 needs a right array
     * of length at least 4.
     */
    private void prevPositionChipCountUIbg(int prevposition) {
        switch (prevposition) {
            case 2: case 3:
                dmTableChipCountRightViews[prevposition].setBackgroundResource(0);
                dmTableChipCountRightViews[prevposition].setBackground(ContextCompat.getDrawable(context, R.drawable.deal_making_table_chip_count_bg));
                break;
            case 7: case 8:
                dmTableChipCountLeftViews[prevposition].setBackgroundResource(0);
                dmTableChipCountLeftViews[prevposition].setBackground(ContextCompat.getDrawable(context, R.drawable.deal_making_table_chip_count_bg));
                break;
            default:
                dmTableChipCountCenterViews[prevposition].setBackgroundResource(0);
                dmTableChipCountCenterViews[prevposition].setBackground(ContextCompat.getDrawable(context, R.drawable.deal_making_table_chip_count_bg));
                break;
        }
    }
    /**
     * Uses the same seat-to-array mapping as prevPositionChipCountUIbg, but paints the selected
     * chip-count background.
     */
    private void clickPositionChipCountUIbg(int position){
        switch (position){
            case 2: case 3:
                dmTableChipCountRightViews[position].setBackgroundResource(0);
                dmTableChipCountRightViews[position].setBackground(ContextCompat.getDrawable(context, R.drawable.deal_making_table_chip_count_select_bg));
                break;
            case 7: case 8:
                dmTableChipCountLeftViews[position].setBackgroundResource(0);
                dmTableChipCountLeftViews[position].setBackground(ContextCompat.getDrawable(context, R.drawable.deal_making_table_chip_count_select_bg));
                break;
            default:
                dmTableChipCountCenterViews[position].setBackgroundResource(0);
                dmTableChipCountCenterViews[position].setBackground(ContextCompat.getDrawable(context, R.drawable.deal_making_table_chip_count_select_bg));
                break;
        }

    }

     /**
      * Opens the left-to-play view during setup only when the data's info view is leftToPlayView.
      */
     private void displayLeftToPlayView(){
         if(dealMakingDetailsVo.getInfoViews() == DealMakingDetailsVo.InfoViews.leftToPlayView) {
             listener.displayLeftToPlayView(dealMakingDetailsVo, swipeListener);
         }
    }
}

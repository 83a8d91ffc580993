/*
 * Shows one deal-making player's payout summary card and lets the user step through players with
 * arrows, keeping the table's seat plates and chip-count badges highlighted to match. Data arrives
 * through attachToData or the observer update; either one redraws the card only when the shared
 * DealMakingDetailsVo names the individual summary as the open info view. displayIndividualInfo
 * stores the table view arrays and fills the labels through updateLatestData and updateUI. Arrow
 * clicks clear the old highlight, move the position with wrap-around, refresh the card, highlight
 * the new seat, and write the choice back to the VO and the player selector. The close control
 * hides the card and sets the VO's info view to none.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.dmbigtable.IDMPlayerSelector;
import com.zenrino.poker.table.ui.dmbigtable.plate.IDMPlayerPlateViewState;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.view.dmplate.DMOwnPlayerPlateView;
import com.zenrino.poker.table.ui.view.dmplate.DMPlayerPlateView;
import com.zenrino.poker.table.ui.view.dmplate.DMTableChipCountCenter;
import com.zenrino.poker.table.ui.view.dmplate.DMTableChipCountLeft;
import com.zenrino.poker.table.ui.view.dmplate.DMTableChipCountRight;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMIndividualPlayerSummaryView extends PercentRelativeLayout implements View.OnClickListener, IDMPlayerPlateViewState, IDealMakingDetailsListener {

    /**
     * Kept to resolve plate and chip-count drawables through ContextCompat.getDrawable.
     */
    private Context mContext;

    private AutoResizeTextView individual_player_name;
    private AutoResizeTextView individual_player_chipStack_value;
    private AutoResizeTextView individual_player_chipStack;
    private AutoResizeTextView individual_player_totalChips_value;
    private AutoResizeTextView individual_player_totalChips;
    private AutoResizeTextView individual_player_totalPrizePool_value;
    private AutoResizeTextView individual_player_totalPrizePool;
    private AutoResizeTextView individual_player_original_value;
    private AutoResizeTextView individual_player_original_text;
    private AutoResizeTextView individual_player_original_value_percentage;
    private AutoResizeTextView individual_player_proposedPrize_value;
    private AutoResizeTextView individual_player_proposedPrize;
    private AutoResizeTextView individual_player_chipStack_percentage;
    private AutoResizeTextView individual_player_proposedPrize_percentage;
    private ImageView individual_player_img;
    private FrameLayout individual_player_close_img_fl;
    private ImageView individual_player_triangle_img;
    private ImageView dm_individual_right_arrow_img;
    private ImageView dm_individual_left_arrow_img;
    /**
     * Swipe callbacks for moving between tables in the holder; null until swipeListener is called,
     * and the swipe handlers skip the call while it is null.
     */
    private ITableContainerHolder.Listener listener;
    /**
     * Table views whose backgrounds this card toggles; they are only assigned by
     * displayIndividualInfo and are indexed by a player's rotated seat number, not by list
     * position.
     */
    private DMPlayerPlateView[] dmPlayerPlateViews;
    private DMOwnPlayerPlateView dmOwnPlayerPlateView;
    private DMTableChipCountRight[] dmTableChipCountRightViews;
    private DMTableChipCountCenter[] dmTableChipCountCenterViews;
    private DMTableChipCountLeft[] dmTableChipCountLeftViews;
    /**
     * Told the new selection after every arrow click.
     */
    private IDMPlayerSelector iDMPlayerSelector;
    /**
     * Avatar per player list position; updateUI indexes it with position, so only positions 0 to 9
     * have an image.
     */
    public static int[] AvatarResourceList = {
            R.drawable.table_plate_avatar_1,
            R.drawable.table_plate_avatar_2,
            R.drawable.table_plate_avatar_3,
            R.drawable.table_plate_avatar_4,
            R.drawable.table_plate_avatar_5,
            R.drawable.table_plate_avatar_6,
            R.drawable.table_plate_avatar_7,
            R.drawable.table_plate_avatar_8,
            R.drawable.table_plate_avatar_9,
            R.drawable.table_plate_avatar_10,
    };

    /**
     * Index into the VO's player data list of the player the card currently shows.
     */
    private int position;
    /**
     * Index of the player highlighted by the previous arrow click; starts at 0 and is read by
     * tablePlateUpdate before it is overwritten.
     */
    private int prevposition = 0;
    /**
     * Shared deal-making state; must be set through attachToData or update before any display or
     * click method runs, since they all dereference it.
     */
    private DealMakingDetailsVo dealMakingDetailsVo;

    /**
     * Inflation constructor; the child views are not bound here but in onFinishInflate.
     */
    public DMIndividualPlayerSummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Entry point that shows the card for playerPosition; the VO must already be attached, because
     * its player type decides whether the card is hidden or filled from the current data.
     */
    public void displayIndividualInfo(int playerPosition, DMPlayerPlateView[] dmPlayerPlateViews, DMOwnPlayerPlateView dmOwnPlayerPlateView, DMTableChipCountCenter[] dmTableChipCountCenterViews, DMTableChipCountRight[] dmTableChipCountRightViews, DMTableChipCountLeft[] dmTableChipCountLeftViews, IDMPlayerSelector iDMPlayerSelector) {
        this.position = playerPosition;
        this.dmOwnPlayerPlateView = dmOwnPlayerPlateView;
        this.dmPlayerPlateViews = dmPlayerPlateViews;
        // For the chip-leader player type the card is hidden with GONE and no labels are
        // refreshed.
        if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            updateLatestData();
            // Marks the individual summary as the open info view and tells the VO's observers, so
            // other views can react to it.
            dealMakingDetailsVo.setInfoViews(DealMakingDetailsVo.InfoViews.individualsummaryView);
            dealMakingDetailsVo.notifyObservers();
        }
        // The table arrays and selector are stored after the visibility branch, so they are kept
        // even when the card is hidden.
        this.dmTableChipCountCenterViews = dmTableChipCountCenterViews;
        this.dmTableChipCountRightViews = dmTableChipCountRightViews;
        this.dmTableChipCountLeftViews = dmTableChipCountLeftViews;
        this.iDMPlayerSelector = iDMPlayerSelector;
    }

    private void updateLatestData(){
        // The shown rank is the zero-based index plus one, so position 2 yields "3. " followed by
        // the player's name.
        String playerName = position +1+". "+ dealMakingDetailsVo.getPlayerDataVo().get(position).getPlayerName();
        long playerChips = dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount();
        // Percent string of this player's chips against the table total, computed by the VO
        // helper.
        String percentage = DealMakingConvertUtils.getHintPercentStringValue(dealMakingDetailsVo.getPlayerDataVo().get(position).getChipCount(), dealMakingDetailsVo.getTotalChips());
        long totalChips = dealMakingDetailsVo.getTotalChips();
        // Prize pool is kept in cents here and converted to a dollar string in updateUI.
        long totalPoolChips = dealMakingDetailsVo.getTotalPayoutInCents();
        long originalValue=0;
        float originalPercentage =0;
        float proposedPercentage =0;
        long proposedValue=0;
        // The original offer is always this player's chip-count payout.
        originalValue = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInCents();
        originalPercentage = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInPercentage();

        // payout types 1 and 3 use the custom payouts as the proposed offer
        if (dealMakingDetailsVo.getPayoutType() == 1 || dealMakingDetailsVo.getPayoutType() == 3) {
            proposedValue = dealMakingDetailsVo.getCustomPayouts().get(position).getPayoutInCents();
            proposedPercentage = dealMakingDetailsVo.getCustomPayouts().get(position).getPayoutInPercentage();
        } else{
            proposedValue = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInCents();
            proposedPercentage = dealMakingDetailsVo.getChipCountPayouts().get(position).getPayoutInPercentage();
        }
        updateUI(playerName,playerChips,percentage,totalChips,totalPoolChips,originalValue,originalPercentage,proposedValue,proposedPercentage);
    }

    /**
     * Writes all labels and the avatar; the text views must have been bound by onFinishInflate
     * first. Label strings are re-read from ResourcesManager on each call.
     */
    private void updateUI(String playerName, long playerChips, String percentage,  long totalChips, long totalPoolChips, long originalValue, float originalPercentage,  long proposedValue, float proposedPercentage){
        individual_player_name.setText(playerName);
        individual_player_chipStack.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Chip_stack));
        // Chip counts go through getChipValue for display formatting.
        individual_player_chipStack_value.setText(String.valueOf(DealMakingConvertUtils.getChipValue(playerChips)));
        individual_player_chipStack_percentage.setText("("+percentage+"%)");

        individual_player_chipStack.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Chip_stack));
        individual_player_totalChips.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Total_Chips));
        individual_player_totalChips_value.setText(String.valueOf(DealMakingConvertUtils.getChipValue(totalChips)));
        // Cents become a dollar string using the VO's number formatter; the offers below use the
        // same conversion.
        individual_player_totalPrizePool_value.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(totalPoolChips, dealMakingDetailsVo.getNumberFormatter())));
        individual_player_totalPrizePool.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_Prize_pool));

        individual_player_original_text.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_original_offer));
        individual_player_original_value.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(originalValue, dealMakingDetailsVo.getNumberFormatter())));
        // Percentages are formatted by getformatedString and shown in parentheses with a trailing
        // percent sign.
        individual_player_original_value_percentage.setText("("+DealMakingConvertUtils.getformatedString(originalPercentage)+"%)");

        individual_player_proposedPrize_value.setText(String.valueOf(DealMakingConvertUtils.getCentToDollarValue(proposedValue, dealMakingDetailsVo.getNumberFormatter())));
        individual_player_proposedPrize.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_proposed_offer));
        individual_player_proposedPrize_percentage.setText("("+DealMakingConvertUtils.getformatedString(proposedPercentage)+"%)");
        updateTriangle(originalValue,proposedValue);
        // Fails with an out-of-bounds error if position is 10 or more, since the avatar list has
        // ten entries.
        individual_player_img.setImageResource(AvatarResourceList[position]);

    }

    /**
     * Compares the original offer with the proposed one: a higher proposal shows the increase
     * icon, a lower one the decrease icon, an equal one hides the icon. For example, 5000 original
     * and 6000 proposed cents show the increase icon.
     */
    private void updateTriangle(long originalValue, long chipValue){
        individual_player_triangle_img.setVisibility(View.VISIBLE);
        if ( originalValue < chipValue) {
            individual_player_triangle_img.setImageResource(R.drawable.increased_balance);
        }
        else if ( originalValue > chipValue) {
            individual_player_triangle_img.setImageResource(R.drawable.decreased_balance);
        }else {
            // INVISIBLE rather than GONE, so the icon still takes its space and the layout does
            // not shift.
            individual_player_triangle_img.setVisibility(INVISIBLE);
        }
    }
    /**
     * Binds every child view by id once the XML is inflated; updateUI and the click handlers
     * depend on these fields being set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        individual_player_name = (AutoResizeTextView) findViewById(R.id.individual_player_name);
        individual_player_chipStack_value = (AutoResizeTextView) findViewById(R.id.individual_player_chipStack_value);
        individual_player_chipStack = (AutoResizeTextView) findViewById(R.id.individual_player_chipStack);
        individual_player_chipStack_percentage = (AutoResizeTextView)findViewById(R.id.individual_player_chipStack_percentage);
        individual_player_totalChips_value = (AutoResizeTextView)findViewById(R.id.individual_player_totalChips_value);
        individual_player_totalChips = (AutoResizeTextView)findViewById(R.id.individual_player_totalChips);
        individual_player_totalPrizePool_value = (AutoResizeTextView)findViewById(R.id.individual_player_totalPrizePool_value);
        individual_player_totalPrizePool =(AutoResizeTextView) findViewById(R.id.individual_player_totalPrizePool);
        individual_player_original_value = (AutoResizeTextView)findViewById(R.id.individual_player_original_value);
        individual_player_original_text = (AutoResizeTextView)findViewById(R.id.individual_player_original_text);
        individual_player_original_value_percentage = (AutoResizeTextView)findViewById(R.id.individual_player_original_value_percentage);
        individual_player_proposedPrize_value = (AutoResizeTextView)findViewById(R.id.individual_player_proposedPrize_value);
        individual_player_proposedPrize = (AutoResizeTextView)findViewById(R.id.individual_player_proposedPrize);
        individual_player_proposedPrize_percentage = (AutoResizeTextView)findViewById(R.id.individual_player_proposedPrize_percentage);
        individual_player_img= (ImageView)findViewById(R.id.individual_player_img);
        individual_player_triangle_img= (ImageView)findViewById(R.id.individual_player_triangle_img);
        individual_player_close_img_fl = (FrameLayout) findViewById(R.id.individual_player_close_img_fl);
        // This view handles the close frame and both arrows itself; onClick tells them apart by
        // view id.
        individual_player_close_img_fl.setOnClickListener(this);
        dm_individual_right_arrow_img = (ImageView) findViewById(R.id.dm_individual_right_arrow_img);
        dm_individual_right_arrow_img.setOnClickListener(this);
        dm_individual_left_arrow_img = (ImageView) findViewById(R.id.dm_individual_left_arrow_img);
        dm_individual_left_arrow_img.setOnClickListener(this);
    }

    /**
     * Routes clicks by id; ids other than the three registered ones are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.individual_player_close_img_fl){
            // Hides the card and tells observers that no info view is open any more.
            setVisibility(View.INVISIBLE);
            dealMakingDetailsVo.setInfoViews(DealMakingDetailsVo.InfoViews.none);
            dealMakingDetailsVo.notifyObservers();
        }else if (v.getId() ==R.id.dm_individual_right_arrow_img){
            rightArrowClick();
        }else if (v.getId() ==R.id.dm_individual_left_arrow_img){
            leftArrowClick();
        }
    }

    /**
     * Stores the data and position, then redraws only if the VO names the individual summary as
     * the open view.
     */
    @Override
    public void attachToData(DealMakingDetailsVo data, int selectedPosition) {
        dealMakingDetailsVo = data;
        this.position = selectedPosition;
        displayIndividualView();
    }

    /**
     * Stored for later use by the swipe handlers, so it may be set before or after enableSwipes
     * runs.
     */
    @Override
    public void swipeListener(ITableContainerHolder.Listener listener) {
        this.listener = listener;
    }

    /**
     * The player shown comes from the VO's user-selected position, which replaces any position
     * stored earlier; the table arrays passed on are the ones already held by this view.
     */
    private void displayIndividualView() {
        if (dealMakingDetailsVo.getInfoViews() == DealMakingDetailsVo.InfoViews.individualsummaryView) {
            // Swipes are re-armed on each redraw.
            displayIndividualInfo(dealMakingDetailsVo.getUserSelectedPos(), dmPlayerPlateViews, dmOwnPlayerPlateView, dmTableChipCountCenterViews, dmTableChipCountRightViews, dmTableChipCountLeftViews, iDMPlayerSelector);
            enableSwipes();
        }
    }

    /**
     * Required by IDMPlayerPlateViewState; this card has no seat to show or hide, so the call does
     * nothing.
     */
    @Override
    public void setDMSeatVisible(boolean b) {

    }

    /**
     * Observer callback; a null VO is still stored but triggers no redraw.
     */
    @Override
    public void update(DealMakingDetailsVo vo) {
        this.dealMakingDetailsVo = vo;
        if (vo != null) {
            displayIndividualView();
        }
    }
    /**
     * Each call builds a fresh gesture detector and replaces the touch listener: a downward swipe
     * asks for the previous table and an upward one for the next.
     */
    protected void enableSwipes() {
        final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), new SimpleSwipeListener() {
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

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the card, so touches do not reach views
                // behind it.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Steps to the previous player. The current plate is cleared first, while position still
     * points at it.
     */
    private void leftArrowClick(){
        resetPlateBg();
        position = position-1;
        // Wraps from the first to the last player: with four players, position 0 becomes 3.
        if (position<0){
            position = dealMakingDetailsVo.getPlayerDataVo().size()-1;
        }
        updateLatestData();
        dealMakingDetailsVo.setInfoViews(DealMakingDetailsVo.InfoViews.individualsummaryView);
        dealMakingDetailsVo.notifyObservers();
        // Runs before prevposition is updated, so it clears the player from the last arrow click
        // and highlights the new one.
        tablePlateUpdate();
        prevposition = position;
        dealMakingDetailsVo.setUserSelectedPos(position);
        // By this point prevposition equals position, so the selector receives the same index
        // twice.
        iDMPlayerSelector.updateDate(position,prevposition);
    }

    /**
     * Steps to the next player, with the same order of steps as leftArrowClick.
     */
    private void rightArrowClick(){
        resetPlateBg();
        position = position+1;
        // Wraps past the last player: with four players, position 3 becomes 4, which equals the
        // size and resets to 0.
        if (dealMakingDetailsVo.getPlayerDataVo().size() == position){
            position = 0;
        }
        updateLatestData();
        dealMakingDetailsVo.setInfoViews(DealMakingDetailsVo.InfoViews.individualsummaryView);
        dealMakingDetailsVo.notifyObservers();
        tablePlateUpdate();
        prevposition = position;
        dealMakingDetailsVo.setUserSelectedPos(position);
        iDMPlayerSelector.updateDate(position,prevposition);
    }

    // rotated seat 5 is shown by the own player plate, all other seats by the opponent plates
    private void tablePlateUpdate() {
        // Restores the unselected background on the plate of the player from the previous arrow
        // click.
        if (dealMakingDetailsVo.getPlayerDataVo().get(prevposition).getRotatedSeatNumber() != 5) {
            dmPlayerPlateViews[dealMakingDetailsVo.getPlayerDataVo().get(prevposition).getRotatedSeatNumber()].setBackgroundResource(0);
            dmPlayerPlateViews[dealMakingDetailsVo.getPlayerDataVo().get(prevposition).getRotatedSeatNumber()].setBackground(ContextCompat.getDrawable(mContext, R.drawable.dm_opponent_playerplate));
        } else {
            dmOwnPlayerPlateView.setBackgroundResource(0);
            dmOwnPlayerPlateView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dm_unselected_own_plate));

        }
        // Highlights the plate of the newly shown player; a rotated seat other than 5 is used
        // directly as the index into the opponent plate array.
        if (dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber() != 5) {

            dmPlayerPlateViews[dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber()].setBackgroundResource(0);
            dmPlayerPlateViews[dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber()].setBackground(ContextCompat.getDrawable(mContext, R.drawable.dm_selected_opponent));
        } else {
            dmOwnPlayerPlateView.setBackgroundResource(0);
            dmOwnPlayerPlateView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dm_selected_own_plate));
        }
        // Chip-count badges follow the same previous-to-current change as the plates.
        updateChipCountUI(position,prevposition);
    }

    /** Clears the selection background of the currently shown player's plate and chip count. */
    private void resetPlateBg(){
        // Called before position changes, so the plate cleared is the one being left.
        if (dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber() != 5) {
            dmPlayerPlateViews[dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber()].setBackgroundResource(0);
            dmPlayerPlateViews[dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber()].setBackground(ContextCompat.getDrawable(mContext, R.drawable.dm_opponent_playerplate));
        } else {
            dmOwnPlayerPlateView.setBackgroundResource(0);
            dmOwnPlayerPlateView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dm_unselected_own_plate));
        }
        // The chip-count badge of the same seat is reset along with the plate.
        prevPositionChipCountUIbg(dealMakingDetailsVo.getPlayerDataVo().get(position).getRotatedSeatNumber());
    }

    /**
     * Clears first and selects second, so when both positions share a seat the badge ends up
     * selected.
     */
    private void updateChipCountUI(int currentChangedPositon,int prevPosition){
        prevPositionChipCountUIbg(dealMakingDetailsVo.getPlayerDataVo().get(prevPosition).getRotatedSeatNumber());
        clickPositionChipCountUIbg(dealMakingDetailsVo.getPlayerDataVo().get(currentChangedPositon).getRotatedSeatNumber());
    }


    /**
     * Maps a rotated seat to its badge group: seats 2 and 3 use the right array, 7 and 8 the left
     * array, and all other seats, 4 and 6 included, the center array. The seat number itself is
     * the array index, so seat 3 sets dmTableChipCountRightViews[3].
     */
    private void prevPositionChipCountUIbg(int prevRotatedSeatNumber){
        switch (prevRotatedSeatNumber) {
            case 0:
            case 1:
            case 5:
            default:
                dmTableChipCountCenterViews[prevRotatedSeatNumber].setBackgroundResource(0);
                dmTableChipCountCenterViews[prevRotatedSeatNumber].setBackground(ContextCompat.getDrawable(mContext, R.drawable.deal_making_table_chip_count_bg));
                break;
            case 2:
            case 3:
                dmTableChipCountRightViews[prevRotatedSeatNumber].setBackgroundResource(0);
                dmTableChipCountRightViews[prevRotatedSeatNumber].setBackground(ContextCompat.getDrawable(mContext, R.drawable.deal_making_table_chip_count_bg));
                break;
            case 7:
            case 8:
                dmTableChipCountLeftViews[prevRotatedSeatNumber].setBackgroundResource(0);
                dmTableChipCountLeftViews[prevRotatedSeatNumber].setBackground(ContextCompat.getDrawable(mContext, R.drawable.deal_making_table_chip_count_bg));
                break;
        }
    }
    /**
     * Same seat-to-array mapping as prevPositionChipCountUIbg, but applies the selected badge
     * background.
     */
    private void clickPositionChipCountUIbg(int changedPositon){
        switch (changedPositon) {
            case 0:
            case 1:
            case 5:
            default:
                dmTableChipCountCenterViews[changedPositon ].setBackgroundResource(0);
                dmTableChipCountCenterViews[changedPositon].setBackground(ContextCompat.getDrawable(mContext, R.drawable.deal_making_table_chip_count_select_bg));
                break;
            case 2:
            case 3:
                dmTableChipCountRightViews[changedPositon].setBackgroundResource(0);
                dmTableChipCountRightViews[changedPositon] .setBackground(ContextCompat.getDrawable(mContext, R.drawable.deal_making_table_chip_count_select_bg));
                break;
            case 7:
            case 8:
                dmTableChipCountLeftViews[changedPositon ].setBackgroundResource(0);
                dmTableChipCountLeftViews[changedPositon ].setBackground(ContextCompat.getDrawable(mContext, R.drawable.deal_making_table_chip_count_select_bg));
                break;
        }
    }
}

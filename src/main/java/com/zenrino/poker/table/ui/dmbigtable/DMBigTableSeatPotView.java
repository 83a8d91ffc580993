/*
 * Lays out a ten-seat deal-making table whose seat plates, chip-count percentage views and dialogs
 * are inflated lazily from ViewStubs and cached in arrays indexed by rotated seat number. Seats 2
 * and 3 use right-hand chip-count views, 7 and 8 left-hand ones, and every other seat a centre
 * one; the own player's plate always comes from the seat-5 stub. Clicking a plate stores its
 * position tag in clickPosition, passes the change to the player selector if one exists, and opens
 * the individual player summary; afterwards the clicked position also becomes prevposition. The
 * selector receives the same arrays, both positions and the swipe listener, and gets this view
 * back as its IDMPlayerSelector so it can write the positions through updateDate.
 */
package com.zenrino.poker.table.ui.dmbigtable;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.dmbigtable.plate.DMPlayerPlateViewState;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.view.dmPostdealpayout.DMIndividualPlayerSummaryView;
import com.zenrino.poker.table.ui.view.dmPostdealpayout.DMPostDealPayoutDialogView;
import com.zenrino.poker.table.ui.view.dmplate.DMOwnPlayerPlateView;
import com.zenrino.poker.table.ui.view.dmplate.DMPlayerPlateView;
import com.zenrino.poker.table.ui.view.dmplate.DMPlayerSelector;
import com.zenrino.poker.table.ui.view.dmplate.DMTableChipCountCenter;
import com.zenrino.poker.table.ui.view.dmplate.DMTableChipCountLeft;
import com.zenrino.poker.table.ui.view.dmplate.DMTableChipCountRight;

public class DMBigTableSeatPotView extends PercentRelativeLayout implements IDMPlayerSelector {

    /**
     * Layout ids of the ten seat plate stubs, indexed by rotated seat number 0 to 9; a seat number
     * outside that range throws ArrayIndexOutOfBoundsException on lookup.
     */
    private int[] DmSeatStubIds = {R.id.deal_stub_table_seat0, R.id.deal_stub_table_seat1, R.id.deal_stub_table_seat2, R
            .id.deal_stub_table_seat3, R.id.deal_stub_table_seat4, R.id.deal_stub_table_seat5, R.id
            .deal_stub_table_seat6, R.id.deal_stub_table_seat7,
            R.id.deal_stub_table_seat8, R.id.deal_stub_table_seat9};

    /**
     * Layout ids of the chip-count percentage stubs, one per seat and indexed like DmSeatStubIds;
     * the same id is inflated as a left, right or centre view depending on the seat.
     */
    private int[] DmChipCountPercentageSeatStubIds = {R.id.chip_count_percentage_seat0,
            R.id.chip_count_percentage_seat1, R.id.chip_count_percentage_seat2,
            R.id.chip_count_percentage_seat3, R.id.chip_count_percentage_seat4,
            R.id.chip_count_percentage_seat5, R.id.chip_count_percentage_seat6,
            R.id.chip_count_percentage_seat7, R.id.chip_count_percentage_seat8,
            R.id.chip_count_percentage_seat9};

    protected DMBigTableSeatPotView[] dmBigTableSeatPotViews = new
            DMBigTableSeatPotView[10];
    /**
     * Inflated plate views per seat; an entry stays null until its stub has been inflated, and the
     * own player's plate is kept in mDMOwnPlayerPlateView instead.
     */
    protected DMPlayerPlateView[] dmPlayerPlateViews = new DMPlayerPlateView[10];
    /**
     * Chip-count views are split over three arrays by side: showDmChipCountPercentageSeat fills
     * the right array for seats 2 and 3, the left one for 7 and 8 and this centre one for the
     * rest, and getChipView reads them back with the same split.
     */
    protected DMTableChipCountCenter[] dmTableChipCountCenterViews = new
            DMTableChipCountCenter[10];
    protected DMTableChipCountRight[] dmTableChipCountRightViews = new
            DMTableChipCountRight[10];
    protected DMTableChipCountLeft[] dmTableChipCountLeftViews = new
            DMTableChipCountLeft[10];

    /**
     * Own player's plate, inflated from the seat-5 stub whatever seat number is passed in.
     */
    private DMOwnPlayerPlateView mDMOwnPlayerPlateView;

    private TextView btnDealMakingText;
    private LinearLayout btnDealMaking;
    private ImageButton resetButton;
    private IDMPlayerSelector mIDMPlayerSelector;
    private int prevRotatedSeatNo = 5;
    /**
     * Position tag of the plate selected most recently; starts at 0 and is also set by the own
     * plate's first inflation and by updateDate.
     */
    private int clickPosition = 0;
    /**
     * Position selected before the current one, passed together with clickPosition to the
     * selector.
     */
    private int prevposition = 0;
    private Context context;
    private DMPlayerSelector mDMPlayerSelector;
    /**
     * Swipe listener handed to the summary view on each non-own plate click and to the selector in
     * getPlayerSelectorView; null until setSwipeListener is called.
     */
    private com.zenrino.poker.table.ui.tableholder.ITableContainerHolder.Listener listener;
    private DMIndividualPlayerSummaryView mDMPlayerSummeryView;
    private DMPostDealPayoutDialogView mDMPostDealPayoutDialogView;

    public DMBigTableSeatPotView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Lets the selector overwrite both positions, so the next plate click or selector request
     * starts from its values.
     */
    @Override
    public void updateDate(int click, int prev) {
        this.clickPosition = click;
        this.prevposition = prev;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setSwipeListener(com.zenrino.poker.table.ui.tableholder.ITableContainerHolder.Listener listener) {

        this.listener = listener;
    }

    /**
     * Returns the cached left chip-count view, inflating the seat's percentage stub into one only
     * when the entry is null and createSeat is true; with createSeat false a missing view comes
     * back as null.
     */
    public DMTableChipCountLeft getDMTableChipCountLeft(final int seatNo, boolean createSeat) {

        if (dmTableChipCountLeftViews[seatNo] == null && createSeat) {

            ViewStub stub = (ViewStub) findViewById(DmChipCountPercentageSeatStubIds[seatNo]);
            dmTableChipCountLeftViews[seatNo] = (DMTableChipCountLeft) stub.inflate();

        }
        return dmTableChipCountLeftViews[seatNo];
    }

    /**
     * Plate view for the given seat, inflated from its stub when missing and createSeat is set.
     *
     * @param seatNo     rotated seat number
     * @param createSeat whether a missing view is inflated
     * @param index      not used
     * @param position   position stored as the view's tag
     * @return the seat's plate view
     */
    public DMPlayerPlateView getDMPlayerSeatView(final int seatNo, boolean createSeat, int index,
                                                 final int position) {

        // A ViewStub can be inflated only once and leaves the layout afterwards, so the cached
        // entry is what prevents a second inflation; the tag set here is the position the click
        // handler reads later.
        if (dmPlayerPlateViews[seatNo] == null && createSeat) {
            // we need to inflate new stub for the seat item 
            ViewStub stub = (ViewStub) findViewById(DmSeatStubIds[seatNo]);
            dmPlayerPlateViews[seatNo] = (DMPlayerPlateView) stub.inflate();
            dmPlayerPlateViews[seatNo].setTag(position);
            // Inflating a plate also inflates that seat's chip-count view, so the two appear
            // together.
            showDmChipCountPercentageSeat(seatNo);
        }

        // With createSeat false and no plate yet, nothing is inflated and callers get null.
        if (dmPlayerPlateViews[seatNo] == null) {
            return null;
        }

        // The listener is set again on every call and replaces the previous one; seatNo is
        // captured, so the handler always reads the tag of this seat's plate.
        dmPlayerPlateViews[seatNo].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set at inflation is unboxed into the new selection before the selector
                // is told, so the selector sees the new click alongside the old prevposition.
                clickPosition = (int) dmPlayerPlateViews[seatNo].getTag();
                tablePlateUpdate();
                DMIndividualPlayerSummaryView dmIndividualPlayerView = getDMIndividualPlayerView();
                dmIndividualPlayerView.swipeListener(listener);

                dmIndividualPlayerView.displayIndividualInfo(clickPosition, dmPlayerPlateViews,
                        mDMOwnPlayerPlateView, dmTableChipCountCenterViews, dmTableChipCountRightViews, dmTableChipCountLeftViews, DMBigTableSeatPotView.this);

                // Updated only after the summary is shown, so during the update prevposition still
                // holds the earlier selection; afterwards both positions equal this plate's tag.
                prevRotatedSeatNo = seatNo;
                prevposition = (int) dmPlayerPlateViews[seatNo].getTag();
            }
        });

        return dmPlayerPlateViews[seatNo];
    }

    /**
     * Seat View for Seat on bottom center
     *
     * @param seatNo     rotated seat number
     * @param createSeat whether a missing view is inflated
     * @param index      not used
     * @param position   position stored as the view's tag
     * @return the own player's plate view
     */
    public DMOwnPlayerPlateView getOwnSeatView(final int seatNo, boolean createSeat, int index,
                                               final int position) {
        // Same once-only stub rule as for other seats, but the layout slot is always stub 5 while
        // seatNo only picks the chip-count view.
        if (mDMOwnPlayerPlateView == null && createSeat) {
            // we need to inflate new stub for the seat item
            ViewStub stub = (ViewStub) findViewById(DmSeatStubIds[5]);
            mDMOwnPlayerPlateView = (DMOwnPlayerPlateView) stub.inflate();
            mDMOwnPlayerPlateView.setTag(position);
            showDmChipCountPercentageSeat(seatNo);
            // On first inflation the own position becomes both the current and previous selection,
            // so the own player starts selected; position 0, for example, gives clickPosition 0
            // and prevposition 0.
            clickPosition = (int) mDMOwnPlayerPlateView.getTag();
            prevRotatedSeatNo = seatNo;
            prevposition = (int) mDMOwnPlayerPlateView.getTag();
        }

        if (mDMOwnPlayerPlateView == null) {
            return null;
        }

        mDMOwnPlayerPlateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                clickPosition = (int) mDMOwnPlayerPlateView.getTag();
                tablePlateUpdate();
                getDMIndividualPlayerView().displayIndividualInfo(clickPosition, dmPlayerPlateViews,
                        mDMOwnPlayerPlateView, dmTableChipCountCenterViews, dmTableChipCountRightViews, dmTableChipCountLeftViews, DMBigTableSeatPotView.this);
                prevRotatedSeatNo = seatNo;
                prevposition = (int) mDMOwnPlayerPlateView.getTag();

            }
        });
        return mDMOwnPlayerPlateView;
    }

    /**
     * Picks the chip-count view by side with the same split as showDmChipCountPercentageSeat, e.g.
     * seat 3 reads the right array and seat 5 the centre one; the result is null while that seat's
     * view is not inflated.
     */
    public DMPlayerPlateViewState.IDMPlayerPlateView getChipView(int seatNo) {
        switch (seatNo) {
            case 2:
            case 3:
                return dmTableChipCountRightViews[seatNo];
            case 7:
            case 8:
                return dmTableChipCountLeftViews[seatNo];
            default:
                return dmTableChipCountCenterViews[seatNo];
        }
    }

    /**
     * Plate view for the given seat, inflated when missing.
     */
    public DMPlayerPlateView getDMPlayerSeatView(final int seatNo, int index, final int position) {
        // Always inflates a missing plate before attaching its click handler.
        return getDMPlayerSeatView(seatNo, true, index, position);
    }

    /**
     * Own player's plate view, inflated when missing.
     */
    public DMOwnPlayerPlateView getOwnSeatView(final int seatNo, int index, final int position) {
        // Always inflates a missing own plate before attaching its click handler.
        return getOwnSeatView(seatNo, true, index, position);
    }

    /**
     * Inflates the seat's chip-count stub as the view type of its side and makes it visible; it
     * does not check the cache, so it is reached only on a plate's first inflation, since a stub
     * can be inflated once.
     */
    private void showDmChipCountPercentageSeat(int rotatedSeatNo) {

        switch (rotatedSeatNo) {
            case 2:
            case 3:
                ViewStub stub = (ViewStub) findViewById(DmChipCountPercentageSeatStubIds[rotatedSeatNo]);
                dmTableChipCountRightViews[rotatedSeatNo] = (DMTableChipCountRight) stub.inflate();
                dmTableChipCountRightViews[rotatedSeatNo].setVisibility(VISIBLE);
                break;
            case 7:
            case 8:
                ViewStub stub1 = (ViewStub) findViewById(DmChipCountPercentageSeatStubIds[rotatedSeatNo]);
                dmTableChipCountLeftViews[rotatedSeatNo] = (DMTableChipCountLeft) stub1.inflate();
                dmTableChipCountLeftViews[rotatedSeatNo].setVisibility(VISIBLE);
                break;
            default:
                ViewStub stub2 = (ViewStub) findViewById(DmChipCountPercentageSeatStubIds[rotatedSeatNo]);
                dmTableChipCountCenterViews[rotatedSeatNo] = (DMTableChipCountCenter) stub2.inflate();
                dmTableChipCountCenterViews[rotatedSeatNo].setVisibility(VISIBLE);
                // Seat 5, the bottom-centre slot the own plate uses, has its default background
                // cleared and replaced by the selected chip-count drawable.
                if (rotatedSeatNo == 5) {
                    dmTableChipCountCenterViews[rotatedSeatNo].setBackgroundResource(0);
                    dmTableChipCountCenterViews[rotatedSeatNo].setBackground(ContextCompat.getDrawable(context, R
                            .drawable.deal_making_table_chip_count_select_bg));
                }
                break;

        }

    }

    /**
     * Ensures the selector exists, hands it the seat arrays, both positions and the swipe
     * listener, then registers this view as its IDMPlayerSelector.
     */
    public DMPlayerSelector getPlayerSelectorView(final byte selectorType,
                                                  final int rotatedSeatNo,
                                                  final DealMakingDetailsVo vo) {
        // Must run first: on first use the selector field is still null and the call below would
        // fail without this inflation.
        getDMPLayerSelectorObject();

        mDMPlayerSelector.playerSelectorView(rotatedSeatNo, vo, dmPlayerPlateViews, mDMOwnPlayerPlateView, clickPosition
                , prevposition, dmTableChipCountCenterViews, dmTableChipCountRightViews, dmTableChipCountLeftViews, listener);
        if (mDMPlayerSelector != null) {
            mDMPlayerSelector.getIDMPlayerSelector(this);
        }
        return mDMPlayerSelector;
    }

    /**
     * Inflates the selector stub once and makes it visible; later calls return the cached view.
     */
    public DMPlayerSelector getDMPLayerSelectorObject() {

        if (mDMPlayerSelector == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.deal_making_player_selector_id);
            mDMPlayerSelector = (DMPlayerSelector) stub.inflate();
            mDMPlayerSelector.setVisibility(VISIBLE);
        }

        return mDMPlayerSelector;
    }

    /**
     * The summary dialog is inflated on the first plate click and reused afterwards.
     */
    public DMIndividualPlayerSummaryView getDMIndividualPlayerView() {

        if (mDMPlayerSummeryView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.dm_individual_palyer_summary_dialog_id);
            mDMPlayerSummeryView = (DMIndividualPlayerSummaryView) stub.inflate();
        }

        return mDMPlayerSummeryView;
    }

    /**
     * Post-deal payout dialog, inflated on first request and cached like the other dialogs.
     */
    public DMPostDealPayoutDialogView getDMPostDealPayoutDialogView() {
        if (mDMPostDealPayoutDialogView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.dm_post_deal_payout_details_dialog_id);
            mDMPostDealPayoutDialogView = (DMPostDealPayoutDialogView) stub.inflate();
        }
        return mDMPostDealPayoutDialogView;
    }

    /**
     * Does nothing when no selector has been inflated yet, so plate clicks before
     * getPlayerSelectorView only change the stored positions and open the summary.
     */
    private void tablePlateUpdate() {
        if (null != mDMPlayerSelector) {
            mDMPlayerSelector.showUpdatedDataFromSeatPot(clickPosition, prevposition, true);
        }
    }

    /**
     * Contract for building the selection UI from the table's seat arrays, the current and
     * previous positions and the swipe listener; its parameters match the call made in
     * getPlayerSelectorView.
     */
    public interface IPlayerPlateSelection {
        void playerSelectorView(int rotatedSeatNo, DealMakingDetailsVo vo,
                                DMPlayerPlateView[] dmPlayerPlateViews,
                                DMOwnPlayerPlateView mtctQualPlayerPlateViews, int click,
                                int prev, DMTableChipCountCenter[] dmTableChipCountCenterViews,
                                DMTableChipCountRight[] dmTableChipCountRightViews,
                                DMTableChipCountLeft[] dmTableChipCountLeftViews,
                                com.zenrino.poker.table.ui.tableholder.ITableContainerHolder.Listener listener);
    }
}

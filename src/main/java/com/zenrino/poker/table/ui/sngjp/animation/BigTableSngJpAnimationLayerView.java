/*
 * Holds every view of the SNG jackpot animation layer and exposes them through
 * IBigTableSngJpAnimationLayerView, mostly as plain Object handles that an outside driver
 * animates, plus visibility, text and reset setters. onFinishInflate resolves all child views and
 * must run before any other method, because every view field is null until then. A brand config
 * flag picks between a new and an old segment layout. The segment lists are fixed at inflate time,
 * while the message, prize pot and payout summary methods re-read the flag on each call. The
 * listener is told about each global layout pass.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.BigTableSeatPotView;
import com.zenrino.poker.table.ui.bigtable.IBigTableSngJpAnimationLayerView;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateViewState;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateView;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

public class BigTableSngJpAnimationLayerView extends RelativeLayout implements IBigTableSngJpAnimationLayerView {
    /**
     * Package-private and read only inside the global layout callback, so a listener set after
     * inflation is still picked up on the next layout pass; null means no notification.
     */
    Listener listener;

    /**
     * Only one of these two segment containers is visible at a time; onFinishInflate picks which
     * one from the brand config flag.
     */
    private RelativeLayout sngJpNewAnimationView;
    private RelativeLayout sngJpOldAnimationView;
    /**
     * Built in onFinishInflate; index i here pairs with index i in segmentTextViewsList.
     */
    private List<ImageView> segmentViewsList = null;
    /**
     * Holds the gradient text views when the new animation is enabled at inflate time and the
     * plain text views otherwise, so later flag changes do not swap them.
     */
    private List<TextView> segmentTextViewsList = null;
    private BigTableSeatPotView playerSeatsLayer;
    private ImageView prizePotBkg;
    private TextView prizePotText;
    private SngJpAnimationCountdownView countDownView;
    private SngJpAnimationMessageViewContainer messageView;
    private ImageView bountyChip;

    /**
     * Eight ids, so valid segmentIndex values for the segment getters and setters are 0 to 7;
     * anything else makes List.get throw IndexOutOfBoundsException.
     */
    protected int[] segmentIds = {
            R.id.sng_jp_segment0,
            R.id.sng_jp_segment1,
            R.id.sng_jp_segment2,
            R.id.sng_jp_segment3,
            R.id.sng_jp_segment4,
            R.id.sng_jp_segment5,
            R.id.sng_jp_segment6,
            R.id.sng_jp_segment7};

    protected int[] segmentTextIds = {
            R.id.sng_jp_segment0_text,
            R.id.sng_jp_segment1_text,
            R.id.sng_jp_segment2_text,
            R.id.sng_jp_segment3_text,
            R.id.sng_jp_segment4_text,
            R.id.sng_jp_segment5_text,
            R.id.sng_jp_segment6_text,
            R.id.sng_jp_segment7_text};

    /**
     * Used instead of segmentTextIds when the new animation is enabled; its order must stay
     * aligned with segmentIds.
     */
    protected int[] segmentGradientTextIds = {
            R.id.sng_jp_segment0_text_gradient,
            R.id.sng_jp_segment1_text_gradient,
            R.id.sng_jp_segment2_text_gradient,
            R.id.sng_jp_segment3_text_gradient,
            R.id.sng_jp_segment4_text_gradient,
            R.id.sng_jp_segment5_text_gradient,
            R.id.sng_jp_segment6_text_gradient,
            R.id.sng_jp_segment7_text_gradient};

    public BigTableSngJpAnimationLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Read once here for the layout choice; the other methods fetch the config again on every
        // call.
        BaseBrandCustomizationConfig brandCustomizationConfig = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();

        sngJpNewAnimationView = (RelativeLayout) findViewById(R.id.sngjp_new_animation_segments);
        sngJpOldAnimationView = (RelativeLayout) findViewById(R.id.sngjp_old_animation_segments);

        if(brandCustomizationConfig.isNewAnimationSngjpEnabled()) {
            sngJpNewAnimationView.setVisibility(View.VISIBLE);
            sngJpOldAnimationView.setVisibility(View.GONE);
        } else {
            sngJpNewAnimationView.setVisibility(View.GONE);
            sngJpOldAnimationView.setVisibility(View.VISIBLE);
        }

        segmentViewsList = new ArrayList<ImageView>();
        // The image list always uses segmentIds whatever the flag, so only the text views differ
        // between the two modes.
        for (int id: segmentIds) {
            segmentViewsList.add((ImageView) BigTableSngJpAnimationLayerView.this.findViewById(id));
        }

        segmentTextViewsList = new ArrayList<TextView>();
        if (brandCustomizationConfig.isNewAnimationSngjpEnabled()) {
            for (int id : segmentGradientTextIds) {
                segmentTextViewsList.add((TextView) BigTableSngJpAnimationLayerView.this.findViewById(id));
            }
        } else {
            for (int id : segmentTextIds) {
                segmentTextViewsList.add((TextView) BigTableSngJpAnimationLayerView.this.findViewById(id));
            }
        }


        playerSeatsLayer = (BigTableSeatPotView) findViewById(R.id.table_container_seats_layer);
        prizePotBkg = (ImageView)  findViewById(R.id.sng_jp_prize_pot_bkg);
        prizePotText = (TextView)  findViewById(R.id.sng_jp_prize_pot_text);
        countDownView = (SngJpAnimationCountdownView) findViewById(R.id.sng_jp_countdown_view);
        messageView = (SngJpAnimationMessageViewContainer) findViewById(R.id.sng_jp_message_view_container);
        bountyChip = (ImageView) findViewById(R.id.bounty_chip);

        // The callback stays registered, so onViewLayout fires on every layout pass of the tree,
        // not only the first one.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listener != null) {
                    listener.onViewLayout(BigTableSngJpAnimationLayerView.this);
                }
            }
        });
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setLayerVisible(Boolean visible) {
        // GONE rather than INVISIBLE, so the hidden layer also takes no layout space.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetAllViews() {
        // Undoes the alpha, scale and translation that animations leave behind, then hides the
        // chip and segments; it does not change the visibility of the countdown or message views.
        resetCountdownView();
        resetMessageContainerView();
        resetBountyChipView();

        // Hide bounty chip
        bountyChip.setVisibility(View.INVISIBLE);
        hideAllPayoutSegments();
    }

    /**
     * Back to full opacity and normal size, so the next animation starts from the same state.
     */
    private void resetCountdownView() {
        countDownView.setAlpha(1.0f);
        countDownView.setScaleX(1.0f);
        countDownView.setScaleY(1.0f);
    }

    /**
     * Zeroes translation only on the payout view that the current flag selects, plus the bounty
     * start, bounty finish and final views; the ready message and background keep whatever offset
     * they have.
     */
    public void resetMessageContainerView() {

        if (BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
            messageView.getNewPayoutMessageView().setTranslationX(0.0f);
            messageView.getNewPayoutMessageView().setTranslationY(0.0f);
        } else {
            messageView.getPayoutMessageView().setTranslationX(0.0f);
            messageView.getPayoutMessageView().setTranslationY(0.0f);
        }

        messageView.getBountyStartMessageView().setTranslationX(0.0f);
        messageView.getBountyStartMessageView().setTranslationY(0.0f);

        messageView.getBountyFinishMessageView().setTranslationX(0.0f);
        messageView.getBountyFinishMessageView().setTranslationY(0.0f);

        messageView.getFinalMessageView().setTranslationX(0.0f);
        messageView.getFinalMessageView().setTranslationY(0.0f);
    }

    private void resetBountyChipView() {
        bountyChip.setAlpha(1.0f);
        bountyChip.setScaleX(1.0f);
        bountyChip.setScaleY(1.0f);
    }


    //---------------------------------
    //Animation container view
    //---------------------------------

    // MessageBackgroundView

    @Override
    public Object getMessageBackgroundView() {
        // Returned as Object, so callers must cast it to the ImageView they expect.
        return messageView.getBackgroundImageView();
    }

    @Override
    public void setBackgroundMessageViewVisible(boolean visible) {
        messageView.getBackgroundImageView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    // Ready message view

    @Override
    public Object getReadyMessageView() {
        return messageView.getReadyMessageView();
    }

    /**
     * Returns nothing: when show is true it first loads the prize pool payout string, then shows
     * the title or removes it from layout with GONE.
     */
    @Override
    public void getPrizeTitleView(boolean show) {
        if (show) {
            messageView.getPrizeTitleTextView().setText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_spins_prize_pool_payout));
        }
        messageView.getPrizeTitleTextView().setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void setReadyMessageViewVisible(boolean visible) {
        messageView.getReadyMessageView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setReadyMessageText(String text) {
        messageView.getReadyMessageView().setText(text);
    }

    //---------------------------------
    //Countdown view
    //---------------------------------

    // Countdown spinner view

    @Override
    public Object getCountdownSpinnerView() {
        return countDownView.getCountdownSpinnerView();
    }

    @Override
    public Object getCountdownNumberView() {
        return countDownView.getCountdownNumberView();
    }

    @Override
    public void setSpinnerViewVisible(boolean visible) {
        countDownView.getCountdownSpinnerView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void setCountdownNumberText(String text) {
        countDownView.getCountdownNumberView().setText(text);
    }


    // Countdown view

    @Override
    public Object getCountdownView() {
        return countDownView;
    }

    @Override
    public void setCountdownViewVisible(boolean visible) {
        countDownView.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    //---------------------------------
    //Payout segments
    //---------------------------------

    @Override
    public Object getPayoutSegmentImageView(int segmentIndex) {
        // segmentIndex must be in 0 to 7, matching segmentIds.
        return segmentViewsList.get(segmentIndex);
    }

    @Override
    public Object getPayoutSegmentTextView(int segmentIndex) {
        return segmentTextViewsList.get(segmentIndex);
    }

    @Override
    public void setPayoutSegmentText(int segmentIndex, String text) {
        segmentTextViewsList.get(segmentIndex).setText(text);
    }

    @Override
    public void preparePayoutSegmentsForAnimation() {
        // Visible but fully transparent, so the segments are laid out and can then be faded in by
        // raising alpha.
        for (View segmentImage:segmentViewsList) {
            segmentImage.setVisibility(View.VISIBLE);
            segmentImage.setAlpha(0.0f);
        }
        for (View segmentText:segmentTextViewsList) {
            segmentText.setVisibility(View.VISIBLE);
            segmentText.setAlpha(0.0f);
        }
    }

    @Override
    public void hideAllPayoutSegments() {
        // INVISIBLE keeps their layout space and leaves alpha untouched;
        // preparePayoutSegmentsForAnimation sets alpha back to 0 before the next run.
        for (View segmentImage:segmentViewsList) {
            segmentImage.setVisibility(View.INVISIBLE);
        }
        for (View segmentText:segmentTextViewsList) {
            segmentText.setVisibility(View.INVISIBLE);
        }
    }

    //---------------------------------
    //Prize pot
    //---------------------------------

    @Override
    public void setPrizePotText(String text) {
        prizePotText.setText(text);
    }

    @Override
    public void setPrizePotTextVisible(boolean visible, boolean isTwister) {
        // The background follows visible in both modes, but in new mode the text follows only
        // isTwister. Example: visible false and isTwister true give a hidden background and a
        // visible text; in old mode isTwister is ignored.
        prizePotBkg.setVisibility(visible?View.VISIBLE:View.INVISIBLE);

        if (BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
            prizePotText.setVisibility(isTwister ? View.VISIBLE : View.GONE);
        } else {
            prizePotText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    //---------------------------------
    //Payout summary view
    //---------------------------------

    @Override
    public Object getPayoutSummaryMessageView() {
        // Must pick the same view as setPayoutSummaryMessageVisible and
        // fillPayoutSummaryMessageWithData, since all three branch on the same flag.
        if (BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
            return messageView.getNewPayoutMessageView();
        } else {
            return messageView.getPayoutMessageView();
        }
    }

    @Override
    public void setPayoutSummaryMessageVisible(boolean visible) {
        if (BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
            messageView.getNewPayoutMessageView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        } else {
            // In old mode the new payout view is forced hidden as well, so it cannot show next to
            // the old one.
            messageView.getNewPayoutMessageView().setVisibility(View.INVISIBLE);
            messageView.getPayoutMessageView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }

    @Override
    public void fillPayoutSummaryMessageWithData(String title, String season, String text, List<String> playerNames, List<String> prizes, long totalPayoutAmount) {
        // Data goes only to the payout view of the current mode; the other view keeps its old
        // content.
        if (BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
            messageView.getNewPayoutMessageView().fillData(title, season, text, playerNames, prizes, totalPayoutAmount);
        } else {
            messageView.getPayoutMessageView().fillData(title, season, text, playerNames, prizes, totalPayoutAmount);
        }
    }

    //---------------------------------
    //Player Seats
    //---------------------------------

    @Override
    public void inflatePlayerViews(int numberOfPlayerSeats) {
        // No views are created here; it hides the own-seat plate and plates 0 to
        // numberOfPlayerSeats-1. Example: 3 hides the own plate and seats 0, 1 and 2.
        playerSeatsLayer.getOwnSeatView().setPlateVisible(false);
        for (int i=0; i<numberOfPlayerSeats; i++) {
            playerSeatsLayer.getPlayerSeatView(i).setPlateVisible(false);
        }
    }

    @Override
    public void setupPlayer(int playerId, int seatIndex, boolean ownPlayer, String playerName, PokerLong bankroll) {
        PlayerPlateView playerPlateView = null;
        // When ownPlayer is true, seatIndex is ignored and the own seat plate is used.
        if (ownPlayer) {
            playerPlateView = playerSeatsLayer.getOwnSeatView();
        } else {
            playerPlateView = playerSeatsLayer.getPlayerSeatView(seatIndex);
        }

        // A fresh state object binds the plate to a SIT_IN seat with the given name and bankroll;
        // it is not stored, so the plate alone keeps the shown data.
        PlayerPlateViewState playerPlateViewState = new PlayerPlateViewState<>(playerPlateView);
        SeatData seatData = new SeatData(playerName, bankroll, PlayerState.SIT_IN);
        playerPlateViewState.attachToData(playerId, seatData, false, false, false);

        playerPlateView.setPlateVisible(true);
    }

    @Override
    public Object getPlayerPlateView(int seatIndex) {
        // Any negative index selects the own seat, for example -1; indexes 0 and up select other
        // seats.
        if (seatIndex < 0) {
            return playerSeatsLayer.getOwnSeatView();
        }
        return playerSeatsLayer.getPlayerSeatView(seatIndex);
    }

    //---------------------------------
    //Player chip bounty
    //---------------------------------

    @Override
    public Object getBountyChipView() {
        return bountyChip;
    }

    @Override
    public Object getPlayerBountyChipView(int seatIndex) {
        // The cast holds because getPlayerPlateView returns a seat plate view; a negative
        // seatIndex gives the own seat's bounty icon.
        return ((PlayerPlateView) getPlayerPlateView(seatIndex)).getBountyIconView();
    }

    @Override
    public void setBountyChipViewVisible(boolean visible) {
        bountyChip.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    //---------------------------------
    //Bounty start message view
    //---------------------------------

    @Override
    public Object getBountyStartMessageView() {
        return messageView.getBountyStartMessageView();
    }

    @Override
    public void setBountyStartMessageViewVisible(boolean visible) {
        messageView.getBountyStartMessageView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void setBountyStartMessageText(String text, String bounty) {
        messageView.getBountyStartMessageView().setBountyStartMessageText(text, bounty);
    }

    //---------------------------------
    //Bounty finish message view
    //---------------------------------

    @Override
    public Object getBountyFinishMessageView() {
        return messageView.getBountyFinishMessageView();
    }

    @Override
    public void setBountyFinishedMessageViewVisible(boolean visible) {
        messageView.getBountyFinishMessageView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void setBountyFinishedMessageText(String playerName, String bounty) {
        messageView.getBountyFinishMessageView().setBountyFinishMessageText(playerName, bounty);
    }


    //---------------------------------
    //Final message view
    //---------------------------------

    @Override
    public Object getFinalMessageView() {
        return messageView.getFinalMessageView();
    }

    @Override
    public void setFinalMessageViewVisible(boolean visible) {
        messageView.getFinalMessageView().setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void setFinalMessageText(String text) {
        messageView.getFinalMessageView().setText(text);
    }


    //---------------------------------
    //Message container view
    //---------------------------------

    @Override
    public void setMessageContainerVisible(boolean visible) {
        // Children keep their own visibility, so a visible container shows only the messages that
        // were set visible individually.
        messageView.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }
}

/*
 * Hosts one poker table screen and switches it between normal play and a deal-making mode. Two
 * seat layers share the table area: the gameplay seats layer and the deal-making seats layer, and
 * the code keeps one visible while the other is hidden. Overlay layers, onboarding screens and the
 * discuss-to-deal view are inflated from ViewStubs the first time they are asked for, then reused.
 * When a DealMakingDetailsVo is handed in, this view registers itself as its observer, and
 * update() turns the model's dialog type and flags into popups and screens. Until backToGamePlay
 * or dealMakingAllConfirmed unregisters it, that observer link stays in place. While the view is
 * attached it also receives clock notifications and redraws the table's time stamp and clock icon.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.settings.vo.user.DealMakingSettings;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.core.notifications.NotificationUpdateTime;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.mtct.proposals.state.IDMPlayerSelectorView;
import com.zenrino.poker.mtct.proposals.state.IDMPostDealLeftToPlayView;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.bigtable.plate.IPlayerPlateViewState;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateViewState;
import com.zenrino.poker.table.ui.dmbigtable.DMBigTableSeatPotView;
import com.zenrino.poker.table.ui.dmbigtable.plate.DMPlayerPlateViewState;
import com.zenrino.poker.table.ui.dmbigtable.plate.IDMPlayerPlateViewState;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCustomDealPopUp;
import com.zenrino.poker.table.ui.sngjp.animation.BigTableSngJpAnimationLayerView;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.view.cards.CommunityCardsViewContainer;
import com.zenrino.poker.table.ui.view.dmPostdealpayout.DMCustomPopUpView;
import com.zenrino.poker.table.ui.view.dmPostdealpayout.DMIndividualPlayerSummaryView;
import com.zenrino.poker.table.ui.view.dmonBoard.FinalTableScreen;
import com.zenrino.poker.table.ui.view.dmonBoard.OnBoardViewContainer;
import com.zenrino.poker.table.ui.view.dmplate.DMPlayerSelector;
import com.zenrino.poker.table.ui.view.plate.OwnPlayerPlateView;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateView;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.vo.Card;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.TimeDisplayHelper;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Several callbacks come back to this same object: the deal-making model calls update(), the popup
 * calls onCloseButtonClick(), and the onboarding and final-table screens reach resetIconAnim()
 * through mIDMResetIconAnim, which is set to this.
 */
public class BigTableViewContainer extends RelativeLayout implements BigTableViewContainerState.IBigTableView,
        NotificationMessageCenter.CommonHandlerInterface, View.OnClickListener, IDealMakingDetailsListener,
        IDMCustomDealPopUp.Listener, IDMResetIconAnim {

    /**
     * Gameplay seats, pot, cards and chip animations. Many methods use it without a null check, so
     * onFinishInflate must have run before they are called.
     */
    protected BigTableSeatPotView playerSeatsLayer;

    /**
     * Deal-making seats. Every deal-making entry point makes it VISIBLE and hides the gameplay
     * layer, and the exit paths do the reverse.
     */
    protected DMBigTableSeatPotView dmPlayerSeatsLayer;

    /**
     * Kept so the deal-making layer and the individual summary view get the swipe listener.
     * setListener and onFinishInflate both forward it, so it reaches the layer whichever of the
     * two runs second.
     */
    private ITableContainerHolder.Listener listener;

    /**
     * Fetched from the gameplay layer on the first call that has cards, and stays null until then.
     */
    protected CommunityCardsViewContainer communityCards;

    /**
     * This and the next three layers start as null and are inflated from their ViewStubs by their
     * getters on first use.
     */
    protected IBigTableSitHereLayerView sitHereProposalLayerView;

    protected BigTableInfoOnTableLayerView infoOnTableProposalLayerView;

    private BigTableProgressiveBountyOverlayView progressiveBountyLayerView;

    /**
     * True from startTimer until animationCompleted. While it is true, further ready-message
     * requests are ignored.
     */
    private boolean isStarted;

    protected BigTableSngJpAnimationLayerView sngJpAnimationLayerView;

    /**
     * Created lazily by getOwnSeatViewHolder.
     */
    protected IPlayerPlateViewState ownPlayerSeatHolder;

    /**
     * Indexed by seat number and filled lazily. A seatNum outside 0..9 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected IPlayerPlateViewState[] playerSeatHolders = new IPlayerPlateViewState[10];

    /**
     * Set to this in onFinishInflate and handed to the onboarding and final-table screens, so they
     * can switch the reset icon animation.
     */
    private IDMResetIconAnim mIDMResetIconAnim;

    /**
     * Deal-making seat holders, with the same 0..9 seat index range as playerSeatHolders.
     */
    protected IDMPlayerPlateViewState[] dmPlayerSeatHolders = new IDMPlayerPlateViewState[10];

    /**
     * Table background and felt, found in onFinishInflate. The screenshot image is looked up
     * lazily by animateTableTransition.
     */
    protected ImageView tableBackgroundImageView;
    protected ImageView tableFeltImageView;
    protected ImageView tableScreenshotImageView;

    /**
     * Both the view captured for the transition snapshot and the view that slides in during a
     * SLIDE transition.
     */
    private View tableContainerForScreenshot;

    /**
     * Kept so that a new transition can end and cancel the previous pair of animators before
     * starting its own.
     */
    private Animator activeTableAnimator;
    private Animator activeSnapshotAnimator;

    /**
     * Overlay that takes clicks through onClick. viewDealMaking and inVisibleDealMaking both set
     * it to GONE.
     */
    private FrameLayout table_view_deal_making;

    /**
     * Onboarding and final-table screens, inflated from ViewStubs on first display.
     */
    private OnBoardViewContainer mOnBoardViewContainer;
    private FinalTableScreen mFinalTableScreen;
    private BIgTableDiscussDealResetDealView bIgTableDiscussDealResetDealView;

    /**
     * Read when seat holders and the community-card container are created, so views made later
     * pick up the current deck mode.
     */
    private boolean fourColorDeck;

    private AutoResizeTextView view_deal_making_id;

    /**
     * Current deal-making model. It is null until showChipLeaderView or update sets it, and it is
     * not cleared when this view unregisters from it.
     */
    private DealMakingDetailsVo dealMakingDetailsVo;

    /**
     * Looked up again on every public displayPopUp call.
     */
    protected DMCustomPopUpView dmPopupView;

    private DMPlayerSelector dmPlayerSelector;

    private DMCustomPopUpView prevDmPopupView;

    /**
     * SNG jackpot status texts. onFinishInflate sets their strings, and the show/hide methods
     * below only change their visibility.
     */
    private TextView sngjpRegisterUserMessage;
    private TextView sngjpReadyUserMessage;
    private TextView sngjpLetsGoUserMessage;

    /**
     * Reset icon view and the frame-cycling runnable currently posted on it. The runnable is kept
     * so the next resetIconAnim call can remove it before posting a new one.
     */
    private ImageView dm_deal_reset_icon_animid;
    Runnable runnable;

    /**
     * Layout-inflation constructor. Child views are not available yet, so fields are filled in
     * onFinishInflate.
     */
    public BigTableViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onAttachedToWindow() {
        // Registration while attached is paired with unregistering in onDetachedFromWindow, so a
        // detached table does not receive clock updates.
        super.onAttachedToWindow();
        NotificationMessageCenter.register(NotificationUpdateTime.class, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        NotificationMessageCenter.unregister(NotificationUpdateTime.class, this);
        super.onDetachedFromWindow();
    }

    public void setListener(ITableContainerHolder.Listener listener) {
        this.listener = listener;

        // The layer may not be found yet if this is called before inflation, in which case
        // onFinishInflate forwards the listener later.
        if (dmPlayerSeatsLayer!= null)
            dmPlayerSeatsLayer.setSwipeListener(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview the method returns before any lookup, so every view field
        // stays null there.
        if (isInEditMode()) {
            return;
        }
        mIDMResetIconAnim = this;
        playerSeatsLayer = (BigTableSeatPotView) findViewById(R.id.table_container_seats_layer);
        tableBackgroundImageView = (ImageView) findViewById(R.id.table_background);
        tableFeltImageView = (ImageView) findViewById(R.id.table_felt);

        dmPlayerSeatsLayer = (DMBigTableSeatPotView) findViewById(R.id.table_container_deal_making_seats_layer);
        // Forwards whatever listener was set before inflation, which may still be null.
        dmPlayerSeatsLayer.setSwipeListener(listener);

        table_view_deal_making = (FrameLayout) findViewById(R.id.table_view_deal_making);
        table_view_deal_making.setOnClickListener(this);
        view_deal_making_id = (AutoResizeTextView) findViewById(R.id.view_deal_making_id);

        // If a deal-making model was already given before inflation, its pending dialog is shown
        // as soon as the popup view can be found.
        if (dealMakingDetailsVo != null)
            displayPopUp(dealMakingDetailsVo.getDialogType(), 0);

        playerSeatsLayer.findViewById(R.id.time_stamp_on_table);

        sngjpRegisterUserMessage=(TextView)findViewById(R.id.sng_jp_registered_message_text_view);
        sngjpReadyUserMessage = (TextView) findViewById(R.id.sng_jp_ready_message_text_view);
        sngjpLetsGoUserMessage = (TextView) findViewById(R.id. sng_jp_letsgo_message_text_view);

        // Texts are set once here. Later calls only toggle visibility, so the strings stay fixed
        // for the life of the view.
        sngjpReadyUserMessage.setText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_spins_ready));
        sngjpRegisterUserMessage.setText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_spins_you_registered));
        sngjpLetsGoUserMessage.setText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_spins_lets_go));


    }

    /**
     * true selects the blue table drawable and false the default background. Any exception during
     * the swap is rethrown as a RuntimeException.
     */
    @Override
    public void setSngJpAnimationChanges(boolean status) {
        try {
            if(status)
                tableBackgroundImageView.setImageDrawable(getResources().getDrawable(
                    R.drawable.blue_table));
            else
                tableBackgroundImageView.setImageDrawable(getResources().getDrawable(
                     R.drawable.table_background));
        } catch (Exception ex) {
            throw new RuntimeException("BigTableViewContainer$setBackgroundImage() incoming image is wrong");
        }
    }

    /**
     * image must be a Drawable (or null). Any other type fails the cast, and the exception is
     * rethrown as a RuntimeException.
     */
    @Override
    public void setBackgroundImage(Object image) {
        try {
            tableBackgroundImageView.setImageDrawable((Drawable) image);
        } catch (Exception ex) {
            throw new RuntimeException("BigTableViewContainer$setBackgroundImage() incoming image is wrong");
        }
    }

    /**
     * When isONHP is true, the image argument is ignored and the short-deck felt drawable is used
     * instead.
     */
    @Override
    public void setFeltImage(Object image, boolean isONHP) {
        try {
            if (isONHP)
                tableFeltImageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.short_deck_table_felt_image));
            else
                tableFeltImageView.setImageDrawable((Drawable) image);
        } catch (Exception ex) {
            throw new RuntimeException("BigTableViewContainer$setFeltImage() incoming image is wrong");
        }
    }

    @Override
    public void setPotText(String potText) {
        playerSeatsLayer.setPotText(potText);
    }

    @Override
    public void setCommunityCards(Card[] cards) {
        // While no container exists, a null or empty array returns early, so the container is
        // fetched only once there are cards to show. After that, every call, empty ones included,
        // goes to showCards.
        if (communityCards == null) {
            if ((cards == null) || (cards.length == 0)) {
                return;
            } else {
                communityCards = playerSeatsLayer.getCommunityCardsContainer();
                // The container is made here rather than through setCardsForDeckMode, so the
                // current deck mode is applied to it on creation.
                communityCards.setFourColorDeck(fourColorDeck);
            }
        }

        communityCards.showCards(cards, false);
    }

    @Override
    public void setHandStrength(HandStrength handStrength) {
        // A null strength sets the text INVISIBLE, so the view still takes up its space. A
        // strength is shown in upper case from its two-line value.
        if (handStrength != null) {
            playerSeatsLayer.getHandEvaluationTextView().setText(handStrength.twoLinesValue().toUpperCase());
            playerSeatsLayer.getHandEvaluationTextView().setVisibility(VISIBLE);
        } else {
            playerSeatsLayer.getHandEvaluationTextView().setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setTableIdentifier(String tableIdentifier) {
        playerSeatsLayer.getGameIdentifierTextView().setText(tableIdentifier);
        // A null or empty identifier makes the view GONE, so it takes up no space.
        playerSeatsLayer.getGameIdentifierTextView().setVisibility(StringUtils.isNullOrEmpty(tableIdentifier) ? GONE : VISIBLE);
    }

    @Override
    public void setBountyValues(int seatNum, PokerLong paidBounties, PokerLong winBounties) {
        if (playerSeatsLayer != null) {
            playerSeatsLayer.setBountyValues(seatNum, paidBounties, winBounties);
        }

    }

    /**
     * The model must be non-null: it is registered as observed by this view and its current dialog
     * type is shown right away. A type with no case in displayPopUp, such as none, shows nothing.
     */
    @Override
    public void showChipLeaderView(byte chipLeaderSeatId, int locationInScreen, DealMakingDetailsVo dealMakingDetailsVo) {

        dmPlayerSelector = dmPlayerSeatsLayer.getPlayerSelectorView(chipLeaderSeatId, locationInScreen, dealMakingDetailsVo);
        dmPlayerSelector.setVisibility(VISIBLE);
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        this.dealMakingDetailsVo.register(this);
        displayPopUp(dealMakingDetailsVo.getDialogType(), 0);

    }

    @Override
    public void dismissChipLeaderView() {
        if (dmPlayerSelector != null)
        {
            dmPlayerSelector.setVisibility(INVISIBLE);
        }
    }

    @Override
    public IBigTableDiscussToDealView getBTDiscussToDealView() {

        // getBTDiscussToDealView and getDMDiscussToDealView share this field and stub. A ViewStub
        // can inflate only once, so the null check makes both getters return the same instance.
        if (bIgTableDiscussDealResetDealView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.dm_deal_reset_icon_id);
            bIgTableDiscussDealResetDealView = (BIgTableDiscussDealResetDealView) stub.inflate();
        }
        return bIgTableDiscussDealResetDealView;
    }

    private DealMakingSettings getDealMakingSettings() {
        DealMakingSettings dmSettings = BaseApplicationController.instance().appContext().appSettings()
                .dealMakingSettings();
        // When the app has no deal-making settings, all three flags fall back to false.
        return (dmSettings != null) ? dmSettings : new DealMakingSettings(false, false, false);
    }

    /**
     * Returns the negation of the settings flag. With the fallback settings the flag is false, so
     * this returns true and the final-table screen is shown.
     */
    private boolean getDisplayOnBoardScreen() {
        boolean isDisableFinalTableScreen = getDealMakingSettings().isDisplayFinalTableScreen();
        return !isDisableFinalTableScreen;
    }

    /**
     * Same inversion as above, for the chip-leader onboarding flag.
     */
    private boolean getDisplayChipLeaderViewOnBoardScreen() {
        boolean isDisableChipLeaderOnBoard = getDealMakingSettings().isDisplayChipLeaderOnBoardingScreen();
        return !isDisableChipLeaderOnBoard;
    }


    /**
     * Same inversion, for the onboarding flag of players who are not the chip leader.
     */
    private boolean getDisplayNonChipLeaderViewOnBoardScreen() {
        boolean isDisableNonChipLeaderOnBoard = getDealMakingSettings().isDisplayNonChipLeaderOnBoardingScreen();
        return !isDisableNonChipLeaderOnBoard;
    }

    @Override
    public IBigTableDiscussToDealView getDMDiscussToDealView() {
        if (bIgTableDiscussDealResetDealView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.dm_deal_reset_icon_id);
            bIgTableDiscussDealResetDealView = (BIgTableDiscussDealResetDealView) stub.inflate();
        }
        return bIgTableDiscussDealResetDealView;
    }


    @Override
    public void bountyVisibility(int visibility) {
        if (playerSeatsLayer != null) {
            playerSeatsLayer.bountyVisibility(visibility);
        }
    }


    @Override
    public void showSngjpRegisterMessage(boolean isMySeat) {
        if (sngjpRegisterUserMessage != null) {
            // Shown only for the own seat. Otherwise it is GONE.
            sngjpRegisterUserMessage.setVisibility(isMySeat? View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void hideReadyMessage() {
        if (sngjpReadyUserMessage != null) {
            sngjpReadyUserMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only for the own seat when no ready timer is pending. It shows the ready text and then
     * starts the 1.5 second switch to the lets-go text.
     */
    @Override
    public void showSngjpReadyMessage(boolean isMySeat) {
        if (sngjpReadyUserMessage != null) {
            if (isMySeat && !isStarted) {

                sngjpReadyUserMessage.setVisibility(isMySeat ? View.VISIBLE : View.GONE);
                startTimer();
            }
        }
    }


    @Override public void animationCompleted() {
        // Clears the flag set by startTimer, so the next ready message can start a new timer.
        isStarted = false;
    }

    @Override
    public void showSngjpLetsGoMessage(boolean isMySeat) {
        if (sngjpLetsGoUserMessage != null) {
            sngjpLetsGoUserMessage.setVisibility(isMySeat? View.VISIBLE:View.GONE);
        }
    }

    /**
     * new Handler() binds to the Looper of the calling thread, so this must run on a thread with a
     * Looper, normally the UI thread. After 1500 ms the ready text is hidden and the lets-go text
     * shown.
     */
    private void startTimer(){
        isStarted = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sngjpReadyUserMessage.setVisibility(View.GONE);
                showSngjpLetsGoMessage(true);
            }
        }, 1500);
    }


    @Override
    public void showFeltImage(boolean isShow) {
        if (tableFeltImageView != null)
            tableFeltImageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Builds a cross-transition: the current table is captured into a bitmap, which is laid over
     * the table and animated out while the live table animates in. The snapshot is taken first so
     * it shows the state before any change.
     */
    @Override
    public void animateTableTransition(ITableViewContainer.TransitionType transitionType) {
        if (playerSeatsLayer == null) {
            return;
        }

        if (tableContainerForScreenshot == null) {
            tableContainerForScreenshot = findViewById(R.id.table_container_for_screenshot);
        }
        Bitmap snapshot = UiUtils.snapshotView(tableContainerForScreenshot);

        if (tableScreenshotImageView == null) {
            tableScreenshotImageView = (ImageView) findViewById(R.id.table_container_snapshot);
        }

        // end() jumps a running animator to its final values and fires its end listener, so the
        // previous snapshot is hidden and released before a new one is placed.
        if (activeTableAnimator != null) {
            if (activeTableAnimator.isRunning()) {
                activeTableAnimator.end();
            }
            activeTableAnimator.cancel();
        }
        if (activeSnapshotAnimator != null) {
            if (activeSnapshotAnimator.isRunning()) {
                activeSnapshotAnimator.end();
            }
            activeSnapshotAnimator.cancel();
        }

        // The two flip types load paired in/out animators from resources. An unknown type returns
        // after the snapshot is taken and before anything is shown or started.
        switch (transitionType) {
            case FLIP_X:
                activeTableAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.table_flip_x_in_anim);
                activeSnapshotAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.table_flip_x_out_anim);
                break;
            case FLIP_Y:
                activeTableAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.table_flip_y_in_anim);
                activeSnapshotAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.table_flip_y_out_anim);
                break;
            case SLIDE:
                // SLIDE on a 1080 px wide view: the table moves from translationX 1080 to 0 while
                // the snapshot moves from 0 to -1080, both over 300 ms.
                tableContainerForScreenshot.setTranslationX(getWidth());
                activeTableAnimator = ObjectAnimator.ofFloat(tableContainerForScreenshot, "translationX", new float[]{0.0f});
                activeTableAnimator.setDuration(300);

                tableScreenshotImageView.setTranslationX(0);
                activeSnapshotAnimator = ObjectAnimator.ofFloat(tableScreenshotImageView, "translationX", new float[]{-getWidth()});
                activeSnapshotAnimator.setDuration(300);
                break;
            default:
                return;
        }

        tableScreenshotImageView.setImageBitmap(snapshot);
        tableScreenshotImageView.setVisibility(VISIBLE);
        activeTableAnimator.start();
        // When the outgoing animation finishes, the overlay is hidden and its bitmap reference
        // dropped.
        activeSnapshotAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tableScreenshotImageView.setVisibility(GONE);
                tableScreenshotImageView.setImageBitmap(null);
            }
        });
        activeSnapshotAnimator.start();
    }

    @Override
    public void hideTableForAnimationLayer(boolean value) {
        // Makes the gameplay layer INVISIBLE rather than GONE, so the layout keeps its size while
        // an animation layer is on top.
        playerSeatsLayer.setVisibility(value ? INVISIBLE : VISIBLE);
    }

    @Override
    public IPlayerPlateViewState getOwnSeatViewHolder() {
        // Made once from the gameplay layer's own-seat view. The current deck mode is applied to
        // the holder at creation.
        if (ownPlayerSeatHolder == null) {
            OwnPlayerPlateView ownSeatView = playerSeatsLayer.getOwnSeatView();
            ownPlayerSeatHolder = new PlayerPlateViewState<>(ownSeatView);
            ownPlayerSeatHolder.setFourColorDeck(fourColorDeck);
        }
        return ownPlayerSeatHolder;
    }

    @Override
    public IPlayerPlateViewState getPlayerSeatViewHolder(int seatNum) {
        // Made lazily per seat. The deck mode is set on the seat view before it is wrapped, and
        // setCardsForDeckMode updates holders that already exist.
        if (playerSeatHolders[seatNum] == null) {
            PlayerPlateView seatView = playerSeatsLayer.getPlayerSeatView(seatNum);
            seatView.setFourColorDeck(fourColorDeck);
            PlayerPlateViewState<?, ?> seatHolder = new PlayerPlateViewState<>(seatView);
            playerSeatHolders[seatNum] = seatHolder;
        }
        return playerSeatHolders[seatNum];
    }

    /**
     * Every call switches to the deal-making layer, even when the holder is already cached. Each
     * holder wraps a two-element list: the seat view first, then that seat's chip view.
     */
    @Override
    public IDMPlayerPlateViewState getDealMakingPlayerSeatViewHolder(int seatNum, int locationInScreen,
                                                                     int seatTypeForSelector) {
        dmPlayerSeatsLayer.setVisibility(VISIBLE);
        playerSeatsLayer.setVisibility(INVISIBLE);
        if (dmPlayerSeatHolders[seatNum] == null) {

            FrameLayout seatView = null;
            // seat 5 is the own seat
            if (seatNum != 5) {
                seatView = dmPlayerSeatsLayer.getDMPlayerSeatView(seatNum, locationInScreen, seatTypeForSelector);
            } else {
                seatView = dmPlayerSeatsLayer.getOwnSeatView(seatNum, locationInScreen, seatTypeForSelector);
            }

            DMPlayerPlateViewState.IDMPlayerPlateView chipView = dmPlayerSeatsLayer.getChipView(seatNum);
            ArrayList views = new ArrayList();
            views.add(seatView);
            views.add(chipView);

            DMPlayerPlateViewState dmSeatHolder = new DMPlayerPlateViewState(views);

            dmPlayerSeatHolders[seatNum] = dmSeatHolder;
        }
        return dmPlayerSeatHolders[seatNum];
    }

    /**
     * Asks the layer for its individual summary view on each call and passes it the current swipe
     * listener.
     */
    @Override
    public IDMPlayerPlateViewState getDealMakingPlayerIndividualView() {
        DMIndividualPlayerSummaryView view = dmPlayerSeatsLayer.getDMIndividualPlayerView();
        view.swipeListener(listener);
        return view;
    }

    /**
     * Shows the deal-making layer again without changing any popup or screen.
     */
    @Override
    public void backToDealMaking() {
        dmPlayerSeatsLayer.setVisibility(VISIBLE);
        playerSeatsLayer.setVisibility(INVISIBLE);
    }

    @Override
    public void viewDealMaking() {
        table_view_deal_making.setVisibility(GONE);
    }

    @Override
    public void inVisibleDealMaking() {
        table_view_deal_making.setVisibility(GONE);
    }

    /**
     * A non-null jackpot value shows the prize layout, caption and value. A null value hides the
     * whole layout.
     */
    @Override
    public void showSngjpPrizePoolMessage(String jpPoolV, String totalPoolV) {
        if (playerSeatsLayer != null) {
            if (jpPoolV != null) {
                playerSeatsLayer.getSngJpTotalPrizeLyt().setVisibility(VISIBLE);
                playerSeatsLayer.getSngjpPrizePoolMessage().setVisibility(VISIBLE);
                playerSeatsLayer.getSngjpPrizeValue().setVisibility(VISIBLE);
                playerSeatsLayer.getSngjpPrizeValue().setText(jpPoolV);
            } else {
                playerSeatsLayer.getSngJpTotalPrizeLyt().setVisibility(GONE);
            }

        }

    }

    @Override
    public IDMPlayerSelectorView getDMPLayerSelectorObject() {
        return dmPlayerSeatsLayer.getDMPLayerSelectorObject();
    }

    @Override
    public IDMPostDealLeftToPlayView getDMPostdealLeftTOPlayView() {
        return dmPlayerSeatsLayer.getDMPostDealPayoutDialogView();
    }

    /**
     * Does anything only when a deal-making model is held. It unregisters this view, brings back
     * the gameplay layer and hides the popup, onboarding and final-table views.
     */
    public void backToGamePlay() {
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.unregister(this);

            dmPlayerSeatsLayer.setVisibility(INVISIBLE);
            playerSeatsLayer.setVisibility(VISIBLE);

            if (dmPopupView != null)
                dmPopupView.setVisibility(GONE);

            if (mOnBoardViewContainer != null)
                mOnBoardViewContainer.setVisibility(INVISIBLE);

            if (mFinalTableScreen != null)
                mFinalTableScreen.setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlike backToGamePlay, the layers are swapped even without a model, and the final-table
     * screen is left as it is.
     */
    public void dealMakingAllConfirmed() {

        if (dealMakingDetailsVo != null)
            dealMakingDetailsVo.unregister(this);

        dmPlayerSeatsLayer.setVisibility(INVISIBLE);
        playerSeatsLayer.setVisibility(VISIBLE);

        if (dmPopupView != null)
            dmPopupView.setVisibility(GONE);

        if (mOnBoardViewContainer != null)
            mOnBoardViewContainer.setVisibility(INVISIBLE);
    }

    /**
     * The order matters: backToGamePlay hides the popup, and the display call that follows makes
     * it visible again with the timeout text.
     */
    public void dealMakingTimeOut() {
        this.backToGamePlay();
        displayPopUp(DealMakingDetailsVo.DialogType.dealMakingTimeOut, 0);
    }

    /**
     * Shows the final-table discuss-to-deal screen only when the setting, inverted by
     * getDisplayOnBoardScreen, allows it.
     */
    public void displayDiscussToDealOnBoardingScreen() {
        if (getDisplayOnBoardScreen())
            displyDiscussToDealFinalTableView();
    }

    /**
     * Picks the chip-leader or the other-player pager by player type. Each choice is gated by its
     * own setting. When the screen is shown, the model is marked as onboarding-clicked and its
     * observers are notified.
     */
    public void displayOnBoardingScreen(DealMakingDetailsVo dmVo) {
        if (dmVo == null)
            return;

        if (dmVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
            if (getDisplayChipLeaderViewOnBoardScreen())
            {
                mOnBoardViewContainer = displayOnBoardingScreenTableView();
                mOnBoardViewContainer.initPagerAdapter(dmVo, true);
                dmVo.setOnBoardingClicked(true);
                dmVo.notifyObservers();
            }
        } else {
            if (getDisplayNonChipLeaderViewOnBoardScreen())
            {
                mOnBoardViewContainer = displayOnBoardingScreenTableView();
                mOnBoardViewContainer.initPagerAdapter(dmVo, false);
                dmVo.setOnBoardingClicked(true);
                dmVo.notifyObservers();
            }
        }
    }

    /**
     * Used from update() to re-show onboarding. It has no settings gate and does not notify, so it
     * does not start another round of observer updates.
     */
    private void displayOnBoardingScreenForGuideClick(){
        if (dealMakingDetailsVo == null)
            return;

        if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
            mOnBoardViewContainer = displayOnBoardingScreenTableView();
            mOnBoardViewContainer.initPagerAdapter(dealMakingDetailsVo, true);
        } else {
            mOnBoardViewContainer = displayOnBoardingScreenTableView();
            mOnBoardViewContainer.initPagerAdapter(dealMakingDetailsVo, false);
        }
    }

    public void dealMakingRejected() {
        this.backToGamePlay();
        displayPopUp(DealMakingDetailsVo.DialogType.dealMakingVeteod, 0);
    }

    /**
     * The return to gameplay always happens. The rank popup appears only when a model is given,
     * with its rank passed on as the message value.
     */
    public void dealMakingTourneyRank(DealMakingTourneyRankVo model) {
        this.backToGamePlay();
        if (model != null)
            displayPopUp(DealMakingDetailsVo.DialogType.dealMakingTourneyRank, model.getTrnyRank());
    }

    /**
     * Shows the rejection popup without leaving the deal-making layer.
     */
    public void dealMakingPayoutVeoted() {
        displayPopUp(DealMakingDetailsVo.DialogType.dealMakingPayoutVeteod, 0);
    }

    public void dealMakingGameToContinue() {

        this.backToGamePlay();
        displayPopUp(DealMakingDetailsVo.DialogType.backTOGamePlay, 0);
    }

    public void dealMakingSubmitFailure() {
        this.backToGamePlay();
        displayPopUp(DealMakingDetailsVo.DialogType.submitFailure, 0);
    }

    /**
     * Inflates the final-table screen once and hands it the reset-icon callback. Its visibility is
     * left to the screen itself.
     */
    private void displyDiscussToDealFinalTableView() {
        if (mFinalTableScreen == null) {
            ViewStub screenStub = (ViewStub) findViewById(R.id.deal_making_final_screen_id);
            mFinalTableScreen = (FinalTableScreen) screenStub.inflate();
        }

        mFinalTableScreen.getIDMResetIconAnimInstance(mIDMResetIconAnim);

    }

    /**
     * Inflates once and then reuses the view. Each call passes the callback again and makes the
     * view VISIBLE.
     */
    private OnBoardViewContainer displayOnBoardingScreenTableView() {
        if (mOnBoardViewContainer == null) {
            ViewStub screenStub = (ViewStub) findViewById(R.id.deal_making_onboard_screen_id);
            mOnBoardViewContainer = (OnBoardViewContainer) screenStub.inflate();

        }
        mOnBoardViewContainer.getIDMResetIconAnimInstance(mIDMResetIconAnim);
        mOnBoardViewContainer.setVisibility(VISIBLE);
        return mOnBoardViewContainer;
    }

    /**
     * Turns a model dialog type into title, message, icon and timer value. -1 means no timer,
     * while OUT_OF_TIME_POPUP (0) and NO_DEAL_POPUP (1) are at least 0 and so start the popup
     * timer. Types with no case here, such as none, show nothing.
     */
    private void displayPopUp(DealMakingDetailsVo.DialogType dialogType, int value) {
        switch (dialogType) {

            case submitFailure:
                //Deal has been canceled
                displayPopUp(ResourcesManager.getString(
                                RR_basepokerapp.string.dm_All_players_have_confirmed_title),
                        ResourcesManager.getString(
                                RR_basepokerapp.string.dm_this_deal_has_been_canceled_msg_error),
                        IDMCustomDealPopUp.DialogIcon.NO_ICON,-1);
                break;

            case dealMakingVeteod:
                //No Deal
                displayPopUp(ResourcesManager.getString(
                                RR_basepokerapp.string.dm_No_Deal),
                        ResourcesManager.getString(
                                RR_basepokerapp.string.dm_one_or_more_players_exited_the_deal),
                        IDMCustomDealPopUp.DialogIcon.NO_ICON,
                        NO_DEAL_POPUP);
                break;

            case dealMakingPayoutVeteod:
                //Deal Rejected
                displayPopUp(ResourcesManager.getString(
                                RR_basepokerapp.string.dm_Deal_Rejected),
                        ResourcesManager.getString(
                                RR_basepokerapp.string.dm_One_or_more_players_have_rejected_the_deal),
                        IDMCustomDealPopUp.DialogIcon.NO_ICON,-1);
                break;

            case dealMakingTimeOut:
                //Out of Time
                displayPopUp(ResourcesManager.getString(
                                RR_basepokerapp.string.dm_Out_of_Time),
                        ResourcesManager.getString(
                                RR_basepokerapp.string.dm_Time_has_run_out_before_a_deal_could_be_made),
                        IDMCustomDealPopUp.DialogIcon.NO_ICON,
                        OUT_OF_TIME_POPUP);
                break;

            case waitingForOtherPlayers:
                //Waiting on other players to accept or reject the deal
                displayPopUp(null, ResourcesManager.getString(
                        RR_basepokerapp.string.dm_Waiting_on_other_players_to_accept_or_reject_the_deal),
                        IDMCustomDealPopUp.DialogIcon.RESET_ICON,-1);
                break;

            case backTOGamePlay :
                //All players have confirmed, the tournament can be resumed
                displayPopUp(ResourcesManager.getString(
                                RR_basepokerapp.string.dm_All_players_have_confirmed_title),
                        ResourcesManager.getString(
                                RR_basepokerapp.string.dm_The_prize_amounts_will_be_paid_resume_msg),
                        IDMCustomDealPopUp.DialogIcon.NO_ICON,-1);
                break;

            case dealMakingTourneyRank :
                //All players have confirmed, the message is built with the tourney rank
                String msgDMTourRank = ResourcesManager.getString(
                        RR_basepokerapp.string.dm_The_prize_amounts_will_be_paid_ended_msg);

                // The rank in value is put into the resource message through the backend string
                // resolver before it is shown.
                msgDMTourRank = StringExUtils.buildString(msgDMTourRank,
                        BaseApplicationController.instance().appContext(),
                        BaseApplicationController.instance().appContext().sessionState().backendDataState()
                                .stringExResolver(), value);

                displayPopUp(ResourcesManager.getString(
                                RR_basepokerapp.string.dm_All_players_have_confirmed_title),
                        msgDMTourRank,
                        IDMCustomDealPopUp.DialogIcon.NO_ICON,-1);
                break;

        }
    }

    /**
     * The popup is looked up on every call and this view is set as its listener, so its close
     * button reaches onCloseButtonClick. The timer starts only when timerValue is 0 or more.
     */
    public void displayPopUp(String title, String msg, IDMCustomDealPopUp.DialogIcon dialogIcon,int timerValue) {
        this.dmPopupView = (DMCustomPopUpView) findViewById(R.id.deal_making_table_container_custom_view_popup_id);
        dmPopupView.updateView(title, msg, dialogIcon);
        dmPopupView.setListener(this);

        dmPopupView.makeVisible();

        if (timerValue >= 0) {
            dmPopupView.startDMPopupViewTimer(timerValue);
        }

    }

    /**
     * Same lazy ViewStub pattern as the getters below: inflate on the first call, then return the
     * cached view, because a stub cannot be inflated twice.
     */
    @Override
    public IBigTableSitHereLayerView getSitHereLayerView() {
        if (sitHereProposalLayerView == null) {
            ViewStub layerStub = (ViewStub) findViewById(R.id.stub_table_container_sithere_layer);
            sitHereProposalLayerView = (BigTableSitHereLayerView) layerStub.inflate();
        }
        return sitHereProposalLayerView;
    }

    @Override
    public BigTableInfoOnTableLayerState.IInfoOnTableView getInfoOnTableLayerView() {
        if (infoOnTableProposalLayerView == null) {
            ViewStub layerStub = (ViewStub) findViewById(R.id.stub_table_container_info_on_table);
            infoOnTableProposalLayerView = (BigTableInfoOnTableLayerView) layerStub.inflate();
        }
        return infoOnTableProposalLayerView;
    }

    /**
     * The cast requires the stub's layout to inflate a BigTableSngJpAnimationLayerView.
     */
    @Override
    public IBigTableSngJpAnimationLayerView getSngJpAnimationLayerView() {
        if (sngJpAnimationLayerView == null) {
            ViewStub layerStub = (ViewStub) findViewById(R.id.stub_table_container_sng_jp_animation_layer);
            sngJpAnimationLayerView = (BigTableSngJpAnimationLayerView) layerStub.inflate();
        }
        return sngJpAnimationLayerView;
    }

    /**
     * Inflated on first request, like the other overlay layers.
     */
    @Override
    public IBigTableProgressiveBountyLayerView getProgressiveBountyLayerView() {
        if (progressiveBountyLayerView == null) {
            ViewStub layerStub = (ViewStub) findViewById(R.id.stub_table_container_progressive_bounty);
            progressiveBountyLayerView = (BigTableProgressiveBountyOverlayView) layerStub.inflate();
        }
        return progressiveBountyLayerView;
    }

    /**
     * Chip and dealer-button animations are all handed to the gameplay layer's chip animation
     * layer. They need onFinishInflate to have run.
     */
    @Override
    public void animateDealerChange(int fromSeatNum, int toSeatNum, int dealerSeatNum) {
        playerSeatsLayer.chipAnimationLayer.moveDealerButton(fromSeatNum, toSeatNum, dealerSeatNum);
    }

    @Override
    public void animateChipsToPot(PokerLong[] betChips, int seatNum) {
        playerSeatsLayer.chipAnimationLayer.moveChipsToPot(betChips, seatNum);
    }

    @Override
    public void animateChipsFromPot(PokerLong[] winChips, int seatNum) {
        playerSeatsLayer.chipAnimationLayer.moveChipsFromPot(winChips, seatNum);
    }

    /**
     * Stores the mode for views created later, then pushes it to the seat holders, own seat and
     * card container that already exist.
     */
    @Override
    public void setCardsForDeckMode(boolean fourColor) {
        fourColorDeck = fourColor;
        for (IPlayerPlateViewState seatHolder : playerSeatHolders) {
            if (seatHolder != null) {
                seatHolder.setFourColorDeck(fourColorDeck);
            }
        }
        if (ownPlayerSeatHolder != null) {
            ownPlayerSeatHolder.setFourColorDeck(fourColorDeck);
        }

        if (communityCards != null) {
            communityCards.setFourColorDeck(fourColorDeck);
        }
    }

    /**
     * Registered only on the deal-making overlay in onFinishInflate.
     */
    @Override
    public void onClick(View view) {
        // clicks on the deal making view are consumed without further action
        view.getId();
    }

    /**
     * Observer callback from the deal-making model. It stores the model and shows the popup for
     * any dialog type other than none. If onboarding was clicked it re-shows the onboarding pager,
     * and for a chip leader it rebuilds the reset view. Example: a chip leader with onboarding
     * clicked gets createResetView(false).
     */
    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {

        this.dealMakingDetailsVo = dealMakingDetailsVo;

        if (dealMakingDetailsVo != null && dealMakingDetailsVo.getDialogType() != DealMakingDetailsVo.DialogType.none)
            displayPopUp(dealMakingDetailsVo.getDialogType(), 0);

        dealMakingDetailsVo.setDialogType(dealMakingDetailsVo.getDialogType());

        if (dealMakingDetailsVo != null && dealMakingDetailsVo.isOnBoardingClicked())
            displayOnBoardingScreenForGuideClick();

        if(dealMakingDetailsVo.getPlayerType()==DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER)
            this.getDMDiscussToDealView().createResetView(!dealMakingDetailsVo.isOnBoardingClicked());



    }

    /**
     * Setting the type to none and notifying means the following update() calls skip the popup,
     * because none is filtered out there.
     */
    @Override
    public void onCloseButtonClick(IDMCustomDealPopUp popUp) {
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.setDialogType(DealMakingDetailsVo.DialogType.none);
            dealMakingDetailsVo.notifyObservers();
        }
    }


    /**
     * Only NotificationUpdateTime messages are handled. The text is written only when the view,
     * message, display data and time are all non-null.
     */
    @Override
    public void handleNotification(NotificationMessageCenter.MessageInterface message) {

        if (message instanceof NotificationUpdateTime) {
            final NotificationUpdateTime timeUpdate = (NotificationUpdateTime) message;
            TimeDisplayHelper.TimeUpdateMessage dispData = TimeDisplayHelper.handleTimeUpdate(message);
            TextView timerTextView = this.playerSeatsLayer.getTimeStampTextView();
            ImageView timerImageView = this.playerSeatsLayer.getTimeStampImageView();

            if ((timerTextView != null) && (timeUpdate != null) && (dispData != null) && (dispData.getTime() != null)) {
                String timerText = dispData.getTime();
                // A slash splits the time over two lines, so "a/b" is shown as "a", a line break,
                // then "b".
                if (timerText.contains("/")) {
                    timerText = timerText.replace("/", "\n");
                }
                timerTextView.setText(timerText);
                // NORMAL, ORANGE and RED choose the gray, orange and red clock icons. A null color
                // leaves the current icon unchanged.
                if (timeUpdate.getTimerColor() != null) {
                    switch (timeUpdate.getTimerColor()) {
                        case NORMAL:

                            timerImageView.setImageDrawable(getResources().getDrawable(R.drawable.usnj_limit_clock_gray));
                            break;
                        case ORANGE:
                            timerImageView.setImageDrawable(getResources().getDrawable(R.drawable.usnj_limit_clock_orange));
                            break;
                        case RED:
                            timerImageView.setImageDrawable(getResources().getDrawable(R.drawable.usnj_limit_clock_red));
                            break;

                    }
                }
            }
        }

    }

    /**
     * Passed as the timerValue of the popup for out-of-time and no-deal. Both are 0 or more, so
     * both start the popup timer.
     */
    public final int OUT_OF_TIME_POPUP = 0;
    public final int NO_DEAL_POPUP = 1;


    /**
     * Negative input is clamped to 0. Minutes are ms / 60000 mod 60 and hours are ms / 3600000 mod
     * 24. For example, 5,430,000 ms gives m = 90 % 60 = 30 and h = 1, so the result is "01:30m".
     * For 90,000,000 ms (25 h) the hour wraps to 1.
     */
    private static String formatTimeMs(long elapseTimeMs) {
        if (elapseTimeMs < 0) {
            elapseTimeMs = 0;
        }
        int m = (int) (elapseTimeMs / (1000 * 60) % 60);
        int h = (int) (elapseTimeMs / (1000 * 60 * 60) % 24);
        Calendar cal = Calendar.getInstance();

        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        final int minutes = cal.get(Calendar.MINUTE);
        return String.format(Locale.ENGLISH, "%02d:%02dm", h, m);
    }


    /**
     * Removes any frame runnable still posted, so only one cycle runs, and blanks the icon. When
     * the animation is on, the first frame is drawn at once and the runnable then reposts itself
     * every 1500 ms. The drawable pair depends on isOnBoardScreen.
     */
    @Override
    public void resetIconAnim(boolean isAnimOn, final boolean isOnBoardScreen) {
        this.dm_deal_reset_icon_animid = (ImageView) findViewById(R.id.dm_deal_reset_icon_animid);
        if (runnable != null) {
            dm_deal_reset_icon_animid.removeCallbacks(runnable);
        }
        dm_deal_reset_icon_animid.setImageResource(0);

        if (isAnimOn) {

            runnable = new Runnable() {
                int updateInterval = 1500;
                int currentIndex = 0;

                @Override
                public void run() {
                    int[] images;
                    if (isOnBoardScreen)
                        images = new int[]{R.drawable.reset1, R.drawable.reset2};
                    else
                        images = new int[]{R.drawable.dealmaking1, R.drawable.dealmaking2};


                    // Index trace: 0 shows images[0] and becomes 1, then 1 shows images[1] and
                    // becomes 2. At 2, which equals the length, it wraps to 0, so the two frames
                    // alternate.
                    if (images.length == currentIndex)
                        currentIndex = 0;

                    dm_deal_reset_icon_animid.setImageResource(images[currentIndex]);
                    dm_deal_reset_icon_animid.postDelayed(this, updateInterval);

                    currentIndex++;

                }
            };
            runnable.run();
            dm_deal_reset_icon_animid.setVisibility(View.VISIBLE);
        } else {
            dm_deal_reset_icon_animid.setVisibility(View.GONE);
        }
        // Outside the onboarding screen, the discuss-to-deal view is told to set up its onboarding
        // listener. That view is inflated here if it does not exist yet.
        if( !isOnBoardScreen){
        getBTDiscussToDealView().onBoardingListener();
            }
    }

}

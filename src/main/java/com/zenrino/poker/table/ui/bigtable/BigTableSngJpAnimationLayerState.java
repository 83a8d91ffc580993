/*
 * Runs the timed intro for the jackpot layer of a sit-and-go table. It covers a countdown, a
 * spinning payout wheel that stops on the chosen prize, a prize summary, an optional bounty chip
 * that passes around the player plates to land on the winner, and a closing message.
 * handleProposal stores the proposal, seats the plates, preloads sounds, shows the layer and
 * subscribes to the view. onViewLayout then builds every step into one AnimationManager, giving
 * each step a start delay taken from the running sum of the earlier durations. The listeners on
 * each step set texts and visibility, play sounds and update the table view when the step starts
 * or ends. When the manager completes, animationDidFinish clears the shared state and shows the
 * table again.
 */
package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.utils.BasePointF;
import com.zenrino.core.ui.utils.BaseRectF;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.factories.AnimationFactory;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpPayoutAnimationProposal;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.utils.TableRotation;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.resources.SoundId;
import com.zenrino.ui.animation.Animation;
import com.zenrino.ui.animation.CompositeAnimation;
import com.zenrino.ui.animation.impl.AlphaAnimation;
import com.zenrino.ui.animation.impl.RotateAnimation;
import com.zenrino.ui.animation.impl.ScaleAnimation;
import com.zenrino.ui.animation.impl.TransitionAnimation;
import com.zenrino.ui.animation.manager.AnimationManager;
import com.zenrino.utils.ArrayUtils;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listens to the layer view only while a proposal is waiting to be animated. The view's layout
 * callback is what starts the schedule.
 */
public class BigTableSngJpAnimationLayerState implements IBigTableSngJpAnimationLayerView.Listener {
    /**
     * Message views slide by height / 4. For example, an 80 px tall message moves 20 px when it
     * appears or disappears.
     */
    private static final int HEIGHT_DIVISION_FACTOR = 4;
    /**
     * Added to the proposal's generatedAt to get the moment the whole schedule starts.
     */
    private static final long INITIAL_START_DELAY = 1000;

    /**
     * Durations for the ready message, which is built by displayReadyMessageAnimated and
     * hideReadyMessageAnimated.
     */
    private static final long READY_MESSAGE_APPEAR_DURATION = 700;
    private static final long READY_MESSAGE_DISPLAY_DURATION = 200;
    private static final long READY_MESSAGE_DISAPPEAR_DURATION = 200;

    /**
     * Each countdown tick starts 300 + 200 = 500 ms after the one before it, so ticks start at 0,
     * 500 and 1000 ms and the fade-out starts at 1500 ms.
     */
    private static final long COUNTDOWN_TICK_DELAY = 200;
    private static final long COUNTDOWN_TICK_ANIMATION_DURATION = 300;
    private static final long COUNTDOWN_SPINNER_ROTATION_DURATION = 2100;
    private static final long COUNTDOWN_FADE_OUT_ANIMATION_DURATION = 100;
    /**
     * With a count of 4, the loop runs 3 times and shows "3", "2" and "1".
     */
    private static final int COUNTDOWN_TICK_COUNT = 4;

    /**
     * Gap between the end of the countdown and the start of the payout wheel.
     */
    private static final long PAYOUT_ANIMATION_START_DELAY = 200;

    /**
     * The wheel has 5 cycles of 8 segments, so 40 steps. Step i starts at 3500 * (i/40)^2 ms and
     * pulses for 300 + 400 * (i/40)^2 ms. For example, step 20 starts at 875 ms and step 39 starts
     * at 3327 ms with a 680 ms pulse.
     */
    private static final long PAYOUT_ANIMATION_DURATION = 3500;
    private static final long PAYOUT_ANIMATION_SEGMENT_PULSE_MIN_TIME = 300;
    private static final long PAYOUT_ANIMATION_SEGMENT_PULSE_MAX_TIME = 700;
    private static final int PAYOUT_ANIMATION_SEGMENTS_COUNT = 8;
    private static final int PAYOUT_ANIMATION_FULL_CYCLES_COUNT = 5;

    /**
     * The summary grows for 200 ms and then shrinks for 200 ms. It stays up for 2700 ms before its
     * hide starts, and it appears 800 ms after the wheel ends.
     */
    private static final long PAYOUT_MESSAGE_INCREASE_ANIMATION_DURATION = 200;
    private static final long PAYOUT_MESSAGE_DECREASE_ANIMATION_DURATION = 200;
    private static final long PAYOUT_MESSAGE_DISPLAY_DURATION = 2700;
    private static final long PAYOUT_MESSAGE_DISAPPEAR_DURATION = 200;
    private static final long PAYOUT_MESSAGE_APPEAR_DELAY = 800;

    /**
     * Bounty timings. Each chip pass lasts between 20 and 150 ms, and the chip makes 3 full rounds
     * of the 10 plates before it stops on the winner.
     */
    private static final long BOUNTY_START_MESSAGE_APPEAR_DURATION = 200;
    private static final long BOUNTY_START_MESSAGE_DISAPPEAR_DURATION = 200;
    private static final long BOUNTY_ICON_FOR_PLAYER_DURATION = 150;
    private static final long BOUNTY_ICON_FOR_PLATE_DURATION = 600;
    private static final long BOUNTY_PATH_TRANSITION_MAX_TIME = 150;
    private static final long BOUNTY_PATH_TRANSITION_MIN_TIME = 20;
    private static final int BOUNTY_ANIMATION_FULL_CYCLES_COUNT = 3;
    private static final int BOUNTY_ANIMATION_PLAYERS_COUNT = 10;

    /**
     * The winner's chip blinks 3 times to 1.5x scale. Each blink is 100 ms up and 100 ms down, so
     * the blinks take 600 ms in all.
     */
    private static final int BOUNTY_ICON_BLINK_COUNT = 3;
    private static final float BOUNTY_ICON_BLINK_SCALE_FACTOR = 1.5f;
    private static final long BOUNTY_FINISH_MESSAGE_APPEAR_DELAY = 0;
    private static final long BOUNTY_FINISH_MESSAGE_APPEAR_DURATION = 200;
    private static final long BOUNTY_FINISH_MESSAGE_DISAPPEAR_DURATION = 200;

    /**
     * Delays and durations for the closing message. It stays on screen for 800 ms between its
     * appear and hide steps.
     */
    private static final long FINAL_MESSAGE_APPEAR_DELAY = 0;
    private static final long FINAL_MESSAGE_APPEAR_DURATION = 200;
    private static final long FINAL_MESSAGE_DISAPPEAR_DURATION = 200;

    private static final long FINAL_MESSAGE_DISPLAY_DURATION = 800;
    /**
     * Both are set only by setup and are used without null checks, so setup must run before the
     * first non-null proposal.
     */
    private TableRotation rotator;
    private PokerSoundPlayer soundPlayer;

    /**
     * Indexed by prize position in fillPayoutSummaryMessageData, so the proposal's prize list may
     * hold at most four entries.
     */
    protected String[] payoutPrizeLabelsIDs = {
            RR_basepokerapp.string.sng_jp_payout_msg_first_place,
            RR_basepokerapp.string.sng_jp_payout_msg_second_place,
            RR_basepokerapp.string.sng_jp_payout_msg_third_place,
            RR_basepokerapp.string.sng_jp_payout_msg_forth_place
    };

    /**
     * The proposal being animated, or null when there is none. handleProposal compares it by
     * reference, and the listeners read it again when each step starts.
     */
    private TableActionSngJpPayoutAnimationProposal activeProposal;
    /**
     * The seat used to find the own player's plate. It is reset to -1 when a run ends or is
     * dropped.
     */
    private int ownSeatNo;
    private IBigTableSngJpAnimationLayerView layerView;
    /**
     * Holds a value from startJackpotAnimation until animationDidFinish. handleProposal checks it
     * to avoid starting a second run while one is playing.
     */
    private AnimationManager animationManager;
    /**
     * May be null, so every use is guarded.
     */
    private final BigTableViewContainerState tableState;

    /**
     * Value of getBountyPlayerPos that means there is no bounty winner, so the bounty steps are
     * left out.
     */
    private static final int BOUNTY_WINNER_POSITION_NOT_FOUND = -1;

    /**
     * Flip style for each plate index 0–9 when the chip leaves that plate. The own plate,
     * addressed as -1, always uses FLIP_X.
     */
    private static final IBigTableSngJpAnimationLayerView.PlateFlipType[] playerIndexToAnimationTypeMap = {
            IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X, IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X,
            IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_Y, IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_Y,
            IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X, IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X,
            IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X, IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_Y,
            IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_Y, IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X
    };


    /**
     * Icon corner for each plate index 0–9: indexes 0–4 map to BOTTOM_LEFT and indexes 5–9 to
     * BOTTOM_RIGHT.
     */
    private static final IBigTableSngJpAnimationLayerView.BountyIconPosition[] playerIndexToBountyIconPositionMap = {
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_LEFT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_LEFT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_LEFT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_LEFT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_LEFT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_RIGHT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_RIGHT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_RIGHT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_RIGHT,
            IBigTableSngJpAnimationLayerView.BountyIconPosition.BOTTOM_RIGHT
    };

    /**
     * Keeps the view and the optional table state. The rotator and sound player arrive later
     * through setup.
     */
    public BigTableSngJpAnimationLayerState(IBigTableSngJpAnimationLayerView layerView, int onwSeatNo, BigTableViewContainerState tableState) {
        this.layerView = layerView;
        this.tableState = tableState;
    }

    @Override
    public void onViewLayout(IBigTableSngJpAnimationLayerView layerView) {
        // Unsubscribes first so that later layouts can't start the schedule a second time.
        // handleProposal subscribes again for the next proposal.
        this.layerView.setListener(null);
        if (this.activeProposal != null) {
            // startJackpotAnimation measures view rectangles through rectOfView, so it runs from
            // this layout callback and not straight from handleProposal.
            startJackpotAnimation();
        } else {
            cancelJackpotAnimation();
            ownSeatNo = -1;
            this.layerView.setLayerVisible(false);
            unloadSounds();
            if (tableState != null) {
                tableState.hideTableForAnimationLayer(false);
            }
        }
    }

    /**
     * Stores the rotation used to map seats to plate positions and the player used for every sound
     * call.
     */
    public void setup(int ownSeatNo, TableRotation tableRotation, PokerSoundPlayer soundPlayer) {
        this.rotator = tableRotation;
        this.soundPlayer = soundPlayer;
    }

    /**
     * Takes a new proposal, or null to stop. An expired proposal counts as null. Passing the same
     * object again does nothing.
     */
    public void handleProposal(TableActionSngJpPayoutAnimationProposal proposal, int ownSeatNo) {
        // A proposal past getExpiredAt is dropped here, so it cancels any running schedule instead
        // of starting one.
        if (proposal != null && proposal.getExpiredAt() < TimerUtils.timeStamp()) {
            proposal = null;
        }

        // Reference comparison: only the same object is ignored. A different object with the same
        // content goes through.
        if (proposal == activeProposal) {
            return;
        }

        this.activeProposal = proposal;
        this.ownSeatNo = ownSeatNo;

        if (tableState != null) {
            // Keeps the table hidden for as long as a proposal is active.
            tableState.hideTableForAnimationLayer(this.activeProposal != null);
        }

        if (activeProposal == null) {
            // Only cancels the manager when there is one. With no manager, visibility and sounds
            // are not reset on this path.
            cancelJackpotAnimation();
        } else {
            // While a run is playing, the new proposal replaces activeProposal but no second
            // schedule is built. Steps that have not started yet will read the new proposal in
            // their listeners.
            if (animationManager != null && animationManager.isStarted()) {
                return;
            }

            // The plates and views are prepared before subscribing, so the layout callback finds
            // them ready.
            setupPlayerPlates(ownSeatNo);
            prepareForAnimation();

            layerView.setListener(this);
            this.layerView.setLayerVisible(true);
        }

    }

    /**
     * Inflates 10 plate views and fills one plate per proposal player. Player i goes to the plate
     * that the rotator gives for i. A plate is marked as the own player when its position matches
     * the rotated own seat.
     */
    public void setupPlayerPlates(int ownSeatNo) {
        layerView.inflatePlayerViews(10);

        final TableActionSngJpPayoutAnimationProposal.Player[] playerInfo = activeProposal.getPlayerInfo();

        int i = 0;

        for (TableActionSngJpPayoutAnimationProposal.Player playerInfoVo : playerInfo) {

            final int playerSeat = rotator.getViewPlaceHolder(i);
            final int ownPlayerPosition = rotator.getViewPlaceHolder(ownSeatNo);

            final boolean isOwnPlayer = playerSeat == ownPlayerPosition;

            layerView.setupPlayer(i, playerSeat, isOwnPlayer, playerInfoVo.nickname, playerInfoVo.stack);
            i++;
        }
    }

    /**
     * Preloads the sng_jp_sounds set. prepareForAnimation calls this, and each unloadSounds call
     * on the finish or no-proposal paths undoes it.
     */
    private void loadSounds() {
        soundPlayer.preloadSounds(SoundId.sng_jp_sounds);
    }

    private void unloadSounds() {
        soundPlayer.unloadSounds(SoundId.sng_jp_sounds);
    }

    /**
     * Does nothing when no schedule has been built.
     */
    public void cancelJackpotAnimation() {
        if (animationManager != null) {
            animationManager.cancelAnimation();
        }
    }

    /**
     * Final tidy-up, called from the manager's completion listener. It does not check the finished
     * flag. Clearing animationManager lets the next handleProposal start a fresh run.
     */
    private void animationDidFinish(final boolean finished) {
        layerView.resetAllViews();
        animationManager = null;
        ownSeatNo = -1;
        layerView.setLayerVisible(false);
        unloadSounds();
        if (tableState != null) {
            tableState.hideTableForAnimationLayer(false);
        }
    }

    /**
     * Loads sounds, hides the prize-pot text and the countdown, and resets all views so each run
     * starts from a blank layer.
     */
    private void prepareForAnimation() {
        loadSounds();

        layerView.setPrizePotTextVisible(false, false);
        layerView.setCountdownViewVisible(false);
        layerView.resetAllViews();
    }

    /**
     * Places every step on one timeline. Each step's start delay is the current timeOffset, and
     * timeOffset then grows by that step's duration plus any gap. Steps that share an offset run
     * together.
     */
    private void startJackpotAnimation() {
        long timeOffset = 0;
        animationManager = AnimationManager.nativeManager();

        Animation countdownAnimation = displayCountdownAnimated();
        countdownAnimation.setStartDelay(timeOffset);
        animationManager.addAnimation(countdownAnimation);
        // Example: if the countdown reports 1600 ms, the wheel starts at 1800 ms.
        timeOffset += countdownAnimation.getDuration() + PAYOUT_ANIMATION_START_DELAY;

        Animation payoutAnimation = displayPayoutAnimated();
        payoutAnimation.setStartDelay(timeOffset);
        animationManager.addAnimation(payoutAnimation);
        // The summary starts 800 ms after the wheel ends.
        timeOffset += payoutAnimation.getDuration() + PAYOUT_MESSAGE_APPEAR_DELAY;

        Animation payoutSummaryMessageAnimation = displayPayoutSummaryMessageAnimated();
        payoutSummaryMessageAnimation.setStartDelay(timeOffset);
        animationManager.addAnimation(payoutSummaryMessageAnimation);
        // The hide step starts once the summary has been up for a further 2700 ms.
        timeOffset += payoutSummaryMessageAnimation.getDuration() + PAYOUT_MESSAGE_DISPLAY_DURATION;

        Animation payoutSummaryMessageHideAnimation = hidePayoutSummaryMessageAnimated();
        payoutSummaryMessageHideAnimation.setStartDelay(timeOffset);
        animationManager.addAnimation(payoutSummaryMessageHideAnimation);

        // The bounty steps are added only when the proposal names a bounty winner.
        if (activeProposal.getBountyPlayerPos() != BOUNTY_WINNER_POSITION_NOT_FOUND) {
            // The bounty start message appears together with the payout summary hiding
            Animation bountyStartAnimation = displayBountyStartMessageAnimated();
            bountyStartAnimation.setStartDelay(timeOffset);
            animationManager.addAnimation(bountyStartAnimation);
            // The chip passes start only after the start message has finished appearing.
            timeOffset += bountyStartAnimation.getDuration();

            Animation bountyAnimation = displayBountyAnimated();
            bountyAnimation.setStartDelay(timeOffset);
            animationManager.addAnimation(bountyAnimation);
            timeOffset += bountyAnimation.getDuration();

            Animation bountyWinnerAnimation = displayBountyWinnerPlateAnimated();
            bountyWinnerAnimation.setStartDelay(timeOffset);
            animationManager.addAnimation(bountyWinnerAnimation);
            // The finish delay is 0, so the next steps start right when the winner step ends.
            timeOffset += bountyWinnerAnimation.getDuration() + BOUNTY_FINISH_MESSAGE_APPEAR_DELAY;

            // Hiding the start message and showing the finished message share one start time.
            Animation bountyStartHideAnimation = hideBountyStartMessageAnimated();
            bountyStartHideAnimation.setStartDelay(timeOffset);
            animationManager.addAnimation(bountyStartHideAnimation);

            Animation bountyFinishedMessageAnimation = displayBountyFinishedMessageAnimated();
            bountyFinishedMessageAnimation.setStartDelay(timeOffset);
            animationManager.addAnimation(bountyFinishedMessageAnimation);
            timeOffset += bountyFinishedMessageAnimation.getDuration() + BOUNTY_FINISH_MESSAGE_APPEAR_DELAY;

            // timeOffset is not advanced after this step, so the closing message below starts
            // together with this hide.
            Animation bountyFinishedMessageHideAnimation = hideBountyFinishedMessageAnimated();
            bountyFinishedMessageHideAnimation.setStartDelay(timeOffset);
            animationManager.addAnimation(bountyFinishedMessageHideAnimation);
        } else {
            // Without a bounty, the closing message waits for the summary hide to finish.
            timeOffset += payoutSummaryMessageHideAnimation.getDuration();
        }

        // Builds the closing message's appear step.
        Animation readyMessageHideAnimation = displayFinalMessageAnimated();
        readyMessageHideAnimation.setStartDelay(timeOffset);
        animationManager.addAnimation(readyMessageHideAnimation);
        // The closing message stays up for 800 ms before its hide starts.
        timeOffset += readyMessageHideAnimation.getDuration() + FINAL_MESSAGE_DISPLAY_DURATION;

        Animation finalMessageHideAnimation = hideFinalMessageAnimated();
        finalMessageHideAnimation.setStartDelay(timeOffset);
        animationManager.addAnimation(finalMessageHideAnimation);

        // When the whole manager completes, the table is told first and then this layer tidies up.
        animationManager.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onComplete(boolean finished, Animation animation) {
                if (tableState != null) {
                    tableState.sngJpAnimationCompleted();
                }
                animationDidFinish(finished);
            }
        });

        // Removes the table's own ready message before the layer's schedule begins.
        if (tableState != null) {
            tableState.hideSngjpReadyMessage();
        }

        // The timeline is anchored to generatedAt + 1000 and not to the current time, so every
        // delay above counts from that moment.
        long startTime = activeProposal.generatedAt + INITIAL_START_DELAY;
        animationManager.startAnimation(startTime);
    }

    @SuppressWarnings("UnusedDeclaration")
    private Animation displayReadyMessageAnimated() {
        Object readyMessageView = layerView.getReadyMessageView();

        Animation readyMessageAppearAnimation = getAppearAnimationForMessageView(readyMessageView, READY_MESSAGE_APPEAR_DURATION);
        readyMessageAppearAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {
                layerView.setReadyMessageText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_ready_text));
                layerView.setReadyMessageViewVisible(true);
                layerView.setMessageContainerVisible(true);

                soundPlayer.playSound("sng_jp_ready");
            }
        });
        return readyMessageAppearAnimation;
    }

    /**
     * Fades the ready message out over 200 ms without sliding it. It keeps the message visible
     * while running and hides it and the container on completion.
     */
    private Animation hideReadyMessageAnimated() {
        Object readyMessageView = layerView.getReadyMessageView();

        AlphaAnimation readyMessageHideAnimation = AnimationFactory.instance().alphaAnimation(readyMessageView, 1.0f, 0.0f);
        readyMessageHideAnimation.setDuration(READY_MESSAGE_DISAPPEAR_DURATION);
        readyMessageHideAnimation.setListener(new Animation.Listener() {
            @Override
            public void onStart(Animation _animation) {
                layerView.setReadyMessageViewVisible(true);
                layerView.setMessageContainerVisible(true);
            }

            @Override
            public void onComplete(boolean finished, Animation _animation) {
                layerView.setReadyMessageViewVisible(false);
                layerView.setMessageContainerVisible(false);
            }
        });
        return readyMessageHideAnimation;
    }

    /**
     * The countdown number pulses 3 times: each tick fades in while shrinking from full to half
     * size. The whole countdown view then shrinks to zero and fades out over 100 ms. The 2100 ms
     * spinner turn is added only when the new-animation setting is off.
     */
    private Animation displayCountdownAnimated() {
        CompositeAnimation countdownAnimation = new CompositeAnimation();

        if (!BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
            layerView.setSpinnerViewVisible(true);
            Object spinnerView = layerView.getCountdownSpinnerView();
            RotateAnimation animator = AnimationFactory.instance().rotateAnimation(spinnerView, 0.f, 360.f);
            animator.setDuration(COUNTDOWN_SPINNER_ROTATION_DURATION);
            countdownAnimation.addAnimation(animator);
        }
        Object numberView = layerView.getCountdownNumberView();

        long ticksOffset = 0;
        for (int i = 0; i < COUNTDOWN_TICK_COUNT - 1; i++) {

            // i = 0, 1, 2 give "3", "2", "1". Every tick animates the same number view, so its
            // text is swapped when the tick starts.
            final String countdownNumber = Integer.toString(COUNTDOWN_TICK_COUNT - i - 1);

            CompositeAnimation tickCompositeAnimation = new CompositeAnimation();

            ScaleAnimation numberScaleAnimation = AnimationFactory.instance().scaleAnimation(numberView, 1.0f, 1.0f, 0.5f, 0.5f);
            numberScaleAnimation.setDuration(COUNTDOWN_TICK_ANIMATION_DURATION);
            tickCompositeAnimation.addAnimation(numberScaleAnimation);

            AlphaAnimation numberAlphaAnimation = AnimationFactory.instance().alphaAnimation(numberView, 0.0f, 1.0f);
            numberAlphaAnimation.setDuration(COUNTDOWN_TICK_ANIMATION_DURATION);
            tickCompositeAnimation.addAnimation(numberAlphaAnimation);

            tickCompositeAnimation.setStartDelay(ticksOffset);
            tickCompositeAnimation.setListener(new Animation.ListenerAdapter() {
                @Override
                public void onStart(final Animation _animation) {
                    layerView.setCountdownNumberText(countdownNumber);

                    soundPlayer.playSound("sng_jp_countdown");
                }
            });

            countdownAnimation.addAnimation(tickCompositeAnimation);
            ticksOffset += COUNTDOWN_TICK_ANIMATION_DURATION + COUNTDOWN_TICK_DELAY;
        }

        Object countdownView = layerView.getCountdownView();
        // After the loop, ticksOffset is 1500 ms, so the shrink and fade-out below both start
        // then.
        ScaleAnimation countdownScaleAnimation = AnimationFactory.instance().scaleAnimation(countdownView, 1.0f, 1.0f, 0.0f, 0.0f);
        countdownScaleAnimation.setStartDelay(ticksOffset);
        countdownScaleAnimation.setDuration(COUNTDOWN_FADE_OUT_ANIMATION_DURATION);
        countdownAnimation.addAnimation(countdownScaleAnimation);


        AlphaAnimation countdownAlphaAnimation = AnimationFactory.instance().alphaAnimation(countdownView, 1.0f, 0.0f);
        countdownAlphaAnimation.setStartDelay(ticksOffset);
        countdownAlphaAnimation.setDuration(COUNTDOWN_FADE_OUT_ANIMATION_DURATION);
        countdownAnimation.addAnimation(countdownAlphaAnimation);

        // Shows the countdown view for the span of the composite and hides it on completion.
        countdownAnimation.setListener(new Animation.Listener() {
            @Override
            public void onStart(Animation _animation) {
                layerView.setCountdownViewVisible(true);
            }

            @Override
            public void onComplete(boolean finished, Animation _animation) {
                layerView.setCountdownViewVisible(false);
            }
        });
        return countdownAnimation;
    }

    /**
     * Spins through 40 steps that light the 8 segments in turn. Each step writes a payout value
     * into its segment, drawn from a list that is shuffled again at every cycle start. A random
     * offset from 0 to 7 picks the first segment. The steps slow down along a square curve, and
     * the last step is fixed to the selected option and stays lit.
     */
    private Animation displayPayoutAnimated() {
        layerView.preparePayoutSegmentsForAnimation();
        final int animationSegmentOffset = (int) (Math.random() * PAYOUT_ANIMATION_SEGMENTS_COUNT);

        CompositeAnimation compositeAnimation = new CompositeAnimation();

        // Requires at least one payout option, because the step value is m.get(i % m.size()). For
        // example, with 5 options, step 13 reads index 3.
        List<Integer> m = ArrayUtils.toList(activeProposal.getPayoutOption());

        // The list is shuffled at i = 0, 8, 16, 24 and 32.
        for (int i = 0; i < PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT; i++) {
            if (i % PAYOUT_ANIMATION_SEGMENTS_COUNT == 0) {
                Collections.shuffle(m);
            }

            // The last step always shows the selected payout option
            final Integer newV = i == PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT - 1 ?
                    activeProposal.getPayoutOption()[activeProposal.getSelectedPayoutOptionIndex()] :
                    m.get(i % m.size());
            final String prize = activeProposal.getFormatter().format(newV, true);

            // Example: with offset 5, step 4 lights segment (5 + 4) % 8 = 1.
            final int currentSegmentIndex = (animationSegmentOffset + i) % PAYOUT_ANIMATION_SEGMENTS_COUNT;
            final int currentIndex = i;
            Object segmentImageView = layerView.getPayoutSegmentImageView(currentSegmentIndex);
            Object segmentTextView = layerView.getPayoutSegmentTextView(currentSegmentIndex);

            long localOffset = calculateDeceleratedAnimationStartTime(PAYOUT_ANIMATION_DURATION, PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT, i);
            long duration = calculateDeceleratedAnimationDuration(PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT, i, PAYOUT_ANIMATION_SEGMENT_PULSE_MIN_TIME, PAYOUT_ANIMATION_SEGMENT_PULSE_MAX_TIME);
            // The fade-in takes 20% of the pulse and the fade-out 80%. At step 0 the 300 ms pulse
            // gives 60 and 240 ms. The fade-out pair below uses the same start delay as the
            // fade-in pair.
            long fadeInDuration = (long) (duration * 0.2f);
            long fadeOutDuration = (long) (duration * 0.8f);

            AlphaAnimation animation = AnimationFactory.instance().alphaAnimation(segmentImageView, 0.0f, 1.0f);
            animation.setDuration(fadeInDuration);
            animation.setStartDelay(localOffset);
            compositeAnimation.addAnimation(animation);


            animation = AnimationFactory.instance().alphaAnimation(segmentTextView, 0.0f, 1.0f);
            animation.setDuration(fadeInDuration);
            animation.setStartDelay(localOffset);
            animation.setListener(new Animation.ListenerAdapter() {
                @Override
                public void onStart(Animation _animation) {
                    // The segment text is set only when its step starts, so each segment shows the
                    // value of the step now lighting it.
                    layerView.setPayoutSegmentText(currentSegmentIndex, prize);

                    if (currentIndex == PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT - 1) {
                        soundPlayer.playSound("sng_jp_multiplier_selection");
                    }
                }
            });
            compositeAnimation.addAnimation(animation);

            // The last step gets no fade-out, so the chosen prize stays visible.
            if (i != PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT - 1) {
                animation = AnimationFactory.instance().alphaAnimation(segmentImageView, 1.0f, 0.0f);
                animation.setDuration(fadeOutDuration);
                animation.setStartDelay(localOffset);
                compositeAnimation.addAnimation(animation);

                animation = AnimationFactory.instance().alphaAnimation(segmentTextView, 1.0f, 0.0f);
                animation.setDuration(fadeOutDuration);
                animation.setStartDelay(localOffset);
                compositeAnimation.addAnimation(animation);
            }

            if (BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().isNewAnimationSngjpEnabled()) {
                if (i == PAYOUT_ANIMATION_FULL_CYCLES_COUNT * PAYOUT_ANIMATION_SEGMENTS_COUNT - 1) {
                    // With the new-animation setting, the final prize text also pops from 0.2x to
                    // 1.2x scale over 300 ms.
                    ScaleAnimation textAnimation = AnimationFactory.instance().scaleAnimation(segmentTextView, 0.2f, 0.2f, 1.2f, 1.2f);
                    textAnimation.setDuration(300);
                    textAnimation.setStartDelay(localOffset);
                    compositeAnimation.addAnimation(textAnimation);
                }
            }
        }

        compositeAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {
                // When the wheel starts, the new-animation setting switches the table view's
                // jackpot changes on and hides the felt. The prize-pot caption and the start sound
                // come on at the same time.
                BaseBrandCustomizationConfig brandCustomizationConfig = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();

                if (tableState != null) {
                    if (brandCustomizationConfig.isNewAnimationSngjpEnabled()) {
                        tableState.getTableView().setSngJpAnimationChanges(true);
                        tableState.getTableView().showFeltImage(false);
                    }
                }

                if (tableState != null) {
                    tableState.hideSngjpReadyMessage();
                }

                layerView.setPrizePotText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_prize_pot_text));
                layerView.setPrizePotTextVisible(true, false);

                soundPlayer.playSound("sng_jp_multiplier_start");
            }

            @Override
            public void onComplete(boolean finished, Animation _animation) {
            }
        });

        return compositeAnimation;
    }

    /**
     * Pops in the summary. The text fades in from 0 and its background from 0.8, and both grow
     * from 0.2x to 1.2x over 200 ms. Once that first 200 ms ends, both settle from 1.2x to 1.0x
     * over another 200 ms.
     */
    private Animation displayPayoutSummaryMessageAnimated() {
        CompositeAnimation payoutSummaryMessageAnimation = new CompositeAnimation();

        Object summaryMessageView = layerView.getPayoutSummaryMessageView();
        Object messageBackgroundView = layerView.getMessageBackgroundView();

        AlphaAnimation animation = AnimationFactory.instance().alphaAnimation(summaryMessageView, 0.0f, 1.0f);
        animation.setDuration(PAYOUT_MESSAGE_INCREASE_ANIMATION_DURATION);
        payoutSummaryMessageAnimation.addAnimation(animation);

        animation = AnimationFactory.instance().alphaAnimation(messageBackgroundView, 0.8f, 1.0f);
        animation.setDuration(PAYOUT_MESSAGE_INCREASE_ANIMATION_DURATION);
        payoutSummaryMessageAnimation.addAnimation(animation);

        ScaleAnimation payoutSummaryMessageIncreaseAnimation = AnimationFactory.instance().scaleAnimation(summaryMessageView, 0.2f, 0.2f, 1.2f, 1.2f);
        payoutSummaryMessageIncreaseAnimation.setDuration(PAYOUT_MESSAGE_INCREASE_ANIMATION_DURATION);
        payoutSummaryMessageAnimation.addAnimation(payoutSummaryMessageIncreaseAnimation);

        ScaleAnimation backgroundIncreaseAnimation = AnimationFactory.instance().scaleAnimation(messageBackgroundView, 0.2f, 0.2f, 1.2f, 1.2f);
        backgroundIncreaseAnimation.setDuration(PAYOUT_MESSAGE_INCREASE_ANIMATION_DURATION);
        payoutSummaryMessageAnimation.addAnimation(backgroundIncreaseAnimation);


        ScaleAnimation payoutSummaryMessageDecreaseAnimation = AnimationFactory.instance().scaleAnimation(summaryMessageView, 1.2f, 1.2f, 1.0f, 1.0f);
        // The shrink is delayed by exactly the grow duration, so the two scale phases run one
        // after the other.
        payoutSummaryMessageDecreaseAnimation.setStartDelay(payoutSummaryMessageIncreaseAnimation.getDuration());
        payoutSummaryMessageDecreaseAnimation.setDuration(PAYOUT_MESSAGE_DECREASE_ANIMATION_DURATION);
        payoutSummaryMessageAnimation.addAnimation(payoutSummaryMessageDecreaseAnimation);

        ScaleAnimation backgroundDecreaseAnimation = AnimationFactory.instance().scaleAnimation(messageBackgroundView, 1.2f, 1.2f, 1.0f, 1.0f);
        backgroundDecreaseAnimation.setStartDelay(payoutSummaryMessageIncreaseAnimation.getDuration());
        backgroundDecreaseAnimation.setDuration(PAYOUT_MESSAGE_DECREASE_ANIMATION_DURATION);
        payoutSummaryMessageAnimation.addAnimation(backgroundDecreaseAnimation);

        // When the summary starts, it undoes the wheel's table changes, clears the wheel, fills in
        // and shows the summary, and plays its sound. If the proposal shows a multiplier, it also
        // reports SHOWING_MULTIPLIER to the proposal's response listener.
        payoutSummaryMessageAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {

                BaseBrandCustomizationConfig brandCustomizationConfig = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();

                if (tableState != null) {
                    if (brandCustomizationConfig.isNewAnimationSngjpEnabled()) {
                        // With the new-animation setting the table view's jackpot changes are
                        // switched off here. Otherwise the felt that was hidden is shown again.
                        tableState.getTableView().setSngJpAnimationChanges(false);
                        layerView.getPrizeTitleView(true);
                    } else {
                        tableState.getTableView().showFeltImage(true);
                    }
                }

                layerView.setPrizePotTextVisible(false, false);
                layerView.hideAllPayoutSegments();
                fillPayoutSummaryMessageData();
                layerView.setPayoutSummaryMessageVisible(true);
                layerView.setMessageContainerVisible(true);

                soundPlayer.playSound("sng_jp_payout_summary");

                if (brandCustomizationConfig.isNewAnimationSngjpEnabled()) {
                    // The background check sits outside the tableState guard, so it also runs
                    // without a table state.
                    layerView.setBackgroundMessageViewVisible(false);
                }

                if (activeProposal.isShowMultiplier()) {
                    // The response is sent when the summary begins, which is after the wheel has
                    // settled on its value.
                    ITableActionResponse response = activeProposal.makeResponse(TableActionSngJpPayoutAnimationProposal.AnimationEvent.SHOWING_MULTIPLIER);
                    activeProposal.getResponseListener().handleTableActionResponse(response);
                }
            }

            @Override
            public void onComplete(boolean finished, Animation _animation) {
                layerView.setPrizePotTextVisible(false, false);
            }
        });
        return payoutSummaryMessageAnimation;
    }

    /**
     * Slides the summary down by a quarter of its height while fading it out. On completion it
     * hides the summary and the table's ready message.
     */
    private Animation hidePayoutSummaryMessageAnimated() {
        Animation payoutSummaryMessageHideAnimation = getDisappearAnimationForMessageView(layerView.getPayoutSummaryMessageView(), PAYOUT_MESSAGE_DISAPPEAR_DURATION);
        payoutSummaryMessageHideAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onComplete(boolean finished, Animation _animation) {
                layerView.getPrizeTitleView(false);
                layerView.setPayoutSummaryMessageVisible(false);

                if (tableState != null) {
                    tableState.hideSngjpReadyMessage();
                }

            }
        });
        return payoutSummaryMessageHideAnimation;
    }

    /**
     * Slides in the bounty announcement. The amount is read and formatted only when the step
     * starts. getBountyAmount returns a Long that is unboxed here, so it must not be null when a
     * bounty winner is set.
     */
    private Animation displayBountyStartMessageAnimated() {
        Object bountyMessageView = layerView.getBountyStartMessageView();

        Animation bountyMessageAppearAnimation = getAppearAnimationForMessageView(bountyMessageView, BOUNTY_START_MESSAGE_APPEAR_DURATION);

        bountyMessageAppearAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {
                Long bountyAmount = activeProposal.getBountyAmount();
                final String bountyAmountText = activeProposal.getFormatter().format(bountyAmount.longValue());
                String bountyText = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_bounty_start_message_text);
                layerView.setBountyStartMessageText(bountyText, bountyAmountText);
                layerView.setBountyStartMessageViewVisible(true);

                soundPlayer.playSound("sng_jp_bounty_alert");
            }
        });
        return bountyMessageAppearAnimation;
    }

    /**
     * Moves the bounty chip from plate to plate, one pass per plate. Each pass starts where the
     * last one ended, and the passes lengthen along a square curve. The departing plate flips
     * during each pass. The pass count is chosen so the last pass ends on the winner's plate.
     */
    private Animation displayBountyAnimated() {
        CompositeAnimation animation = new CompositeAnimation();

        final int bountyWinnerPlayerPosition = rotator.getViewPlaceHolder(activeProposal.getBountyPlayerPos());
        final int passesOffset = (int) (Math.random() * BOUNTY_ANIMATION_PLAYERS_COUNT);
        // Example: with random offset 3 and the winner at position 6, passesNum = 7 + 6 + 30 = 43.
        // The first pass goes from plate 3 to plate 4, and the last pass (42 + 3) % 10 = 5 goes to
        // plate 6, the winner.
        final int passesNum = (BOUNTY_ANIMATION_PLAYERS_COUNT - passesOffset) + bountyWinnerPlayerPosition + (BOUNTY_ANIMATION_FULL_CYCLES_COUNT * BOUNTY_ANIMATION_PLAYERS_COUNT);

        Object bountyChipImageView = layerView.getBountyChipView();
        // Only the chip's size is used from this rect, to centre the chip on each plate.
        BaseRectF smallChipRect = NativeUtilityFactory.instance().rectOfView(bountyChipImageView);

        final int ownPlayerPosition = rotator.getViewPlaceHolder(ownSeatNo);

        long globalOffset = 0;
        for (Integer pass = 0; pass < passesNum; pass++) {
            final int playerIndex = (pass + passesOffset) % BOUNTY_ANIMATION_PLAYERS_COUNT;
            final int nextPlayerIndex = (playerIndex + 1) % BOUNTY_ANIMATION_PLAYERS_COUNT;

            // The own player's plate is addressed by -1
            final int realPlayerIndex = playerIndex == ownPlayerPosition ? -1 : playerIndex;
            final int realNextPlayerIndex = nextPlayerIndex == ownPlayerPosition ? -1 : nextPlayerIndex;

            Object viewToAnimate = layerView.getPlayerPlateView(realPlayerIndex);
            Object viewToAnimateToward = layerView.getPlayerPlateView(realNextPlayerIndex);

            BasePointF startViewRectPoint = NativeUtilityFactory.instance().rectOfView(viewToAnimate, layerView).center();
            // Subtracting half the chip's size from the plate centre gives a chip position that
            // places the chip's centre on the plate's centre.
            BasePointF startPoint = new BasePointF(startViewRectPoint.x() - (smallChipRect.width() / 2.f), startViewRectPoint.y() - (smallChipRect.height() / 2.f));

            BasePointF endViewRectPoint = NativeUtilityFactory.instance().rectOfView(viewToAnimateToward, layerView).center();
            BasePointF endPoint = new BasePointF(endViewRectPoint.x() - (smallChipRect.width() / 2.f), endViewRectPoint.y() - (smallChipRect.height() / 2.f));

            // Despite its name, this value is the pass duration: 20 + 130 * (pass/passesNum)^2 ms.
            // With 43 passes, pass 0 takes 20 ms and pass 42 takes 144 ms.
            long localOffset = calculateDeceleratedAnimationDuration(passesNum, pass, BOUNTY_PATH_TRANSITION_MIN_TIME, BOUNTY_PATH_TRANSITION_MAX_TIME);

            TransitionAnimation transitionAnimation = AnimationFactory.instance().transitionAnimation(bountyChipImageView, startPoint.x(), startPoint.y(), endPoint.x(), endPoint.y());
            transitionAnimation.setDuration(localOffset);
            transitionAnimation.setStartDelay(globalOffset);
            animation.addAnimation(transitionAnimation);

            long halfDuration = localOffset / 2;

            IBigTableSngJpAnimationLayerView.PlateFlipType animationType;
            if (realPlayerIndex == -1) {
                animationType = IBigTableSngJpAnimationLayerView.PlateFlipType.FLIP_X;
            } else {
                animationType = playerIndexToAnimationTypeMap[realPlayerIndex];
            }

            float startScale, endScale;

            // FLIP_X scales the plate's X to 0 and back, FLIP_Y does the same with Y, and any
            // other type leaves the plate at full size. Each half of the flip lasts half the pass.
            switch (animationType) {
                case FLIP_X:
                    startScale = 0.0f;
                    endScale = 1.0f;
                    break;
                case FLIP_Y:
                    startScale = 1.0f;
                    endScale = 0.0f;
                    break;
                default:
                    startScale = 1.0f;
                    endScale = 1.0f;
                    break;
            }

            ScaleAnimation scaleAnimation = AnimationFactory.instance().scaleAnimation(viewToAnimate, 1.0f, 1.0f, startScale, endScale);
            scaleAnimation.setDuration(halfDuration);
            scaleAnimation.setStartDelay(globalOffset);
            animation.addAnimation(scaleAnimation);

            scaleAnimation = AnimationFactory.instance().scaleAnimation(viewToAnimate, startScale, endScale, 1.0f, 1.0f);
            scaleAnimation.setDuration(halfDuration);
            // The second half is delayed by one half duration, so the plate returns to full size
            // just as the chip reaches the next plate.
            scaleAnimation.setStartDelay(globalOffset + scaleAnimation.getDuration());
            animation.addAnimation(scaleAnimation);

            // The next pass starts exactly when this one ends.
            globalOffset += localOffset;
        }

        animation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {
                layerView.setBountyChipViewVisible(true);

                soundPlayer.playSound("sng_jp_bounty_anim");
            }
        });
        return animation;
    }

    /**
     * Blinks the chip on the winner's plate and then slides and scales it onto that player's
     * bounty chip spot. Unlike displayBountyAnimated, this finds the own plate by comparing
     * ownSeatNo with the bounty seat directly, not through the rotated positions.
     */
    private Animation displayBountyWinnerPlateAnimated() {
        CompositeAnimation animation = new CompositeAnimation();

        final int bountyWinnerPlayerPosition = rotator.getViewPlaceHolder(activeProposal.getBountyPlayerPos());
        final int realBountyWinnerPlayerPosition = ownSeatNo == activeProposal.getBountyPlayerPos() ? -1 : bountyWinnerPlayerPosition;

        Object bountyWinnerChipImageView = layerView.getBountyChipView();
        BaseRectF smallChipRect = NativeUtilityFactory.instance().rectOfView(bountyWinnerChipImageView);

        Object playerPlateView = layerView.getPlayerPlateView(realBountyWinnerPlayerPosition);

        BaseRectF playerPlateRect = NativeUtilityFactory.instance().rectOfView(playerPlateView, layerView);

        long localOffset = 0;
        // Each blink grows the chip to 1.5x for 100 ms and shrinks it back for 100 ms. After three
        // blinks, localOffset is 600 ms.
        for (int i = 0; i < BOUNTY_ICON_BLINK_COUNT; i++) {
            ScaleAnimation scaleAnimation = AnimationFactory.instance().scaleAnimation(bountyWinnerChipImageView, 1.0f, 1.0f, BOUNTY_ICON_BLINK_SCALE_FACTOR, BOUNTY_ICON_BLINK_SCALE_FACTOR);
            scaleAnimation.setDuration(100);
            scaleAnimation.setStartDelay(localOffset);
            animation.addAnimation(scaleAnimation);

            scaleAnimation = AnimationFactory.instance().scaleAnimation(bountyWinnerChipImageView, BOUNTY_ICON_BLINK_SCALE_FACTOR, BOUNTY_ICON_BLINK_SCALE_FACTOR, 1.0f, 1.0f);
            scaleAnimation.setDuration(100);
            scaleAnimation.setStartDelay(localOffset + scaleAnimation.getDuration());
            animation.addAnimation(scaleAnimation);

            localOffset += 200;
        }

        Object playerBountyChipView = layerView.getPlayerBountyChipView(realBountyWinnerPlayerPosition);
        BaseRectF playerBountyPlateRect = NativeUtilityFactory.instance().rectOfView(playerBountyChipView, layerView);

        CompositeAnimation playerAnimation = new CompositeAnimation();

        // The chip starts centred on the plate and ends centred on the player's bounty chip view.
        // Both points are offset by half the chip's size.
        float startPositionX = playerPlateRect.center().x() - (smallChipRect.width() / 2.f);
        float startPositionY = playerPlateRect.center().y() - (smallChipRect.height() / 2.f);
        float endPositionX = playerBountyPlateRect.center().x() - (smallChipRect.width() / 2.f);
        float endPositionY = playerBountyPlateRect.center().y() - (smallChipRect.height() / 2.f);

        TransitionAnimation transitionAnimation = AnimationFactory.instance().transitionAnimation(bountyWinnerChipImageView, startPositionX, startPositionY, endPositionX, endPositionY);
        transitionAnimation.setDuration(BOUNTY_ICON_FOR_PLAYER_DURATION);
        transitionAnimation.setStartDelay(localOffset);
        playerAnimation.addAnimation(transitionAnimation);

        // The scale is the target size divided by the chip size. For example, a 24 px target with
        // a 48 px chip gives 0.5, so the chip lands at the target's size.
        float scaleWidth = playerBountyPlateRect.width() / smallChipRect.width();
        float scaleHeight = playerBountyPlateRect.height() / smallChipRect.height();
        ScaleAnimation scaleAnimation = AnimationFactory.instance().scaleAnimation(bountyWinnerChipImageView, 1.0f, 1.0f, scaleWidth, scaleHeight);
        scaleAnimation.setDuration(BOUNTY_ICON_FOR_PLAYER_DURATION);
        scaleAnimation.setStartDelay(localOffset);
        playerAnimation.addAnimation(scaleAnimation);
        animation.addAnimation(playerAnimation);

        animation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {
                layerView.setBountyChipViewVisible(true);

                soundPlayer.playSound("sng_jp_bounty_player");
            }
        });

        return animation;
    }

    /**
     * Slides the bounty announcement down while fading it out, then hides it on completion.
     */
    private Animation hideBountyStartMessageAnimated() {
        Animation bountyMessageHideAnimation = getDisappearAnimationForMessageView(layerView.getBountyStartMessageView(), BOUNTY_START_MESSAGE_DISAPPEAR_DURATION);
        bountyMessageHideAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onComplete(boolean finished, Animation _animation) {
                layerView.setBountyStartMessageViewVisible(false);
            }
        });
        return bountyMessageHideAnimation;
    }

    /**
     * Slides in the bounty result. When it starts, it reads the winner's nickname by using the
     * bounty seat as an index into the player list.
     */
    private Animation displayBountyFinishedMessageAnimated() {
        Object bountyFinishMessageView = layerView.getBountyFinishMessageView();

        Animation bountyFinishMessageAppearAnimation = getAppearAnimationForMessageView(bountyFinishMessageView, BOUNTY_FINISH_MESSAGE_APPEAR_DURATION);

        bountyFinishMessageAppearAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {

                TableActionSngJpPayoutAnimationProposal.Player playerInfo = activeProposal.getPlayerInfo()[activeProposal.getBountyPlayerPos()];
                final String bountyText = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_bounty_text);
                layerView.setBountyFinishedMessageText(StringUtils.toTitleCase(bountyText), playerInfo.nickname);
                layerView.setBountyFinishedMessageViewVisible(true);

                soundPlayer.playSound("sng_jp_bounty_alert");
            }
        });
        return bountyFinishMessageAppearAnimation;
    }

    /**
     * Slides the bounty result down while fading it out, then hides it on completion.
     */
    private Animation hideBountyFinishedMessageAnimated() {
        Animation bountyFinishMessageHideAnimator = getDisappearAnimationForMessageView(layerView.getBountyFinishMessageView(), BOUNTY_FINISH_MESSAGE_DISAPPEAR_DURATION);

        bountyFinishMessageHideAnimator.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onComplete(boolean finished, Animation _animation) {
                layerView.setBountyFinishedMessageViewVisible(false);
            }
        });
        return bountyFinishMessageHideAnimator;
    }

    /**
     * Slides in the closing message, setting its text and playing its sound when the step starts.
     */
    private Animation displayFinalMessageAnimated() {
        Animation finalMessageAppearAnimation = getAppearAnimationForMessageView(layerView.getFinalMessageView(), FINAL_MESSAGE_APPEAR_DURATION);
        finalMessageAppearAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onStart(Animation _animation) {
                layerView.setFinalMessageText(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_spins_game_starting));
                layerView.setFinalMessageViewVisible(true);

                soundPlayer.playSound("sng_jp_lets_play");
            }
        });
        return finalMessageAppearAnimation;
    }

    /**
     * The last step of every run. On completion it shows the felt again, hides the table's ready
     * message and hides the message view and its container.
     */
    private Animation hideFinalMessageAnimated() {
        Animation finalMessageHideAnimation = getDisappearAnimationForMessageView(layerView.getFinalMessageView(), FINAL_MESSAGE_DISAPPEAR_DURATION);
        finalMessageHideAnimation.setListener(new Animation.ListenerAdapter() {
            @Override
            public void onComplete(boolean finished, Animation _animation) {
                if (tableState != null) {
                    tableState.getTableView().showFeltImage(true);
                    tableState.hideSngjpReadyMessage();
                }
                layerView.setFinalMessageViewVisible(false);
                layerView.setMessageContainerVisible(false);
            }
        });
        return finalMessageHideAnimation;
    }


    /**
     * Builds the summary data. The multiplier text is "x" plus the multiplier, or null when the
     * multiplier isn't shown. The headline value is the selected payout option. labels and values
     * are parallel lists with one row per prize entry, plus a bounty row when the amount is above
     * zero.
     */
    private void fillPayoutSummaryMessageData() {
        final NumberFormatter numberFormatter = activeProposal.getFormatter();

        String multiplierText = activeProposal.isShowMultiplier() ? "x" + NumberFormatter.EMPTY.format(activeProposal.getPayoutMultiplier()) : null;
        String prizeTitleText = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_prize_text);
        String prizeFormatedValue = numberFormatter.format(activeProposal.getPayoutOption()[activeProposal.getSelectedPayoutOptionIndex()], true);

        List<String> labels = new ArrayList<>();
        List<String> values = new ArrayList<>();

        final SngJpBountyPayoutInfoVo.PricePoolEntry[] prizesInfo = activeProposal.getPrizesInfo();

        final int prizesSize = prizesInfo.length;

        for (int i = 0; i < prizesSize; i++) {
            // The place label is lower-cased and then title-cased, so the labels share one style
            // whatever casing the resources use.
            final String title = ResourcesManager.getString(payoutPrizeLabelsIDs[i]).toLowerCase();
            labels.add(StringUtils.toTitleCase(title));

            SngJpBountyPayoutInfoVo.PricePoolEntry prizeInfo = prizesInfo[i];

            final String prizeLabelSpecific = PGPokerData.valueToString(prizeInfo.payOutType);
            String resultLabel = "";

            // A price with a non-empty payout-type label becomes the formatted price, a space and
            // that label. An empty or null label leaves only the price.
            if (!Strings.isNullOrEmpty(prizeLabelSpecific)) {
                resultLabel = " " + prizeLabelSpecific;
            }
            values.add(numberFormatter.format(prizeInfo.price) + resultLabel);
        }

        final long bountyAmount = activeProposal.getBountyAmount();
        if (bountyAmount > 0) {
            final String title = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_bounty_text);
            labels.add(StringUtils.toTitleCase(title));

            values.add(numberFormatter.format(bountyAmount));
        }

        layerView.fillPayoutSummaryMessageWithData(multiplierText, prizeTitleText, prizeFormatedValue, labels, values, activeProposal.getBuyIn());
    }

    /**
     * Start time = fullDuration * (step/steps)^2. The cast to float keeps the division from
     * rounding down to 0.
     */
    private long calculateDeceleratedAnimationStartTime(long fullDuration, int fullSteps, int currentStep) {
        return (long) (fullDuration * getDecelerateInterpolation((float) currentStep / fullSteps));
    }

    /**
     * Duration = min + (max - min) * (step/steps)^2, growing from min at step 0 toward max near
     * the last step.
     */
    private long calculateDeceleratedAnimationDuration(int fullSteps, int currentStep, long minEntryDuration, long maxEntryDuration) {
        return (long) (minEntryDuration + (maxEntryDuration - minEntryDuration) * getDecelerateInterpolation((float) currentStep / fullSteps));
    }

    @SuppressWarnings("UnusedDeclaration")
    private double getAccelerateInterpolation(float input) {
        return Math.sqrt(input);
    }

    /**
     * Squares a fraction in [0, 1), so the gaps between steps grow. On the 3500 ms wheel, the gap
     * from step 0 to 1 is about 2 ms and the gap from step 38 to 39 is about 168 ms.
     */
    private double getDecelerateInterpolation(float input) {
        return Math.pow(input, 2);
    }

    /**
     * Slides a message down by a quarter of its height onto its laid-out spot while fading it in.
     * For example, an 80 px message with top at 200 moves from 180 to 200. The rect is measured
     * when the step is built, not when it runs.
     */
    private Animation getAppearAnimationForMessageView(Object messageView, long duration) {
        CompositeAnimation animation = new CompositeAnimation();

        BaseRectF viewRect = NativeUtilityFactory.instance().rectOfView(messageView);
        float originOffsetY = viewRect.height() / HEIGHT_DIVISION_FACTOR;

        float startPositionX = viewRect.left();
        float startPositionY = viewRect.top() - originOffsetY;
        float endPositionX = startPositionX + 0.f;
        float endPositionY = startPositionY + originOffsetY;

        TransitionAnimation transitionAnimation = AnimationFactory.instance().transitionAnimation(messageView, startPositionX, startPositionY, endPositionX, endPositionY);
        transitionAnimation.setDuration(duration);
        animation.addAnimation(transitionAnimation);

        AlphaAnimation alphaAnimation = AnimationFactory.instance().alphaAnimation(messageView, 0.0f, 1.0f);
        alphaAnimation.setDuration(duration);
        animation.addAnimation(alphaAnimation);

        return animation;
    }

    /**
     * Slides a message down by a quarter of its height from its laid-out spot while fading it out.
     * For example, an 80 px message with top at 200 moves from 200 to 220.
     */
    private Animation getDisappearAnimationForMessageView(Object messageView, long duration) {
        CompositeAnimation animation = new CompositeAnimation();

        BaseRectF viewRect = NativeUtilityFactory.instance().rectOfView(messageView);
        float originOffsetY = viewRect.height() / HEIGHT_DIVISION_FACTOR;

        float startPositionX = viewRect.left();
        float startPositionY = viewRect.top();
        float endPositionX = startPositionX + 0.f;
        float endPositionY = startPositionY + originOffsetY;

        TransitionAnimation transitionAnimation = AnimationFactory.instance().transitionAnimation(messageView, startPositionX, startPositionY, endPositionX, endPositionY);
        transitionAnimation.setDuration(duration);
        animation.addAnimation(transitionAnimation);

        AlphaAnimation alphaAnimation = AnimationFactory.instance().alphaAnimation(messageView, 1.0f, 0.0f);
        alphaAnimation.setDuration(duration);
        animation.addAnimation(alphaAnimation);

        return animation;
    }
}

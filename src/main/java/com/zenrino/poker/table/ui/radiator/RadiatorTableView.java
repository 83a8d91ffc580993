/*
 * Shows a row or column of four cells ("bones"), each drawn as an empty, used or progress
 * background with an optional progress bar clipped to a growing rectangle. onFinishInflate picks
 * the drawable set from the layout orientation and builds the cells, so the IRadiatorView methods
 * only work after inflation. While the notification pulse is on, the layout's own background color
 * cycles between an idle and an active color. Clicks on the layout go to the listener set through
 * setListener.
 */
package com.zenrino.poker.table.ui.radiator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.utils.AnimatedValueBean;
import com.zenrino.ui.utils.AnimatedValueHolder;
import com.zenrino.utils.TimerUtils;

public class RadiatorTableView extends LinearLayout implements RadiatorTableContainerHolder.IRadiatorView, View.OnClickListener {
    /**
     * The cell array is sized from this constant, so every bone index passed to the radiator
     * methods must be 0 to 3 or the array access throws.
     */
    protected final int TABLE_COUNT = 4;
    protected RadiatorCell[] radiatorBones;
    /**
     * -1 means no cell is currently enlarged.
     */
    protected int activeBone = -1;

    protected RadiatorTableContainerHolder.Listener listener;
    protected int progressBgResId;
    protected int progressResId;
    protected int usedResId;
    protected int emptyResId;
    private PulseBackgroundAnimator pulseAnimator;

    /**
     * No cells exist yet, so radiatorBones stays null and any radiator call before inflation
     * finishes would throw NullPointerException.
     */
    public RadiatorTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // getDimension returns pixels as a float; the cast truncates it.
        int defaultSpacing = (int) getResources().getDimension(R.dimen.table_vertical_radiator_spacing);

        boolean isVertical = getOrientation() == VERTICAL;

        // The resource ids must be set before the cells are created, because the RadiatorCell
        // constructor reads emptyResId.
        if(isVertical){
            emptyResId = R.drawable.radiator_h_icon_0;
            usedResId = R.drawable.radiator_h_icon_1;
            progressResId = R.drawable.radiator_h_icon_2;
            progressBgResId = R.drawable.radiator_h_icon_3;
        }else {
            emptyResId = R.drawable.radiator_v_icon_0;
            usedResId = R.drawable.radiator_v_icon_1;
            progressResId = R.drawable.radiator_v_icon_2;
            progressBgResId = R.drawable.radiator_v_icon_3;
        }

        radiatorBones = new RadiatorCell[TABLE_COUNT];

        for(int i = 0; i < radiatorBones.length;i++){
            RadiatorCell cell = new RadiatorCell(getContext());
            radiatorBones[i] = cell;
            addView(cell);
            // addView without params gives the child the LinearLayout's default LayoutParams,
            // which is why this cast holds.
            LinearLayout.LayoutParams params = (LayoutParams) cell.getLayoutParams();

            // Each cell gets the leading margin and both side margins, and only the last also gets
            // the trailing one. Neighbours therefore share a single gap: with a 4 px spacing, four
            // stacked cells get 4 px at the top, between each pair and at the bottom.
            if(isVertical) {
                params.topMargin = defaultSpacing;
                params.leftMargin = defaultSpacing;
                params.rightMargin = defaultSpacing;
                if (i == radiatorBones.length - 1) {
                    params.bottomMargin = defaultSpacing;
                }
            }else {
                params.leftMargin = defaultSpacing;
                params.topMargin = defaultSpacing;
                params.bottomMargin = defaultSpacing;
                if (i == radiatorBones.length - 1) {
                    params.rightMargin = defaultSpacing;
                }
            }

            // Setting the params again makes the layout pick up the changed margins.
            cell.setLayoutParams(params);
        }


        // Sample states for the layout preview, so each cell look appears once.
        if(isInEditMode()){
            radiatorBones[0].setBoneUsed(true);
            radiatorBones[1].setBoneUsed(true);
            radiatorBones[1].setBoneActive(true);
            radiatorBones[2].setBoneUsed(true);
            radiatorBones[2].setProgress(0.6f);
            radiatorBones[3].setBoneUsed(false);
        }
    }

    @Override
    public void radiatorActivateTimeBar(int bone, long startTimeStamp, long endTimeStamp) {
        // The cell swaps to the progress background and starts an animated bar between the two
        // time stamps.
        radiatorBones[bone].setTimeToAct(startTimeStamp,endTimeStamp);
    }

    @Override
    public void radiatorHideTimeBar(int bone) {
        // A start stamp of -1 tells the cell to drop its bar and restore its normal background.
        radiatorBones[bone].setTimeToAct(-1,-1);
    }

    @Override
    public void radiatorSetUsed(int bone, boolean isUsed) {
        radiatorBones[bone].setBoneUsed(isUsed);
    }
    @Override
    public void radiatorSetActive(int bone){
        // Only vertical layouts show the active cell. Horizontal ones ignore the call and leave
        // activeBone unchanged.
        if(getOrientation() != VERTICAL) return;
        // The previous cell is shrunk first, so at most one cell is enlarged; passing -1 just
        // clears it.
        if(activeBone != -1) radiatorBones[activeBone].setBoneActive(false);
        activeBone = bone;
        if(activeBone != -1) radiatorBones[activeBone].setBoneActive(true);
    }

    @Override
    public void reset(){
        // setBoneUsed(false) also hides any time bar, but the active scaling is left as it is.
        for(RadiatorCell cell : radiatorBones){
            cell.setBoneUsed(false);
        }
        enableNotificationPulse(false);
    }

    @Override
    public void enableNotificationPulse(boolean shallEnable) {
        if(shallEnable){
            // While an animator exists, further enables do nothing and the running pulse carries
            // on.
            if(pulseAnimator == null){
                int idleColor = ContextCompat.getColor(getContext(),R.color.radiator_idle_color);
                int activeColor = ContextCompat.getColor(getContext(),R.color.radiator_active_color);
                pulseAnimator = new PulseBackgroundAnimator(idleColor,activeColor);
                // Each cycle lasts three seconds, and the animator restarts itself when a cycle
                // finishes.
                pulseAnimator.start(3 * TimerUtils.SECOND);
            }
        }else {
            if(pulseAnimator != null) {
                // cancel puts the background back to the idle color, and clearing the field lets a
                // later enable build a fresh animator.
                pulseAnimator.cancel();
                pulseAnimator = null;
            }
        }
    }

    @Override
    public void setListener(RadiatorTableContainerHolder.Listener listener) {
        this.listener = listener;
        // The layout only becomes clickable once a listener is supplied.
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onRadiatorClick(this);
        }
    }


    /**
     * A cell sizes itself to its current background drawable and draws that background, then a
     * clipped part of the progress drawable while a progress bean exists.
     */
    protected class RadiatorCell extends View{
        private Drawable backgroundDrawable;
        private Drawable progressDrawable;
        private final Rect progressClipRect = new Rect();
        /**
         * Remembered so that hiding the time bar can restore the matching used or empty
         * background.
         */
        private boolean used;
        /**
         * Null means no bar is drawn.
         */
        private AnimatedValueBean.FloatBean progressBean;


        public RadiatorCell(Context context) {
            super(context);
            backgroundDrawable = UiUtils.getDrawable(context,emptyResId);
        }

        public void setBoneUsed(boolean isUsed){
            used = isUsed;
            // Changing the used state also hides the time bar, which calls invalidate.
            backgroundDrawable = UiUtils.getDrawable(getContext(),used ? usedResId : emptyResId);
            setTimeToAct(-1,-1);
        }

        public void setBoneActive(boolean isActive){
            // A 1.2 scale enlarges the cell around its pivot, which defaults to the view's centre.
            float scale = isActive ? 1.2f : 1f;
            setScaleX(scale);
            setScaleY(scale);
        }

        public void setTimeToAct(long startTimeStamp, long endTimeStamp){
            // a start stamp of -1 hides the time bar
            if(startTimeStamp == -1L){
                if (progressBean != null) {
                    progressBean.cancel();
                    progressBean = null;
                }
                backgroundDrawable = UiUtils.getDrawable(getContext(),used ? usedResId : emptyResId);
                invalidate();
                return;
            }

            // The old bean is cancelled before it is replaced, so only one animation feeds this
            // cell.
            if (progressBean != null) {
                progressBean.cancel();
            }
            // The progress drawable is loaded once and kept after the bar is hidden; draw checks
            // progressBean instead.
            if(progressDrawable == null){
                progressDrawable = UiUtils.getDrawable(getContext(),progressResId);
            }
            backgroundDrawable = UiUtils.getDrawable(getContext(), progressBgResId);
            // draw reads this bean's value as the fraction of the cell the bar covers.
            progressBean = AnimatedValueBean.FloatBean.timeStampBeanReverse(startTimeStamp, endTimeStamp, this, null);
        }

        /**
         * Holds the bar at a fixed fraction with equal start and end values; the edit-mode preview
         * uses it.
         */
        private void setProgress(float progress) {
            if(progressDrawable == null){
                progressDrawable = UiUtils.getDrawable(getContext(),progressResId);
            }
            if (progressBean != null) {
                progressBean.cancel();
            }
            progressBean = new AnimatedValueBean.FloatBean(progress,progress, 0, this, null);
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The parent's constraints are ignored and the cell is measured exactly at the
            // background's intrinsic size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(backgroundDrawable.getIntrinsicWidth(),MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(backgroundDrawable.getIntrinsicHeight(),MeasureSpec.EXACTLY));
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            backgroundDrawable.draw(canvas);
            if (progressDrawable != null && progressBean != null) {
                // RadiatorCell is an inner class, so this is the enclosing layout's orientation.
                boolean isVertical = getOrientation() == VERTICAL;

                // Left and top of the clip stay 0. In a vertical layout the visible width grows
                // with the value, for example width 40 and value 0.25 gives right = 10. Otherwise
                // the visible height grows the same way.
                if(isVertical) {
                    progressClipRect.bottom = getHeight();
                    progressClipRect.right = (int) (getWidth() * progressBean.getValue());
                }else {
                    progressClipRect.right = getWidth();
                    progressClipRect.bottom = (int) (getHeight() * progressBean.getValue());
                }

                // save and restore keep the clip limited to the progress drawable.
                canvas.save(Canvas.CLIP_SAVE_FLAG);
                canvas.clipRect(progressClipRect);
                progressDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Maps one interpolated pass from 0 to 1 onto idle to active to idle, so every cycle ends on
     * the idle color, and onFinished starts the next cycle.
     */
    protected class PulseBackgroundAnimator extends AnimatedValueHolder {
        private long duration;
        private final int idleColor;
        private final int activeColor;

        ArgbEvaluator evaluator = new ArgbEvaluator();

        public PulseBackgroundAnimator(int idleColor, int activeColor) {
            super(new AccelerateDecelerateInterpolator());
            this.idleColor = idleColor;
            this.activeColor = activeColor;
        }

        @Override
        public void cancel() {
            super.cancel();
            // Leaves the layout showing the idle color after the pulse stops.
            setBackgroundColor(idleColor);
        }

        @Override
        protected void onUpdate(float value) {
            Integer color;
            // Each half covers a full color blend. A value of 0.25 is halfway from idle to active,
            // 0.5 is fully active, and 0.75 is halfway back to idle.
            if(value < 0.5){
                color = (Integer) evaluator.evaluate(value*2,idleColor, activeColor);
            }else {
                color = (Integer) evaluator.evaluate((value - 0.5f)*2,activeColor, idleColor);
            }
            setBackgroundColor(color);
        }


        @Override
        public void start(long duration) {
            // Stored so that onFinished can restart with the same cycle length.
            this.duration = duration;
            super.start(duration);
        }

        // restart so the pulse loops until cancelled
        @Override
        protected void onFinished() {
            super.start(duration);
        }
    }


}

/*
 * Bet-sizing panel with up to five preset buttons and a slider with plus and minus steppers,
 * reporting what the user picks to a Listener. Chip amounts map linearly onto a SeekBar whose max
 * is Integer.MAX_VALUE. setupSlider stores the range and step, and setSliderPosition keeps the
 * stored amount, the SeekBar progress and the stepper enabled states in step. Drags and stepper
 * clicks compute a new amount, update the panel and notify the listener. Preset buttons only
 * report their index, and highlighting stays with the caller through setButtonSelected. A listener
 * must be set before any user input, because it is called without a null check.
 */
package com.zenrino.poker.table.ui.view.turn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionBetPanelView;

public class PokerActionBetPanelView extends LinearLayout
        implements IPokerActionTurnOptionBetPanelView, View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    private Listener listener;

    private Button[] buttons;
    private SeekBar sliderView;
    private Button sliderPlus;
    private Button sliderMinus;

    private long sliderRangeMin;
    private long sliderRangeMax;
    private long sliderRangeStep;
    private long sliderPosition;
    /**
     * Index of the highlighted preset button, or -1 for none.
     */
    private int selectedIdx = -1;

    public PokerActionBetPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Button[] buttons = {
                (Button) findViewById(R.id.table_bet_action_panel_bet_btn_0),
                (Button) findViewById(R.id.table_bet_action_panel_bet_btn_1),
                (Button) findViewById(R.id.table_bet_action_panel_bet_btn_2),
                (Button) findViewById(R.id.table_bet_action_panel_bet_btn_3),
                (Button) findViewById(R.id.table_bet_action_panel_bet_btn_4)
        };

        this.buttons = buttons;
        this.sliderView = (SeekBar) findViewById(R.id.table_bet_action_panel_bet_seek_bar);
        this.sliderPlus = (Button) findViewById(R.id.table_bet_action_panel_bet_seek_bar_plus);
        this.sliderMinus = (Button) findViewById(R.id.table_bet_action_panel_bet_seek_bar_minus);

        sliderPlus.setOnClickListener(PokerActionBetPanelView.this);
        sliderMinus.setOnClickListener(PokerActionBetPanelView.this);
        sliderView.setOnSeekBarChangeListener(PokerActionBetPanelView.this);

        int tag = 0;
        for (Button button : buttons) {
            button.setOnTouchListener(this);
            // Each button's tag is its index in the array; onTouch reads it back.
            button.setTag(Integer.valueOf(tag++));
        }
    }

    @Override
    public void setListener(Listener l) {
        this.listener = l;
    }

    @Override
    public void setNumberOfButtons(int numberOfButtons) {
        // Counts above the array size are clamped. Buttons from index n onward are taken out of
        // layout, so zero or a negative count hides them all.
        final int n = Math.min(numberOfButtons, buttons.length);
        int i = 0;
        for (Button ab : buttons) {
            ab.setVisibility(i < n ? VISIBLE : GONE);
            i++;
        }
    }

    @Override
    public void setupButton(int index, String text, boolean enabled) {
        // The index is not range-checked and must be 0 to 4.
        buttons[index].setEnabled(enabled);
        buttons[index].setText(text);
    }

    @Override
    public void setButtonSelected(int selected) {
        // Selecting the current index again does nothing; passing -1 clears the highlight.
        if (selected == selectedIdx) {
            return;
        }
        if (selectedIdx != -1) {
            buttons[selectedIdx].setSelected(false);
        }
        selectedIdx = selected;
        if (selectedIdx != -1) {
            buttons[selectedIdx].setSelected(true);
        }
    }

    @Override
    public void setSliderPosition(long sliderPosition) {
        this.sliderPosition = sliderPosition;
        sliderView.setProgress(betValueToSliderPos(this.sliderPosition));
        // Each stepper is disabled once the amount reaches its end of the range.
        sliderPlus.setEnabled(this.sliderPosition < sliderRangeMax);
        sliderMinus.setEnabled(this.sliderPosition > sliderRangeMin);
    }

    @Override
    public void setupSlider(long position, long from, long to, long step) {
        sliderRangeMin = from;
        sliderRangeMax = to;
        sliderRangeStep = step;
        // Progress always runs from 0 to Integer.MAX_VALUE, whatever the chip range, and amounts
        // are scaled into that space.
        sliderView.setMax(Integer.MAX_VALUE);
        setSliderPosition(position);
    }

    @Override
    public void onClick(View v) {
        long nextBetValue = this.sliderPosition;

        if (v == sliderPlus) {
            // Steps are clamped to the range. For example, with range 10..100, step 20 and amount
            // 90, plus gives min(110, 100) = 100.
            nextBetValue = Math.min(this.sliderPosition + sliderRangeStep, sliderRangeMax);
        } else if (v == sliderMinus) {
            nextBetValue = Math.max(this.sliderPosition - sliderRangeStep, sliderRangeMin);
        }

        // Nothing happens when the amount is already at a bound. Otherwise the listener hears the
        // new amount before the panel is updated.
        if (nextBetValue != this.sliderPosition) {
            listener.onBetSliderPosChanged(this, nextBetValue);
            setSliderPosition(nextBetValue);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Presets fire on touch-down. Returning true consumes the whole gesture, so the button's
        // own press and click handling never runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int idx = (Integer) v.getTag();
            listener.onBetButtonClick(this, idx);
        }

        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        // setProgress calls made by setSliderPosition arrive with fromUser false, which keeps this
        // from looping.
        if (fromUser) {
            long newChipAmount = sliderPosToBetValue(newProgress);
            // The snapped amount is written back, so the thumb jumps to the stepped position.
            setSliderPosition(newChipAmount);
            listener.onBetSliderPosChanged(this, newChipAmount);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private int betValueToSliderPos(long betValue) {
        if (sliderRangeMax == sliderRangeMin) {
            return 0;
        } else {
            // The equal-range case above avoids dividing by zero. For example, range 100..300 with
            // amount 200 gives (int)(2147483647 * 100 / 200) = 1073741823.
            return (int) ((double) sliderView.getMax() * (double) (betValue - sliderRangeMin) / (double) (sliderRangeMax - sliderRangeMin));
        }
    }

    private long sliderPosToBetValue(int newProgress) {
        if (sliderRangeMax == sliderRangeMin) {
            return sliderRangeMin;
        } else {
            // The two ends map exactly to the bounds, so rounding cannot make the maximum
            // unreachable.
            if (newProgress == sliderView.getMax()) {
                return sliderRangeMax;
            } else if (newProgress == 0) {
                return sliderRangeMin;
            } else {
                long betValue = (long) ((double) sliderRangeMin + (double) (sliderRangeMax - sliderRangeMin) * ((double) newProgress / (double) sliderView.getMax()));
                // A zero step is replaced by 1 for good, so the +/- buttons move as well
                if (sliderRangeStep == 0) {
                    sliderRangeStep = 1;
                }
                // Rounds down to a multiple of the step counted from zero, not from the minimum,
                // then raises the result to the minimum. For example, with min 25 and step 10, a
                // raw 57 gives 50, and a raw 28 gives 20, which becomes 25.
                return Math.max(betValue / sliderRangeStep * sliderRangeStep, sliderRangeMin);
            }
        }
    }
}

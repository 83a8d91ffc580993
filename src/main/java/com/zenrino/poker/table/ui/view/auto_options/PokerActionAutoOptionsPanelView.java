/*
 * Shows up to three auto-action buttons, such as fold, check and bet, plus a message line, and
 * reports touches to a listener by button index. The views are looked up once in onFinishInflate,
 * so every other method assumes inflation has finished. setupButtons fills the buttons from data
 * and gives each shown button its index as a tag, which onTouch passes on. Each button has a
 * ButtonAlphaAnim that fades its background: 1.0 when selected, 0.25 otherwise. The fade is
 * applied only when the button's data has checkBoxMode set.
 */
package com.zenrino.poker.table.ui.view.auto_options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.auto_options.IPokerActionAutoOptionsPanelView;
import com.zenrino.poker.table.ui.view.turn.PokerActionTurnButton;
import com.zenrino.ui.utils.AnimatedValueHolder;

public class PokerActionAutoOptionsPanelView extends RelativeLayout implements IPokerActionAutoOptionsPanelView, View.OnTouchListener {

    /**
     * Index order is fixed as fold, check, bet; the same index is used for buttonsAnim, the tags
     * and setButtonSelected.
     */
    private PokerActionTurnButton[] buttons;
    private TextView reasonText;
    private IPokerActionAutoOptionsPanelView.Listener listener;
    /**
     * Index of the highlighted button, or -1 when none is highlighted.
     */
    private int buttonSelected = -1;
    private ButtonAlphaAnim[] buttonsAnim;

    public PokerActionAutoOptionsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout preview has no real child views to bind, so setup stops here.
        if (isInEditMode()) {
            return;
        }

        buttons = new PokerActionTurnButton[] {
                        (PokerActionTurnButton) findViewById(R.id.table_action_btn_fold),
                        (PokerActionTurnButton) findViewById(R.id.table_action_btn_check),
                        (PokerActionTurnButton) findViewById(R.id.table_action_btn_bet)
        };

        buttons[0].setBackgroundResource(R.drawable.selector_table_actionbutton_fold);
        buttons[1].setBackgroundResource(R.drawable.selector_table_actionbutton_call);
        buttons[2].setBackgroundResource(R.drawable.selector_table_actionbutton_raise);

        reasonText = (TextView) findViewById(R.id.table_panel_message);
        reasonText.setText("");

        buttonsAnim = new ButtonAlphaAnim[] {
            new ButtonAlphaAnim(buttons[0]),
            new ButtonAlphaAnim(buttons[1]),
            new ButtonAlphaAnim(buttons[2]),
        };

        for (PokerActionTurnButton button : buttons) {
            button.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onPokerAutoOptionButtonClick(this, (Integer) view.getTag());
        }

        return true;
    }

    @Override
    public void makeVisible() {
        setVisibility(VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public void setListener(IPokerActionAutoOptionsPanelView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setupButtons(ButtonDataHolder[] buttonData) {
        // The old selection is forgotten without an animated deselect, because each button's alpha
        // is reset below anyway.
        buttonSelected = -1;
        int i = 0;
        if (buttonData != null) {
            // Extra data entries past three are ignored. For example, two entries show buttons 0
            // and 1, and the loop after this one hides button 2.
            for (; i < buttons.length && i < buttonData.length; ++i) {
                buttons[i].setVisibility(VISIBLE);
                if (buttonData[i] != null) {
                    // setEnabled must run before setSelected: a disabled holder only records the
                    // target alpha, so this order decides whether the 0.25 is actually drawn.
                    buttonsAnim[i].setEnabled(buttonData[i].checkBoxMode);
                    buttonsAnim[i].setSelected(false, false);
                    buttons[i].setTitleText(buttonData[i].title);
                    buttons[i].setValueText(buttonData[i].value);
                    buttons[i].setTag(i);
                } else {
                    // A null entry keeps its slot (INVISIBLE rather than GONE), so the other
                    // buttons stay in place.
                    buttons[i].setVisibility(INVISIBLE);
                }
            }
        }

        // Starts where the data ran out; a null array leaves i at 0 and hides all three buttons.
        for (; i < buttons.length; i++) {
            buttons[i].setVisibility(GONE);
        }
    }

    @Override
    public void setMessage(String message) {
        if (message != null) {
            reasonText.setVisibility(VISIBLE);
            reasonText.setText(message);
        } else {
            reasonText.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setButtonSelected(int buttonIndex) {
        if (buttonSelected != -1) {
            buttonsAnim[buttonSelected].setSelected(false, true);
        }
        buttonSelected = buttonIndex;
        if (buttonSelected != -1) {
            buttonsAnim[buttonSelected].setSelected(true, true);
        }
    }

    /**
     * Fades one button's background alpha between a start and a target value. It only changes the
     * alpha while enabled; when disabled, the alpha is held at 1.0.
     */
    private static class ButtonAlphaAnim extends AnimatedValueHolder {
        private final PokerActionTurnButton button;
        private float startAlpha;
        private float targetAlpha;
        private float alpha;
        private boolean enabled;

        public ButtonAlphaAnim(PokerActionTurnButton button) {
            super(null);

            this.button = button;
            this.alpha = 1.0f;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            cancel();
            // Turning the fade on applies the last requested target. Turning it off restores full
            // alpha.
            setAlpha(enabled ? targetAlpha : 1.0f);
        }

        public void setSelected(boolean selected, boolean animated) {
            switchToAlpha(selected ? 1.0f : 0.25f, animated);
        }

        private void switchToAlpha(float alpha, boolean animated) {
            targetAlpha = alpha;
            // When disabled, only the target is remembered, so a later setEnabled(true) can apply
            // it.
            if (!enabled) {
                return;
            }

            // Fading starts from the alpha currently shown, so reversing mid-fade does not jump.
            startAlpha = this.alpha;

            if (animated) {
                start(200);
            } else {
                cancel();
                setAlpha(targetAlpha);
            }
        }

        @Override
        protected void onUpdate(float value) {
            // value is the progress fraction. For example, from 0.25 to 1.0 at value 0.5, the
            // alpha is 0.25 + 0.75 × 0.5 = 0.625. At exactly 1.0 the target is set directly, so no
            // rounding error is left at the end.
            setAlpha((value == 1.0f) ? targetAlpha : startAlpha + (targetAlpha - startAlpha) * value);
        }

        private void setAlpha(float alpha) {
            this.alpha = alpha;
            button.setBackgroundAlpha(this.alpha);
        }
    }
}

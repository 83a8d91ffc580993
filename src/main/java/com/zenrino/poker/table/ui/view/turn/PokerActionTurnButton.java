/*
 * Face of an action button: a background image with a title line and a value line, each in an
 * auto-resizing text view. A null title or value takes that line out of layout. A value containing
 * a line break is not auto-sized. Instead, its first line gets the normal text size and the rest
 * gets the converted-value size. setBackgroundResource is redirected to the inner image, so the
 * frame's own background is left alone.
 */
package com.zenrino.poker.table.ui.view.turn;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;

public class PokerActionTurnButton extends FrameLayout {

    private ImageView background;
    private AutoResizeTextView titleView;
    private AutoResizeTextView valueView;

    public PokerActionTurnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (AutoResizeTextView) findViewById(R.id.table_action_btn_title);
        valueView = (AutoResizeTextView) findViewById(R.id.table_action_btn_value);

        background = (ImageView) findViewById(R.id.table_action_btn_background);
    }

    public void setTitleText(String title) {
        if (title != null) {
            titleView.setAutoSizeText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    public void setValueText(String value) {
        if (value != null) {
            // Single-line values are auto-sized; multi-line values get fixed sizes per part.
            if (!value.contains("\n")) {
                valueView.setAutoSizeText(value);
            } else {
                setText(value, valueView);
            }
            valueView.setVisibility(VISIBLE);
        } else {
            valueView.setVisibility(GONE);
        }
    }

    public void setBackgroundAlpha(float a) {
        background.setAlpha(a);
    }

    @Override
    public void setBackgroundResource(int res) {
        background.setImageResource(res);
    }

    private void setText(String cs, TextView textView) {
        if (cs.contains("\n")) {
            String[] subStrings = cs.split("\n");
            SpannableString spannableString = new SpannableString(cs);
            // The first span covers the text up to the first line break. The second runs from
            // there to the end, so the break and every later line take the second size. For
            // example, "12\n0.5" gives "12" at normal size and "\n0.5" at converted size.
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.table_action_button_sek_normal_value_text_size)), 0, subStrings[0].length(), 0);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.table_action_button_sek_converted_value_text_size)), subStrings[0].length(), cs.length(), 0);
            textView.setText(spannableString);
        }
    }
}

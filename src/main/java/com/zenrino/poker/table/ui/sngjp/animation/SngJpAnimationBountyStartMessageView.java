/*
 * Formats a bounty start message from a template and the bounty amount, then colours the amount
 * with the bounty text colour; the view starts hidden, except in the layout editor.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class SngJpAnimationBountyStartMessageView extends LinearLayout {
    private TextView bountyStartMessage;

    public SngJpAnimationBountyStartMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bountyStartMessage = (TextView) findViewById(R.id.sng_jp_bounty_start_message_text);

        if (isInEditMode()) {
            return;
        }

        setVisibility(INVISIBLE);
    }

    public void setBountyStartMessageText(String text, String bounty) {
        // text must be a format string with one %s that takes the bounty.
        String fullMessage = String.format(text, bounty);
        SpannableStringBuilder sb = new SpannableStringBuilder(fullMessage);
        final ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.table_sng_jp_bounty_text_color));
        // First occurrence. Example: template "Bounty %s!" with "2.00" gives "Bounty 2.00!",
        // coloured from 7 to 11; the range relies on bounty appearing in the formatted text.
        int start = fullMessage.indexOf(bounty);
        sb.setSpan(fcs, start, start + bounty.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        bountyStartMessage.setText(sb);
    }
}

/*
 * Shows the bounty finish line as "player - bounty", with the bounty amount drawn in the bounty
 * text colour; the view hides itself once inflated, except in the layout editor.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;

public class SngJpAnimationBountyFinishMessageView extends LinearLayout {
    private AutoResizeTextView bountyFinishMessage;

    public SngJpAnimationBountyFinishMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up before the edit-mode return, so the text field is set in the layout preview
        // too.
        bountyFinishMessage = (AutoResizeTextView) findViewById(R.id.sng_jp_bounty_finish_message_text);

        if (isInEditMode()) {
            return;
        }

        // Starts hidden until the layer view makes it visible.
        setVisibility(INVISIBLE);
    }

    public void setBountyFinishMessageText(String playerName, String bounty) {
        // The fixed separator puts the bounty last, which is why the span is searched from the
        // end.
        String fullMessage = String.format("%s - %s", playerName, bounty);

        SpannableStringBuilder sb = new SpannableStringBuilder(fullMessage);
        final ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.table_sng_jp_bounty_text_color));
        // Colours the last occurrence of bounty. Example: "P1" and "5.00" give "P1 - 5.00",
        // coloured from 5 to 9.
        int start = fullMessage.lastIndexOf(bounty);
        sb.setSpan(fcs, start, start + bounty.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        bountyFinishMessage.setText(sb);
    }
}

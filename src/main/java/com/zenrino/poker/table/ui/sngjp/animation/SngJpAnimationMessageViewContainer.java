/*
 * Resolves the message views of the jackpot animation, covering the ready text, the old and new
 * payout summaries, the bounty start and finish views, the final text and the prize title, and
 * hands them out through getters. BigTableSngJpAnimationLayerView drives them through these
 * getters. Outside the layout editor, inflation ends by hiding most of them. The background image
 * and the new payout summary are not hidden there and keep their layout visibility.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeTextView;

public class SngJpAnimationMessageViewContainer extends RelativeLayout{
    /**
     * Holds the simple class name; nothing in this class reads it.
     */
    private final static String tag = SngJpAnimationMessageViewContainer.class.getSimpleName();

    private ImageView background;

    private TextView readyMessageTextView;
    /**
     * Old-style payout summary, used when the new animation flag is off.
     */
    private SngJpAnimationPayoutSummaryMessageView payoutMessageView;
    /**
     * New-style payout summary, used when the new animation flag is on.
     */
    private SngjpNewAnimationPayoutSummaryMessageView payoutNewMessageView;
    private SngJpAnimationBountyStartMessageView bountyStartMessageView;
    private SngJpAnimationBountyFinishMessageView bountyFinishMessageView;
    private AutoResizeTextView finalMessageTextView;
    /**
     * Prize title, hidden with GONE so it takes no space until shown.
     */
    private TextView titlePrizeView;

    public SngJpAnimationMessageViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        background = (ImageView) this.findViewById(R.id.sng_jp_message_bkg);

        readyMessageTextView = (TextView) this.findViewById(R.id.sng_jp_ready_message_text_view);
        payoutMessageView = (SngJpAnimationPayoutSummaryMessageView) this.findViewById(R.id.sng_jp_payout_message_holder);
        payoutNewMessageView = (SngjpNewAnimationPayoutSummaryMessageView) this.findViewById(R.id.sng_jp__new_payout_message_holder);

        bountyStartMessageView = (SngJpAnimationBountyStartMessageView) findViewById(R.id.sng_jp_bounty_start_message_holder);
        bountyFinishMessageView = (SngJpAnimationBountyFinishMessageView) findViewById(R.id.sng_jp_bounty_finish_message_holder);
        finalMessageTextView = (AutoResizeTextView) this.findViewById(R.id.sng_jp_final_message_text);
        titlePrizeView = (TextView) this.findViewById(R.id.new_sngjp_prize_title);

        // All lookups come before this return, so the getters still work in the layout preview;
        // only the initial hiding is skipped there.
        if (isInEditMode()) {
            return;
        }

        hideAllMessages();
    }

    public ImageView getBackgroundImageView() {
        return background;
    }

    public TextView getReadyMessageView() {
        return readyMessageTextView;
    }

    public TextView getPrizeTitleTextView() {
        return titlePrizeView;
    }

    public SngJpAnimationPayoutSummaryMessageView getPayoutMessageView() {
        return payoutMessageView;
    }

    public SngjpNewAnimationPayoutSummaryMessageView getNewPayoutMessageView() {
        return payoutNewMessageView;
    }

    public SngJpAnimationBountyStartMessageView getBountyStartMessageView() {
        return bountyStartMessageView;
    }

    public SngJpAnimationBountyFinishMessageView getBountyFinishMessageView() {
        return bountyFinishMessageView;
    }

    public TextView getFinalMessageView() {
        return finalMessageTextView;
    }

    /**
     * Uses INVISIBLE for the ready, old payout, bounty and final views and GONE for the prize
     * title; the background and the new payout view are left as they are.
     */
    public void hideAllMessages() {
        readyMessageTextView.setVisibility(View.INVISIBLE);

        payoutMessageView.setVisibility(View.INVISIBLE);
        bountyStartMessageView.setVisibility(INVISIBLE);
        bountyFinishMessageView.setVisibility(INVISIBLE);
        finalMessageTextView.setVisibility(View.INVISIBLE);
        titlePrizeView.setVisibility(GONE);
    }

}

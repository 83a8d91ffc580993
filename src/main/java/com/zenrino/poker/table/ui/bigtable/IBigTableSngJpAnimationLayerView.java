/*
 * Declares an animation overlay for the big table with player plates and bounty chips, payout
 * segments, a countdown with spinner, and ready, bounty start and finish, prize pot, payout
 * summary and final messages. Callers switch each piece with its setXxxVisible method and fill it
 * with its text setter, and they get the underlying views as plain Object from the getters, so no
 * view class is exposed. inflatePlayerViews takes the player count, and the per-player getters
 * take an int position.
 */
package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.poker.table.vo.PokerLong;

import java.util.List;

public interface IBigTableSngJpAnimationLayerView {
    /**
     * Takes the player's nickname, whether it is the current user, and a PokerLong bounty for the
     * given slot.
     */
    void setupPlayer(int indexLeft, int slotNum, boolean isMe, String nickName, PokerLong bounty);
    void preparePayoutSegmentsForAnimation();
    void resetAllViews();
    void setLayerVisible(Boolean visible);
    Object getPayoutSegmentImageView(int numRight);
    void setBountyChipViewVisible(boolean visible);
    Object getCountdownNumberView();
    Object getBountyChipView();
    Object getBountyStartMessageView();
    Object getBountyFinishMessageView();
    void setSpinnerViewVisible(boolean visible);
    void setCountdownViewVisible(boolean visible);
    void setBountyFinishedMessageViewVisible(boolean visible);
    Object getMessageBackgroundView();
    void setBackgroundMessageViewVisible(boolean visible);
    Object getCountdownView();
    Object getCountdownSpinnerView();
    void setBountyStartMessageViewVisible(boolean visible);
    void setCountdownNumberText(String text);
    void setReadyMessageViewVisible(boolean visible);
    Object getReadyMessageView();
    void setReadyMessageText(String text);
    void setPrizePotTextVisible(boolean visible, boolean isMyBounty);
    void setPrizePotText(String text);
    void setFinalMessageText(String text);
    void setPayoutSummaryMessageVisible(boolean visible);
    void setBountyStartMessageText(String message, String bountyAmount);
    void setBountyFinishedMessageText(String message, String bountyAmount);
    void setFinalMessageViewVisible(boolean visible);
    void fillPayoutSummaryMessageWithData(String firstLine, String rankName, String prize, List<String> emails, List<String> prizes, long startDelay);
    void setMessageContainerVisible(boolean visible);
    Object getPayoutSummaryMessageView();
    Object getFinalMessageView();
    void setPayoutSegmentText(int numRight, String text);
    Object getPayoutSegmentTextView(int numRight);
    Object getPlayerBountyChipView(int left);
    Object getPlayerPlateView(int left);
    void getPrizeTitleView(boolean visible);
    void inflatePlayerViews(int playersCount);
    void hideAllPayoutSegments();

    /**
     * No method of this interface takes these enums; they are declared for implementations and
     * callers.
     */
    enum PlateFlipType { FLIP_X, FLIP_Y }
    enum BountyIconPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    /**
     * Lets an implementation report its layout back, passing itself.
     */
    interface Listener {
        void onViewLayout(IBigTableSngJpAnimationLayerView view);
    }

    void setListener(Listener listener);

}

/*
 * Converts three SNG jackpot server messages into payout value objects and forwards each to a
 * Listener. Jackpot info yields null payout info when the message carries none. The payout
 * animation message always builds payout info, and builds an animation object only when the total
 * prize is one of the animation's payout steps, recording its index. The game-about-to-start
 * message converts its payout info with a null background image.
 */
package com.zenrino.poker.sngjp.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PokerConverterUtils;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.sngjp.pg.vo.SngJpPayoutAnimationVo;
import com.zenrino.utils.ArrayUtils;

import java.util.List;

import messages.SNGJPGameAboutToStart;
import messages.SNGJPPayoutAnimation;
import messages.SNGJackpotInfo;

public class PGSngJpMessageListener extends BaseMessagesHandler
{
    public interface Listener {
        void onSngJpInfoReceived(PGSngJpMessageListener sender, SngJpBountyPayoutInfoVo sngJpPayoutInfo);
        void onSngJpPayoutAnimation(PGSngJpMessageListener sender, SngJpPayoutAnimationVo sngJpPayoutAnimation, SngJpBountyPayoutInfoVo sngJpPayoutInfo);
        void onSngJpGameAboutToStart(PGSngJpMessageListener sender, SngJpBountyPayoutInfoVo sngJpPayoutInfo);
    }

    private final Listener listener;

    public PGSngJpMessageListener(BaseMessageHandlerList handlerList, Listener listener) {
        super(handlerList);
        this.listener = listener;
    }


    @MessageHandlerTag
    private void onSNGJackpotInfo(SNGJackpotInfo message) {
        // Only this handler checks for missing payout info; listeners may receive null here.
        SngJpBountyPayoutInfoVo payoutInfo = message.getSngJPPayoutInfo() != null
                ? PokerConverterUtils.toSngJpPayoutInfo(message.getSngJPPayoutInfo(), message.getTableBackgroundImage())
                : null;
        listener.onSngJpInfoReceived(this, payoutInfo);
    }

    @MessageHandlerTag
    private void onSNGJPPayoutAnimation(SNGJPPayoutAnimation message) {
        SngJpBountyPayoutInfoVo payoutInfo = PokerConverterUtils.toSngJpPayoutInfo(message.getSngJPPayoutInfo(), message.getTableBackgroundImage());
        List<Integer> payOutData = message.getAnimationPayOutData();
        int[] payOutArray = ArrayUtils.toArray(payOutData);
        // the animation is only built when the total prize is one of the payout steps
        int bountyMultiplierIndex = payOutData != null ? payOutData.indexOf((int) payoutInfo.totalPrize) : -1;
        // The bounty flag is true only when bounty info exists and both the SNG JP type and the
        // animation type equal 1.
        SngJpPayoutAnimationVo animation = bountyMultiplierIndex < 0 ? null : new SngJpPayoutAnimationVo(
                    payOutArray
                    , bountyMultiplierIndex, message.getSelectedMultiplierNew()
                    , payoutInfo.bountyInfo != null
                        && message.getSngJPType() == 1
                        && message.getAnimationType() == 1
                    , message.getBuyin());
        listener.onSngJpPayoutAnimation(this, animation, payoutInfo);
    }

    @MessageHandlerTag
    private void onSNGJPGameAboutToStart(SNGJPGameAboutToStart message) {
        SngJpBountyPayoutInfoVo payoutInfo = PokerConverterUtils.toSngJpPayoutInfo(message.getSngJackpotPayoutInfo(), null);
        listener.onSngJpGameAboutToStart(this, payoutInfo);
    }
}

/*
 * Each test builds one DealMakingDetailsVo that holds only a remaining prize pool, sets custom or
 * post-deal payout lists on it, and checks what DealMakingConvertUtils reads back: cents left,
 * percent left, or whether the list passes validation. Post-deal figures are taken from what the
 * custom payouts leave, so the order of the setters matters within a test.
 */
package com.zenrino.poker.mtct.pg.dealmaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Payout rules of a deal: what is left of the prize pool after the custom and post-deal
 * payouts, and that a payout list must not pay a lower place more than a higher one.
 */
public class DealMakingPayoutTest {

    private static DealMakingDetailsVo deal(long remainingPrizePool) {
        // Only the remaining prize pool in cents changes between tests; every other constructor
        // argument stays the same.
        return new DealMakingDetailsVo((byte) 0, new ArrayList<>(), 0, remainingPrizePool, new ArrayList<DealPlayerDataVo>(), (byte) 1, 0, false);
    }

    private static DealMakingPayoutVo pay(int seat, long cents) {
        // The percentage is always 0f, so the assertions rest on the cents alone.
        return new DealMakingPayoutVo((short) seat, 0f, cents);
    }

    @Test
    public void remainingPrizePoolAfterCustomAndPostDealPayouts() {
        DealMakingDetailsVo vo = deal(100000);
        vo.setCustomPayouts(Arrays.asList(pay(1, 30000), pay(2, 20000)));
        // 100000 - 30000 - 20000 = 50000 cents left after the custom payouts.
        assertEquals(50000, DealMakingConvertUtils.getRemainingPrizePoolInCustom(vo));
        vo.setPostDealPayouts(Arrays.asList(pay(1, 20000), pay(2, 15000)));
        // The custom payouts are still set, so 50000 - (20000 + 15000) = 15000.
        assertEquals(15000, DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(vo));
        // 15000 of the 50000 left after the custom payouts is 30 percent, not the 15 percent of
        // the full pool.
        assertEquals(30f, DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayoutPercent(vo), 0f);
    }

    @Test
    public void aLargePrizePoolKeepsEveryCent() {
        DealMakingDetailsVo vo = deal(20000000);
        vo.setCustomPayouts(Arrays.asList(pay(1, 12000001), pay(2, 5000000)));
        // 20000000 - 12000001 - 5000000 = 2999999; the odd cent has to survive the subtraction on
        // a pool this large.
        assertEquals(2999999, DealMakingConvertUtils.getRemainingPrizePoolInCustom(vo));
        // With the custom list emptied, the post-deal payout comes off the whole pool: 20000000 -
        // 3 = 19999997.
        vo.setCustomPayouts(new ArrayList<DealMakingPayoutVo>());
        vo.setPostDealPayouts(Arrays.asList(pay(1, 3)));
        assertEquals(19999997, DealMakingConvertUtils.getRemainingPrizePoolInPostDealPayout(vo));
    }

    @Test
    public void payoutsMustNotRiseDownThePlaces() {
        DealMakingDetailsVo vo = deal(100000);
        vo.setCustomPayouts(Arrays.asList(pay(1, 30000), pay(2, 30000), pay(3, 10000)));
        // Equal amounts on neighbouring places pass; only a rise down the list fails.
        assertTrue(DealMakingConvertUtils.customPayoutValidation(vo));
        vo.setCustomPayouts(Arrays.asList(pay(1, 10000), pay(2, 30000)));
        assertFalse(DealMakingConvertUtils.customPayoutValidation(vo));
        vo.setCustomPayouts(Arrays.asList(pay(1, 10000)));
        assertFalse(DealMakingConvertUtils.customPayoutValidation(vo));
        vo.setPostDealPayouts(Arrays.asList(pay(1, 5000), pay(2, 6000)));
        // 6000 for the second place is more than 5000 for the first, so the post-deal list fails
        // as well.
        assertFalse(DealMakingConvertUtils.postDealPayoutValidation(vo));
    }
}

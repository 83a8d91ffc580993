package com.zenrino.poker.mtct.pg.vo;

import com.zenrino.lobby.vo.MtctBuyInType;

/**
 * An SNG replay offer made with the rank: play the same SNG template again for the given buy-in
 * and fee, or with a ticket when the player has one.
 */
public class SngReplayProposalVo {
    public final MtctBuyInType buyInType;
    public final long buyIn;
    public final long fee;
    public final int pgSngReplayTemplateId;
    public final boolean hasTicket;

    public SngReplayProposalVo(MtctBuyInType buyInType, long buyIn, long fee, int pgSngReplayTemplateId, boolean hasTicket) {
        this.buyInType = buyInType;
        this.buyIn = buyIn;
        this.fee = fee;
        this.pgSngReplayTemplateId = pgSngReplayTemplateId;
        this.hasTicket = hasTicket;
    }
}

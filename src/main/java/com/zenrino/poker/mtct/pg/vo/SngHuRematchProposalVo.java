package com.zenrino.poker.mtct.pg.vo;

import com.zenrino.lobby.vo.MtctBuyInType;

/**
 * A heads-up SNG rematch offer made with the rank: the SNG to play next, its buy-in and fee, the
 * two players, and the window (local clock, ms) in which both must accept.
 */
public class SngHuRematchProposalVo {
    public final int targetSngId;
    public final MtctBuyInType buyinType;
    public final long buyIn;
    public final long fee;
    public final boolean hasTicket;
    public final String myScreenName;
    public final String opponentScreenName;
    public final long generatedAt;
    public final long expiredAt;

    public SngHuRematchProposalVo(int targetSngId, MtctBuyInType buyinType, long buyIn, long fee, boolean hasTicket,
            String myScreenName, String opponentScreenName, long generatedAt, long expiredAt) {
        this.targetSngId = targetSngId;
        this.buyinType = buyinType;
        this.buyIn = buyIn;
        this.fee = fee;
        this.hasTicket = hasTicket;
        this.myScreenName = myScreenName;
        this.opponentScreenName = opponentScreenName;
        this.generatedAt = generatedAt;
        this.expiredAt = expiredAt;
    }
}

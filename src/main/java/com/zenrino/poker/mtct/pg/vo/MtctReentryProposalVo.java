package com.zenrino.poker.mtct.pg.vo;

/**
 * An MTT re-entry offer made when the player is knocked out: valid from generatedAt until
 * expiredAt (local clock, ms).
 */
public class MtctReentryProposalVo {
    public final long generatedAt;
    public final long expiredAt;

    public MtctReentryProposalVo(long generatedAt, long expiredAt) {
        this.generatedAt = generatedAt;
        this.expiredAt = expiredAt;
    }
}

package com.zenrino.lobby.mtct_details.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * A tournament's blind structure, levels ordered by level, and the largest level length value.
 */
public class PGMtctBlindInfo {

    private final List<PGPokerTourneyBlindLevelEntry> blindLevelInfo;
    private final int blindLevelValue;

    public PGMtctBlindInfo(List<PGPokerTourneyBlindLevelEntry> blindLevelInfo, int blindLevelValue) {
        this.blindLevelInfo = blindLevelInfo != null ? blindLevelInfo : new ArrayList<PGPokerTourneyBlindLevelEntry>();
        this.blindLevelValue = blindLevelValue;
    }

    /** No levels. */
    public PGMtctBlindInfo() {
        this(null, 0);
    }

    /** Copy, sharing the level list; a null source gives no levels. */
    public PGMtctBlindInfo(PGMtctBlindInfo other) {
        this(other == null ? null : other.blindLevelInfo, other == null ? 0 : other.blindLevelValue);
    }

    public List<PGPokerTourneyBlindLevelEntry> getBlindLevelInfo() {
        return blindLevelInfo;
    }

    public int getBlindLevelValue() {
        return blindLevelValue;
    }
}

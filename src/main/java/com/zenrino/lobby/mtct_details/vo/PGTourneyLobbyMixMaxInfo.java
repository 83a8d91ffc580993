package com.zenrino.lobby.mtct_details.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Mix-max data of a tournament: its type (1 and 3 change the table size by level; 0 is none) and
 * its steps.
 */
public class PGTourneyLobbyMixMaxInfo {

    private final int mixmaxType;
    private final List<PGPokerTourneyMixMaxEntry> mixmaxEntries;

    public PGTourneyLobbyMixMaxInfo(int mixmaxType, List<PGPokerTourneyMixMaxEntry> mixmaxEntries) {
        this.mixmaxType = mixmaxType;
        this.mixmaxEntries = mixmaxEntries != null ? mixmaxEntries : new ArrayList<PGPokerTourneyMixMaxEntry>();
    }

    public int getMixmaxType() {
        return mixmaxType;
    }

    public List<PGPokerTourneyMixMaxEntry> getMixmaxEntries() {
        return mixmaxEntries;
    }
}

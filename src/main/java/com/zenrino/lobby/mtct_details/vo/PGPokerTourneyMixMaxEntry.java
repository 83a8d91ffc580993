package com.zenrino.lobby.mtct_details.vo;

/**
 * One step of a mix-max tournament: from which blind level (startRange..endRange) the tables seat
 * tableSize players, with the texts shown in the details list.
 */
public class PGPokerTourneyMixMaxEntry {
    public int startRange;
    public int endRange;
    public int tableSize;
    public String levelRange;
    public String displayTableSize;

    public PGPokerTourneyMixMaxEntry(int startRange, int endRange, int tableSize) {
        this.startRange = startRange;
        this.endRange = endRange;
        this.tableSize = tableSize;
        this.levelRange = endRange > startRange ? startRange + "-" + endRange : String.valueOf(startRange);
        this.displayTableSize = String.valueOf(tableSize);
    }

    /** A header row with the given texts. */
    public PGPokerTourneyMixMaxEntry(String levelRange, String displayTableSize) {
        this.levelRange = levelRange;
        this.displayTableSize = displayTableSize;
    }
}

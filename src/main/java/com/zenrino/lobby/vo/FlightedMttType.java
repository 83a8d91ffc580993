package com.zenrino.lobby.vo;

/**
 * Day of a flighted tournament; REGULAR for a tournament that is not flighted.
 */
public enum FlightedMttType {

    REGULAR,
    FLIGHTED_DAY1,
    FLIGHTED_DAY2,
    FLIGHTED_DAY3,
    FLIGHTED_DAY4,
    FLIGHTED_DAY5,
    FLIGHTED_DAY6,
    ;

    /** The following day; the last day has none after it and gives itself. */
    public FlightedMttType getNext() {
        FlightedMttType[] values = values();
        return ordinal() + 1 < values.length ? values[ordinal() + 1] : this;
    }
}

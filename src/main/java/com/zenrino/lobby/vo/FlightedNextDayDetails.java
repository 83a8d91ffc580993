package com.zenrino.lobby.vo;

/**
 * The next day of a flighted tournament: its tournament id and start time (local ms, 0 if unknown).
 */
public class FlightedNextDayDetails {

    public int mtctId;
    public long startTime;

}

package com.zenrino.lobby.vo;

/**
 * Schedule of a multi-day tournament: the number of days and, per day, how it pauses and resumes.
 * The running state (current day, time run so far) is kept apart in {@link Dynamic}, since it
 * changes while the schedule does not.
 */
public class MtctMultiDayData {

    /** One day of the schedule. resumeTime is local ms, 0 if not set. */
    public static class DayData {
        public MtctPauseType pauseType;
        public int pauseValue;
        public long resumeTime;
        public int resumeLevel;
    }

    /** Running state: 1-based current day, run time of the previous days (ms) and the current day's start (local ms, 0 if not started). */
    public static class Dynamic {
        public int currentDay;
        public long prevDaysRunTime;
        public long currentDayStartTime;
    }

    public int noOfDays;
    public DayData[] days = new DayData[0];

}

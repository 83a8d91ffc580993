/*
 * Holds a server time-zone description as plain values that only the full constructor sets, with
 * one getter per field. Nothing in the class checks, converts or combines the values. The start
 * and end groups each describe one daylight-saving switch under the SimpleTimeZone conventions
 * named above: month, day, day of week, time of day and mode. toString lays every field out behind
 * a short tag so the whole message can be read on one line.
 */
package messages;

import common.Message;

/**
 * Pushed after login: the server time zone. The display names are StringEx template ids; the
 * rules follow java.util.SimpleTimeZone (modes 1..4: day of month, weekday in month, weekday on or
 * after, weekday on or before the day).
 */
public class TimeZoneDetails extends Message {

    private static final String MESSAGE_NAME = "TimeZoneDetails";
    private String windowsTZid;
    private String metaZoneID;
    /**
     * These four fields are numeric template ids, not text, so a lookup is needed before anything
     * can be shown. They cover the long and the short name for daylight time and for standard
     * time.
     */
    private long daylightLongDisplayName;
    private long daylightShortDisplayName;
    private long standardLongDisplayName;
    private long standardShortDisplayName;
    private boolean useDSTime;
    private int rowOffset;
    /**
     * Under SimpleTimeZone's conventions months count from 0. For example, startMonth 2, startDay
     * -1, startDayOfWeek 1 and startMode 2 give the last Sunday of March.
     */
    private int startMonth;
    private int startDay;
    private int startDayOfWeek;
    /**
     * Under SimpleTimeZone, startTime and endTime are times of day in milliseconds.
     */
    private int startTime;
    private int startMode;
    private int endMonth;
    private int endDay;
    private int endDayOfWeek;
    private int endTime;
    private int endMode;

    /**
     * Leaves every field at its Java default: null for both ids, 0 for the ids and numbers, and
     * false for useDSTime.
     */
    public TimeZoneDetails() {
    }

    /**
     * Copies the eighteen arguments into the fields in declaration order. The arguments are
     * positional and ten of them are int, so swapping two, such as startDay and startDayOfWeek,
     * still compiles but stores a different rule.
     */
    public TimeZoneDetails(String windowsTZid, String metaZoneID, long daylightLongDisplayName, long daylightShortDisplayName, long standardLongDisplayName, long standardShortDisplayName, boolean useDSTime, int rowOffset, int startMonth, int startDay, int startDayOfWeek, int startTime, int startMode, int endMonth, int endDay, int endDayOfWeek, int endTime, int endMode) {
        this.windowsTZid = windowsTZid;
        this.metaZoneID = metaZoneID;
        this.daylightLongDisplayName = daylightLongDisplayName;
        this.daylightShortDisplayName = daylightShortDisplayName;
        this.standardLongDisplayName = standardLongDisplayName;
        this.standardShortDisplayName = standardShortDisplayName;
        this.useDSTime = useDSTime;
        this.rowOffset = rowOffset;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.startDayOfWeek = startDayOfWeek;
        this.startTime = startTime;
        this.startMode = startMode;
        this.endMonth = endMonth;
        this.endDay = endDay;
        this.endDayOfWeek = endDayOfWeek;
        this.endTime = endTime;
        this.endMode = endMode;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getWindowsTZid() {
        return windowsTZid;
    }

    public String getMetaZoneID() {
        return metaZoneID;
    }

    public long getDaylightLongDisplayName() {
        return daylightLongDisplayName;
    }

    public long getDaylightShortDisplayName() {
        return daylightShortDisplayName;
    }

    public long getStandardLongDisplayName() {
        return standardLongDisplayName;
    }

    public long getStandardShortDisplayName() {
        return standardShortDisplayName;
    }

    public boolean getUseDSTime() {
        return useDSTime;
    }

    public int getRowOffset() {
        return rowOffset;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getStartDayOfWeek() {
        return startDayOfWeek;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStartMode() {
        return startMode;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getEndDayOfWeek() {
        return endDayOfWeek;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getEndMode() {
        return endMode;
    }

    public String toString() {
        // Fields are written in declaration order, so all the start values precede the end values.
        // The long ids print as decimal numbers and useDSTime prints as true or false.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|wTZ-").append(windowsTZid)
                .append("|mZID-").append(metaZoneID)
                .append("|dLDN-").append(daylightLongDisplayName)
                .append("|dSDN-").append(daylightShortDisplayName)
                .append("|sLDN-").append(standardLongDisplayName)
                .append("|sSDN-").append(standardShortDisplayName)
                .append("|uDST-").append(useDSTime)
                .append("|rO-").append(rowOffset)
                .append("|sM-").append(startMonth)
                .append("|sD-").append(startDay)
                .append("|sDOW-").append(startDayOfWeek)
                .append("|sT-").append(startTime)
                .append("|sM-").append(startMode)
                .append("|eM-").append(endMonth)
                .append("|eD-").append(endDay)
                .append("|eDOW-").append(endDayOfWeek)
                .append("|eT-").append(endTime)
                .append("|eM-").append(endMode).toString();
    }
}

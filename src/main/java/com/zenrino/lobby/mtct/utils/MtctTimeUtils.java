/*
 * Turns timestamps and durations into lobby display text: clock times with or without a date,
 * running times, countdowns and single-unit intervals with localized unit words. Durations go
 * through getBiggestPossibleTimeUnit to pick days, hours, minutes or seconds, then through
 * timeUnitToString and singularOrPlural, which fetches the singular or plural word from
 * ResourcesManager. Running time for multi-day events is rebuilt from MtctMultiDayData.Dynamic
 * instead of the start time. All methods are static and keep no state.
 */
package com.zenrino.lobby.mtct.utils;

import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.TimerUtils;
import com.zenrino.utils.Tuple;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MtctTimeUtils {
    private static final String RUNNING_TIME_FORMAT_MINUTE_SECOND  = "%02d:%02d";
    private static final String RUNNING_TIME_FORMAT_HOUR_MINUTE_SECOND = "%02d:%02d:%02d";

    private static final String TIME_WITH_DATE_FMT = "MMM dd HH:mm";
	private static final String TIME_ONLY_DATE_FMT = "HH:mm";
	private static final String TIME_WITH_DATE__MTCT_FMT = "dd MMM HH:mm";

	/**
	 * A timestamp in a different TimerUtils.DAY bucket from the current time gets the
	 * month-and-day format with no prefix. A timestamp in the same bucket gets only hours and
	 * minutes, after the localized today text and a space. Either way the time is rounded to the
	 * nearest minute before formatting.
	 */
	public static String getFutureTimeString(long timestamp) {
		final String dateFmt;
		final String dateText;
		if (TimerUtils.timeStamp() / TimerUtils.DAY != timestamp / TimerUtils.DAY) {
			dateText = "";
			dateFmt = TIME_WITH_DATE_FMT;
		} else {
			dateText = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_today_text) + " ";
			dateFmt = TIME_ONLY_DATE_FMT;
		}
		final SimpleDateFormat dateFormater = new SimpleDateFormat(dateFmt, Locale.getDefault());
		return dateText + dateFormater.format(new Date(roundToMinutes(timestamp)));
	}

	/**
	 * Uses the same day test as getFutureTimeString but adds no today prefix, so a same-day time
	 * shows only HH:mm.
	 */
	public static String getTimeString(long timestamp) {
		final String dateFmt;
		if (TimerUtils.timeStamp() / TimerUtils.DAY != timestamp / TimerUtils.DAY) {
			dateFmt = TIME_WITH_DATE_FMT;
		} else {
			dateFmt = TIME_ONLY_DATE_FMT;
		}
		final SimpleDateFormat dateFormater = new SimpleDateFormat(dateFmt, Locale.getDefault());
		return dateFormater.format(new Date(roundToMinutes(timestamp)));

	}

	public static String getRunningTimeString(long timestamp) {
		Tuple.T2<TimeUnit, Integer> biggestUnit = getBiggestPossibleTimeUnit(timestamp);
		// Only the hours case appends the leftover minutes. For example, a value over one HOUR
		// that spans 150 MINUTE units gives the hours text and then 150 % 60 = 30 minutes. Days,
		// minutes and seconds show a single unit.
		if (biggestUnit.a == TimeUnit.HOURS) {
			int minutes = (int) ((timestamp / TimerUtils.MINUTE) % 60);
			return singularOrPlural(biggestUnit.b, RR_basepokerapp.string.lobby_mtt_cell_hour_text, RR_basepokerapp.string.lobby_mtt_cell_hours_text, null) + " " + singularOrPlural(minutes, RR_basepokerapp.string.lobby_mtt_cell_min_text, RR_basepokerapp.string.lobby_mtt_cell_mins_text, null);
		} else {
			return timeUnitToString(biggestUnit.a, biggestUnit.b, null);
		}
	}

	public static String getRunningTimeStringOnTable(long timeMillis) {
		Tuple.T2<TimeUnit, Integer> biggestUnit = getBiggestPossibleTimeUnit(timeMillis);
		// Anything over one DAY shows only the day count. Shorter values become zero-padded
		// HH:MM:SS; for example, 3,725,000 ms gives 3725 s and 01:02:05. Locale.ENGLISH keeps the
		// digits ASCII whatever the device locale is.
		if (biggestUnit.a == TimeUnit.DAYS) {
			return singularOrPlural(biggestUnit.b, RR_basepokerapp.string.lobby_mtt_cell_day_text, RR_basepokerapp.string.lobby_mtt_cell_days_text, null);
		} else {
			long totalSeconds = timeMillis / 1000;
			long seconds = totalSeconds % 60;
			long minutes = (totalSeconds / 60) % 60;
			long hours = (totalSeconds / 3600) % 24;
			return String.format(Locale.ENGLISH, RUNNING_TIME_FORMAT_HOUR_MINUTE_SECOND, hours, minutes, seconds);
		}
	}

	public static long getRunningTimeValue(long startTime, MtctMultiDayData.Dynamic multiDayData) {
		// For multi-day events, startTime is ignored. The result is the runtime banked in earlier
		// days, plus the time since currentDayStartTime when that value is positive. A value of
		// zero or less means no day is running, so the banked total is returned as it is.
		if (multiDayData != null) {
			long totalRunningTime;
			if (multiDayData.currentDayStartTime > 0) {
				totalRunningTime = TimerUtils.timeStamp() - multiDayData.currentDayStartTime + multiDayData.prevDaysRunTime;
			} else {
				totalRunningTime = multiDayData.prevDaysRunTime;
			}
			return totalRunningTime;
		}
		return getRunningTimeValue(startTime);
	}

	public static long getRunningTimeValue(long startTime) {
		return TimerUtils.timeStamp() - startTime;
	}

    /**
     * Shows only minutes and seconds and drops whole hours, so 3,725,000 ms gives 02:05.
     */
    public static String getLeftTimeString(long timeMillis) {
        long totalSeconds = timeMillis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;

        return String.format(Locale.getDefault(), RUNNING_TIME_FORMAT_MINUTE_SECOND, minutes, seconds);
    }

    /**
     * Picks the largest unit that the magnitude strictly exceeds and keeps the sign in the
     * truncated count. A value of exactly one DAY falls through to HOURS, and anything at or below
     * one MINUTE is given in seconds.
     */
    public static Tuple.T2<TimeUnit, Integer> getBiggestPossibleTimeUnit(long timestamp) {
		long absTime = Math.abs(timestamp);
		if (absTime > TimerUtils.DAY) {
			return new Tuple.T2<TimeUnit, Integer>(TimeUnit.DAYS, (int) (timestamp / TimerUtils.DAY));
		}
		if (absTime > TimerUtils.HOUR) {
			return new Tuple.T2<TimeUnit, Integer>(TimeUnit.HOURS, (int) (timestamp / TimerUtils.HOUR));
		}
		if (absTime > TimerUtils.MINUTE) {
			return new Tuple.T2<TimeUnit, Integer>(TimeUnit.MINUTES, (int) (timestamp / TimerUtils.MINUTE));
		}
		return new Tuple.T2<TimeUnit, Integer>(TimeUnit.SECONDS, (int) (timestamp / TimerUtils.SECOND));
	}

	/**
	 * Any unit other than the four that getBiggestPossibleTimeUnit can return throws a
	 * RuntimeException.
	 */
	public static String timeUnitToString(TimeUnit timeUnit, int units, String delim) {
		switch (timeUnit) {
			case SECONDS:
				return singularOrPlural(units, RR_basepokerapp.string.lobby_mtt_cell_sec_text, RR_basepokerapp.string.lobby_mtt_cell_seconds_text, delim);
			case MINUTES:
				return singularOrPlural(units, RR_basepokerapp.string.lobby_mtt_cell_min_text, RR_basepokerapp.string.lobby_mtt_cell_mins_text, delim);
			case HOURS:
				return singularOrPlural(units, RR_basepokerapp.string.lobby_mtt_cell_hour_text, RR_basepokerapp.string.lobby_mtt_cell_hours_text, delim);
			case DAYS:
				return singularOrPlural(units, RR_basepokerapp.string.lobby_mtt_cell_day_text, RR_basepokerapp.string.lobby_mtt_cell_days_text, delim);
		}
		throw new RuntimeException("Unsupported time unit " + timeUnit);
	}

	public static String timeIntervalToBiggestUnitString(long interval, String delim) {
		Tuple.T2<TimeUnit, Integer> biggestUnit = getBiggestPossibleTimeUnit(interval);
		return timeUnitToString(biggestUnit.a, biggestUnit.b, delim);
	}

	/**
	 * Only n == 1 takes the singular key, so 0 and negative counts read as plural. A null delim
	 * means a single space; for example, n = 2 gives "2 " followed by the plural text.
	 */
	public static String singularOrPlural(int n, String sing_str_id, String two_plus_str_id, String delim) {
		final String value = (n + (delim == null ? " " : delim)) + ResourcesManager.getString((n == 1) ? sing_str_id : two_plus_str_id);
		return value;
	}

	// Rounds to the nearest whole minute
	private static long roundToMinutes(long timestamp) {
		final long MINUTE_ROUND_FACTOR = 30000L;
		// Adding half a minute before the integer division rounds half up: 89,999 ms becomes
		// 60,000 and 90,000 ms becomes 120,000.
		return ((timestamp + MINUTE_ROUND_FACTOR) / 60000L) * 60000L;
	}
    /**
     * Formats day-first with no rounding and no today check.
     */
    public static String getMTCTimeString(long timestamp) {
		final SimpleDateFormat dateFormater = new SimpleDateFormat(TIME_WITH_DATE__MTCT_FMT, Locale.getDefault());
		return dateFormater.format(new Date(timestamp));
	}
}

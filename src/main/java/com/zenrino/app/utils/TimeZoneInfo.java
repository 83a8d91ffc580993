/*
 * Builds a java.util TimeZone from a TimeZoneDetails message and keeps the zone's four display
 * names, which the constructor resolves from numeric ids through the session's StringExResolver.
 * The constructor copies the plain fields first and then calls createTimeZone. That method makes a
 * SimpleTimeZone from the raw offset, adds daylight-saving start and end rules when the message
 * asks for them, and checks whether the connector's current time falls inside daylight time.
 */
package com.zenrino.app.utils;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.trackers.impl.Tracker;
import com.pg.client.connection.PGConnector;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import messages.TimeZoneDetails;

public class TimeZoneInfo {
	
	private TimeZone timeZone;
	private boolean isDSTApplicable = false;
	/**
	 * Set only inside the daylight branch of createTimeZone, so it stays false when the message
	 * has no DST or when building the zone throws before the check.
	 */
	private boolean isDSTEnabled = false;
	private String windowsTZid;
	
	public boolean isDSTApplicable() {
		return isDSTApplicable;
	}

	public boolean isDSTEnabled() {
		return isDSTEnabled;
	}
	
	// short displaying values
	private String standardShortDisplayName;
	private String daylightShortDisplayName;
	
	//long displaying values
	private String standardLongDisplayName;
	private String daylightLongDisplayName;
	
	
	public String getStandardShortDisplayName() {
		return standardShortDisplayName;
	}
	
	public String getDaylightShortDisplayName() {
		return daylightShortDisplayName;
	}
	
	
	public String getStandardLongDisplayName() {
		return standardLongDisplayName;
	}
	
	public String getDaylightLongDisplayName() {
		return daylightLongDisplayName;
	}
	
	public String getWindowsTZid() {
		return windowsTZid;
	}
	
	public void setWindowsTZid(String windowsTZid) {
		this.windowsTZid = windowsTZid;
	}
	
	public TimeZoneInfo(TimeZoneDetails msg, AppContext appContext) {
		this.windowsTZid = msg.getWindowsTZid();
		StringExResolver stringResolver = appContext.sessionState().backendDataState().stringExResolver();
		// The message carries the names as numeric ids, narrowed to int here; the resolver turns
		// each id into display text.
		this.daylightLongDisplayName = stringResolver.resolve((int)msg.getDaylightLongDisplayName());
		this.daylightShortDisplayName	= stringResolver.resolve((int)msg.getDaylightShortDisplayName());
		this.standardLongDisplayName	= stringResolver.resolve((int)msg.getStandardLongDisplayName());
		this.standardShortDisplayName	= stringResolver.resolve((int)msg.getStandardShortDisplayName());
		
		this.isDSTApplicable = msg.getUseDSTime();
		createTimeZone(msg);
	}
	
	/**
	 * Rule modes as they arrive in the message; createTimeZone maps each one onto the sign
	 * convention that SimpleTimeZone.setStartRule and setEndRule use for the day and weekday
	 * arguments.
	 */
	private static final int DOM_MODE 				= 1;
	private static final int DOW_IN_MONTH_MODE 		= 2;
	private static final int DOW_GE_DOM_MODE 		= 3;
	private static final int DOW_LE_DOM_MODE 		= 4;
	
	
	/**
	 * Null when createTimeZone threw, because the field is assigned only after all rules have been
	 * applied.
	 */
	public TimeZone getTimeZone()
	{
		return timeZone;
	}
	
	
	private void createTimeZone(TimeZoneDetails msg)
	{
		try {
			
			int					rawOffset = msg.getRowOffset();
			
			String 				metazoneID		 = msg.getMetaZoneID();
			// Without a metazone id, the default zone's id is used only as the name; the offset
			// and rules still come from the message.
			if (metazoneID == null) metazoneID = TimeZone.getDefault().getID();
			
			
			SimpleTimeZone		timeSource = new SimpleTimeZone(rawOffset, metazoneID);
						
			if (msg.getUseDSTime())
			{				
				int stmonth 		= msg.getStartMonth();			
				int stday 			= msg.getStartDay(); 
				int stdayofweek 	= msg.getStartDayOfWeek();
				int stime		 	= msg.getStartTime();
				
				// A mode outside 1 to 4 matches no case and leaves the start rule unset.
				switch (msg.getStartMode()) 
				{
					case DOM_MODE:
						// A weekday of 0 selects an exact day of the month, e.g. day 25 means the
						// 25th.
						timeSource.setStartRule(stmonth, stday, 0, stime);
						break;
					
					case DOW_IN_MONTH_MODE:
						// A positive day with a weekday selects the Nth such weekday, e.g. day 2
						// with Calendar.SUNDAY means the second Sunday; a negative day counts from
						// the end of the month.
						timeSource.setStartRule(stmonth, stday, stdayofweek, stime);
						break;
					case DOW_GE_DOM_MODE:
						// A negated weekday selects the first such weekday on or after the day,
						// e.g. day 8 gives the first one from the 8th onward.
						timeSource.setStartRule(stmonth, stday, -stdayofweek, stime);
						break;
					case DOW_LE_DOM_MODE:
						// With both values negated, the rule picks the last such weekday on or
						// before the day.
						timeSource.setStartRule(stmonth, -stday, -stdayofweek, stime);
						break;

				}		
				
				int endmonth 		= msg.getEndMonth();					
				int endday 			= msg.getEndDay();					
				int enddayofweek 	= msg.getEndDayOfWeek();
				int endtime		 	= msg.getEndTime();
				
						
				// The end rule uses the same four modes and sign conventions as the start rule
				// above.
				switch (msg.getEndMode()) 
				{
					case DOM_MODE:
						timeSource.setEndRule(endmonth, endday, 0, endtime);
						break;
					case DOW_IN_MONTH_MODE:
						timeSource.setEndRule(endmonth, endday, enddayofweek, endtime);
						break;
					case DOW_GE_DOM_MODE:
						timeSource.setEndRule(endmonth, endday, -enddayofweek, endtime);
						break;
					case DOW_LE_DOM_MODE:
						timeSource.setEndRule(endmonth, -endday, -enddayofweek, endtime);
						break;
				}		
				// The value is treated as seconds and multiplied by 1000 to get Date milliseconds,
				// so daylight time is judged at the connector's clock rather than the device's.
				long time = PGConnector.getInstance().getTimeForPeer(0);
				isDSTEnabled = timeSource.inDaylightTime(new Date(time*1000L));
								
			}			
			this.timeZone = timeSource;
		} catch (Exception e) {
			// Any failure is tracked and swallowed, so the constructor still completes with
			// timeZone left null.
			Tracker.trackHandledException("createTimeZone", e);
		}
	}

}

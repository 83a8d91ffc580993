/*
 * Turns a time update notification into a display message holding a formatted remaining time and a
 * timer color. The remaining milliseconds are split into days, hours and minutes. When the server
 * time zone is known, the current server clock time and the zone's short label are appended.
 */
package com.zenrino.ui.utils;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.app.utils.TimeZoneInfo;
import com.zenrino.components.PGCommonSessionMessagesHandlerComponent;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.core.notifications.NotificationUpdateTime;
import com.zenrino.utils.TimerUtils;

import java.util.Locale;

public class TimeDisplayHelper {
    /**
     * Defaults to the normal color and an empty time, which is what callers get for any message
     * that is not a time update.
     */
    public static class TimeUpdateMessage {

        private NotificationUpdateTime.TimerColor color = NotificationUpdateTime.TimerColor.NORMAL;
        private String time = "";

        public NotificationUpdateTime.TimerColor getColor() {
            return color;
        }

        public void setColor(NotificationUpdateTime.TimerColor color) {
            this.color = color;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static TimeUpdateMessage handleTimeUpdate(NotificationMessageCenter.MessageInterface msg) {
        TimeUpdateMessage message = new TimeUpdateMessage();
        if (msg instanceof NotificationUpdateTime) {
            NotificationUpdateTime timeMsg = (NotificationUpdateTime) msg;
            if (timeMsg != null) {
                message.setTime(formatTimeMs(timeMsg.getUpdatedTime()));
                // The color is replaced only when the notification carries one.
                if (timeMsg.getTimerColor() != null) {
                    message.setColor(timeMsg.getTimerColor());
                }
            }
        }
        return message;
    }

    private static String formatTimeMs(long time) {
        // Negative remaining times are shown as zero.
        if (time < 0) {
            time = 0;
        }
        // Example: 90061000 ms gives 1 day, 1 hour and 1 minute; seconds are dropped.
        int minute = (int) (time / 60000L % 60);
        int hrs = (int) (time / (60L * 60000L) % 24);
        int days = (int) (time / (24L * 60L * 60000L));

        final PGCommonSessionMessagesHandlerComponent sessionComponent =
                (PGCommonSessionMessagesHandlerComponent) BaseApplicationController
                        .instance()
                        .appContext()
                        .sessionState()
                        .componentManager()
                        .getComponent("PGCommonSessionMessagesHandlerComponent");

        // Converts the local clock to server time through the session component, which must be
        // registered.
        long serverTimeForView = sessionComponent.localTimeToServer(TimerUtils.timeStamp());

        TimeZoneInfo tzInfo = BaseApplicationController
                .instance()
                .appContext()
                .sessionState()
                .backendDataState()
                .getServerTZ();

        if (tzInfo != null) {
            // Adds the zone's raw offset, then takes the minute and hour of day from the total;
            // daylight time adds one more hour, so 23 wraps to 0.
            serverTimeForView += tzInfo.getTimeZone().getRawOffset();
            long serverTimeMinute = serverTimeForView / 60000L % 60;
            long serverTimeHrs = serverTimeForView / (60L * 60000L) % 24;
            String tzLabel = "";
            if (tzInfo.isDSTEnabled()) {
                tzLabel = tzInfo.getDaylightShortDisplayName() != null ? tzInfo.getDaylightShortDisplayName() : "";
                serverTimeHrs = (serverTimeHrs + 1) % 24;
            } else {
                tzLabel = tzInfo.getStandardShortDisplayName() != null ? tzInfo.getStandardShortDisplayName() : "";
            }
            if (days > 0) {
                // With days the text reads like 01d01:01m/14:05 followed by the zone label;
                // without days the day part is left out.
                return String.format(Locale.ENGLISH, "%02dd%02d:%02dm/%02d:%02d %s", days, hrs, minute, serverTimeHrs, serverTimeMinute, tzLabel);
            } else {
                return String.format(Locale.ENGLISH, "%02d:%02dm/%02d:%02d %s", hrs, minute, serverTimeHrs, serverTimeMinute, tzLabel);
            }
        } else {
            if (days > 0) {
                // Without server time zone data only the remaining time is shown, for example
                // 01:01m.
                return String.format(Locale.ENGLISH, "%02dd%02d:%02dm", days, hrs, minute);
            } else {
                return String.format(Locale.ENGLISH, "%02d:%02dm", hrs, minute);
            }
        }
    }
}

package com.zenrino.core.notifications;

/**
 * Carries the time shown by the table clock and the colour of the clock icon.
 */
public class NotificationUpdateTime implements NotificationMessageCenter.MessageInterface {

    /** Colour of the table clock icon. */
    public enum TimerColor {
        NORMAL, ORANGE, RED
    }

    private final long updatedTime;
    private final TimerColor timerColor;

    public NotificationUpdateTime(long updatedTime, TimerColor timerColor) {
        this.updatedTime = updatedTime;
        this.timerColor = timerColor;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public TimerColor getTimerColor() {
        return timerColor;
    }
}

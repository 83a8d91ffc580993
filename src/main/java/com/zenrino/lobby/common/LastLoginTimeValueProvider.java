package com.zenrino.lobby.common;

import com.zenrino.customization.delegates.ILastLoginTimeValueProvider;

import java.text.DateFormat;
import java.util.Date;

/**
 * Default last-login text: the login time (seconds since the epoch) as the device's short date
 * and time.
 */
public class LastLoginTimeValueProvider implements ILastLoginTimeValueProvider {

    private static final LastLoginTimeValueProvider INSTANCE = new LastLoginTimeValueProvider();

    public static LastLoginTimeValueProvider instance() {
        return INSTANCE;
    }

    @Override
    public String format(long lastLoginTime) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(lastLoginTime * 1000L));
    }
}

package com.zenrino.context.settings.vo.app;

/**
 * Touch-id settings slot of AppSettings; the credentials themselves are kept by
 * DroidTouchIdAuthHelper.
 */
public class TouchIdSettings {
}

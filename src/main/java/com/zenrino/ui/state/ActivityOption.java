package com.zenrino.ui.state;

/**
 * Display option of an activity state, kept by BaseActivityOptionsFactory; for now only the
 * background kind.
 */
public class ActivityOption {

    public enum Background {
        LIGHT
    }

    private final Background background;

    private ActivityOption(Background background) {
        this.background = background;
    }

    public static ActivityOption make(Background background) {
        return new ActivityOption(background);
    }

}

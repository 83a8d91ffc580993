package com.zenrino.core.ui.utils;

/**
 * A formatting applied to a range of a text (see UiUtils.applyTextFormat).
 */
public abstract class TextFormatterAttribute {
    protected final int start;
    protected final int length;

    protected TextFormatterAttribute(int start, int length) {
        this.start = start;
        this.length = length;
    }

    /** Bold text from start, for length characters. */
    public static class Bold extends TextFormatterAttribute {
        public Bold(int start, int length) {
            super(start, length);
        }
    }
}

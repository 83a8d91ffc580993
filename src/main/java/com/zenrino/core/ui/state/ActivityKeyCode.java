package com.zenrino.core.ui.state;

/**
 * Key codes that a container hands to its state through ActivityStateStack.activityOnKeyDown.
 */
public enum ActivityKeyCode {
}

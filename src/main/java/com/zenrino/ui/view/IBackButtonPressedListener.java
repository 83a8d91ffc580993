package com.zenrino.ui.view;

/**
 * Gets the hardware back press first; returns true when it consumed it.
 */
public interface IBackButtonPressedListener {
    boolean onBackPressed();
}

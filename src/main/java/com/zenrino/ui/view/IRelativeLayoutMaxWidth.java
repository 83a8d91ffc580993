package com.zenrino.ui.view;

/**
 * A layout that declares a maximum width; zero or less means none.
 */
public interface IRelativeLayoutMaxWidth {
    int getMaxWidth();
}

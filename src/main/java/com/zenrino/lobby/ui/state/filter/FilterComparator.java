package com.zenrino.lobby.ui.state.filter;

import java.util.Comparator;

/**
 * A lobby sort order with the titles of its ascending and descending forms. {@link #reverse()}
 * gives the descending form, whose title is the descending one.
 */
public abstract class FilterComparator<T> implements Comparator<T> {

    private final String ascendingTitle;
    private final String descendingTitle;

    public FilterComparator(String ascendingTitle, String descendingTitle) {
        this.ascendingTitle = ascendingTitle;
        this.descendingTitle = descendingTitle;
    }

    /** The same order reversed, titled with the descending title. */
    public FilterComparator<T> reverse() {
        final FilterComparator<T> self = this;
        return new FilterComparator<T>(descendingTitle, ascendingTitle) {
            @Override
            public int compare(T lhs, T rhs) {
                return self.compare(rhs, lhs);
            }

            @Override
            public FilterComparator<T> reverse() {
                return self;
            }
        };
    }
}

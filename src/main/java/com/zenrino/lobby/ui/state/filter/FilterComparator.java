package com.zenrino.lobby.ui.state.filter;

import java.util.Comparator;

/**
 * A lobby sort order, named by the titles of its ascending and descending forms.
 * {@link #reverse()} gives the descending form.
 */
public abstract class FilterComparator<T> implements Comparator<T> {

    public FilterComparator(String ascendingTitle, String descendingTitle) {
    }

    /** The descending order; plainly the ascending one reversed, unless a sort keeps groups in place. */
    protected int compareReverse(T lhs, T rhs) {
        return compare(rhs, lhs);
    }

    /** The descending order as a comparator. */
    public FilterComparator<T> reverse() {
        final FilterComparator<T> self = this;
        return new FilterComparator<T>(null, null) {
            @Override
            public int compare(T lhs, T rhs) {
                return self.compareReverse(lhs, rhs);
            }

            @Override
            public FilterComparator<T> reverse() {
                return self;
            }
        };
    }
}

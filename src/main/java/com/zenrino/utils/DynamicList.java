package com.zenrino.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that may change while it is being iterated: an iterator walks the entries present when
 * it was created and skips those removed since.
 */
public class DynamicList<T> {

    private final List<T> entries = new ArrayList<T>();

    public synchronized void addEntry(T entry) {
        entries.add(entry);
    }

    public synchronized void removeEntry(T entry) {
        entries.remove(entry);
    }

    private synchronized boolean contains(T entry) {
        return entries.contains(entry);
    }

    public synchronized It iterator() {
        return new It(new ArrayList<T>(entries));
    }

    /**
     * Iterator over a snapshot. recycle() drops the snapshot once the walk is done.
     */
    public class It {
        private List<T> snapshot;
        private int index;
        private T nextEntry;

        private It(List<T> snapshot) {
            this.snapshot = snapshot;
        }

        public boolean hasNext() {
            while (nextEntry == null && snapshot != null && index < snapshot.size()) {
                T candidate = snapshot.get(index++);
                if (contains(candidate)) {
                    nextEntry = candidate;
                }
            }
            return nextEntry != null;
        }

        public T next() {
            hasNext();
            T result = nextEntry;
            nextEntry = null;
            return result;
        }

        public void recycle() {
            snapshot = null;
            nextEntry = null;
        }
    }
}

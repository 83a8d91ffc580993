/*
 * Checks that TableViewContainerCache replays its cached state into a view. Each test builds the
 * view as a dynamic proxy that records one argument of one method and returns null for every call.
 * It then sets the cache up, changes its state and calls copyStateToContainer on the proxy.
 */
package com.zenrino.poker.table.ui.impl;

import static org.junit.Assert.assertEquals;

import com.zenrino.poker.table.ui.ITableViewContainer;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * A table view attached to a table that is set up but has no seat yet (the Jackpot table
 * waiting for its players) is brought up to date with no own seat.
 */
public class TableViewContainerCacheTest {

    @Test
    public void aViewAttachedBeforeAnySeatGetsNoOwnSeat() {
        // Integer.MIN_VALUE tells the two outcomes apart: it stays there if bulkSetData is never
        // called, and becomes -1 if the call passes no own seat.
        int[] ownSeat = {Integer.MIN_VALUE};
        ITableViewContainer view = (ITableViewContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ITableViewContainer.class}, (proxy, method, args) -> {
                    // Argument index 6 of bulkSetData carries the own seat. The proxy returns null
                    // for every method, which only works while the methods called here return
                    // objects or void.
                    if (method.getName().equals("bulkSetData")) ownSeat[0] = (Integer) args[6];
                    return null;
                });
        TableViewContainerCache cache = new TableViewContainerCache(view);
        // The -1 in second place is the seat the cache is set up with, and the copy must pass it
        // on unchanged.
        cache.setupTable(3, -1, "", null, null, null, false, "", "", null);
        cache.copyStateToContainer(view);
        assertEquals(-1, ownSeat[0]);
    }

    @Test
    public void aViewAttachedAfterTheTableIdentifierChangedGetsTheNewOne() {
        String[] identifier = {null};
        ITableViewContainer view = (ITableViewContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ITableViewContainer.class}, (proxy, method, args) -> {
                    // Argument index 8 of the view's setupTable is the position that held "Table
                    // 1" in the cache's own setupTable call.
                    if (method.getName().equals("setupTable")) identifier[0] = (String) args[8];
                    return null;
                });
        TableViewContainerCache cache = new TableViewContainerCache(view);
        cache.setupTable(3, -1, "", null, null, null, false, "", "Table 1", null);
        // The later identifier must replace the one given to setupTable, so the copy replays the
        // latest value and not the original.
        cache.setTableIdentifier("Table 2");
        cache.copyStateToContainer(view);
        assertEquals("Table 2", identifier[0]);
    }
}

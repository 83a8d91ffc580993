/*
 * Builds screen queues from DialogManager.createQueueWithGlobal, pushes popups into them directly
 * or as global presenters, and reads the order back with peekTopEntry. The @After step removes the
 * global presenters, so popups shown globally in one test do not appear in the next test's queue.
 * Robolectric runs with a plain Application here, not the app's own.
 */
package com.zenrino.ui.dialog.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The popups' queueing rules: a screen's queue shows its own and the global presenters by
 * priority, the older first on a tie, and a replacing presenter updates the queued one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogManagerTest {

    /**
     * Each popup differs only in priority, id and replace flag; title, body and button text are
     * fixed.
     */
    private static BasicMessagePopupPresenter popup(int priority, String id, int replaceFlag) {
        return BasicMessagePopupPresenter.builderOkDialog().setTitle("t").setBody("b").setOkBtnTitle("OK")
                .setPresenterPriority(priority).setPresenterId(id).setPresenterReplaceFlag(replaceFlag).build();
    }

    @After
    public void clearGlobal() {
        DialogManager.removeAllGlobalPresenters();
    }

    @Test
    public void screenQueueShowsHigherPriorityThenOlderOfOwnAndGlobal() throws Exception {
        IDialogQueue screenQueue = DialogManager.createQueueWithGlobal();
        BasicMessagePopupPresenter own = popup(1000, null, 0);
        screenQueue.push(own);
        // The pause keeps the two popups at priority 1000 from being queued at the same instant,
        // so the tie is settled by age and own, queued first, stays on top.
        Thread.sleep(5);
        BasicMessagePopupPresenter sameLevelGlobal = popup(1000, null, 0);
        DialogManager.showGlobalPresenter(sameLevelGlobal);
        assertSame(own, screenQueue.peekTopEntry());

        BasicMessagePopupPresenter urgentGlobal = popup(2000, null, 0);
        DialogManager.showGlobalPresenter(urgentGlobal);
        assertSame(urgentGlobal, screenQueue.peekTopEntry());

        // The urgent popup is removed through the queue it reports from getQueue, not through the
        // screen queue.
        urgentGlobal.<IDialogQueue>getQueue().remove(urgentGlobal);
        screenQueue.remove(own);
        assertSame(sameLevelGlobal, screenQueue.peekTopEntry());
        DialogManager.removeAllGlobalPresenters();
        // With own removed and the globals cleared, nothing is left to show.
        assertNull(screenQueue.peekTopEntry());
    }

    @Test
    public void replacingPresenterIsNotQueuedTwice() {
        IDialogQueue screenQueue = DialogManager.createQueueWithGlobal();
        BasicMessagePopupPresenter first = popup(1000, "same", 1);
        screenQueue.push(first);
        // The second push carries the same id "same" and replace flag 1, so it adds no second
        // entry; removing first therefore empties the queue.
        screenQueue.push(popup(1000, "same", 1));
        screenQueue.remove(first);
        assertNull(screenQueue.peekTopEntry());
    }
}

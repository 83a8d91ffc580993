package com.zenrino.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenrino.context.state.BackendDataState;
import com.zenrino.context.state.data.StringExResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Timers (one-shot, on the main looper whatever the flag, cancelable) and J76 server string overrides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerAndStringRulesTest {

    @Test
    public void mainThreadTimerFiresOnceAfterDelayAndCancelStopsIt() {
        final List<TimerUtils.Cancelable> fired = new ArrayList<>();
        TimerUtils.Callback cb = new TimerUtils.Callback() {
            @Override
            public void onTimer(TimerUtils.Cancelable c) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                fired.add(c);
            }
        };
        // The flag the callers pass keeps the callback on the main thread.
        TimerUtils.Cancelable t = TimerUtils.delayMS(3 * TimerUtils.SECOND, false, cb);
        TimerUtils.Cancelable cancelled = TimerUtils.delayMS(TimerUtils.SECOND, cb);
        cancelled.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(fired.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, fired.size());
        assertSame(t, fired.get(0));
    }

    @Test
    public void mainThreadPost() {
        final List<String> ran = new ArrayList<>();
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                ran.add("x");
            }
        });
        // posted, never run inline
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.size());
    }

    @Test
    public void serverTextsOverrideAndTournamentPacksFallBack() {
        BackendDataState data = new BackendDataState();
        StringExResolver session = data.stringExResolver();
        StringExResolver mtct = data.stringExResolverMtct();

        session.updateStringId(11202, "Vous êtes assis, %1s");
        assertEquals("Vous êtes assis, %1s", session.resolve(11202));
        // the tournament resolver falls back to the session's texts...
        assertEquals("Vous êtes assis, %1s", mtct.resolve(11202, true));
        // ...and its language pack (numeric-string keys) overrides them for tournament screens only
        Map<Object, Object> pack = new HashMap<>();
        pack.put("11202", "Tournoi %1s");
        mtct.updateWithMap(pack);
        assertEquals("Tournoi %1s", mtct.resolve(11202));
        assertEquals("Vous êtes assis, %1s", session.resolve(11202));
        // a later DynamicStringEx replaces the session text
        session.updateStringId(11202, "Assis");
        assertEquals("Assis", session.resolve(11202));
    }
}

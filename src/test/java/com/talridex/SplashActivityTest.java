/*
 * Checks where the splash screen goes once its delay has run. With no open game it opens the
 * dashboard. With a game and round in preferences it resumes that game's spin screen. A screen
 * stopped before the delay ends opens nothing until it is resumed.
 */
package com.talridex;

import android.content.Intent;

import com.talridex.ui.Algorithem2.Algo2AddSpinActivity;
import com.talridex.ui.DashboardActivity;
import com.talridex.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void opensTheDashboardAfterItsDelay() {
        SplashActivity splash = start(SplashActivity.class);
        // 2900 ms is just short of the delay, and the next 100 ms reaches it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        startNext(splash, DashboardActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resumesTheOpenGameAtItsRound() {
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        // Round 1's spins must not show, as the resumed screen lists round 2 only.
        addAlgo2Spins(gameId, 1, 7, 8);
        addAlgo2Spins(gameId, 2, 17, 0, 36);
        PreferenceUtils.getInstance().setGameId(gameId);
        PreferenceUtils.getInstance().setRound(2);

        SplashActivity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Peeked, not taken, so that startNext still finds the same intent.
        Intent intent = shadowOf(splash).peekNextStartedActivity();
        assertEquals("SPLASH_ACTIVITY", intent.getStringExtra("IS_FROM"));
        Algo2AddSpinActivity spins = startNext(splash, Algo2AddSpinActivity.class);

        assertEquals("Round 2", spins.getSupportActionBar().getTitle().toString());
        // Rows are numbered in the order the spins were added: 17, 0, 36 give Spin 1 to Spin 3.
        assertEquals(3, rows(spins).size());
        assertEquals("Spin 1 | 17", rows(spins).get(0));
        assertEquals("Spin 3 | 36", rows(spins).get(2));
    }

    @Test
    public void leavingBeforeTheDelayOpensNothingUntilItComesBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Stopped at 1 s, so the remaining delay passes while the screen is in the background.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Once resumed, the dashboard opens within another 3 s.
        controller.restart().resume();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        startNext(controller.get(), DashboardActivity.class);
    }
}

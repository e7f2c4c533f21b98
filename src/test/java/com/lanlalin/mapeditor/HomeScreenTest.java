/*
 * Checks the splash screen's timed hand-off to the home screen and the home screen's double back
 * press to exit. The splash delay runs on RxJava's computation scheduler, which is swapped for a
 * TestScheduler so time moves only when advanced. The hooks are reset after each test.
 */
package com.lanlalin.mapeditor;

import android.content.Intent;
import android.os.Looper;

import com.lanlalin.mapeditor.view.activity.main.MainActivity;
import com.lanlalin.mapeditor.view.activity.start.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void splashOpensTheHomeScreenAfterTwoSeconds() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();

        // At 1900 ms of virtual time the delay has not fired; 100 ms more reaches 2000 ms, and
        // then it does.
        clock.advanceTimeBy(1900, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds the home screen from the splash's intent, and its banner must be on screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(home.findViewById(R.id.rlBanner).isShown());
    }

    @Test
    public void twoBackPressesWithinASecondLeaveTheHomeScreen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The device has been up for a while, as any device that runs the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        home.get().onBackPressed();
        // The first press only warns with the exit toast.
        assertFalse(home.get().isFinishing());
        assertEquals(home.get().getString(R.string.exit), ShadowToast.getTextOfLatestToast());

        // No time passes between the presses, so the second falls within a second of the first and
        // finishes the activity.
        home.get().onBackPressed();
        assertTrue(home.get().isFinishing());
    }
}

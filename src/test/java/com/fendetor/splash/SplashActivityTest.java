/*
 * On a fresh start SplashActivity shows the agreement dialog. Its right button agrees and its left
 * button refuses. After agreeing, the test runs the looper and lets real time pass until the
 * splash starts MainActivity. It then checks that the splash finishes and that installed_code was
 * saved in cache_config. Refusing only has to finish the splash.
 */
package com.fendetor.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fendetor.AppServer;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first start shows the agreement; agreeing saves the install and goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @Test
    public void agreeOnFirstStartLeadsToMainActivity() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // After this click the next screen is started from background work, so the looper alone is
        // not enough and the loop below also sleeps.
        agreement.findViewById(R.id.widget_dialog_right).performClick();
        Intent next = null;
        // Each round gives 10 ms of real time to background threads and 50 ms of looper time. The
        // loop stops at 200 rounds (about 2 s real, 10 s looper); if nothing was started by then,
        // next stays null and the line after the loop throws NullPointerException.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // A default of 0 means nothing was saved; agreeing must have written 1.
        int saved = RuntimeEnvironment.getApplication().getSharedPreferences("cache_config", Context.MODE_PRIVATE)
                .getInt("installed_code", 0);
        assertEquals(1, saved);
    }

    @Test
    public void refusingTheAgreementLeaves() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The left button refuses, and refusing is enough to finish the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_left).performClick();
        assertTrue(controller.get().isFinishing());
    }
}

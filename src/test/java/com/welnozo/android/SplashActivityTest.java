/*
 * Starts the app on Robolectric and checks that a fresh install moves from the splash screen to
 * the login screen. The request base is pointed at a local port first, so the splash screen's
 * requests go to this machine. With no poster, the screen keeps its plain background. Advancing
 * the main looper's clock lets its countdown run out.
 */
package com.welnozo.android;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welnozo.android.function.business.splash.SplashActivity;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.request.RequestUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void appStartsAndSplashRoutesAFreshInstallToLogin() throws Exception {
        String url = AppStart.pointAtThisMachine();
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getKuaiGeApi());
        // Checks that the environment setting has reached RequestUrl.BASE_URL before any screen is
        // built.
        assertEquals(url, RequestUrl.BASE_URL);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // no poster came from the server: the poster and its skip button stay hidden
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_splash_bg).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.rl_poster).getVisibility());

        // the countdown ends in startEntry: a first start goes to the login screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric records started activities instead of running them; null here means nothing
        // started within the 4 s advanced.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginDefaultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

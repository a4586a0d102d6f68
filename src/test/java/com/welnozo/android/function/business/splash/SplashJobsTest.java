/*
 * Opens SplashActivity and checks where it goes from the poster: skipping it, tapping it, letting
 * its countdown run out, and the chat sign-in on a HUAWEI device. Each test gets the screen from
 * open(), which waits for the poster to become visible. It then taps or idles and reads the next
 * started intent from AppHarness.
 */
package com.welnozo.android.function.business.splash;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.external.push.PushHelper;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash poster, its skip button, and where the app goes next. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    /**
     * Launches the splash screen with an explicit intent and waits up to 10000 ms for the poster,
     * so taps never land before it shows.
     */
    private SplashActivity open() {
        SplashActivity splash = AppHarness.launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        AppHarness.waitFor(() -> splash.findViewById(R.id.rl_poster).getVisibility() == View.VISIBLE, 10000);
        return splash;
    }

    @Test
    public void skippingThePosterOpensLoginOnAFirstStart() throws Exception {
        // AppHarness.backend() is called before the splash starts; its return value is unused.
        AppHarness.backend();
        SplashActivity splash = open();
        assertTrue(((TextView) splash.findViewById(R.id.btn_close)).getText().toString().startsWith("跳过"));
        AppHarness.tap(splash.findViewById(R.id.btn_close));
        assertEquals(LoginDefaultActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        // Skipping both starts login and finishes the splash screen.
        assertTrue(splash.isFinishing());
        // the countdown was stopped: no second screen follows
        AppHarness.idle(4000);
        assertNull(AppHarness.nextStarted());
    }

    @Test
    public void aSignedInUserGoesToMainAndTheAdvertOpensOnlyWhenSignedIn() throws Exception {
        AppHarness.backend();
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();
        SpManager.getInstance().isNewVersion();
        SplashActivity splash = open();
        // Tapping the poster while signed out must send the user to login with a toast instead of
        // opening the advert.
        AppHarness.tap(splash.findViewById(R.id.img_poster));
        assertEquals(LoginDefaultActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        assertEquals("尚未登录，请先登录", ShadowToast.getTextOfLatestToast());

        AppHarness.signIn("13800000001");
        SplashActivity again = open();
        // Idling 3500 ms lets the countdown run out. For a signed-in user it then starts
        // MainActivity and finishes the splash screen.
        AppHarness.idle(3500);
        assertEquals(MainActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** On a Huawei phone, the signed-in start registers the HMS push token with the chat. */
    @Test
    public void onAHuaweiPhoneTheStartRegistersThePushToken() throws Exception {
        AppHarness.signIn("13800000001");
        // The chat session is logged out first, so the current user checked below must come from
        // this start.
        ChatClient.getInstance().logout(true, null);
        ShadowBuild.setManufacturer("HUAWEI");
        // what the app's start (App.onCreate) does on that phone
        PushHelper.initHMSAgent(RuntimeEnvironment.getApplication());
        SpManager.getInstance().isNewVersion();
        open();
        // The token is set asynchronously, so the test waits for it before checking the chat's
        // current user.
        AppHarness.waitFor(() -> EMClient.getInstance().getHMSPushToken() != null, 10000);
        assertEquals("agent1001", EMClient.getInstance().getCurrentUser());
    }
}

package com.welnozo.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.welnozo.android.module.login.activity.LoginDefaultActivity;

import com.welnozo.android.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on Robolectric (README: the start command). Creates App through the manifest,
 * launches the launcher activity (or -Dactivity=class, with -Dextras=key=value,...), runs the main
 * looper, follows each screen the app starts, and prints every screen it reaches with the texts it
 * shows, writing a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        backend = AppHarness.backend();
        System.out.println("BACKEND stand-in at " + backend.url());
        Intent intent = intentFromProperties();
        List<Activity> screens = follow(intent, Integer.getInteger("screens", 4));
        if (screens.isEmpty()) throw new AssertionError("no screen started");
    }

    private static Backend backend;

    /**
     * Signs in on the login screen as a user would, with -Dmobile (default 13800000001, a user
     * of the stand-in's seed; -Dmobile= skips): types the number, asks for a code, types the
     * code the stand-in sent and taps login.
     */
    static void signInWithSms(Activity login) {
        String mobile = System.getProperty("mobile", "13800000001");
        if (mobile.isEmpty() || backend == null) return;
        View page = login.findViewById(R.id.pager_login_page);
        AppHarness.type(page.findViewById(R.id.et_phone_num), mobile);
        AppHarness.tap(page.findViewById(R.id.ctv_send_valid));
        AppHarness.waitFor(() -> backend.smsCode(mobile) != null, 10000);
        System.out.println("  sign in: " + mobile + ", code " + backend.smsCode(mobile));
        AppHarness.type(page.findViewById(R.id.et_valid_code), backend.smsCode(mobile));
        AppHarness.tap(page.findViewById(R.id.ctv_agree_and_login));
    }

    /**
     * Points the app at a port of this machine through its own environment setting (the value
     * 1000 keeps the address given), so that no request goes to an address written in the code.
     */
    static String pointAtThisMachine() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/";
        AppUtil.setEnvironment(1000, url);
        return url;
    }

    /** The launcher intent, or the one the system properties name. */
    static Intent intentFromProperties() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
                : new Intent().setClassName(ctx, name);
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return intent;
    }

    /** Starts the intent's activity, then each activity it starts in turn, at most max screens. */
    static List<Activity> follow(Intent intent, int max) throws Exception {
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < max) {
            if (intent.getComponent() == null) { // an action another app answers, not a screen of this one
                System.out.println("SCREEN " + (screens.size() + 1) + ": not this app's: " + intent);
                break;
            }
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            screens.add(activity);
            intent = null;
            if (activity instanceof LoginDefaultActivity) {
                AppHarness.settle(500);
                signInWithSms(activity);
            }
            for (int i = 0; i < 20 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null) Thread.sleep(100);
            }
            AppHarness.settle(1500); // pictures and late answers show, as a person sees the screen a moment later
            report(activity, screens.size());
        }
        return screens;
    }

    static void report(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = AppHarness.texts(root);
        System.out.println("SCREEN " + index + ": " + activity.getClass().getName());
        for (String t : texts) System.out.println("  text: " + t);
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png.getPath());
    }
}

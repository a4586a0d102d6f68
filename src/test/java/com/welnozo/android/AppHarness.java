package com.welnozo.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.baiduocr.util.IDCardHelper;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.AppUtil;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start command and the tests share: the backend stand-in (started once per JVM
 * sandbox), the app pointed at it through its own environment setting, a signed-in user, and a
 * main looper run while the app's background requests complete.
 */
public final class AppHarness {

    private static Backend backend;

    private AppHarness() {
    }

    /** The application of the test that last asked for the stand-in. */
    private static Object application;

    /** Whether ownTestOnly is RxJava's start hook in this sandbox (RxJava sets a default of its own). */
    private static boolean ownTestOnly;

    /**
     * Starts the backend stand-in (once), gives each test its store as seeded, and points the app
     * at it through AppUtil.setEnvironment and the storage and recognition settings.
     */
    public static Backend backend() throws Exception {
        if (backend == null) backend = Backend.start();
        if (!ownTestOnly) {
            ownTestOnly = true;
            rx.plugins.RxJavaHooks.setOnObservableStart(AppHarness::ownTestOnly);
        }
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            backend.reset();
        }
        AppUtil.setEnvironment(1000, backend.url());
        // the storage and recognition services' settings (OssUtils, IDCardHelper): the stand-in
        SPUtil.put(OssUtils.KEY_ENDPOINT, backend.url());
        SPUtil.put(OssUtils.KEY_BUCKET, "welnozo");
        SPUtil.put(IDCardHelper.KEY_OCR_ENDPOINT, backend.url());
        return backend;
    }

    /**
     * A subscription answers only within the test that made it: what reaches it after that test
     * has ended (a request answered late, its callback posted to the next test's main looper) is
     * dropped, so no callback of one test runs in another.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static rx.Observable.OnSubscribe ownTestOnly(rx.Observable observable, rx.Observable.OnSubscribe onSubscribe) {
        Object test = RuntimeEnvironment.getApplication();
        return subscriber -> onSubscribe.call(new rx.Subscriber<Object>((rx.Subscriber<Object>) subscriber) {
            private boolean own() {
                return RuntimeEnvironment.getApplication() == test;
            }

            @Override
            public void onNext(Object value) {
                if (own()) ((rx.Subscriber<Object>) subscriber).onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                if (own()) ((rx.Subscriber<Object>) subscriber).onError(e);
            }

            @Override
            public void onCompleted() {
                if (own()) ((rx.Subscriber<Object>) subscriber).onCompleted();
            }
        });
    }

    /**
     * A photo of the tester's own in the app's files, as a camera or album leaves it: a JPEG of
     * one colour (the colour tells photos apart).
     */
    public static java.io.File photo(String name, int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Answers the album picker the screen started (multi_image_selector's "select_result") with the photos. */
    public static void pickPhotos(Activity screen, java.io.File... photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (java.io.File photo : photos) paths.add(photo.getAbsolutePath());
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /**
     * The camera app the screen started writes its photo where it was asked to; meanwhile the
     * system makes the screen anew, and the photo comes back to the new one.
     */
    public static void cameraReturnsToTheScreenMadeAnew(org.robolectric.android.controller.ActivityController<? extends Activity> screen,
                                                        String name, int rgb) throws java.io.IOException {
        Intent capture = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        try (java.io.OutputStream out = screen.get().getContentResolver().openOutputStream(capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(java.nio.file.Files.readAllBytes(photo(name, rgb).toPath()));
        }
        screen.recreate();
        shadowOf(screen.get()).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Lets the app use the camera and the album, as a user who allowed them. */
    public static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Adds a picture as a user does: taps the picture tile, then the photo choice of its dialog, and picks it. */
    public static void addPhoto(Activity screen, View tile, java.io.File photo) {
        allowCameraAndStorage();
        tap(tile);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo));
        pickPhotos(screen, photo);
    }

    /** The bytes a link answers, as an image loader gets them (an object of the storage stand-in). */
    public static byte[] fetch(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The bytes of the one picture the app compressed for an upload (PicUtils, in the app's cache). */
    public static byte[] compressed() throws java.io.IOException {
        java.io.File[] made = new java.io.File(com.welnozo.android.utils.SystemUtility.getAppCachePath())
                .listFiles((dir, name) -> name.startsWith("compress_"));
        if (made == null || made.length != 1) throw new AssertionError("compressed pictures: " + java.util.Arrays.toString(made));
        return java.nio.file.Files.readAllBytes(made[0].toPath());
    }

    /** Signs in as the app's SMS login does: code sent, code checked, the user saved. */
    public static User signIn(String mobile) throws Exception {
        Backend server = backend();
        App app = (App) RuntimeEnvironment.getApplication();
        app.getKuaiGeApi().sendValidCode(RequestParameter.sendValidCode(mobile, 1)).toBlocking().first();
        BaseDataRequestInfo<User> info = app.getKuaiGeApi()
                .loginWithSms(RequestParameter.loginWithSms(mobile, server.smsCode(mobile))).toBlocking().first();
        if (info.getData() == null) throw new AssertionError("sign-in refused: " + info.msg);
        UserAccountManager.getInstance().doSaveLoginInfo(info.getData());
        return info.getData();
    }

    /** Runs the main looper until the condition holds (the app's requests answer meanwhile). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Points the app where each POST answers FAIL (a refused reply), then pulls the layout to refresh: the refresh ends. */
    public static void refusedRefreshEnds(SmartRefreshLayout layout) throws Exception {
        AppUtil.setEnvironment(1000, backend().url() + "gone/");
        if (!layout.autoRefresh()) throw new AssertionError("no refresh started");
        waitFor(() -> !layout.isRefreshing(), 10000);
    }

    /**
     * Lets taps through: ButterKnife's bound listeners ignore a tap until a runnable posted by the
     * previous one has run, and that runnable never runs once its view has left the window.
     */
    public static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A user's tap (taps let through), then a short turn of the main looper. Refuses, failing the
     * test, a view a person can't tap: not shown, not enabled, or 0 px wide or high.
     */
    public static void tap(View view) {
        reachable(view, "tap");
        clicksOn();
        view.performClick();
        idle(10);
    }

    /**
     * A user's typing: sets the text of a field a person can type into, an EditText that is
     * shown, enabled, focusable (not a picker) and not 0 px; anything else fails the test.
     */
    public static void type(View field, String text) {
        if (field != null && !(field instanceof EditText)) throw new AssertionError("a person can't type into " + name(field) + ": not an EditText");
        reachable(field, "type into");
        if (!field.isFocusable()) throw new AssertionError("a person can't type into " + name(field) + ": not focusable");
        ((EditText) field).setText(text);
    }

    private static void reachable(View view, String act) {
        if (view == null) throw new AssertionError("nothing to " + act + " (no such view)");
        // a window just shown (a dialog, a popup) or a view just made visible is laid out on the next frame
        if (view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0 || view.isLayoutRequested())) idle(20);
        String why = !view.isShown() ? "not shown" + hiddenBy(view)
                : !view.isEnabled() ? "not enabled"
                : view.getWidth() == 0 || view.getHeight() == 0 ? view.getWidth() + "x" + view.getHeight() + " px" : null;
        if (why != null) throw new AssertionError("a person can't " + act + " " + name(view) + ": " + why);
    }

    /** Which view keeps it from showing: itself, an ancestor that is hidden, or no window. */
    private static String hiddenBy(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return v == view ? "" : " (" + name(v) + " is hidden)";
        }
        return " (not in a shown window)";
    }

    /** The view's id name (or its class and text when it has none), for a failure message. */
    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getId() == View.NO_ID) return view.getClass().getSimpleName() + text;
        try {
            return "R.id." + view.getResources().getResourceEntryName(view.getId()) + text;
        } catch (android.content.res.Resources.NotFoundException e) {
            return "#0x" + Integer.toHexString(view.getId()) + text;
        }
    }

    /** Advances the main looper's clock by ms, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper for a while of real time, so that background requests can answer. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts an activity as the system would (created, started, resumed, shown). */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in as mobile, opens a list screen once more and tells, once its list (path) is answered again, whether it shows text. */
    public static boolean showsTo(String mobile, Class<? extends Activity> screen, String path, String text) throws Exception {
        Backend server = backend();
        int before = java.util.Collections.frequency(server.answered, path);
        signIn(mobile);
        Activity act = launch(screen, new Intent());
        waitFor(() -> java.util.Collections.frequency(server.answered, path) > before, 10000);
        settle(300);
        return shows(act, text);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits (running the looper) for the app to start an activity, and returns its intent. */
    public static Intent waitForStart(long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null, timeoutMs);
        return next[0];
    }

    /** Every visible text under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    /** Every visible text of an activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    /** True once any visible text of the activity contains the given text. */
    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) if (t.contains(text)) return true;
        return false;
    }
}

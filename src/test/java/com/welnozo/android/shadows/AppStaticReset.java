package com.welnozo.android.shadows;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Robolectric resets Android's state after each test, but not the static state of the app and its
 * libraries: ButterKnife's click guard left shut by a test whose looper never ran its reopening,
 * the app's own repeat-tap guard still timing an earlier test's last tap,
 * the default EventBus still holding the activities of earlier tests, toasts kept from an earlier
 * test's application, the service chat's "human agent connected" flag, Glide's loads whose results
 * were dropped, the FileProvider's folders. Registered in META-INF/services, this resets them too, so that each test starts as
 * a fresh app does.
 */
public class AppStaticReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        set("com.welnozo.android.utils.SystemUtility", "sLastClickTime", 0L);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("com.welnozo.android.utils.ToastUtil", "toast", null);
        set("com.welnozo.android.request.rxandroid.BaseSubscriber", "mToast", null);
        set("com.welnozo.android.request.rxandroid.MySubscriber", "mToast", null);
        set("com.welnozo.android.function.external.easemob.util.EaseHelper", "sHasCustomService", false);
        // Glide's loads still running when the last test's main looper was cleared: their result
        // went with it, and a later load of the same picture would wait on them for ever
        try {
            Field glide = Class.forName("com.bumptech.glide.Glide").getDeclaredField("glide");
            glide.setAccessible(true);
            if (glide.get(null) != null) ((Map<?, ?>) field(field(glide.get(null), "engine"), "jobs")).clear();
            // the same for the app's downloads: unfinished ones would hold its slots and links for ever
            Field downloads = Class.forName("com.welnozo.android.function.sys.DownloadManager").getDeclaredField("instance");
            downloads.setAccessible(true);
            if (downloads.get(null) != null) ((Map<?, ?>) field(downloads.get(null), "downloadingTasks")).clear();
            // the FileProvider's folders, read from an earlier test's app
            Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(String className, String fieldName, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}

package com.welnozo.android.function.business.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** The device as the part's tests need it at the start of each test. */
public final class TestDevice {

    private TestDevice() {
    }

    /**
     * Online (the update check and downloads ask the network state first), and with ButterKnife's
     * click guard open: the app's bound clicks are ignored until the main looper runs after the
     * previous click, and a test that ends right after a click leaves it closed for the next test.
     * The FileProvider keeps the folders of the first test's app: it reads this test's app's again.
     */
    public static void prepare() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        com.welnozo.android.AppHarness.clicksOn();
        Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** A plain screen of the app to start the part's screens from (the no-network guide). */
    public static android.app.Activity hostScreen() {
        return com.welnozo.android.AppHarness.launch(NoNetworkGuideAct.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), NoNetworkGuideAct.class));
    }

    /** Lays a list out whole (the screen shows only its first rows), so that every row can be seen. */
    public static void layoutWhole(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}

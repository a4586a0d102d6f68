package com.welnozo.android.function.business.product;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnozo.android.AppHarness;
import com.welnozo.android.utils.AppUtil;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The first list of a screen, and a tap on one of its rows, as a user would. */
public final class Rows {

    private Rows() {
    }

    /** A plain screen to start the app's screens from, as a user's previous screen would. */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static RecyclerView list(Activity activity) {
        return first(activity.getWindow().getDecorView());
    }

    public static RecyclerView first(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first shown view whose text is exactly this and that sits in a tappable row. */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** As clickText on a screen, within a window such as a dialog's. */
    public static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        withText(root, text, found);
        for (View view : found) {
            while (view.getParent() instanceof View) {
                if (view.hasOnClickListeners()) {
                    AppHarness.tap(view);
                    return;
                }
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> cells = (AdapterView<?>) view.getParent();
                    int position = cells.getPositionForView(view);
                    cells.performItemClick(view, position, cells.getItemIdAtPosition(position));
                    AppHarness.idle(1);
                    return;
                }
                view = (View) view.getParent();
            }
        }
        throw new AssertionError("no tappable view shows " + text);
    }

    private static void withText(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps the screen's view of this id that takes taps (rows may hold views of the same id). */
    public static void tap(Activity activity, int id) {
        View view = tappable(activity.getWindow().getDecorView(), id);
        if (view == null) throw new AssertionError("no tappable view " + id);
        AppHarness.tap(view);
    }

    private static View tappable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view whose text is exactly this, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The activity the screen asked for (for a result) of this class; earlier starts in the
     * queue are skipped.
     */
    public static ShadowActivity.IntentForResult askedFor(Activity from, Class<?> cls) {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(from).getNextStartedActivityForResult();
        } while (asked != null && (asked.requestCode < 0 || !cls.getName().equals(asked.intent.getComponent().getClassName())));
        if (asked == null) throw new AssertionError("not started: " + cls.getName());
        return asked;
    }

    /** True once a row of the screen's list shows the text (scrolling each row into view). */
    public static boolean listShows(Activity activity, String text) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHarness.idle(10);
            if (AppHarness.shows(activity, text)) return true;
        }
        return AppHarness.shows(activity, text);
    }

    public static void click(Activity activity, int position) {
        AppHarness.tap(list(activity).findViewHolderForAdapterPosition(position).itemView);
    }

    /** As AppHarness.refusedRefreshEnds, with a user's 200 px pull up at the foot of the layout, its content at its end: the load-more ends. */
    public static void refusedLoadMoreEnds(SmartRefreshLayout layout) throws Exception {
        AppUtil.setEnvironment(1000, AppHarness.backend().url() + "gone/");
        layout.getChildAt(0).scrollBy(0, 100000);
        AppHarness.idle(50);
        Rect shown = new Rect();
        layout.getGlobalVisibleRect(shown);
        float x = shown.centerX(), y = shown.bottom - 20;
        long down = SystemClock.uptimeMillis();
        View root = layout.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 20; dy <= 200; dy += 20) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y - 200, 0));
        if (!layout.isLoading()) throw new AssertionError("no load-more started");
        AppHarness.waitFor(() -> !layout.isLoading(), 10000);
    }
}

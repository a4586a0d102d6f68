/* Stand-in for the JAnalytics SDK's JAnalyticsInterface (the SDK is not served by any registry).
 * Nothing is sent anywhere: the events given to onEvent are kept in an in-memory list, read with
 * getEvents() and emptied with clearEvents(). */
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JAnalyticsInterface {

    private static final List<Event> EVENTS = new ArrayList<>();
    private static boolean debugMode;
    private static int reportPeriodSeconds;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    public static void setAnalyticsReportPeriod(int seconds) {
        reportPeriodSeconds = seconds;
    }

    public static void onEvent(Context context, Event event) {
        if (event != null) {
            synchronized (EVENTS) {
                EVENTS.add(event);
            }
        }
    }

    /** Start of a page view; pages are not recorded. */
    public static void onPageStart(Context context, String pageName) {
    }

    /** End of a page view; pages are not recorded. */
    public static void onPageEnd(Context context, String pageName) {
    }

    /** A copy of the recorded events, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}

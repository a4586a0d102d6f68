/*
 * Builds a breadcrumb from the titles of the activities on the app's activity stack and reports it
 * to JAnalytics as a count event, together with the user's role string. One shared instance is
 * created on first use and keeps no other state.
 */
package com.welnozo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.external.janalytics.JAnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtil {
    private static AnalyticsUtil mInstance;

    private AnalyticsUtil() {
    }

    public static AnalyticsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AnalyticsUtil();
        }
        return mInstance;
    }

    /**
     * Skips null activities and those with empty titles and adds a slash after every title, so
     * titles "Home" and "Detail" give "Home/Detail/", and an empty stack gives "".
     */
    public String getEnterPath() {
        StringBuilder path = new StringBuilder();
        for (Activity activity : AppManager.getAppManager().getActivityStack()) {
            if (activity == null || TextUtils.isEmpty(activity.getTitle())) {
                continue;
            }
            path.append(activity.getTitle());
            path.append("/");
        }
        return path.toString();
    }

    public void analyticCount(Context context, String id, String afterPath) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("identity", RoleHelper.getRoleString());
        // afterPath is appended directly after the trailing slash; the path is rebuilt again for
        // the log line, so the two can differ if the stack changes between the calls.
        eventMap.put("path", getEnterPath() + afterPath);
        ZPLog.getInstance().error("用户访问路径:" + getEnterPath() + afterPath);
        JAnalyticsUtils.onCountEvent(context, id, eventMap);
    }
}

package com.welnozo.android.function.addition;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's live activities, kept by App's lifecycle callbacks (added on create,
 * removed when finishing). Used to finish everything at sign-out / restart and on exit.
 */
public class AppManager {

    private static AppManager sInstance;

    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    /** The live stack itself, oldest first. */
    public Stack<Activity> getActivityStack() {
        return mActivityStack;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
        }
    }

    public boolean isEmpty() {
        return mActivityStack.isEmpty();
    }

    /** The most recently added activity, or null. */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every tracked activity and empties the stack. */
    public void clearActivity() {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }

    /** Leaves the app: finishes all activities. */
    public void exit() {
        clearActivity();
    }
}

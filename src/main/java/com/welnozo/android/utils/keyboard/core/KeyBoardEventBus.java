package com.welnozo.android.utils.keyboard.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells registered screens when the soft keyboard opens or closes. A subscriber is an Activity or
 * a (support or framework) Fragment implementing IkeyBoardCallback; its window's visible frame is
 * watched, and a visible height more than a quarter below the window height counts as "keyboard
 * shown". Each change of state is reported once, on the UI thread. Register in a create/resume
 * step and unregister in the matching destroy/pause step.
 */
public class KeyBoardEventBus {

    private static final KeyBoardEventBus DEFAULT = new KeyBoardEventBus();

    private final Map<Object, Watcher> mWatchers = new HashMap<>();

    public static KeyBoardEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!(subscriber instanceof IkeyBoardCallback) || mWatchers.containsKey(subscriber)) {
            return;
        }
        Activity activity = activityOf(subscriber);
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        Watcher watcher = new Watcher(root, (IkeyBoardCallback) subscriber);
        root.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        mWatchers.put(subscriber, watcher);
    }

    public void unregister(Object subscriber) {
        Watcher watcher = mWatchers.remove(subscriber);
        if (watcher != null) {
            watcher.root.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
    }

    private static Activity activityOf(Object subscriber) {
        if (subscriber instanceof Activity) {
            return (Activity) subscriber;
        }
        if (subscriber instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) subscriber).getActivity();
        }
        if (subscriber instanceof android.app.Fragment) {
            return ((android.app.Fragment) subscriber).getActivity();
        }
        return null;
    }

    private static class Watcher implements ViewTreeObserver.OnGlobalLayoutListener {
        final View root;
        final IkeyBoardCallback callback;
        boolean shown;

        Watcher(View root, IkeyBoardCallback callback) {
            this.root = root;
            this.callback = callback;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight();
            boolean nowShown = height > 0 && height - visible.bottom > height / 4;
            if (nowShown != shown) {
                shown = nowShown;
                if (nowShown) {
                    callback.onKeyBoardShow();
                } else {
                    callback.onKeyBoardHidden();
                }
            }
        }
    }
}

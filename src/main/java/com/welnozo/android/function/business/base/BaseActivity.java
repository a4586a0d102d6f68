/*
 * Registers each activity with the default EventBus for its lifetime, reports page start and end
 * to JAnalytics around resume and pause, and hides the soft keyboard when a touch lands outside
 * the focused EditText. The isNeedAnalytic flag is kept in step across registered instances
 * through AnalyticChangeEvent: analyticsCount posts the event to clear it, and each subscriber
 * copies the event's value into its own flag.
 */
package com.welnozo.android.function.business.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.welnozo.android.eventbus.AnalyticChangeEvent;
import com.welnozo.android.utils.AnalyticsUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:    fragmentActivity 基类
 */

public abstract class BaseActivity extends AutoLayoutActivity {

    //是否用作数据埋点的flag,true表示需要,false表示不需要
    protected boolean isNeedAnalytic = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEventAnalyticChange receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The canonical class name is the page key, so start and end for the same activity match.
        JAnalyticsInterface.onPageStart(this, this.getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        JAnalyticsInterface.onPageEnd(this, this.getClass().getCanonicalName());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered while the activity is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and overwrites the flag with whatever value the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnalyticChange(AnalyticChangeEvent event) {
        isNeedAnalytic = event.isNeedAnalytic();
    }

    protected void notifyIsAnalyticed() {
        AnalyticChangeEvent event = new AnalyticChangeEvent();
        event.setNeedAnalytic(false);
        EventBus.getDefault().post(event);
    }

    /**
     * @param id
     * @param label
     */
    protected void analyticsCount(String id, String label) {
        // Only the first call while the flag is set posts the event and records the count.
        if (isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, id, label);
        }
    }

    //------------------------------------------点击输入框外层隐藏软键盘--------------------------
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // Only ACTION_DOWN is checked, so one tap hides the keyboard once; the event is
                // still passed on, so the touched view gets it.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from the EditText's position in the window, e.g. at (100, 200) with size
            // 300x80 it spans x 100..400 and y 200..280; a touch at (150, 250) keeps the keyboard,
            // one at (50, 250) or exactly on an edge returns true.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
